/*
 * Builds the settings screen: a title bar, account rows that appear only when UserPrefs reports a
 * login, and a background-music switch stored under the global "BGM" flag. refreshLoginState sets
 * which rows are visible and, when the user is logged in, calls fetchUserInfo, whose reply sets
 * wxBindState and the WeChat label through updateWxState. Row taps go through onClick, and logout
 * and WeChat bind or unbind are first confirmed in a dialog held in the shared logoutDialog field.
 * Login events refresh the rows, and the Separator event that logout posts closes the screen.
 */
package com.garrorel.music.ui.person.vertical;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.base.App;
import com.garrorel.music.bean.UserInfoModel;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseActivity;
import com.garrorel.music.ui.login.vertical.ChangeBindActivity;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;
import com.garrorel.music.ui.person.DestroyAccountActivity;
import com.garrorel.music.ui.person.GeTuiSettingActivity;
import com.flyco.roundview.RoundRelativeLayout;

import app.event.Divider;
import app.event.Separator;
import app.event.UserInfoHolder;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.util.AppUtils;
import app.util.UserPrefs;
import app.util.JsonUtil;
import app.core.helper.EventTracker;
import app.ui.anim.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SettingActivity extends BaseActivity {

    /**
     * 左侧返回
     */
    @BindView(R.id.ivTitleBack)
    public ImageView ivTitleBack;

    /**
     * 标题
     */
    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    /**
     * 右侧标题内容
     */
    @BindView(R.id.tvRightTitle)
    public TextView tvRightTitle;

    /**
     * 右侧标题内容布局
     */
    @BindView(R.id.layoutRightTitle)
    public LinearLayout layoutRightTitle;

    /**
     * 标题背景
     */
    @BindView(R.id.rlTitleLayout)
    public RelativeLayout rlTitleLayout;

    @BindView(R.id.rlDestroyAccount)
    public RelativeLayout rlDestroyAccount;

    @BindView(R.id.rlGtSetting)
    public RelativeLayout rlGtSetting;

    @BindView(R.id.rlLogoutAccount)
    public RoundRelativeLayout rlLogoutAccount;

    @BindView(R.id.tvPhoneBind)
    public TextView tvPhoneBind;

    @BindView(R.id.rlPhoneBind)
    public RelativeLayout rlPhoneBind;

    @BindView(R.id.rlWxBind)
    public RelativeLayout rlWxBind;//微信绑定布局

    @BindView(R.id.tvWxState)
    public TextView tvWxState;//微信绑定状态

    @BindView(R.id.switchBgm)
    public SwitchCompat switchBgm;

    /**
     * Holds whichever confirm dialog was built last: the logout dialog or one of the two WeChat
     * dialogs. Each dialog's buttons dismiss through this field, so it must still point to the
     * dialog on screen when a button is pressed.
     */
    public Dialog logoutDialog;

    /**
     * Set from unionLogin_wx when findUserCenter returns, and 0 until then, so before any reply a
     * tap on the WeChat row offers binding.
     */
    public int wxBindState;//微信绑定状态

    /**
     * -1 means no counting window is open; the first tap sets 0 and opens a one-second window, and
     * each later tap in that window adds one.
     */
    public int titleClickCount = -1;//点击次数统计

    /**
     * 1秒内连续点击标题超过3次时提示
     */
    private void resetTitleClicks() {
        // Passing this check needs five taps in one window: the first sets 0 and taps two to five
        // raise it to 4, so the value of AppUtils.getChannelId() is shown as a toast.
        if (titleClickCount > 3) {
            showToast(AppUtils.getChannelId());
        }
        titleClickCount = -1;
    }

    private void onTitleClick(View v) {
        if (titleClickCount != -1) {
            titleClickCount += 1;
        } else {
            titleClickCount = 0;
            // Only the first tap posts the reset, so a window lasts one fixed second from that tap
            // however many taps follow.
            tvTitle.postDelayed(this::resetTitleClicks, 1000L);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_setting_vertical);

        tvTitle.setText("设置");
        // The bound views are used right after setContentView, so they must already be set by
        // then.
        refreshLoginState();
        tvTitle.setOnClickListener(this::onTitleClick);
        // 设置背景音状态
        switchBgm.setChecked(UserPrefs.getGlobalBoolean("BGM"));
        // The listener is attached after setChecked so that restoring the saved value does not
        // write it back; after this, each toggle saves the new value at once.
        switchBgm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            UserPrefs.setGlobalBoolean("BGM", isChecked); // 保存状态
        });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // getHandler is null while the view is not attached. Otherwise every pending callback on
        // that handler is removed, including a scheduled resetTitleClicks, so no toast fires after
        // detaching.
        if (tvTitle.getHandler() != null) {
            tvTitle.getHandler().removeCallbacksAndMessages(null);
            titleClickCount = 0;
        }
    }

    /**
     * 刷新登录状态
     */
    public final void refreshLoginState() {
        // Both branches set the same four rows. A logged-out user sees no logout, account-removal,
        // phone or WeChat row, and the phone text and WeChat state are only filled in after a
        // login.
        if (UserPrefs.isLoggedIn()) {
            rlLogoutAccount.setVisibility(View.VISIBLE);
            rlDestroyAccount.setVisibility(View.VISIBLE);
            rlPhoneBind.setVisibility(View.VISIBLE);
            rlWxBind.setVisibility(View.VISIBLE);
            tvPhoneBind.setText(UserPrefs.getUserPhone());
            fetchUserInfo();//获取绑定微信相关信息
        } else {
            rlLogoutAccount.setVisibility(View.GONE);
            rlDestroyAccount.setVisibility(View.GONE);
            rlPhoneBind.setVisibility(View.GONE);
            rlWxBind.setVisibility(View.GONE);
        }
    }

    /**
     * A posted Divider event re-runs refreshLoginState, which shows the account rows and fetches
     * the WeChat state again.
     */
    @Subscribe
    public void onLoginSuccess(Divider loginEvent) {
        refreshLoginState();
    }//登录成功

    @Subscribe
    public void onWxLoginSuccessEvent(UserInfoHolder userInfoHolder) {
        refreshLoginState();
    }//微信登录成功

    /**
     * Separator is posted by logout on both of its paths, so this closes the screen after the
     * login screen has been started.
     */
    @Override
    @Subscribe
    public void onLogoutSuccessEvent(Separator logoutEvent) {
        finish();
    }//退出成功


    /**
     * 获取个人信息
     */
    public final void fetchUserInfo() {
        JsonParams params = new JsonParams();
        // No showLoading is called here. When this runs after unbindWxAccount, the dismissLoading
        // on success closes the spinner that unbindWxAccount opened.
        RequestManager.getInstance().postRequest("findUserCenter", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String requestTag, BaseModel baseModel) {
                dismissLoading();
                // When parsing yields null, wxBindState and the label keep their previous values.
                UserInfoModel model = JsonUtil.parseObject(baseModel.getData().toString(), UserInfoModel.class);
                if (null != model) {
                    wxBindState = model.unionLogin_wx;//微信绑定状态
                    updateWxState();
                }
            }

            @Override
            public void onFailure(String requestTag, String msg) {
                handleRequestError(msg);
            }
        });
    }

    /**
     * 退出登录
     */
    public final void logout() {
        showLoading();
        JsonParams params = new JsonParams();
        // Success and failure run the same steps, so the local session ends whatever the server
        // answers: the login screen is started, stored user data is cleared and a Separator event
        // is posted.
        RequestManager.getInstance().postRequest("logout", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String requestTag, BaseModel baseModel) {
                dismissLoading();
                //退出登录
                LoginVerticalActivity.Companion.start(activityContext);
                //清除本地存储信息
                UserPrefs.clearUserPrefs();
                EventBus.getDefault().post(new Separator());
            }

            @Override
            public void onFailure(String requestTag, String msg) {
                dismissLoading();

                //退出登录
                LoginVerticalActivity.Companion.start(activityContext);
                //清除本地存储信息
                UserPrefs.clearUserPrefs();
                EventBus.getDefault().post(new Separator());
            }
        });
    }

    /**
     * 更新微信状态
     */
    public void updateWxState() {
        String str;
        // Only 1 reads as bound; any other value, including the default 0, shows the unbound text.
        if (wxBindState == 1) {
            str = "已绑定";
        } else {
            str = "未绑定";
        }
        tvWxState.setText(str);
    }

    /**
     * 退出登录弹窗
     */
    public final void showLogoutDialog() {
        String cancel = "取消";
        String confirm = "确定";

        // Confirm dismisses the dialog, starts logout and records the Setting_loginout event;
        // cancel only dismisses.
        logoutDialog = DialogUtils.createConfirmDialog(activityContext, "您确认要退出登录吗？", cancel, confirm, new DialogUtils.DialogClickListener() {
            @Override
            public void onConfirm() {
                logoutDialog.dismiss();
                logout();
                //点击退出登录
                EventTracker.trackEventForKid(activityContext, "Setting_loginout", true);
            }

            @Override
            public void onCancel() {
                logoutDialog.dismiss();
            }
        });
        logoutDialog.show();
    }

    /**
     * 解除绑定微信账号
     */
    public final void unbindWxAccount() {
        showLoading();
        JsonParams params = new JsonParams();
        // "wx" picks the WeChat link. On success, fetchUserInfo reloads the state, which updates
        // the label and dismisses the loading shown above.
        params.putSafely("type", "wx");
        RequestManager.getInstance().postRequest("unBindUnionLogin", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String requestTag, BaseModel baseModel) {
                fetchUserInfo();
            }

            @Override
            public void onFailure(String requestTag, String msg) {
                handleRequestError(msg);
            }
        });
    }

    @OnClick({R.id.ivTitleBack, R.id.rlDestroyAccount, R.id.rlGtSetting, R.id.rlLogoutAccount, R.id.rlPhoneBind, R.id.rlWxBind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivTitleBack:
                //返回
                finish();
                break;
            case R.id.rlDestroyAccount:
                //注销账号
                DestroyAccountActivity.start(activityContext);
                break;
            case R.id.rlGtSetting:
                //通知设置
                GeTuiSettingActivity.start(activityContext);
                break;
            case R.id.rlLogoutAccount:
                //显示退出登录弹窗
                showLogoutDialog();
                break;
            case R.id.rlPhoneBind:
                //修改绑定手机号
                ChangeBindActivity.start(activityContext);
                break;
            case R.id.rlWxBind:
                // Only 0 offers binding. Any other value offers unbinding, even a value that
                // updateWxState shows as unbound.
                if (wxBindState == 0) {
                    logoutDialog = DialogUtils.createConfirmDialog(activityContext, "绑定后可以直接使用微信登录", "取消", "绑定", new DialogUtils.DialogClickListener() {
                        @Override
                        public void onConfirm() {
                            // The result is not awaited here. The label changes only when
                            // refreshLoginState runs again, for example on a UserInfoHolder event.
                            App.getInstance().startWxAuth("1");
                            logoutDialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            logoutDialog.dismiss();
                        }
                    });
                } else {
                    logoutDialog = DialogUtils.createConfirmDialog(activityContext, "解除绑定后不能使用微信号登录，需重新绑定", "取消", "解除绑定", new DialogUtils.DialogClickListener() {
                        @Override
                        public void onConfirm() {
                            // The dialog closes at once while the loading opened by
                            // unbindWxAccount covers the request.
                            unbindWxAccount();
                            logoutDialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            logoutDialog.dismiss();
                        }
                    });
                }
                logoutDialog.show();
                break;
            default:
                break;
        }
    }

}
