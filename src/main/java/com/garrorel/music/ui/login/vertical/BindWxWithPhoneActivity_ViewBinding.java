/*
 * Connects BindWxWithPhoneActivity to its inflated layout. The constructor finds each bound view
 * by id inside source, casts it to the field's type and assigns it, and sends clicks on the back
 * arrow, the code button and the next button to the activity's onClick. unbind reverses this by
 * nulling each field and detaching the three listeners. It may run only once, because a second
 * call finds target null and throws.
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
import com.garrorel.music.widget.YuantiTextView;
import com.flyco.roundview.RoundFrameLayout;

public class BindWxWithPhoneActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this field; null marks the bindings as already released.
     */
    public BindWxWithPhoneActivity target;
    /**
     * The three clickable views are kept here only so that unbind can remove their listeners after
     * the activity fields have been nulled.
     */
    public View ivTitleBackView;
    public View tvGetVerificationCodeView;
    public View tvLoginNextView;

    public BindWxWithPhoneActivity_ViewBinding(BindWxWithPhoneActivity target2, View source) {
        this.target = target2;
        // findRequiredView throws, naming the description string, if the id is absent, so a layout
        // missing any of these views stops binding at that point.
        View view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onClick'");
        target2.ivTitleBack = Utils.castView(view, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        this.ivTitleBackView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, which also
        // limits repeated code requests and submissions. It forwards the clicked view so onClick
        // can dispatch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target2.onClick(p0);
            }
        });
        // Views without click handlers are found and cast in a single step.
        target2.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target2.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
        target2.layoutRightTitle = Utils.findRequiredViewAsType(source, R.id.layout_right_title, "field 'layoutRightTitle'", LinearLayout.class);
        target2.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
        target2.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
        target2.tvLoginWelcome = Utils.findRequiredViewAsType(source, R.id.tv_login_welcome, "field 'tvLoginWelcome'", YuantiTextView.class);
        target2.tvLoginPhonePrefix = Utils.findRequiredViewAsType(source, R.id.tv_login_phone_prefix, "field 'tvLoginPhonePrefix'", YuantiTextView.class);
        target2.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", EditText.class);
        target2.viewPhone = Utils.findRequiredView(source, R.id.view_phone, "field 'viewPhone'");
        target2.etLoginEdit = Utils.findRequiredViewAsType(source, R.id.et_login_edit, "field 'etLoginEdit'", EditText.class);
        // The code button gets the same treatment as the back arrow: it is looked up, cast, kept
        // for unbind and given a forwarding listener.
        View view2 = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onClick'");
        target2.tvGetVerificationCode = Utils.castView(view2, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
        this.tvGetVerificationCodeView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target2.onClick(p0);
            }
        });
        target2.viewPhone2 = Utils.findRequiredView(source, R.id.view_phone2, "field 'viewPhone2'");
        View view3 = Utils.findRequiredView(source, R.id.tv_login_next, "field 'tvLoginNext' and method 'onClick'");
        target2.tvLoginNext = Utils.castView(view3, R.id.tv_login_next, "field 'tvLoginNext'", RoundFrameLayout.class);
        this.tvLoginNextView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target2.onClick(p0);
            }
        });
        target2.tvZY = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'tvZY'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // The target is read into a local and the field is cleared first, so the null check guards
        // against a repeated unbind.
        BindWxWithPhoneActivity target2 = this.target;
        if (target2 != null) {
            this.target = null;
            target2.ivTitleBack = null;
            target2.tvTitle = null;
            target2.tvRightTitle = null;
            target2.layoutRightTitle = null;
            target2.rlTitleLayout = null;
            target2.ivLoginLogo = null;
            target2.tvLoginWelcome = null;
            target2.tvLoginPhonePrefix = null;
            target2.etLoginPhone = null;
            target2.viewPhone = null;
            target2.etLoginEdit = null;
            target2.tvGetVerificationCode = null;
            target2.viewPhone2 = null;
            target2.tvLoginNext = null;
            target2.tvZY = null;
            // Listeners are removed through the views held by this binding, since the activity
            // fields are already null at this point.
            this.ivTitleBackView.setOnClickListener(null);
            this.ivTitleBackView = null;
            this.tvGetVerificationCodeView.setOnClickListener(null);
            this.tvGetVerificationCodeView = null;
            this.tvLoginNextView.setOnClickListener(null);
            this.tvLoginNextView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
