package loader.dex;

import android.app.Application;

import androidx.multidex.MultiDex;

public class DexInstaller {

    // Loads the secondary dex files before anything else of the app runs.
    public static void install(Application application) {
        MultiDex.install(application);
    }
}
