/*
 * Push notification settings screen. onCreate binds the views, then sets the switch and status
 * text from the stored flag; when the app's notifications are disabled, it forces everything off
 * through disablePush instead. Later switch changes go through the same check. Allowed changes are
 * saved and applied through updatePushState, which sets the label and turns the push SDK on or
 * off. Blocked changes revert the switch and open a dialog that leads to the system notification
 * settings.
 */
package com.garrorel.music.ui.person;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseActivity;
import com.igexin.sdk.PushManager;

import androidx.appcompat.app.AlertDialog;

import app.util.AudioPermissionHelper;
import app.util.UserPrefs;

/**
 * Push settings screen. The stored "geTui" flag, the switch and the push SDK state are kept
 * together, and all are forced off whenever areNotificationsEnabled fails.
 */
public class GeTuiSettingActivity extends BaseActivity {

    @BindView(R.id.iv_title_back)
    public ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right_title)
    public TextView tvRightTitle;
    @BindView(R.id.layout_right_title)
    public LinearLayout layoutRightTitle;
    @BindView(R.id.rl_title_layout)
    public RelativeLayout rlTitleLayout;

    @BindView(R.id.switch_parent_check)
    public SwitchCompat switchParentCheck;

    @BindView(R.id.tv_gt_state)
    public TextView tvGtState;

    public static void start(Context context) {
        context.startActivity(new Intent(context, GeTuiSettingActivity.class));
    }

    /**
     * Bound to the back arrow by the binding class. It takes no View because only one id is wired
     * to it.
     */
    @OnClick(R.id.iv_title_back)
    public void onClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ge_tui_setting);
        ButterKnife.bind(this);
        tvTitle.setText("推送设置");
        // Each time the screen opens, the SDK is set to match the stored flag, or turned off, so
        // it never keeps a state that differs from what the switch shows.
        if (AudioPermissionHelper.areNotificationsEnabled(this)) {
            boolean checkState = UserPrefs.getGlobalBoolean("geTui");
            // updatePushState and setChecked run before the listener is attached, so this initial
            // sync fires no listener and saves nothing.
            updatePushState(checkState);
            switchParentCheck.setChecked(checkState);
        }else {
            disablePush();
        }
        // The listener is detached while disablePush runs, so its setChecked(false) does not
        // re-enter this listener.
        switchParentCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Permission is checked on every toggle, not only in onCreate, because
                // notifications can be turned off in system settings while this screen exists.
                if (AudioPermissionHelper.areNotificationsEnabled(activityContext)) {
                    UserPrefs.setGlobalBoolean("geTui",isChecked);
                    updatePushState(isChecked);
                }else {
                    buttonView.setOnCheckedChangeListener(null);
                    disablePush();
                    buttonView.setOnCheckedChangeListener(this);
                    showNotificationPermissionDialog(); //引导用户去开权限
                }
            }
        });
    }

    /**
     * Saves false, shows the off label, stops the SDK, then unticks the switch. setChecked fires
     * any attached listener, which is why onCreate calls this before it attaches one.
     */
    public void disablePush() {
        UserPrefs.setGlobalBoolean("geTui",false);
        updatePushState(false);
        switchParentCheck.setChecked(false);
    }

    /**
     * Builds a cancelable dialog. The negative button only closes it; the positive button closes
     * it and opens system settings for this app, choosing the intent by API level.
     */
    public final void showNotificationPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
        builder.setCancelable(true);
        builder.setTitle( "未检测到通知权限");//设置对话框标题
        builder.setMessage("如果不开启权限将无法收到推送通知");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                //去开启
                try {
                    //部分手机跳转可能会报错
                    Intent intent = new Intent();
                    // API 26 and up uses EXTRA_APP_PACKAGE; 21 to 25 use the "app_package" and
                    // "app_uid" extras; exactly 19 opens the app details page; 15 to 18 and 20
                    // open the details page with FLAG_ACTIVITY_NEW_TASK. API 20 is below LOLLIPOP
                    // and not KITKAT, so it reaches the last branch.
                    int sdkVersion = Build.VERSION.SDK_INT;
                    if (sdkVersion >= Build.VERSION_CODES.O) {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
                    } else if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra("app_package", getPackageName());
                        intent.putExtra("app_uid", getApplicationInfo().uid);
                    } else if (sdkVersion == Build.VERSION_CODES.KITKAT) {
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                    } else if (sdkVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                }
            }
        });
        builder.create().show();
    }


    /**
     * The label and the SDK state always change together here. The stored flag is not touched, so
     * callers save it themselves where needed.
     */
    public final void updatePushState(boolean checkState) {
        if (checkState) {
            tvGtState.setText("已开启");
            PushManager.getInstance().turnOnPush(this);
        } else {
            tvGtState.setText("已关闭");
            PushManager.getInstance().turnOffPush(this);
        }
    }
}
