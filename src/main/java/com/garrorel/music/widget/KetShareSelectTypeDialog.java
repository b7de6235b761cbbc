/*
 * Dialog offering two share choices for a fixed title, content and image path. onCreate inflates
 * the layout and binds it with ButterKnife, which sends both button clicks to onViewClicked. Each
 * choice calls App's share with a different final flag, dismisses the dialog, then notifies the
 * optional callback. show makes the dialog cancelable by the back key and by an outside touch.
 */
package com.garrorel.music.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.base.App;

public class KetShareSelectTypeDialog extends Dialog {
    public Context context;
    public final String title;
    public final String content;
    public final String imagePath;
    /**
     * Set only by the six-argument constructor and invoked with a null view, so an implementation
     * must not read its argument.
     */
    public View.OnClickListener callback;

    public KetShareSelectTypeDialog(Context context, int themeResId, String title, String content, String imagePath) {
        super(context, themeResId);
        this.context = context;
        this.title = title;
        this.content = content;
        this.imagePath = imagePath;
    }

    public KetShareSelectTypeDialog(Context context, int themeResId, String title, String content, String imagePath, View.OnClickListener callback) {
        super(context, themeResId);
        this.context = context;
        this.title = title;
        this.content = content;
        this.imagePath = imagePath;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(2131493088, null);
        setContentView(view);
        // Binds against the inflated view, so both click ids must exist in this layout, or the
        // required lookup in the binding class throws.
        ButterKnife.bind(this, view);
    }

    @OnClick({2131296367, 2131296366})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131296366:
                // The two branches differ only in the trailing boolean passed to share; share runs
                // first, then dismiss, and the callback runs last.
                App.getInstance().share(imagePath, title, content, true);
                this.dismiss();
                if (callback != null) {
                    callback.onClick(null);
                }
                break;
            case 2131296367:
                App.getInstance().share(imagePath, title, content, false);
                this.dismiss();
                if (callback != null) {
                    callback.onClick(null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {
        super.show();

        // Set after super.show(), so they take effect from this showing on.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
    }
}
