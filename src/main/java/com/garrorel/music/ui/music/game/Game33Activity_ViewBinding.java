/*
 * Binds Game33Activity's four annotated views from the root view by id and clears them on unbind.
 * findRequiredViewAsType fails on a missing or mistyped view.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.ui.view.DrawLineView;

public class Game33Activity_ViewBinding implements Unbinder {

    public Game33Activity target;

    public Game33Activity_ViewBinding(Game33Activity game33Activity, View view) {
        this.target = game33Activity;
        game33Activity.ivContainerBg = Utils.findRequiredViewAsType(view, 2131296660, "field 'ivContainerBg'", ImageView.class);
        game33Activity.flContainer = Utils.findRequiredViewAsType(view, 2131296517, "field 'flContainer'", FrameLayout.class);
        game33Activity.flRoot = Utils.findRequiredViewAsType(view, 2131296535, "field 'flRoot'", RelativeLayout.class);
        game33Activity.drawLineView = Utils.findRequiredViewAsType(view, 2131296422, "field 'drawLineView'", DrawLineView.class);
    }

    @Override
    public void unbind() {
        Game33Activity game33Activity = this.target;
        if (game33Activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind reach the check above and throw.
        this.target = null;
        game33Activity.ivContainerBg = null;
        game33Activity.flContainer = null;
        game33Activity.flRoot = null;
        game33Activity.drawLineView = null;
    }
}
