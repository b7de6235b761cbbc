package shared.extension.setup;

import com.garrorel.music.ui.home.vertical.HomeActivity;

public class ActivitySetup {

    // Window setup of the home screen: content under a translucent status bar and into the notch.
    public static void apply(HomeActivity activity) {
        activity.setupCutoutDisplay();
    }
}
