/*
 * Binds Game32Activity's thirteen annotated view fields by looking up each id under the given root
 * view, and clears them again on unbind. The constructor fills every field at once, and
 * findRequiredViewAsType fails if a view is missing or has another type, so the layout must
 * contain every id. unbind nulls the same fields and the target, after which a second unbind
 * throws.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.widget.YuantiRegularTextView;
import com.garrorel.music.widget.YuantiTextView;

public class Game32Activity_ViewBinding implements Unbinder {

    /**
     * Kept only so that unbind can reach the activity; it is null once unbound.
     */
    public Game32Activity target;

    public Game32Activity_ViewBinding(Game32Activity game32Activity, View view) {
        this.target = game32Activity;
        game32Activity.rl1 = Utils.findRequiredViewAsType(view, 2131296984, "field 'rl1'", RelativeLayout.class);
        game32Activity.rl2 = Utils.findRequiredViewAsType(view, 2131296985, "field 'rl2'", RelativeLayout.class);
        game32Activity.rl3 = Utils.findRequiredViewAsType(view, 2131296986, "field 'rl3'", RelativeLayout.class);
        game32Activity.rl4 = Utils.findRequiredViewAsType(view, 2131296987, "field 'rl4'", RelativeLayout.class);
        game32Activity.rl5 = Utils.findRequiredViewAsType(view, 2131296988, "field 'rl5'", RelativeLayout.class);
        game32Activity.tvTitle = Utils.findRequiredViewAsType(view, 2131297362, "field 'tvTitle'", YuantiRegularTextView.class);
        game32Activity.tvWord = Utils.findRequiredViewAsType(view, 2131297372, "field 'tvWord'", YuantiTextView.class);
        game32Activity.tvAnswer = Utils.findRequiredViewAsType(view, 2131297221, "field 'tvAnswer'", YuantiTextView.class);
        game32Activity.llBottomGroup = Utils.findRequiredViewAsType(view, 2131296867, "field 'llBottomGroup'", LinearLayout.class);
        game32Activity.rlRoot = Utils.findRequiredViewAsType(view, 2131297014, "field 'rlRoot'", RelativeLayout.class);
        // viewLine is looked up as a plain View, so no type check applies to it.
        game32Activity.viewLine = Utils.findRequiredView(view, 2131297398, "field 'viewLine'");
        game32Activity.tvWord2 = Utils.findRequiredViewAsType(view, 2131297373, "field 'tvWord2'", YuantiTextView.class);
        game32Activity.ivRole = Utils.findRequiredViewAsType(view, 2131296790, "field 'ivRole'", ImageView.class);
    }

    @Override
    public void unbind() {
        Game32Activity game32Activity = this.target;
        // Guards against a double unbind: target is nulled below, so a second call ends here.
        if (game32Activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        game32Activity.rl1 = null;
        game32Activity.rl2 = null;
        game32Activity.rl3 = null;
        game32Activity.rl4 = null;
        game32Activity.rl5 = null;
        game32Activity.tvTitle = null;
        game32Activity.tvWord = null;
        game32Activity.tvAnswer = null;
        game32Activity.llBottomGroup = null;
        game32Activity.rlRoot = null;
        game32Activity.viewLine = null;
        game32Activity.tvWord2 = null;
        game32Activity.ivRole = null;
    }
}
