package app.util.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * Shows one custom toast view at a time, in the middle of the screen, until dismissed or its long
 * toast duration ends.
 */
public class ToastManager {
    private static final ToastManager instance = new ToastManager();
    private Toast toast;
    private View view;

    public static ToastManager getInstance() {
        return instance;
    }

    public boolean isShowing() {
        return view != null && view.isShown();
    }

    public void showView(Context context, View view) {
        dismissToast();
        this.view = view;
        toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void dismissToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        view = null;
    }
}
