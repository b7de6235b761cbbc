/*
 * Looks up the rocket-fight screen's views in a given root view and stores them in the activity's
 * fields, and it fails if any view is missing or has another type. Five option rows also get a
 * click listener that forwards to the activity's onViewClicked. Each of those rows is kept in a
 * view2131296942-style field so unbind can detach its listener later. unbind may be called only
 * once; after it, the activity's view fields are null and the option rows no longer react to
 * clicks.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiTextView;

/**
 * Holds the activity and the five clickable option rows from construction until unbind; the other
 * views it looks up are stored only on the activity.
 */
public class GameRocketFightActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public GameRocketFightActivity target;
    /**
     * option1's row, kept only so unbind can remove its click listener.
     */
    public View view2131296942;
    /**
     * Likewise the rows of option2, option5, option4 and option3, in this order of fields.
     */
    public View view2131296943;
    public View view2131296946;
    public View view2131296945;
    public View view2131296944;

    public GameRocketFightActivity_ViewBinding(GameRocketFightActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given
        // class; the quoted text names the field in that error.
        target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", YuantiTextView.class);
        target.ivFire1 = Utils.findRequiredViewAsType(source, R.id.iv_fire1, "field 'ivFire1'", ImageView.class);
        target.ivOption1 = Utils.findRequiredViewAsType(source, R.id.iv_option1, "field 'ivOption1'", ImageView.class);
        View view;
        // Finding first and casting second lets the same View be stored both as the typed option1
        // field and as the untyped field whose listener unbind clears.
        view = Utils.findRequiredView(source, R.id.option1, "field 'option1' and method 'onViewClicked'");
        target.option1 = Utils.castView(view, R.id.option1, "field 'option1'", LinearLayout.class);
        view2131296942 = view;
        // The debouncing listener drops a click that follows another too closely, so a fast double
        // tap on an option reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five rows call the same method with the clicked view, so the activity must
                // tell them apart by the view itself, for example by its id.
                target.onViewClicked(v);
            }
        });
        target.ivFire2 = Utils.findRequiredViewAsType(source, R.id.iv_fire2, "field 'ivFire2'", ImageView.class);
        target.ivOption2 = Utils.findRequiredViewAsType(source, R.id.iv_option2, "field 'ivOption2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.option2, "field 'option2' and method 'onViewClicked'");
        target.option2 = Utils.castView(view, R.id.option2, "field 'option2'", LinearLayout.class);
        view2131296943 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Option 5 is bound before options 4 and 3; the order only decides which lookup fails
        // first when several views are missing.
        target.ivFire5 = Utils.findRequiredViewAsType(source, R.id.iv_fire5, "field 'ivFire5'", ImageView.class);
        target.ivOption5 = Utils.findRequiredViewAsType(source, R.id.iv_option5, "field 'ivOption5'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.option5, "field 'option5' and method 'onViewClicked'");
        target.option5 = Utils.castView(view, R.id.option5, "field 'option5'", LinearLayout.class);
        view2131296946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivFire4 = Utils.findRequiredViewAsType(source, R.id.iv_fire4, "field 'ivFire4'", ImageView.class);
        target.ivOption4 = Utils.findRequiredViewAsType(source, R.id.iv_option4, "field 'ivOption4'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.option4, "field 'option4' and method 'onViewClicked'");
        target.option4 = Utils.castView(view, R.id.option4, "field 'option4'", LinearLayout.class);
        view2131296945 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivFire3 = Utils.findRequiredViewAsType(source, R.id.iv_fire3, "field 'ivFire3'", ImageView.class);
        target.ivOption3 = Utils.findRequiredViewAsType(source, R.id.iv_option3, "field 'ivOption3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.option3, "field 'option3' and method 'onViewClicked'");
        target.option3 = Utils.castView(view, R.id.option3, "field 'option3'", LinearLayout.class);
        view2131296944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The five answer images are bound without listeners.
        target.ivAnswer1 = Utils.findRequiredViewAsType(source, R.id.iv_answer1, "field 'ivAnswer1'", ImageView.class);
        target.ivAnswer2 = Utils.findRequiredViewAsType(source, R.id.iv_answer2, "field 'ivAnswer2'", ImageView.class);
        target.ivAnswer3 = Utils.findRequiredViewAsType(source, R.id.iv_answer3, "field 'ivAnswer3'", ImageView.class);
        target.ivAnswer4 = Utils.findRequiredViewAsType(source, R.id.iv_answer4, "field 'ivAnswer4'", ImageView.class);
        target.ivAnswer5 = Utils.findRequiredViewAsType(source, R.id.iv_answer5, "field 'ivAnswer5'", ImageView.class);
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        GameRocketFightActivity target = this.target;
        // A repeated unbind call fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the views; any activity code
        // that uses them after unbind gets null.
        target.flRoot = null;
        target.tv_title = null;
        target.ivFire1 = null;
        target.ivOption1 = null;
        target.option1 = null;
        target.ivFire2 = null;
        target.ivOption2 = null;
        target.option2 = null;
        target.ivFire5 = null;
        target.ivOption5 = null;
        target.option5 = null;
        target.ivFire4 = null;
        target.ivOption4 = null;
        target.option4 = null;
        target.ivFire3 = null;
        target.ivOption3 = null;
        target.option3 = null;
        target.ivAnswer1 = null;
        target.ivAnswer2 = null;
        target.ivAnswer3 = null;
        target.ivAnswer4 = null;
        target.ivAnswer5 = null;
        target.flTitle = null;

        // Removing each listener detaches the anonymous listener, which holds the target captured
        // in the constructor, from its view; the field is then cleared.
        view2131296942.setOnClickListener(null);
        view2131296942 = null;
        view2131296943.setOnClickListener(null);
        view2131296943 = null;
        view2131296946.setOnClickListener(null);
        view2131296946 = null;
        view2131296945.setOnClickListener(null);
        view2131296945 = null;
        view2131296944.setOnClickListener(null);
        view2131296944 = null;
    }
}
