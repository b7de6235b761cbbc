/*
 * Binds the views GameBeeActivity uses into its fields from a given root view, and nulls them
 * again on unbind; a binding can be unbound only once.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.widget.YuantiRegularTextView;
import com.garrorel.music.widget.YuantiTextView;

public class GameBeeActivity_ViewBinding implements Unbinder {
    public GameBeeActivity target;

    /**
     * Each lookup finds a required view under source by id and casts it to the field's type.
     * ButterKnife's Utils throws if the id is missing or the type differs, and the quoted field
     * name appears in the message, so every field is set once this returns.
     */
    public GameBeeActivity_ViewBinding(GameBeeActivity target, View source) {
        this.target = target;

        target.rl1 = Utils.findRequiredViewAsType(source, 2131296984, "field 'rl1'", RelativeLayout.class);
        target.rl2 = Utils.findRequiredViewAsType(source, 2131296985, "field 'rl2'", RelativeLayout.class);
        target.rl3 = Utils.findRequiredViewAsType(source, 2131296986, "field 'rl3'", RelativeLayout.class);
        target.rl4 = Utils.findRequiredViewAsType(source, 2131296987, "field 'rl4'", RelativeLayout.class);
        target.rl5 = Utils.findRequiredViewAsType(source, 2131296988, "field 'rl5'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131297362, "field 'tvTitle'", YuantiRegularTextView.class);
        target.tvWord = Utils.findRequiredViewAsType(source, 2131297372, "field 'tvWord'", YuantiTextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, 2131297221, "field 'tvAnswer'", YuantiTextView.class);
        target.llBottomGroup = Utils.findRequiredViewAsType(source, 2131296867, "field 'llBottomGroup'", LinearLayout.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, 2131297014, "field 'rlRoot'", RelativeLayout.class);
        // viewLine is bound as a plain View, so no cast is checked for it.
        target.viewLine = Utils.findRequiredView(source, 2131297398, "field 'viewLine'");
        target.tvWord2 = Utils.findRequiredViewAsType(source, 2131297373, "field 'tvWord2'", YuantiTextView.class);
    }

    @Override
    public void unbind() {
        GameBeeActivity target = this.target;
        // A second unbind throws here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so from this point the binding no
        // longer holds the activity.
        this.target = null;

        target.rl1 = null;
        target.rl2 = null;
        target.rl3 = null;
        target.rl4 = null;
        target.rl5 = null;
        target.tvTitle = null;
        target.tvWord = null;
        target.tvAnswer = null;
        target.llBottomGroup = null;
        target.rlRoot = null;
        target.viewLine = null;
        target.tvWord2 = null;
    }
}
