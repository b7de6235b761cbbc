/*
 * Lets the user pick boy or girl for the stored kid profile. initGender reads the saved value from
 * UserPrefs into savedGenderIsMale and shows it, and taps on the two groups only change
 * selectedGenderIsMale and the checkmarks. On the back button the screen finishes when the two
 * flags match. Otherwise it sends updateKid with the new choice, reloads the user-center data,
 * stores it through App.saveUserInfo and then finishes. If either request fails, the selection is
 * reset to the saved value and the screen stays open.
 */
package com.garrorel.music.ui.person.vertical;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import app.config.JsonParams;
import app.oss.RequestManager;
import app.util.UserPrefs;
import app.util.JsonUtil;

public class UpdateGenderActivity extends BaseActivity {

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

    @BindView(R.id.ivSelectMen)
    public ImageView ivSelectMen;

    @BindView(R.id.groupMen)
    public LinearLayout groupMen;

    @BindView(R.id.ivSelectWomen)
    public ImageView ivSelectWomen;

    @BindView(R.id.groupWomen)
    public LinearLayout groupWomen;

    /**
     * 原有性别是否是男孩
     */
    public boolean savedGenderIsMale;
    // 当前选择的性别是否是男孩
    public boolean selectedGenderIsMale;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_update_gender);
        tvTitle.setText("修改性别");
        initGender();//初始化性别
    }

    /**
     * 初始化性别
     */
    public final void initGender() {
        String gender = UserPrefs.getGender();
        // Only "b" or an empty value counts as boy, and any other value selects girl. equals runs
        // first, so getGender() must not return null.
        savedGenderIsMale = gender.equals("b") || TextUtils.isEmpty(gender);
        setGender(savedGenderIsMale);
    }

    /**
     * 设置性别
     *
     * @param isBoy 是否是男孩
     */
    public void setGender(boolean isBoy) {
        // Used both for taps and for restoring the saved value; afterward exactly one of the two
        // checkmarks is visible.
        selectedGenderIsMale = isBoy;
        if (isBoy) {
            ivSelectMen.setVisibility(View.VISIBLE);
            ivSelectWomen.setVisibility(View.GONE);
        } else {
            ivSelectMen.setVisibility(View.GONE);
            ivSelectWomen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新性别
     */
    public final void submitGender() {
        showLoading();
        JsonParams params = new JsonParams();
        // The stored kid id, name and photo are sent unchanged with the new gender: "b" for boy
        // and "g" for girl, the same codes initGender reads back.
        params.putSafely("kidId", UserPrefs.getKidId());
        params.putSafely("nickName", UserPrefs.getKidName());
        params.putSafely("gender", selectedGenderIsMale ? "b" : "g");
        params.putSafely("photoUrl", UserPrefs.getUserAvatar());
        RequestManager.getInstance().postRequest("updateKid", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String requestTag, BaseModel baseModel) {
                // The loading opened above stays up until fetchUserInfo succeeds, which dismisses
                // it and finishes.
                fetchUserInfo();
            }

            @Override
            public void onFailure(String requestTag, String msg) {
                // The reset makes both flags equal again, so the next back press finishes without
                // another request.
                setGender(savedGenderIsMale);
                handleRequestError(msg);
            }
        });
    }

    /**
     * 获取个人信息
     */
    public final void fetchUserInfo() {
        JsonParams params = new JsonParams();
        RequestManager.getInstance().postRequest("findUserCenter", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String requestTag, BaseModel baseModel) {
                dismissLoading();
                UserInfoModel model = JsonUtil.parseObject(baseModel.getData().toString(), UserInfoModel.class);
                if (model != null) {
                    // Storing the new profile means the next initGender reads the updated gender.
                    // finish runs even when parsing gives null.
                    App.getInstance().saveUserInfo(model);
                }
                finish();
            }

            @Override
            public void onFailure(String requestTag, String msg) {
                // Same reset as a failed update; the screen stays open.
                setGender(savedGenderIsMale);
                handleRequestError(msg);
            }
        });
    }

    @OnClick({R.id.ivTitleBack, R.id.groupMen, R.id.groupWomen})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivTitleBack:
                //返回
                if (savedGenderIsMale == selectedGenderIsMale) {
                    finish();
                } else {
                    //更新性别
                    submitGender();
                }
                break;
            case R.id.groupMen:
                //男孩
                setGender(true);
                break;
            case R.id.groupWomen:
                //女孩
                setGender(false);
                break;
            default:
                break;
        }
    }
}
