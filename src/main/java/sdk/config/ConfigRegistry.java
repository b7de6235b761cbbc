package sdk.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Settings registered at app start, kept for the life of the process.
 */
public class ConfigRegistry {
    private static final List<Properties> configs = new ArrayList<>();

    public static void register(Properties config) {
        configs.add(config);
    }
}
