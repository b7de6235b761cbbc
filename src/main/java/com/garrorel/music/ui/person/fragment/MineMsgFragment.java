/*
 * Shows the signed-in user's avatar, name, ID, gender and bound phone, or placeholders when signed
 * out, and offers settings, logout, account and push-setting entries. refreshUserInfo rebuilds the
 * panel from UserPrefs; it runs at initView and again from two EventBus subscribers, one for
 * Divider and one for Separator. Logout goes through showLogoutDialog and then logout. logout
 * posts a "logout" request and, on either outcome, opens the login screen, clears UserPrefs and
 * posts a Separator, which refreshes the panel into its signed-out state.
 */
package com.garrorel.music.ui.person.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.login.LoginActivityV2;
import com.garrorel.music.ui.person.DestroyAccountActivity;
import com.garrorel.music.ui.person.GeTuiSettingActivity;
import com.garrorel.music.ui.person.MineSettingActivity;
import com.garrorel.music.widget.CircleImageView;
import com.garrorel.music.widget.YuantiRegularTextView;
import com.garrorel.music.widget.YuantiTextView;
import com.flyco.roundview.RoundRelativeLayout;

import app.ui.anim.DialogUtils;
import app.event.Divider;
import app.event.Separator;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.ui.base.LazyFragment;
import app.image.GlideImageLoader;
import app.util.AppUtils;
import app.util.ResourceHelper;
import app.util.UserPrefs;
import app.core.helper.EventTracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineMsgFragment extends LazyFragment {

    @BindView(R.id.iv_mine_head)
    public CircleImageView ivMineHead;
    @BindView(R.id.tv_mine_name)
    public YuantiRegularTextView tvMineName;
    @BindView(R.id.tv_mine_id)
    public YuantiRegularTextView tvMineId;
    @BindView(R.id.tv_mine_gender)
    public YuantiRegularTextView tvMineGender;
    @BindView(R.id.iv_mine_logout)
    public YuantiTextView ivMineLogout;
    @BindView(R.id.iv_bind_arrow)
    public ImageView ivBindArrow;
    @BindView(R.id.tv_name_title)
    public YuantiRegularTextView tvNameTitle;
    @BindView(R.id.tv_gender_title)
    public YuantiRegularTextView tvGenderTitle;
    @BindView(R.id.view_mine_setting)
    public View viewMineSetting;
    @BindView(R.id.layout_mine_info)
    public RoundRelativeLayout layoutMineInfo;
    @BindView(R.id.tv_mine_login_title)
    public YuantiRegularTextView tvMineLoginTitle;
    @BindView(R.id.layout_mine_login)
    public RoundRelativeLayout layoutMineLogin;
    @BindView(R.id.rl_update_psw)
    public RoundRelativeLayout rlUpdatePsw;
    /**
     * Held in a field because the dialog's own listener dismisses it; each showLogoutDialog call
     * replaces it.
     */
    public Dialog loginDialog;


    public static LazyFragment newInstance() {
        return new MineMsgFragment();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_mine_msg;
    }

    @Override
    public void initView() {
        refreshUserInfo();
    }

    @Subscribe
    public void loginSuccess(Divider event) {
        refreshUserInfo();
    }

    @OnClick({R.id.view_mine_setting, R.id.iv_mine_logout, R.id.layout_mine_login, R.id.rl_update_psw, R.id.ge_tui_setting})
    public void onClick(View view) {
        // layout_mine_login is listed in @OnClick, but its case does nothing, so that tap has no
        // effect.
        switch (view.getId()) {
            case R.id.view_mine_setting:
                MineSettingActivity.launch(context);
                break;

            case R.id.iv_mine_logout:
                showLogoutDialog();
                break;
            case R.id.layout_mine_login:
                break;
            case R.id.rl_update_psw:
                DestroyAccountActivity.start(context);
                break;
                case R.id.ge_tui_setting: {
                    GeTuiSettingActivity.start(context);
                    break;
                }
            default:
                break;
        }
    }

    @Subscribe
    public void onLogoutSuccessEvent(Separator event) {
        refreshUserInfo();
    }



    public final void logout() {
        // Both callbacks hide the loading indicator and then do the same local sign-out, so a
        // failed server call still logs the user out on the device.
        showLoading();
        JsonParams reqParams = new JsonParams();
        RequestManager.getInstance().postRequest("logout", reqParams, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                hideLoading();
                LoginActivityV2.start(context);
                UserPrefs.clearUserPrefs();
                EventBus.getDefault().post(new Separator());
            }

            @Override
            public void onSuccess(String responseStr, BaseModel responseJson) {
                hideLoading();
                LoginActivityV2.start(context);
                UserPrefs.clearUserPrefs();
                EventBus.getDefault().post(new Separator());
            }
        });
    }

    public final void refreshUserInfo() {
        // Each view the signed-in branch shows or fills is hidden or reset in the signed-out
        // branch; the ID text is left as is, but its view is hidden.
        if (UserPrefs.isLoggedIn()) {
            ivMineLogout.setVisibility(View.VISIBLE);
            viewMineSetting.setVisibility(View.VISIBLE);
            tvMineId.setVisibility(View.VISIBLE);
            GlideImageLoader.loadWithPlaceholderRes(context, UserPrefs.getUserAvatar(), ivMineHead, R.drawable.default_person_icon);
            tvMineName.setText(UserPrefs.getKidName());
            String mineId = UserPrefs.getKidId();
            // Example: a stored id of 1024 renders as (ID:1024); a null id renders as (ID:null)
            // through string concatenation.
            tvMineId.setText("(ID:" + mineId + ")");
            String genderValue = UserPrefs.getGender();
            // Only the exact value "g" selects the first label; any other value, including null,
            // gets the second.
            tvMineGender.setText("g".equals(genderValue) ? "女" : "男");

            String userPhone = UserPrefs.getUserPhone();
            // With no stored phone, the title shows no number and the arrow is shown.
            if (!TextUtils.isEmpty(userPhone)) {
                // The stored number passes through AppUtils.maskPhone before it is shown in
                // parentheses after the title.
                tvMineLoginTitle.setText("绑定手机号" + " (" + AppUtils.maskPhone(userPhone) + ")");
                ivBindArrow.setVisibility(View.GONE);
            } else {
                tvMineLoginTitle.setText("绑定手机号");
                ivBindArrow.setVisibility(View.VISIBLE);

            }
        } else {
            // This branch resets tvMineLoginTitle and ivBindArrow so no stored phone stays visible.
            tvMineLoginTitle.setText("绑定手机号");
            ivBindArrow.setVisibility(View.VISIBLE);
            viewMineSetting.setVisibility(View.GONE);
            ivMineLogout.setVisibility(View.GONE);
            tvMineId.setVisibility(View.GONE);
            ivMineHead.setImageDrawable(ResourceHelper.getDrawable(R.drawable.default_person_icon));
            tvMineName.setText("--");
            tvMineGender.setText("--");

        }
    }

    public final void showLogoutDialog() {
        // The listener reads loginDialog, which is assigned when createConfirmDialog returns and
        // before show, so it is set by the time either button is tapped.
        loginDialog = DialogUtils.createConfirmDialog(context, "您确认要退出登录吗？", "取消", "确定", new DialogUtils.DialogClickListener() {
            @Override
            public void onConfirm() {
                // The dialog is dismissed before logout shows the loading indicator; the tracking
                // event is sent after logout has been called.
                loginDialog.dismiss();
                logout();
                EventTracker.trackEventForKid(context, "Setting_loginout", true);

            }

            @Override
            public void onCancel() {
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }

    @Override
    public void onRetry() {

    }

}
