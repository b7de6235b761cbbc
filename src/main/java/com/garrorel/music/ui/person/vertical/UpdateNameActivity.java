/*
 * Lets the user edit the stored nickname and save it to the server. The field starts with the name
 * from UserPrefs, and a text watcher switches between the active and inactive confirm buttons
 * depending on whether the text still matches that name. Confirming validates the text, shows a
 * blocking progress dialog and posts "updateKid". On success it posts "findUserCenter" to refresh
 * the cached user info, then closes. If either request fails, the screen shows the server message,
 * dismisses the dialog and stays open.
 */
package com.garrorel.music.ui.person.vertical;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.base.App;
import com.garrorel.music.bean.UserInfoModel;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseActivity;
import com.flyco.roundview.RoundRelativeLayout;

import app.config.JsonParams;
import app.oss.RequestManager;
import app.util.AppUtils;
import app.util.UserPrefs;
import app.util.JsonUtil;

/**
 * 修改昵称
 *
 */
public class UpdateNameActivity extends BaseActivity {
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
    @BindView(R.id.edit_account_name)
    public EditText editAccountName;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.btn_enter)
    public RoundRelativeLayout btnEnter;
    @BindView(R.id.btn_not_enter)
    public RoundRelativeLayout btnNotEnter;

    /**
     * Both request callbacks share this dialog and cancel it on failure or after the final
     * success.
     */
    public ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_nick_name);
        tvTitle.setText("修改昵称");
        // The name is captured once here, so the watcher always compares against the value the
        // screen started with.
        String name = UserPrefs.getKidName();
        editAccountName.setText(name);
        editAccountName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text equal to the original name shows the inactive button. Any
                // change, such as "Tom" to "Tom2", shows the active one, as does clearing the
                // field or having no stored name.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(name) && name.equals(s.toString())) {
                    btnEnter.setVisibility(View.GONE);
                    btnNotEnter.setVisibility(View.VISIBLE);
                } else {
                    btnEnter.setVisibility(View.VISIBLE);
                    btnNotEnter.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.iv_title_back, R.id.iv_close, R.id.btn_enter})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_close:
                // Clearing the field fires afterTextChanged, which shows the active button.
                // Validation then rejects the empty name.
                editAccountName.setText("");
                break;
            case R.id.btn_enter:
                validateNameInput();
                break;
            default:
                break;
        }
    }

    /**
     * 校验昵称
     */
    public final void validateNameInput() {
        // The checks run in order and stop at the first failure: empty, then special characters as
        // judged by AppUtils, then length. A 9-character name such as "abcdefghi" fails only the
        // length check. The checks use the untrimmed text, while submitName sends the trimmed one.
        String nickName = editAccountName.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            showToast("昵称为必填项");
        } else if (AppUtils.containsSpecialChar(nickName)) {
            showToast("包含非法字符,请重新输入");
        } else if (nickName.length() > 8) {
            showToast("昵称长度不能超过8个字符");
        } else {
            showProgressAndSubmit();
        }
    }

    /**
     * 显示进度并提交
     */
    public final void showProgressAndSubmit() {
        // Back presses and outside taps cannot dismiss the dialog, so it stays until a request
        // callback cancels it.
        dialog = new ProgressDialog(activityContext);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("正在提交信息...");
        dialog.show();
        submitName();
    }

    public final void submitName() {
        // Sends the whole kid record. Only the nickname comes from the field; the other three
        // values are reread from UserPrefs and resent unchanged.
        JsonParams params = new JsonParams();
        params.putSafely("kidId", UserPrefs.getKidId());
        params.putSafely("nickName", editAccountName.getText().toString().trim());
        params.putSafely("photoUrl", UserPrefs.getUserAvatar());
        params.putSafely("gender", UserPrefs.getGender());
        RequestManager.getInstance().postRequest("updateKid", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String url, BaseModel response) {
                // The dialog stays open here; fetchUserCenter closes it once the refreshed profile
                // arrives.
                fetchUserCenter();
            }

            @Override
            public void onFailure(String code, String message) {
                showToast(message);
                if (null != dialog) {
                    dialog.cancel();
                }
            }
        });
    }

    /**
     * Posts an empty parameter set. On success it parses the response data into UserInfoModel and
     * stores it in App only when parsing gives a non-null object.
     */
    public final void fetchUserCenter() {
        JsonParams params = new JsonParams();
        RequestManager.getInstance().postRequest("findUserCenter", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String url, BaseModel response) {
                if (null != dialog) {
                    dialog.cancel();
                }
                showToast("修改成功");
                UserInfoModel data = JsonUtil.parseObject(response.getData().toString(), UserInfoModel.class);
                if (null != data) {
                    App.getInstance().setUserInfo(data);
                }
                // finish runs even when parsing returns null, so the screen closes after any
                // successful save.
                finish();
            }

            @Override
            public void onFailure(String code, String message) {
                showToast(message);
                if (null != dialog) {
                    dialog.cancel();
                }
            }
        });
    }

    /**
     * Static entry point used by the nickname row of UpdateUserInfoActivity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, UpdateNameActivity.class));
    }
}
