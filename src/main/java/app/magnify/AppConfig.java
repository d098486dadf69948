package app.magnify;

/**
 * These are compile-time constants, so callers inline them and dead branches under DEBUG are
 * dropped; changing one needs dependents recompiled. CAMPAIGN_NAME is a literal, not built from
 * PRODUCT_NAME, CHANNEL and CAMPAIGN_ID. Editing those leaves it unchanged, and its "Campaign_1"
 * casing differs from CAMPAIGN_ID.
 */
public final class AppConfig {

  /**
   * Debug
   */
  public static final boolean DEBUG = false;

  /**
   * Debug tool switch
   */
  public static final boolean IS_DEBUG_TOOL = false;

  /**
   * Test mode switch
   */
  public static final boolean IS_TEST_MODE = false;

  /**
   * Build type
   */
  public static final String BUILD_TYPE = "release";

  /**
   *  Version name
   */
  public static final String VERSION_NAME = "1.0.1";

  /**
   * Package name
   */
  public static final String PACKAGE_NAME = "com.ht.all.watching.loupe";

  /**
   * Product key
   */
  public static final String PRODUCT_KEY = "YOUR_PRODUCT_KEY";

  /**
   * Channel name
   */
  public static final String CHANNEL = "XIAOMI";

  /**
   * Campaign id
   */
  public static final String CAMPAIGN_ID = "campaign_1";

  /**
   * Product name
   */
  public static final String PRODUCT_NAME = "magnify_k1";

  /**
   * Version number
   */
  public static final int VERSION_CODE = 1;

  /**
   * Product name, channel and campaign id
   */
  public static final String CAMPAIGN_NAME = "magnify_k1XIAOMICampaign_1";

  /**
   * Domain host
   */
  public static final String HOST = "api.backend.example";

  /**
   * Host domain
   */
  public static final String HOST_DOMAIN = "backend.example";

  /**
   * Enable switch
   */
  public static final boolean ENABLE_FLAG = true;

  /**
   * Privacy policy
   */
  public static final String PRIVACY_URL = "http://h5.docs.example/h5/Privacy/app/magnify_privacy_K1.html";

  /**
   * User agreement
   */
  public static final String USER_AGREEMENT_URL = "http://h5.docs.example/h5/User/app/magnify_use_K1.html";

  /**
   * Secret key
   */
  public static final String SECRET_VALUE = "YOUR_SECRET_VALUE";
}
