/*
 * Builds and configures Android dialogs and returns them unshown; callers call show themselves.
 * Each builder inflates a layout, fills the text and button labels, wires the optional
 * DialogClickListener to the two buttons, then sets the window's gravity and size. The common,
 * simple and confirm dialogs only forward clicks, so the listener must close them. The two
 * full-screen hint dialogs forward the click and then dismiss themselves. Both hint dialogs share
 * one layout and one looping head-picture animation; only the flake one adds falling flakes.
 */
package app.ui.anim;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrorel.music.R;
import com.garrorel.music.base.App;
import com.garrorel.music.ui.view.FlakeView;

import app.util.AppUtils;
import app.util.BitmapUtils;
import app.util.WindowUtils;

import java.util.Objects;

public class DialogUtils {

    /**
     * Centered dialog with no title bar, a fixed width from the dimen_320_dp resource and
     * wrap-content height. With a null listener the buttons get no click handler.
     */
    public static Dialog createCommonDialog(Context context, String title, CharSequence content, String cancel, String confirm, final DialogClickListener buttonCickListener) {
        final Dialog dialog = new Dialog(context, R.style.SelectorDialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_common_layout, null);
        TextView titleTv = dialogView.findViewById(R.id.tv_dialog_common_title);
        TextView contentTv = dialogView.findViewById(R.id.tv_dialog_common_content);
        TextView cancelTv = dialogView.findViewById(R.id.tv_dialog_common_cancel);
        TextView confirmTv = dialogView.findViewById(R.id.tv_dialog_common_confirm);
        titleTv.setText(title);
        contentTv.setText(content);
        // LinkMovementMethod lets clickable spans in a CharSequence content, such as links,
        // respond to taps.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        cancelTv.setText(cancel);
        confirmTv.setText(confirm);
        if (buttonCickListener != null) {
            cancelTv.setOnClickListener(v -> {
                buttonCickListener.onCancel();
            });
            confirmTv.setOnClickListener(v -> {
                buttonCickListener.onConfirm();
            });
        }
        // Must come before setContentView; Android rejects window features requested after the
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogView);
        dialog.getWindow().setGravity(Gravity.CENTER);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.dimen_320_dp);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        // Back presses and outside touches do not close it, so only the listener or other code
        // can.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Same wiring as createCommonDialog, but with its own layout, no title-bar request and no
     * width change, so the window keeps the size its style and layout give it.
     */
    public static Dialog createSimpleDialog(Context context, String title, CharSequence content, String cancel, String confirm, final DialogClickListener buttonCickListener) {
        final Dialog dialog = new Dialog(context, R.style.SelectorDialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_simple_layout, null);
        TextView titleTv = dialogView.findViewById(R.id.tv_dialog_common_title);
        TextView contentTv = dialogView.findViewById(R.id.tv_dialog_common_content);
        TextView cancelTv = dialogView.findViewById(R.id.tv_dialog_common_cancel);
        TextView confirmTv = dialogView.findViewById(R.id.tv_dialog_common_confirm);
        titleTv.setText(title);
        contentTv.setText(content);
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
        cancelTv.setText(cancel);
        confirmTv.setText(confirm);
        if (buttonCickListener != null) {
            cancelTv.setOnClickListener(v -> {
                buttonCickListener.onCancel();
            });
            confirmTv.setOnClickListener(v -> {
                buttonCickListener.onConfirm();
            });
        }
        dialog.setContentView(dialogView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Full-screen hint dialog over a field of falling flakes. An empty title keeps whatever text
     * the layout holds, while an empty content hides the hint line.
     */
    public static Dialog createFlakeDialog(Context context, String title, String content, String cancel, String confirm, final DialogClickListener buttonCickListener) {

        final Dialog dialog = new Dialog(context, R.style.FlakeDialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.flake_hint_dialog_layout, null);
        TextView titleTv = dialogView.findViewById(R.id.tv_flake_dialog_title);
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        titleTv.setVisibility(View.VISIBLE);
        TextView hintTv = dialogView.findViewById(R.id.tv_flake_dialog_hint);
        if (TextUtils.isEmpty(content)) {
            hintTv.setVisibility(View.GONE);
        } else {
            hintTv.setVisibility(View.VISIBLE);
            hintTv.setText(content);
        }
        ConstraintLayout flakeRoot = dialogView.findViewById(R.id.flake_root);
        // The flake view is created in code and added to the layout's root container, then seeded
        // with 300 flakes.
        FlakeView flakeView = new FlakeView(context);
        flakeRoot.addView(flakeView);

        flakeView.addFlakes(300);

        TextView cancelTv = dialogView.findViewById(R.id.tv_flake_dialog_cancel);
        cancelTv.setText(cancel);
        TextView confirmTv = dialogView.findViewById(R.id.tv_flake_dialog_confirm);
        confirmTv.setText(confirm);
        // An empty label hides its button, so empty text for both leaves no button at all.
        if (TextUtils.isEmpty(confirm)) {
            confirmTv.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(cancel)) {
            cancelTv.setVisibility(View.GONE);
        }
        if (buttonCickListener != null) {
            // The listener runs first and the dialog is dismissed after, unless the listener
            // already closed it.
            cancelTv.setOnClickListener(v -> {
                buttonCickListener.onCancel();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            confirmTv.setOnClickListener(v -> {
                buttonCickListener.onConfirm();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
        }

        ImageView headView = dialogView.findViewById(R.id.iv_flake_dialog_picture);
        // Posted so it runs after layout, when the image view has a real width and height to scale
        // the bitmaps to. Frames show head_pic for 300 ms, head_pic1 for 300 ms, then head_pic
        // again for 1200 ms, an 1800 ms cycle that AnimationDrawable repeats by default.
        headView.post(() -> {
            AnimationDrawable anim = new AnimationDrawable();
            Bitmap bit = BitmapUtils.decodeScaled(App.getContext().getResources(),R.drawable.head_pic,headView.getWidth(),headView.getHeight());
            Drawable img = new BitmapDrawable(App.getContext().getResources(), bit);
            Bitmap bit1 = BitmapUtils.decodeScaled(App.getContext().getResources(),R.drawable.head_pic1,headView.getWidth(),headView.getHeight());
            Drawable img1 = new BitmapDrawable(App.getContext().getResources(),bit1);
            Bitmap bit2 = BitmapUtils.decodeScaled(App.getContext().getResources(),R.drawable.head_pic,headView.getWidth(),headView.getHeight());
            Drawable img2 = new BitmapDrawable(App.getContext().getResources(),bit2);
            anim.addFrame(img, 300);
            anim.addFrame(img1, 300);
            anim.addFrame(img2, 1200);
            headView.setImageDrawable(anim);
            anim.start();
        });
        dialog.setContentView(dialogView);
        // requireNonNull throws a NullPointerException here if the dialog has no window, rather
        // than failing later at getAttributes.
        Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.CENTER);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        WindowUtils.setImmersive(context);
        // Both are MATCH_PARENT, so the dialog window covers the whole screen.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Same full-screen hint dialog, labels and head animation as createFlakeDialog, without the
     * flake view.
     */
    public static Dialog createAnimatedDialog(Context context, String title, String content, String cancel, String confirm, final DialogClickListener buttonCickListener) {

        final Dialog dialog = new Dialog(context, R.style.FlakeDialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.flake_hint_dialog_layout, null);
        TextView titleTv = dialogView.findViewById(R.id.tv_flake_dialog_title);
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        titleTv.setVisibility(View.VISIBLE);
        TextView hintTv = dialogView.findViewById(R.id.tv_flake_dialog_hint);
        if (TextUtils.isEmpty(content)) {
            hintTv.setVisibility(View.GONE);
        } else {
            hintTv.setVisibility(View.VISIBLE);
            hintTv.setText(content);
        }
        TextView cancelTv = dialogView.findViewById(R.id.tv_flake_dialog_cancel);
        cancelTv.setText(cancel);
        TextView confirmTv = dialogView.findViewById(R.id.tv_flake_dialog_confirm);
        confirmTv.setText(confirm);
        if (TextUtils.isEmpty(confirm)) {
            confirmTv.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(cancel)) {
            cancelTv.setVisibility(View.GONE);
        }
        if (buttonCickListener != null) {
            cancelTv.setOnClickListener(v -> {
                buttonCickListener.onCancel();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
            confirmTv.setOnClickListener(v -> {
                buttonCickListener.onConfirm();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            });
        }

        ImageView headView = dialogView.findViewById(R.id.iv_flake_dialog_picture);
        headView.post(() -> {
            AnimationDrawable anim = new AnimationDrawable();
            Bitmap bit = BitmapUtils.decodeScaled(App.getContext().getResources(),R.drawable.head_pic,headView.getWidth(),headView.getHeight());
            Drawable img = new BitmapDrawable(App.getContext().getResources(), bit);
            Bitmap bit1 = BitmapUtils.decodeScaled(App.getContext().getResources(),R.drawable.head_pic1,headView.getWidth(),headView.getHeight());
            Drawable img1 = new BitmapDrawable(App.getContext().getResources(),bit1);
            Bitmap bit2 = BitmapUtils.decodeScaled(App.getContext().getResources(),R.drawable.head_pic,headView.getWidth(),headView.getHeight());
            Drawable img2 = new BitmapDrawable(App.getContext().getResources(),bit2);
            anim.addFrame(img, 300);
            anim.addFrame(img1, 300);
            anim.addFrame(img2, 1200);
            headView.setImageDrawable(anim);
            anim.start();
        });
        dialog.setContentView(dialogView);
        Objects.requireNonNull(dialog.getWindow()).setGravity(Gravity.CENTER);

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        WindowUtils.setImmersive(context);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * Smaller confirmation dialog with no title, 240 dp wide through dpToPx and wrap-content
     * height; clicks only reach the listener.
     */
    public static Dialog createConfirmDialog(Context context, CharSequence content, String cancel, String confirm, final DialogClickListener buttonCickListener) {
        final Dialog dialog = new Dialog(context, R.style.SelectorDialog);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_layout, null);
        TextView contentTv = dialogView.findViewById(R.id.tv_confirm_content);
        TextView cancelTv = dialogView.findViewById(R.id.cancel_tv);
        TextView confirmTv = dialogView.findViewById(R.id.confirm_tv);
        contentTv.setText(content);
        cancelTv.setText(cancel);
        confirmTv.setText(confirm);
        if (buttonCickListener != null) {
            cancelTv.setOnClickListener(v -> {
                buttonCickListener.onCancel();
            });
            confirmTv.setOnClickListener(v -> {
                buttonCickListener.onConfirm();
            });
        }
        dialog.setContentView(dialogView);
        dialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        WindowUtils.setImmersive(context);
        layoutParams.width = AppUtils.dpToPx(240f);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCancelable(false);
        // Blocks outside touches explicitly as well, on top of setCancelable(false).
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * The confirm and cancel buttons call onConfirm and onCancel. The dialog is not passed in, so
     * a listener that must dismiss it needs its own reference.
     */
    public interface DialogClickListener {
        void onConfirm();

        void onCancel();
    };
}
