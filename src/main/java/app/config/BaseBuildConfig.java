/*
 * Holds fixed build constants; DEBUG comes from parsing the literal "false", so it is false.
 */
package app.config;

public final class BaseBuildConfig {
  public static final String APPLICATION_ID = "com.alvaza.cmbaselibrary";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "1.0";

  public static final int VERSION_CODE = 1;

  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
