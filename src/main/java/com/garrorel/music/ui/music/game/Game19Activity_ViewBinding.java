/*
 * Binds Game19Activity's root, bubble layouts, prompt image and three option slots from the source
 * view by id, and routes clicks on the three option containers to onClick2. The containers are
 * also kept in this binder, so unbind, which may run only once, can detach their listeners after
 * nulling the activity's fields.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.widget.LaunchBubbleLayout;

public class Game19Activity_ViewBinding implements Unbinder {

    /**
     * Non-null until unbind, which nulls it and uses that to reject a second call.
     */
    public Game19Activity target;
    /**
     * Holds the same view as target.flOption1; it is kept here because unbind clears the activity
     * field before removing the listener. clickView2 and clickView3 work the same way.
     */
    public View clickView1;
    public View clickView2;
    public View clickView3;

    public Game19Activity_ViewBinding(final Game19Activity target, View source) {
        this.target = target;

        target.flRoot = Utils.findRequiredViewAsType(source, 2131296535, "field 'flRoot'", RelativeLayout.class);
        target.lbl1 = Utils.findRequiredViewAsType(source, 2131296850, "field 'lbl1'", LaunchBubbleLayout.class);
        target.lbl2 = Utils.findRequiredViewAsType(source, 2131296851, "field 'lbl2'", LaunchBubbleLayout.class);
        target.ivWordReading = Utils.findRequiredViewAsType(source, 2131296615, "field 'ivWordReading'", ImageView.class);
        target.ivOption1 = Utils.findRequiredViewAsType(source, 2131296760, "field 'ivOption1'", ImageView.class);
        // Only the FrameLayout containers get listeners; taps on the inner option images reach
        // onClick2 only if they pass through to the container.
        View view = Utils.findRequiredView(source, 2131296531, "field 'flOption1' and method 'onClick2'");
        target.flOption1 = Utils.castView(view, 2131296531, "field 'flOption1'", FrameLayout.class);
        clickView1 = view;
        // The debouncing listener keeps a burst of taps from each reaching onClick2, in addition
        // to the answerable check in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick2(v);
            }
        });
        target.ivOption2 = Utils.findRequiredViewAsType(source, 2131296761, "field 'ivOption2'", ImageView.class);
        View view2 = Utils.findRequiredView(source, 2131296532, "field 'flOption2' and method 'onClick2'");
        target.flOption2 = Utils.castView(view2, 2131296532, "field 'flOption2'", FrameLayout.class);
        clickView2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick2(v);
            }
        });
        target.ivOption3 = Utils.findRequiredViewAsType(source, 2131296762, "field 'ivOption3'", ImageView.class);
        View view3 = Utils.findRequiredView(source, 2131296533, "field 'flOption3' and method 'onClick2'");
        target.flOption3 = Utils.castView(view3, 2131296533, "field 'flOption3'", FrameLayout.class);
        clickView3 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick2(v);
            }
        });
    }

    @Override
    public void unbind() {
        Game19Activity target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flRoot = null;
        target.lbl1 = null;
        target.lbl2 = null;
        target.ivWordReading = null;
        target.ivOption1 = null;
        target.flOption1 = null;
        target.ivOption2 = null;
        target.flOption2 = null;
        target.ivOption3 = null;
        target.flOption3 = null;

        // Removing the listeners drops their reference to the activity.
        clickView1.setOnClickListener(null);
        clickView1 = null;
        clickView2.setOnClickListener(null);
        clickView2 = null;
        clickView3.setOnClickListener(null);
        clickView3 = null;
    }
}
