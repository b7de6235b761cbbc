/*
 * Shows text in a custom toast layout through the shared ToastManager, keeping one shared
 * CustomToast and two static views. makeText and makeTextRes reuse the instance, set its duration
 * and inflate a fresh view into pendingView. show hands pendingView to the manager and posts a
 * task that runs after duration. That task either clears currentView or, when none is set,
 * dismisses the toast and clears pendingView. Callers chain makeText(...).show().
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrorel.music.base.App;
import com.garrorel.music.R;

import app.util.toast.ToastManager;

public class CustomToast {

    /**
     * Created on the first makeText call and then reused, so its context always comes from that
     * first call.
     */
    public static CustomToast instance;
    public static View currentView;
    public static View pendingView;
    public Context context;
    /**
     * Passed straight to postDelayed, so it is in milliseconds.
     */
    public int duration;

    public CustomToast(Context context) {
       this.context = context;
    }

    public static View getCurrentView() {
        return currentView;
    }

    public static View setCurrentView(View currentView) {
        CustomToast.currentView = currentView;
        return currentView;
    }

    public static View getPendingView() {
        return pendingView;
    }

    public static View setPendingView(View pendingView) {
        CustomToast.pendingView = pendingView;
        return pendingView;
    }

    public static CustomToast makeText(Context context, CharSequence resource, int duration) {
        if (instance == null) {
            instance = new CustomToast(context);
        } else {
            // When nothing is showing, the old pending view moves to currentView and the manager
            // is dismissed before a new view is inflated.
            if (!ToastManager.getInstance().isShowing()) {
                currentView = pendingView;
                ToastManager.getInstance().dismissToast();
                pendingView = null;
            }
        }
        // Inflates with the application's service rather than the passed context.
        LayoutInflater inflater = (LayoutInflater) App.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pendingView = inflater.inflate(com.garrorel.music.R.layout.custom_toast, null);
        TextView toastView = pendingView.findViewById(R.id.message);
        toastView.setText(resource);

        instance.duration = duration;
        return instance;
    }

    public static CustomToast makeTextRes(Context context, int messageId, int duration) {
        if (instance == null) {
            instance = new CustomToast(context);
        } else {
            // Unlike makeText, this path does not move pendingView into currentView.
            if (!ToastManager.getInstance().isShowing()) {
                ToastManager.getInstance().dismissToast();
            }
        }
        LayoutInflater inflater = (LayoutInflater) App.getInstance().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        pendingView = inflater.inflate(com.garrorel.music.R.layout.custom_toast, null);
        TextView toastView = pendingView.findViewById(R.id.message);
        toastView.setText(App.getInstance().getApplicationContext().getString(messageId));

        instance.duration = duration;
        return instance;
    }

    public void show() {
        if (pendingView != null) {
            ToastManager.getInstance().showView(context, pendingView);
            // new Handler() binds to the calling thread's looper, so show must be called on a
            // thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If a newer makeText moved a view into currentView meanwhile, this run only
                    // clears that reference and leaves the toast up.
                    if (getCurrentView() != null) {
                        setCurrentView(null);
                    } else if (getPendingView() != null) {
                        ToastManager.getInstance().dismissToast();
                        setPendingView(null);
                    }
                }
            }, duration);
        }
    }



}
