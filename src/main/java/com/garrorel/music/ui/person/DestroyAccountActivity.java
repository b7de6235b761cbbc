/*
 * Lets the signed-in user close their account. onViewBound fills in the masked phone number and
 * colours part of the agreement text. Clicks on the checkbox, agreement link, back arrow and
 * confirm button all go through onViewClicked. Confirm goes ahead only when the checkbox is
 * ticked, and then opens a confirmation dialog whose button handlers dismiss it and may call
 * requestCancel. A success reply with code "0" shows a toast, and 800 ms later exitToLogin posts a
 * Separator event, opens the login screen, finishes this one and clears stored user data.
 */
package com.garrorel.music.ui.person;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseHorizontalActivity;
import com.garrorel.music.ui.login.LoginActivityV2;
import com.garrorel.music.ui.web.HorizontalWebActivity;
import com.garrorel.music.widget.CheckImageView;
import com.garrorel.music.widget.YuantiTextView;

import app.ui.anim.DialogUtils;
import app.event.Separator;
import app.config.JsonParams;
import app.config.WebUrls;
import app.oss.RequestManager;
import app.util.AppUtils;
import app.util.ResourceHelper;
import app.util.ToastHelper;
import app.util.UserPrefs;

import org.greenrobot.eventbus.EventBus;

public class DestroyAccountActivity extends BaseHorizontalActivity {

    @BindView(R.id.tv_phone)
    public YuantiTextView tvPhone;
    @BindView(R.id.check_view)
    public CheckImageView checkView;
    @BindView(R.id.tv_protocol)
    public TextView tvProtocol;

    /**
     * Holds the confirmation dialog so that its own click handlers can dismiss it; each
     * showConfirmDialog call replaces it.
     */
    public Dialog dialog;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DestroyAccountActivity.class));
    }


    /**
     * Posts the "cancelUser" request with empty params while a loading indicator shows. Both
     * callbacks dismiss the indicator. A success with any code other than "0" returns with nothing
     * shown, and failure messages go to handleRequestError.
     */
    public final void requestCancel(){
        showLoading();
        JsonParams jsonParams = new JsonParams();
        RequestManager.getInstance().postRequest("cancelUser", jsonParams, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String code, BaseModel userModel) {
                dismissLoading();
                if ("0".equals(code)){
                    ToastHelper.showCenterToast("您已成功注销");
                    // The 800 ms delay keeps the toast visible before the screen changes. new
                    // Handler() binds to the looper of the thread running this callback, and that
                    // looper runs the delayed exit.
                    new Handler().postDelayed(() -> exitToLogin(),800);
                }
            }
            @Override
            public void onFailure(String code, String msg) {
                handleRequestError(msg);
                dismissLoading();
            }
        });
    }

    public final void exitToLogin(){
        // The event is posted and the login screen started before finish. Stored user prefs are
        // cleared last, after this screen is already finishing.
        EventBus.getDefault().post(new Separator());
        LoginActivityV2.start(activityContext);
        finish();
        UserPrefs.clearUserPrefs();
    }

    public final void showConfirmDialog(){
        dialog = DialogUtils.createConfirmDialog(activityContext, "您的账号一旦注销后将无法修复，确定要注销吗？", "确定注销", "取消操作", new DialogUtils.DialogClickListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
                requestCancel();
            }
        });
        dialog.show();
    }

    @Override
    public void onViewBound() {
        super.onViewBound();
        // The phone number is read from stored prefs and masked by AppUtils before it is shown.
        String maskPhone = AppUtils.maskPhone(UserPrefs.getUserPhone());
        tvPhone.setText("将"+maskPhone+"所绑定的账号注销");
        String text = getString(R.string.solo_user_protocol);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        //协议名称部分着色
        ssb.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.colorLink)),8,text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(ssb);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destroy_account);
        // ButterKnife.bind must follow setContentView, because the views it looks up come from
        // this layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.title_back, R.id.confirm_button,R.id.check_view,R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.confirm_button:{
                // The confirmation dialog can only be reached with the checkbox ticked; otherwise
                // a toast asks the user to tick it first.
                if (!checkView.isChecked()){
                    ToastHelper.showCenterToast("请先勾选《用户注销协议》");
                    return;
                }
                showConfirmDialog();
                break;
            }
            case R.id.tv_protocol: {
                HorizontalWebActivity.launchWithUrl(activityContext, WebUrls.logoffUrl);
                break;
            }
            case R.id.check_view: {
                // The checked state flips on each click on the checkbox view.
                checkView.setChecked(!checkView.isChecked());
                break;
            }
            default:
                break;
        }
    }
}
