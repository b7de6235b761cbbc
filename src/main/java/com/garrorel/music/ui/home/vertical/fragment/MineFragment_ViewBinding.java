/*
 * Wires MineFragment's views and clicks. The constructor looks up each view in source and stores a
 * typed reference in the fragment's field. It attaches a DebouncingOnClickListener forwarding to
 * target.onClick on nine views, four of them known only by raw id. Every clickable view is also
 * kept in a field of this class, so unbind can detach its listener after the fragment's fields are
 * cleared. unbind may run once; it nulls the fragment's view fields and removes every listener.
 */
package com.garrorel.music.ui.home.vertical.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.CircleImageView;
import com.flyco.roundview.RoundRelativeLayout;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null is how a second unbind is detected.
     */
    public MineFragment target;

    /**
     * Clickable views are held here, apart from the fragment's fields, so their listeners can
     * still be removed once unbind has nulled those fields.
     */
    public View viewIvAvatar;
    public View viewLayoutMineKefu;
    public View viewLayoutMineAbout;
    public View viewLayoutMineSetting;
    public View viewTvLogin;
    public View viewBuyRecord;
    public View viewCollectVideo;
    public View viewCoupon;
    public View viewShare;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, using the description text in
        // its message. castView then checks that the view is a CircleImageView before assigning
        // it.
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
        target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
        viewIvAvatar = view;
        // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession,
        // so a double tap does not start a screen twice. Every click is forwarded to the
        // fragment's single onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only view: a typed lookup with no listener.
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_mine_kefu, "field 'layoutMineKefu' and method 'onClick'");
        target.layoutMineKefu = Utils.castView(view, R.id.layout_mine_kefu, "field 'layoutMineKefu'", RelativeLayout.class);
        viewLayoutMineKefu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_mine_about, "field 'layoutMineAbout' and method 'onClick'");
        target.layoutMineAbout = Utils.castView(view, R.id.layout_mine_about, "field 'layoutMineAbout'", RelativeLayout.class);
        viewLayoutMineAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_mine_setting, "field 'layoutMineSetting' and method 'onClick'");
        target.layoutMineSetting = Utils.castView(view, R.id.layout_mine_setting, "field 'layoutMineSetting'", RelativeLayout.class);
        viewLayoutMineSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These four are display-only, and all of them are required. rl_coupon_count and
        // tvCouponNum are updated from the findCouponQty callback.
        target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        target.rl_coupon_count = Utils.findRequiredViewAsType(source, R.id.rl_coupon_count, "field 'rl_coupon_count'", RoundRelativeLayout.class);
        target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", TextView.class);
        // Raw ids with no matching fragment field: only the click is bound. Each id must equal a
        // case in MineFragment.onClick, otherwise the click reaches the default branch and does
        // nothing.
        viewBuyRecord = Utils.findRequiredView(source, 2131296847, "method 'onClick'");
        viewBuyRecord.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewCollectVideo = Utils.findRequiredView(source, 2131296844, "method 'onClick'");
        viewCollectVideo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewShare = Utils.findRequiredView(source, 2131296845, "method 'onClick'");
        viewShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        viewCoupon = Utils.findRequiredView(source, 2131297011, "method 'onClick'");
        viewCoupon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fragment's view fields, so code running after unbind, such as a late network
        // callback, sees null views.
        target.ivAvatar = null;
        target.tvNickName = null;
        target.tvLogin = null;
        target.layoutMineKefu = null;
        target.layoutMineAbout = null;
        target.layoutMineSetting = null;
        target.ivGender = null;
        target.rlTop = null;
        target.rl_coupon_count = null;
        target.tvCouponNum = null;

        // Detaches each listener before dropping the reference, so the views no longer call back
        // into the fragment.
        viewIvAvatar.setOnClickListener(null);
        viewIvAvatar = null;
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewLayoutMineKefu.setOnClickListener(null);
        viewLayoutMineKefu = null;
        viewLayoutMineAbout.setOnClickListener(null);
        viewLayoutMineAbout = null;
        viewLayoutMineSetting.setOnClickListener(null);
        viewLayoutMineSetting = null;
        viewBuyRecord.setOnClickListener(null);
        viewBuyRecord = null;
        viewCollectVideo.setOnClickListener(null);
        viewCollectVideo = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewCoupon.setOnClickListener(null);
        viewCoupon = null;
    }
}
