package app.magnify;

/**
 * Event names are plain strings. EMPTY_EVENT is the empty string. IMPRESSION has the same value as
 * AppConstants.IMPRESSION_SCENE and IMPRESSION_ACTION, and MAIN_CREATE the same as
 * MAIN_CREATE_SCENE, so a receiver cannot tell these apart.
 */
public class AdEventNames {

    /**
     * Empty event
     */
    public static final String EMPTY_EVENT = "";

    /**
     * Ad result event
     */
    public static final String PAGE_AD_RESULT = "page_ad_result";
    /**
     * Main page ad event
     */
    public static final String PAGE_AD_MAIN = "page_ad_main";

    /**
     * Passive event
     */
    public static final String PAGE_AD_PASSIVE = "page_ad_passive";

    /**
     * Exit ad event
     */
    public static final String PAGE_AD_EXIT = "page_ad_exit";

    /**
     * Back ad event
     */
    public static final String PAGE_AD_BACK = "page_ad_back";

    /**
     * Main page creation event
     */
    public static final String MAIN_CREATE = "main_create";

    /**
     * View banner ad
     */
    public static final String VIEW_AD_BANNER = "view_ad_banner";

    /**
     * View result ad
     */
    public static final String VIEW_AD_RESULT = "view_ad_result";

    /**
     * Impression
     */
    public static final String IMPRESSION = "impression";

    /**
     * Splash ad event
     */
    public static final String SPLASH_AD = "splash_ad";
}
