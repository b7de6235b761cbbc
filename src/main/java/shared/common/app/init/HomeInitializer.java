package shared.common.app.init;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.garrorel.music.ui.home.vertical.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.common.core.event.PushEvent;
import app.util.JsonActionDispatcher;

/**
 * While the home screen exists, push messages that arrive in the foreground are handled like the
 * push_json extra the home screen gets in the background.
 */
public class HomeInitializer implements LifecycleEventObserver {
    private final HomeActivity activity;

    public HomeInitializer(HomeActivity activity) {
        this.activity = activity;
        EventBus.getDefault().register(this);
        activity.getLifecycle().addObserver(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPushEvent(PushEvent event) {
        JsonActionDispatcher.dispatchAction(activity, event.json);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            EventBus.getDefault().unregister(this);
        }
    }
}
