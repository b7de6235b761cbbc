package app.config;

/**
 * Single source of the host that all web pages and API URLs are built on.
 */
public class BaseUrl {
    // The flag is ignored; every caller gets the same base URL. The system property app.baseUrl
    // overrides the host.
    public static String getBaseUrl(boolean useRaw) {
        return System.getProperty("app.baseUrl", "https://m.app-host.example/");
    }
}
