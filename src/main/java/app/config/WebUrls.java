/*
 * Builds the app's web page URLs once, when the class loads, by appending each relative path to
 * BaseUrl's base with no separator added. A system property set afterwards does not change them.
 */
package app.config;

public class WebUrls {
    public static String videoUrl;
    public static String userAgreementUrl;
    public static String privacyUrl;
    public static String serviceUrl;
    public static String appStoreUrl;
    public static String childrenPrivacyUrl;
    public static String customerServiceRoute;

    static {
        customerServiceRoute = buildPageUrl("#/kefunew");
        appStoreUrl = "https://a.app.qq.com/o/simple.jsp?pkgname=YOUR_PACKAGE_NAME&fromcase=40003";
        buildPageUrl("#/couponsRoute");
        buildPageUrl("#/share");
        userAgreementUrl = buildPageUrl("user_agreement.html");
        serviceUrl = buildPageUrl("service_music.html");
        privacyUrl = buildPageUrl("personal_information.html");
        childrenPrivacyUrl = buildPageUrl("children_privacy_music.html");
        videoUrl = buildPageUrl("activity/2204_51/video.html?id=");
        videoShareUrl = buildPageUrl("activity/2207_music_video?id=");
        logoffUrl = buildPageUrl("logoff.html");
        buildPageUrl("#/routeResult");
        // Unlike the other entries, this one calls BaseUrl with true.
        userEventUrl = BaseUrl.getBaseUrl(true) + "music/userEvent/v1/";
        buildPageUrl("#/primary_grammar");
    }

    public final static String videoShareUrl;
    public final static String logoffUrl;
    public final static String userEventUrl;

    public static String buildPageUrl(String relativePath) {
        return buildUrl(false, relativePath);
    }

    public static String buildUrl(boolean useRaw, String relativePath) {
        return BaseUrl.getBaseUrl(useRaw) + relativePath;
    }
}
