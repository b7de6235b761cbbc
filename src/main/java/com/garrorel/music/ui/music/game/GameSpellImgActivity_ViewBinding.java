/*
 * Finds the question text, question image, board and option row of the picture-assembly screen in
 * a root view and stores them in the activity's fields, throwing if any is missing or has another
 * type; unbind nulls them and fails if called again.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiTextView;

public class GameSpellImgActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so a repeated unbind is caught.
     */
    public GameSpellImgActivity target;

    public GameSpellImgActivity_ViewBinding(GameSpellImgActivity target, View source) {
        this.target = target;

        // Here the text view is a YuantiTextView and the option row a LinearLayout; the typed
        // lookup fails if the layout declares other types.
        target.tvSpellImgQuestion = Utils.findRequiredViewAsType(source, R.id.tv_spell_img_question, "field 'tvSpellImgQuestion'", YuantiTextView.class);
        target.ivSpellImgQuestion = Utils.findRequiredViewAsType(source, R.id.iv_spell_img_question, "field 'ivSpellImgQuestion'", ImageView.class);
        target.layoutSpellImgBoard = Utils.findRequiredViewAsType(source, R.id.layout_spell_img_board, "field 'layoutSpellImgBoard'", FrameLayout.class);
        target.layoutSpellOption = Utils.findRequiredViewAsType(source, R.id.layout_spell_option, "field 'layoutSpellOption'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GameSpellImgActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSpellImgQuestion = null;
        target.ivSpellImgQuestion = null;
        target.layoutSpellImgBoard = null;
        target.layoutSpellOption = null;
    }
}
