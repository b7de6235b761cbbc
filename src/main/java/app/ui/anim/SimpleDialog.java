/*
 * Holds a non-cancelable dialog with a custom style and window animation, and toggles it:
 * showDialog dismisses it when already showing and shows it otherwise.
 */
package app.ui.anim;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.garrorel.music.R;

public class SimpleDialog {
    public Dialog dialog;

    public void dismissDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null && dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public void showDialog() {
        Dialog dialog = this.dialog;
        if (dialog == null || dialog.isShowing()) {
            dismissDialog();
        } else {
            this.dialog.show();
        }
    }

    public View createView() {
        return null;
    }

    public SimpleDialog(Context context, View view) {
        this.dialog = new Dialog(context, R.style.customProgressDialog);
        if (view == null) {
            // createView returns null here; since the constructor calls it, an override runs
            // before its subclass's fields are initialized.
            view = createView();
        }
        this.dialog.setContentView(view);
        this.dialog.setCanceledOnTouchOutside(false);
        this.dialog.setCancelable(false);
        this.dialog.getWindow().setWindowAnimations(R.style.dialog_animation);
    }
}
