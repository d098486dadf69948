package app.bratenix.boot;

/**
 * Fixed build constants. DEBUG is false, so code guarded by it is skipped in this build.
 */
public final class BuildInfo {
    /**
     * Debugging switch
     */
    public static final boolean DEBUG = false;

    /**
     * The application id
     */
    public static final String APPLICATION_ID = "com.example.bratenix";

    /**
     * The build type name
     */
    public static final String BUILD_TYPE = "release";

    /**
     * The version code
     */
    public static final int VERSION_CODE = 1;

    /**
     * The version name
     */
    public static final String VERSION_NAME = "1.0";
}
