/*
 * Binds ChangeBindActivity's fields to views in the inflated layout and sends clicks on the back
 * arrow and the two clear icons to its onClick; unbind clears all of it. The get-code and confirm
 * buttons are only looked up here, because the activity attaches their listeners itself in
 * onCreate.
 */
package com.garrorel.music.ui.login.vertical;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.flyco.roundview.RoundRelativeLayout;

public class ChangeBindActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses it as the already-released
     * flag.
     */
    public ChangeBindActivity target;
    /**
     * Kept only for the three views given click listeners, so that unbind can detach them.
     */
    public View ivTitleBackView;
    public View ivCleanEditPhoneView;
    public View ivCleanEditVCodeView;

    public ChangeBindActivity_ViewBinding(ChangeBindActivity target2, View source) {
        this.target = target2;
        // Each required lookup throws if its id is missing, and the description string appears in
        // the message.
        View view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
        target2.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        this.ivTitleBackView = view;
        // Clicks go through DebouncingOnClickListener, which ignores rapid repeats, and pass the
        // view along so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target2.onClick(p0);
            }
        });
        target2.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target2.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target2.layoutRightTitle = Utils.findRequiredViewAsType(source, R.id.layout_right_title, "field 'layoutRightTitle'", LinearLayout.class);
        target2.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
        target2.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
        target2.tvCurrentPhone = Utils.findRequiredViewAsType(source, R.id.tv_current_phone, "field 'tvCurrentPhone'", TextView.class);
        target2.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_clean_edit_phone, "field 'ivCleanEditPhone' and method 'onClick'");
        target2.ivCleanEditPhone = Utils.castView(view2, R.id.iv_clean_edit_phone, "field 'ivCleanEditPhone'", ImageView.class);
        this.ivCleanEditPhoneView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target2.onClick(p0);
            }
        });
        target2.etVC = Utils.findRequiredViewAsType(source, R.id.et_vc, "field 'etVC'", EditText.class);
        View view3 = Utils.findRequiredView(source, R.id.iv_clean_edit_v_code, "field 'ivCleanEditVCode' and method 'onClick'");
        target2.ivCleanEditVCode = Utils.castView(view3, R.id.iv_clean_edit_v_code, "field 'ivCleanEditVCode'", ImageView.class);
        this.ivCleanEditVCodeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target2.onClick(p0);
            }
        });
        // Both code-related containers are plain lookups; the activity toggles their visibility
        // after a code is sent.
        target2.rlGetVCode = Utils.findRequiredViewAsType(source, R.id.rl_get_v_code, "field 'rlGetVCode'", RoundRelativeLayout.class);
        // No listener is attached here; onCreate sets one directly, so unbind leaves it in place.
        target2.tvGetVCode = Utils.findRequiredViewAsType(source, R.id.tv_get_v_code, "field 'tvGetVCode'", RoundRelativeLayout.class);
        target2.tvEnterChangePhone = Utils.findRequiredViewAsType(source, R.id.tv_enter_change_phone, "field 'tvEnterChangePhone'", RoundRelativeLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ChangeBindActivity target2 = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target2 != null) {
            this.target = null;
            target2.ivTitleBack = null;
            target2.tvTitle = null;
            target2.tvRightTitle = null;
            target2.layoutRightTitle = null;
            target2.rlTitleLayout = null;
            target2.tvDescribe = null;
            target2.tvCurrentPhone = null;
            target2.etLoginPhone = null;
            target2.ivCleanEditPhone = null;
            target2.etVC = null;
            target2.ivCleanEditVCode = null;
            target2.rlGetVCode = null;
            target2.tvGetVCode = null;
            target2.tvEnterChangePhone = null;
            // Detaching the listeners drops the references to the activity that each anonymous
            // listener captured.
            this.ivTitleBackView.setOnClickListener(null);
            this.ivTitleBackView = null;
            this.ivCleanEditPhoneView.setOnClickListener(null);
            this.ivCleanEditPhoneView = null;
            this.ivCleanEditVCodeView.setOnClickListener(null);
            this.ivCleanEditVCodeView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
