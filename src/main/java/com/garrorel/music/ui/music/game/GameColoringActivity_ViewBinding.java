/*
 * Binds GameColoringActivity's board, option list and question image from a root view, and nulls
 * them on unbind.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GameColoringActivity_ViewBinding implements Unbinder {
    public GameColoringActivity target;

    /**
     * A missing id or a view of the wrong type throws during construction, so all three fields are
     * set afterwards.
     */
    public GameColoringActivity_ViewBinding(GameColoringActivity target, View source) {
        this.target = target;

        target.layoutDrawingBoard = Utils.findRequiredViewAsType(source, 2131296825, "field 'layoutDrawingBoard'", FrameLayout.class);
        target.layoutOption = Utils.findRequiredViewAsType(source, 2131296822, "field 'layoutOption'", LinearLayout.class);
        target.ivQuestion = Utils.findRequiredViewAsType(source, 2131296578, "field 'ivQuestion'", ImageView.class);
    }

    @Override
    public void unbind() {
        GameColoringActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutDrawingBoard = null;
        target.layoutOption = null;
        target.ivQuestion = null;
    }
}
