/*
 * Lets the user change a nickname and pick one of four preset avatars, then posts both to the
 * server and refreshes the cached user info. initViews fills three parallel lists (avatarViews,
 * selectIcons, avatarUrls) in the same order, so one index means the same avatar in all three, and
 * selectedAvatarIndex holds that index or -1. onClick maps each avatar row to selectAvatar with a
 * fixed index and the save button to saveSettings. saveSettings validates the input and sends
 * "updateKid"; on success it calls loadUserInfo, which fetches "findUserCenter" and stores the
 * parsed model in App.
 */
package com.garrorel.music.ui.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.base.App;
import com.garrorel.music.bean.UserInfoModel;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseHorizontalActivity;
import com.garrorel.music.widget.CircleImageView;
import com.garrorel.music.widget.YuantiTextView;

import app.config.JsonParams;
import app.oss.RequestManager;
import app.image.GlideImageLoader;
import app.util.UserPrefs;
import app.util.ToastHelper;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class MineSettingActivity extends BaseHorizontalActivity {
    @BindView(R.id.iv_mine_setting_back)
    public ImageView ivMineSettingBack;
    @BindView(R.id.edit_mine_name)
    public EditText editMineName;
    @BindView(R.id.iv_male_1)
    public CircleImageView ivMale1;
    @BindView(R.id.iv_male_select_1)
    public ImageView ivMaleSelect1;
    @BindView(R.id.iv_male_2)
    public CircleImageView ivMale2;
    @BindView(R.id.iv_male_select_2)
    public ImageView ivMaleSelect2;
    @BindView(R.id.iv_girl_1)
    public CircleImageView ivGirl1;
    @BindView(R.id.iv_girl_select_1)
    public ImageView ivGirlSelect1;
    @BindView(R.id.iv_girl_2)
    public CircleImageView ivGirl2;
    @BindView(R.id.iv_girl_select_2)
    public ImageView ivGirlSelect2;
    @BindView(R.id.tv_save_set)
    public YuantiTextView tvSaveSet;

    /**
     * Seeded from UserPrefs in initViews and overwritten with the field's text each time save is
     * pressed.
     */
    public String nickName;
    /**
     * Position of the chosen avatar in the three lists below, or -1 when none is chosen;
     * saveSettings will not post while it is -1.
     */
    public int selectedAvatarIndex = -1;

    /**
     * Parallel lists filled in initViews: entry i of each list belongs to the same avatar, so they
     * must be appended in the same order.
     */
    public List<String> avatarUrls = new ArrayList<>();
    public List<ImageView> avatarViews = new ArrayList<>();
    public List<ImageView> selectIcons = new ArrayList<>();

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MineSettingActivity.class));
    }

    /**
     * Posts an empty parameter set and, if the response data parses into a UserInfoModel, replaces
     * the app-wide user info with it. It is reached only from a successful update, and its
     * callback is where the loading indicator from saveSettings is dismissed.
     */
    public final void loadUserInfo() {
        JsonParams jsonParams = new JsonParams();
        showLoading();
        RequestManager.getInstance().postRequest("findUserCenter", jsonParams, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String tag, BaseModel baseModel) {
                dismissLoading();
                showToast("修改成功");
                UserInfoModel userInfoModel = JsonUtil.parseObject(baseModel.getData().toString(),
                        UserInfoModel.class);
                if (userInfoModel != null) {
                    App.getInstance().setUserInfo(userInfoModel);
                }
            }

            @Override
            public void onFailure(String tag, String msg) {
                handleRequestError(msg);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_setting);
        // Binding must come before initViews, which reads the bound view fields straight away.
        ButterKnife.bind(this);
        initViews();
    }

    public final void initViews() {
        nickName = UserPrefs.getKidName();
        editMineName.setText(nickName);

        // Two male views, then two girl views: onClick's fixed indices 0 to 3 and the gender rule
        // in saveSettings both rely on this order.
        avatarViews.add(ivMale1);
        avatarViews.add(ivMale2);

        avatarViews.add(ivGirl1);
        avatarViews.add(ivGirl2);

        selectIcons.add(ivMaleSelect1);
        selectIcons.add(ivMaleSelect2);
        selectIcons.add(ivGirlSelect1);
        selectIcons.add(ivGirlSelect2);

        String avatar = UserPrefs.getUserAvatar();
        // Index i gets the preset numbered i + 1, so index 0 loads image 1 and index 3 loads image
        // 4.
        for (int i = 0; i < avatarViews.size(); i++) {
            ImageView view = avatarViews.get(i);

            String url = "https://cdn.example/assets/default_avatar" + (i + 1) + ".png";
            avatarUrls.add(url);
            GlideImageLoader.loadWithPlaceholderRes(activityContext, url, view, R.drawable.default_avatar_1);

            // Restores an earlier choice when the stored avatar URL equals a preset. If none
            // matches, the index stays -1 and the user must pick one before saving.
            if (url.equals(avatar)) {
                selectedAvatarIndex = i;
                view.setSelected(true);
                selectIcons.get(i).setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.iv_mine_setting_back, R.id.rl_male_1, R.id.rl_male_2,
            R.id.rl_girl_1, R.id.rl_girl_2, R.id.tv_save_set})
    public void onClick(View view) {
        // The index passed for each row matches its position in avatarViews.
        switch (view.getId()) {
            case R.id.iv_mine_setting_back:
                finish();
                break;
            case R.id.rl_male_1:
                selectAvatar(0);
                break;
            case R.id.rl_male_2:
                selectAvatar(1);
                break;
            case R.id.rl_girl_1:
                selectAvatar(2);
                break;
            case R.id.rl_girl_2:
                selectAvatar(3);
                break;
            case R.id.tv_save_set:
                saveSettings();
                break;
        }
    }

    public final void saveSettings() {
        // Re-reads the field so that edits made since the screen opened are the ones sent.
        nickName = editMineName.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            ToastHelper.showCenterToast("请输入昵称");
            return;
        }

        // Checks the avatar after the name, so an empty name is reported first when both are
        // missing.
        if (selectedAvatarIndex == -1) {
            ToastHelper.showCenterToast("请选择头像");
            return;
        }

        // The first two avatars are the boy ones, the rest the girl ones
        String gender = selectedAvatarIndex > 1 ? "g" : "b";

        showLoading();
        JsonParams jsonParams = new JsonParams();
        jsonParams.putSafely("kidId", UserPrefs.getKidId());
        jsonParams.putSafely("nickName", nickName);
        jsonParams.putSafely("gender", gender);
        // Sends the preset URL at the chosen index, e.g. index 2 sends the third preset.
        jsonParams.putSafely("photoUrl", avatarUrls.get(selectedAvatarIndex));

        RequestManager.getInstance().postRequest("updateKid", jsonParams, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String tag, BaseModel baseModel) {
                // Rather than patching local state, fetches the user info again so App holds the
                // server's copy.
                loadUserInfo();
            }

            @Override
            public void onFailure(String tag, String msg) {
                // Shows the server's message and hides the loading indicator, because loadUserInfo
                // is not reached on this path.
                showToast(msg);
                dismissLoading();
            }
        });
    }

    /**
     * Toggles one avatar and keeps at most one selected. Example: with 0 selected, tapping 3 shows
     * 3's icon, hides 0's and sets the index to 3. Tapping 3 again clears it back to -1.
     */
    public final void selectAvatar(int index) {
        ImageView view = avatarViews.get(index);
        if (view.isSelected()) {
            view.setSelected(false);
            selectedAvatarIndex = -1;
            selectIcons.get(index).setVisibility(View.GONE);
        } else {
            view.setSelected(true);
            selectIcons.get(index).setVisibility(View.VISIBLE);
            // Needed because -1 would be an invalid list index.
            if (selectedAvatarIndex != -1) {
                selectIcons.get(selectedAvatarIndex).setVisibility(View.GONE);
                avatarViews.get(selectedAvatarIndex).setSelected(false);
            }
            selectedAvatarIndex = index;
        }
    }
}
