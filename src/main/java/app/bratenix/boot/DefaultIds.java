package app.bratenix.boot;

/**
 * Shared id constants; DEFAULT_VALUE gives zero as the default id.
 */
public class DefaultIds {

    public static final int DEFAULT_VALUE = 0; //0x0 for Default Value;

}
