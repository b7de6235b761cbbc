/*
 * Connects the pick game's layout views to the activity: the constructor looks up six views by id
 * in the source view and assigns them to the activity's public fields, and unbind sets those
 * fields back to null.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiTextView;
import com.google.android.flexbox.FlexboxLayout;

public class GamePickHoneyActivity_ViewBinding implements Unbinder {
    public GamePickHoneyActivity target;

    /**
     * Each lookup uses findRequiredViewAsType, which fails if an id is missing or has another
     * type, naming the field in its message.
     */
    public GamePickHoneyActivity_ViewBinding(GamePickHoneyActivity target, View source) {
        this.target = target;

        target.tvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", YuantiTextView.class);
        target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
        target.flexContent = Utils.findRequiredViewAsType(source, R.id.flexContent, "field 'flexContent'", FlexboxLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HorizontalScrollView.class);
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        GamePickHoneyActivity target = this.target;
        // Unbinding works only once; the target reference is cleared first, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrompt = null;
        target.flRoot = null;
        target.flexContent = null;
        target.llContainer = null;
        target.scrollView = null;
        target.flTitle = null;
    }
}
