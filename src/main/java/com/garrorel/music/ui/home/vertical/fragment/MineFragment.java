/*
 * Runs the profile page. It shows the nickname, gender icon, avatar and a coupon-count badge, plus
 * entry rows that open other screens. refreshLoginState is the one path that syncs these views
 * with UserPrefs. It runs from initView, onResume, onInvisible and three EventBus subscribers;
 * BindPhoneActivity posts the Divider event that reaches loginSuccess. When logged in, it fills
 * the profile views and posts findCouponQty, whose callback shows or hides the badge. onClick
 * sends logged-out users to the login screen for account-bound entries. The views are injected by
 * MineFragment_ViewBinding, so they are usable only between bind and unbind.
 */
package com.garrorel.music.ui.home.vertical.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;
import com.garrorel.music.ui.person.vertical.AboutUsActivity;
import com.garrorel.music.ui.person.vertical.CollectVideoActivity;
import com.garrorel.music.ui.person.vertical.KefuCenterActivity;
import com.garrorel.music.ui.person.vertical.SettingActivity;
import com.garrorel.music.ui.person.vertical.UpdateUserInfoActivity;
import com.garrorel.music.ui.person.vertical.coupon.VerticalCouponActivity;
import com.garrorel.music.ui.person.vertical.record.BuyRecordActivity;
import com.garrorel.music.widget.CircleImageView;
import com.garrorel.music.widget.KetShareSelectTypeDialog;
import com.flyco.roundview.RoundRelativeLayout;

import app.config.JsonParams;
import app.config.WebUrls;
import app.oss.RequestManager;
import app.event.Counter;
import app.event.Divider;
import app.event.Separator;
import app.ui.base.BaseFragment;
import app.image.GlideImageLoader;
import app.util.AppUtils;
import app.util.UserPrefs;

import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_avatar)
    public CircleImageView ivAvatar;
    @BindView(R.id.tv_nick_name)
    public TextView tvNickName;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.layout_mine_kefu)
    public RelativeLayout layoutMineKefu;
    @BindView(R.id.layout_mine_about)
    public RelativeLayout layoutMineAbout;
    @BindView(R.id.layout_mine_setting)
    public RelativeLayout layoutMineSetting;

    @BindView(R.id.iv_gender)
    public ImageView ivGender;
    @BindView(R.id.rl_top)
    public RelativeLayout rlTop;
    /**
     * Badge container: visible only when loadCouponCount gets a count above zero, and always
     * hidden in the logged-out branch of refreshLoginState.
     */
    @BindView(R.id.rl_coupon_count)
    public RoundRelativeLayout rl_coupon_count;
    @BindView(R.id.tv_coupon_num)
    public TextView tvCouponNum;


    @Override
    public int getLayoutId() {
        // Returns a raw layout resource id. Every view id bound in MineFragment_ViewBinding must
        // exist in this layout, or findRequiredView throws during binding.
        return 2131493034;
    }

    @Override
    public void initView() {
        // Syncs the views with the stored login state as soon as they are bound, and only then
        // adjusts the top margin.
        refreshLoginState();
        applyTopMargin();
    }

    @Override
    public void onInvisible() {
        refreshLoginState();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void loginSuccess(Divider event) {
        // Re-syncs the whole page rather than updating one field, so a new login also triggers a
        // fresh coupon-count request.
        refreshLoginState();
    }

    /**
     * Mixes R constants with raw ids. Each raw id must match both a case below and a
     * findRequiredView call in MineFragment_ViewBinding, which hooks up the clicks by the same
     * numbers.
     */
    @OnClick({R.id.iv_avatar, R.id.tv_login, 2131296847, 2131296844, 2131296845, R.id.layout_mine_kefu, R.id.layout_mine_about, R.id.layout_mine_setting, 2131297011})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // Account-bound entries check the login state at click time and open the login
                // screen instead. The same gate repeats for the coupon, purchase-record,
                // collection and share entries.
                if (!UserPrefs.isLoggedIn()) {
                    LoginVerticalActivity.Companion.start(activity);
                } else {
                    UpdateUserInfoActivity.start(activity);
                }
                break;
            case R.id.tv_login:
                // Needs no gate: this prompt is only visible in the logged-out branch of
                // refreshLoginState.
                LoginVerticalActivity.Companion.start(activity);
                break;
            case 2131297011:
                if (!UserPrefs.isLoggedIn()) {
                    LoginVerticalActivity.Companion.start(activity);
                } else {
                    VerticalCouponActivity.Companion.start(activity);
                }
                break;
            case 2131296847:
                if (!UserPrefs.isLoggedIn()) {
                    LoginVerticalActivity.Companion.start(activity);
                } else {
                    BuyRecordActivity.start(activity);
                }
                break;
            case 2131296844:
                if (!UserPrefs.isLoggedIn()) {
                    LoginVerticalActivity.Companion.start(activity);
                } else {
                    CollectVideoActivity.start(activity);
                }
                break;
            case 2131296845:
                if (!UserPrefs.isLoggedIn()) {
                    LoginVerticalActivity.Companion.start(activity);
                } else {
                    // The shared link is the app-store address from WebUrls, whatever platform the
                    // user is on.
                    String iosShareUrl = WebUrls.appStoreUrl;

                    // Passes a theme resource id, a fixed title, a fixed description and the link
                    // to the share dialog.
                    KetShareSelectTypeDialog dialog = new KetShareSelectTypeDialog(activity, 2131755230, "我发现一款非常好用的音乐基础及鉴赏学习App，赶快下载学习吧！", "更有钢琴课程、音乐童谣、音乐节奏等，丰富免费课程等你解锁", iosShareUrl);
                    dialog.show();
                }
                break;
            // Help, settings and about open without a login check.
            case R.id.layout_mine_kefu:
                KefuCenterActivity.Companion.start(activity);
                break;
            case R.id.layout_mine_setting:

                SettingActivity.start(activity);
                break;
            case R.id.layout_mine_about:
                AboutUsActivity.start(activity);

                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onLogoutSuccessEvent(Separator event) {
        // Posts the base-class refresh event first, then re-syncs these views with whatever
        // UserPrefs now holds.
        postRefreshEvent();
        refreshLoginState();
    }

    @Subscribe
    public void onPaySuccess(Counter event) {
        refreshLoginState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen re-reads UserPrefs and, when logged in, asks the server for
        // the coupon count again.
        refreshLoginState();
    }

    /**
     * Posts findCouponQty with an empty JsonParams. On success, the response data is converted
     * with toString and parsed as an int, and empty text counts as 0. For example, data "3" shows
     * the badge with "3", while "0" or "" hides it and clears the text. The data must be decimal
     * integer text, because parseInt throws on anything else.
     */
    public final void loadCouponCount() {
        JsonParams params = new JsonParams();
        RequestManager.getInstance().postRequest("findCouponQty", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                // On failure the badge keeps whatever state it had before.
                handleRequestError(msg);
            }

            @Override
            public void onSuccess(String code, BaseModel model) {
                String count = model.getData().toString();
                int couponCount = 0;
                if (!TextUtils.isEmpty(count)) {
                    couponCount = Integer.parseInt(count);
                }
                if (couponCount > 0) {
                    rl_coupon_count.setVisibility(View.VISIBLE);
                    tvCouponNum.setText(couponCount + "");
                } else {
                    rl_coupon_count.setVisibility(View.GONE);
                    tvCouponNum.setText("");
                }

            }
        });
    }


    public final void applyTopMargin() {
        // 取状态栏高度
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTop.getLayoutParams();
        // Sets the top bar's top margin to the status bar height. The cast requires rlTop's parent
        // to be a LinearLayout, otherwise it throws ClassCastException.
        layoutParams.topMargin = AppUtils.getStatusBarHeight(activity);

    }

    /**
     * Two branches. Logged in: hide the login prompt, fill the profile views, and request the
     * coupon count. Logged out: reset only the badge, the prompt and the avatar; the nickname and
     * gender views keep their last content.
     */
    public final void refreshLoginState() {
        if (UserPrefs.isLoggedIn()) {
            tvLogin.setVisibility(View.GONE);
            updateUserInfo();
            loadCouponCount();
        } else {
            rl_coupon_count.setVisibility(View.GONE);
            tvLogin.setVisibility(View.VISIBLE);
            ivAvatar.setImageResource(2131231155);
        }
    }

    public void updateUserInfo() {
        tvNickName.setText(UserPrefs.getKidName());
        // Only the exact string "g" selects the first gender drawable; any other value selects the
        // second.
        if (UserPrefs.getGender().equals("g")) {
            ivGender.setBackgroundResource(2131231340);
        } else {
            ivGender.setBackgroundResource(2131231221);
        }
        // Loads the avatar URL, using as placeholder the same drawable id that the logged-out
        // branch sets.
        GlideImageLoader.loadWithPlaceholderRes(activity, UserPrefs.getUserAvatar(), ivAvatar, 2131231155);
    }
}
