/*
 * Shows a non-cancelable, wrap-content dialog whose spinner view rotates endlessly while it is
 * visible. build must be called first: it stores the context as the owning activity, inflates the
 * layout and creates the inner dialog that show, isShowing and dismiss use. show starts a new
 * rotation animator each time it actually shows the dialog, and dismiss closes the dialog and
 * cancels that animator.
 */
package app.ui.anim;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseActivity;
import com.garrorel.music.ui.base.BaseHorizontalActivity;

public class RotatingLoadingDialog {
    public SpinnerDialog dialog;
    public View spinnerView;
    public ObjectAnimator rotation;
    public BaseActivity activity;

    public void dismiss() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        if (rotation != null) {
            rotation.cancel();
        }
    }

    public RotatingLoadingDialog build(Context context, String str) {
        // The context must be a BaseActivity or this cast throws; show later checks that it is not
        // finishing.
        this.activity = (BaseActivity) context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.rotate_loading_dialog_layout, null);
        this.spinnerView = inflate.findViewById(R.id.spinner_view);
        this.dialog = new SpinnerDialog(context, R.style.Large_Layer_Activity);
        this.dialog.setCancelable(false);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setContentView(inflate, new ViewGroup.LayoutParams(-2, -2));
        return this;
    }

    public boolean isShowing() {
        return this.dialog.isShowing();
    }

    public void show() {
        // Showing twice or on a finishing activity does nothing, so no second animator is started.
        if (!this.dialog.isShowing() && !this.activity.isFinishing()) {
            this.dialog.show();
            startRotation();
        }
    }

    public final void startRotation() {
        View view = this.spinnerView;
        if (view != null) {
            // Two full turns every 2 seconds at constant speed, repeating until cancelled.
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "rotation", new float[]{0.0f, 720.0f});
            ofFloat.setDuration(2000);
            ofFloat.setInterpolator(new LinearInterpolator());
            ofFloat.setRepeatCount(-1);
            ofFloat.start();
            rotation = ofFloat;
        }
    }

    public class SpinnerDialog extends Dialog {
        public SpinnerDialog(Context context, int i) {
            super(context, i);
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // Same API-gated window setup as LoadingDialog: from API 28 a transparent status bar,
            // no dim and the cutout mode attribute.
            int i = Build.VERSION.SDK_INT;
            if (i >= 19) {
                getWindow().addFlags(67108864);
            }
            if (i >= 28) {
                Window window = getWindow();
                window.getDecorView().setSystemUiVisibility(1280);
                window.addFlags(Integer.MIN_VALUE);
                window.setStatusBarColor(0);
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.dimAmount = 0.0f;
                attributes.layoutInDisplayCutoutMode = 1;
                getWindow().setAttributes(attributes);
            }
        }

        @Override
        public boolean onKeyDown(int i, KeyEvent keyEvent) {
            // back key on a horizontal activity closes the activity too
            if (i == 4 && RotatingLoadingDialog.this.isShowing() && (RotatingLoadingDialog.this.activity instanceof BaseHorizontalActivity)) {
                // Inside this inner class dismiss resolves to the dialog's own Dialog.dismiss, not
                // the outer method, so the outer animator is not cancelled on this path.
                dismiss();
                ((BaseHorizontalActivity) RotatingLoadingDialog.this.activity).finish();
            }
            // The key event still goes to the default handling after the activity is told to
            // finish.
            return super.onKeyDown(i, keyEvent);
        }
    }
}
