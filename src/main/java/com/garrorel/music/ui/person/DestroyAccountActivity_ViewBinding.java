/*
 * Binds DestroyAccountActivity's annotated fields to views found in source, and routes clicks on
 * four views to target.onViewClicked. The constructor looks up each view by id and casts it. It
 * keeps the clickable views in fields so unbind can later detach their listeners, and wraps every
 * handler in DebouncingOnClickListener. unbind reverses all of this once: it nulls the target's
 * fields and the stored views, and throws if called again.
 */
package com.garrorel.music.ui.person;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.CheckImageView;
import com.garrorel.music.widget.YuantiTextView;

public class DestroyAccountActivity_ViewBinding implements Unbinder {
    public DestroyAccountActivity target;

    public View view2131296378;

    public View view2131296631;

    public View view2131297258;

    public View view2131297260;

    /**
     * findRequiredView throws IllegalStateException, naming the field or method, when an id is
     * missing from the layout. A renamed view therefore fails here at bind time rather than later
     * as a null field.
     */
    public DestroyAccountActivity_ViewBinding(final DestroyAccountActivity target, View source) {
        this.target = target;

        View view;
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", YuantiTextView.class);
        view = Utils.findRequiredView(source, R.id.check_view, "field 'checkView' and method 'onViewClicked'");
        target.checkView = Utils.castView(view, R.id.check_view, "field 'checkView'", CheckImageView.class);
        view2131296378 = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
        target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        view2131297260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        view2131296631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onViewClicked'");
        view2131297258 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind call fail
        // fast with the exception below.
        DestroyAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPhone = null;
        target.checkView = null;
        target.tvProtocol = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // reference the activity.
        view2131296378.setOnClickListener(null);
        view2131296378 = null;
        view2131297260.setOnClickListener(null);
        view2131297260 = null;
        view2131296631.setOnClickListener(null);
        view2131296631 = null;
        view2131297258.setOnClickListener(null);
        view2131297258 = null;
    }
}
