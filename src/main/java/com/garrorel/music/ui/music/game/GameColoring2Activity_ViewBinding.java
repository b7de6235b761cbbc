/*
 * Binds GameColoring2Activity's board, option list and question image from a root view, and nulls
 * them on unbind.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GameColoring2Activity_ViewBinding implements Unbinder {
    public GameColoring2Activity target;

    /**
     * Each lookup throws if the id is missing or the view is of another type, so all three fields
     * are set once this returns.
     */
    public GameColoring2Activity_ViewBinding(GameColoring2Activity target, View source) {
        this.target = target;

        target.layoutDrawingBoard = Utils.findRequiredViewAsType(source, 2131296825, "field 'layoutDrawingBoard'", FrameLayout.class);
        target.layoutOption = Utils.findRequiredViewAsType(source, 2131296822, "field 'layoutOption'", LinearLayout.class);
        target.ivQuestion = Utils.findRequiredViewAsType(source, 2131296578, "field 'ivQuestion'", ImageView.class);
    }

    @Override
    public void unbind() {
        GameColoring2Activity target = this.target;
        // Unbinding twice throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutDrawingBoard = null;
        target.layoutOption = null;
        target.ivQuestion = null;
    }
}
