/*
 * Wires a Game17Activity to its views. The constructor looks up each required view under the given
 * source view by its id, casts it to the declared widget type and stores it in the activity's
 * field. It also hooks the three play images to the activity's onClick. unbind reverses all of
 * this and may run only once per binder. The binder keeps the target and the three clicked views
 * as its own state, so unbind can still reach them after the activity's fields are cleared.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.ui.view.DragBackFrameLayoutV2;

/**
 * Implements Butter Knife's Unbinder, so the caller keeps this object and calls unbind when the
 * views should be released.
 */
public class Game17Activity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind, which sets it to null and uses that as its
     * already-cleared check.
     */
    public Game17Activity target;
    /**
     * Kept apart from target.ivPlay0 because unbind nulls the activity field before it detaches
     * this listener; the same holds for playButton1 and playButton2.
     */
    public View playButton0;
    public View playButton1;
    public View playButton2;

    /**
     * Every lookup here is required, so if any id is absent under source or the view has another
     * type, Butter Knife's Utils throws and the activity is left only partly bound.
     */
    public Game17Activity_ViewBinding(final Game17Activity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, 2131296746, "field 'ivLeft'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, 2131296795, "field 'ivRight'", ImageView.class);
        target.ivChick = Utils.findRequiredViewAsType(source, 2131296654, "field 'ivChick'", ImageView.class);
        target.ivEggSplitAnimation = Utils.findRequiredViewAsType(source, 2131296678, "field 'ivEggSplitAnimation'", ImageView.class);
        // Each clickable view is looked up once as a plain View and then cast for the field, so
        // the typed field and the listener share the same instance.
        View view = Utils.findRequiredView(source, 2131296782, "field 'ivPlay0' and method 'onClick'");
        target.ivPlay0 = Utils.castView(view, 2131296782, "field 'ivPlay0'", ImageView.class);
        playButton0 = view;
        // The debouncing listener filters a burst of rapid taps so they do not all reach onClick;
        // all three play buttons share that one handler, which tells them apart by the View passed
        // in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.flA = Utils.findRequiredViewAsType(source, 2131296511, "field 'flA'", FrameLayout.class);
        target.ivChick1 = Utils.findRequiredViewAsType(source, 2131296655, "field 'ivChick1'", ImageView.class);
        target.ivEggSplitAnimation1 = Utils.findRequiredViewAsType(source, 2131296679, "field 'ivEggSplitAnimation1'", ImageView.class);
        View view2 = Utils.findRequiredView(source, 2131296783, "field 'ivPlay1' and method 'onClick'");
        target.ivPlay1 = Utils.castView(view2, 2131296783, "field 'ivPlay1'", ImageView.class);
        playButton1 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.flB = Utils.findRequiredViewAsType(source, 2131296512, "field 'flB'", FrameLayout.class);
        target.ivChick2 = Utils.findRequiredViewAsType(source, 2131296656, "field 'ivChick2'", ImageView.class);
        target.ivEggSplitAnimation2 = Utils.findRequiredViewAsType(source, 2131296680, "field 'ivEggSplitAnimation2'", ImageView.class);
        View view3 = Utils.findRequiredView(source, 2131296784, "field 'ivPlay2' and method 'onClick'");
        target.ivPlay2 = Utils.castView(view3, 2131296784, "field 'ivPlay2'", ImageView.class);
        playButton2 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.flC = Utils.findRequiredViewAsType(source, 2131296515, "field 'flC'", FrameLayout.class);
        target.ivContent0 = Utils.findRequiredViewAsType(source, 2131296662, "field 'ivContent0'", ImageView.class);
        // These three containers are bound as DragBackFrameLayoutV2, so the layout must declare
        // that class or a subclass at these ids, or the cast check throws.
        target.llA = Utils.findRequiredViewAsType(source, 2131296861, "field 'llA'", DragBackFrameLayoutV2.class);
        target.ivContent1 = Utils.findRequiredViewAsType(source, 2131296663, "field 'ivContent1'", ImageView.class);
        target.llB = Utils.findRequiredViewAsType(source, 2131296865, "field 'llB'", DragBackFrameLayoutV2.class);
        target.ivContent2 = Utils.findRequiredViewAsType(source, 2131296664, "field 'ivContent2'", ImageView.class);
        target.llC = Utils.findRequiredViewAsType(source, 2131296868, "field 'llC'", DragBackFrameLayoutV2.class);
        target.flRoot = Utils.findRequiredViewAsType(source, 2131296535, "field 'flRoot'", ConstraintLayout.class);
        target.ivBt1 = Utils.findRequiredViewAsType(source, 2131296641, "field 'ivBt1'", ImageView.class);
        target.ivBt2 = Utils.findRequiredViewAsType(source, 2131296642, "field 'ivBt2'", ImageView.class);
        target.ivBt3 = Utils.findRequiredViewAsType(source, 2131296643, "field 'ivBt3'", ImageView.class);
        target.ivEggBottom1 = Utils.findRequiredViewAsType(source, 2131296675, "field 'ivEggBottom1'", ImageView.class);
        target.ivEgg1 = Utils.findRequiredViewAsType(source, 2131296672, "field 'ivEgg1'", ImageView.class);
        target.ivEggBottom2 = Utils.findRequiredViewAsType(source, 2131296676, "field 'ivEggBottom2'", ImageView.class);
        target.ivEgg2 = Utils.findRequiredViewAsType(source, 2131296673, "field 'ivEgg2'", ImageView.class);
        target.ivEggBottom3 = Utils.findRequiredViewAsType(source, 2131296677, "field 'ivEggBottom3'", ImageView.class);
        target.ivEgg3 = Utils.findRequiredViewAsType(source, 2131296674, "field 'ivEgg3'", ImageView.class);
    }

    /**
     * Releases the bindings; a second call throws IllegalStateException because target is already
     * null.
     */
    @Override
    public void unbind() {
        Game17Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so any later call to unbind hits the check above.
        this.target = null;

        // Nulling every bound field lets the activity drop its references to the view tree; the
        // activity must not use these fields after unbind.
        target.ivLeft = null;
        target.ivRight = null;
        target.ivChick = null;
        target.ivEggSplitAnimation = null;
        target.ivPlay0 = null;
        target.flA = null;
        target.ivChick1 = null;
        target.ivEggSplitAnimation1 = null;
        target.ivPlay1 = null;
        target.flB = null;
        target.ivChick2 = null;
        target.ivEggSplitAnimation2 = null;
        target.ivPlay2 = null;
        target.flC = null;
        target.ivContent0 = null;
        target.llA = null;
        target.ivContent1 = null;
        target.llB = null;
        target.ivContent2 = null;
        target.llC = null;
        target.flRoot = null;
        target.ivBt1 = null;
        target.ivBt2 = null;
        target.ivBt3 = null;
        target.ivEggBottom1 = null;
        target.ivEgg1 = null;
        target.ivEggBottom2 = null;
        target.ivEgg2 = null;
        target.ivEggBottom3 = null;
        target.ivEgg3 = null;

        // Detaching the listeners removes the anonymous classes' hold on target, so the views no
        // longer reference the activity once bindings are cleared.
        playButton0.setOnClickListener(null);
        playButton0 = null;
        playButton1.setOnClickListener(null);
        playButton1 = null;
        playButton2.setOnClickListener(null);
        playButton2 = null;
    }
}
