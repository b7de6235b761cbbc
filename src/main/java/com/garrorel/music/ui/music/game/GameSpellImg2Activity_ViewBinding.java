/*
 * Finds the four views of the picture-assembly screen in a root view and stores them in the
 * activity's fields, throwing if any is missing or has another type; unbind nulls them again and
 * may be called only once.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.flyco.roundview.RoundTextView;
import com.google.android.flexbox.FlexboxLayout;

public class GameSpellImg2Activity_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which makes a second unbind throw.
     */
    public GameSpellImg2Activity target;

    public GameSpellImg2Activity_ViewBinding(GameSpellImg2Activity target, View source) {
        this.target = target;

        // The question text must be a RoundTextView and the option row a FlexboxLayout, or the
        // typed lookup fails.
        target.tvSpellImgQuestion = Utils.findRequiredViewAsType(source, R.id.tv_spell_img2_question, "field 'tvSpellImgQuestion'", RoundTextView.class);
        target.ivSpellImgQuestion = Utils.findRequiredViewAsType(source, R.id.iv_spell_img2_question, "field 'ivSpellImgQuestion'", ImageView.class);
        target.layoutSpellImgBoard = Utils.findRequiredViewAsType(source, R.id.layout_spell_img2_board, "field 'layoutSpellImgBoard'", FrameLayout.class);
        target.layoutSpellOption = Utils.findRequiredViewAsType(source, R.id.layout_spell_option2, "field 'layoutSpellOption'", FlexboxLayout.class);
    }

    @Override
    public void unbind() {
        GameSpellImg2Activity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSpellImgQuestion = null;
        target.ivSpellImgQuestion = null;
        target.layoutSpellImgBoard = null;
        target.layoutSpellOption = null;
    }
}
