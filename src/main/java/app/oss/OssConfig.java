package app.oss;

import java.util.Properties;

/**
 * The app's storage settings, one shared set that App registers at start.
 */
public class OssConfig {
    private static final OssConfig instance = new OssConfig();
    private final Properties config = new Properties();

    public static OssConfig getInstance() {
        return instance;
    }

    public Properties getConfig() {
        return config;
    }
}
