/*
 * Shows the user's nickname, gender and avatar from UserPrefs and lets the user change each one.
 * The photo row opens an image picker with request code 21. The chosen file is previewed and
 * uploaded, and PhotoUploadCallback returns either a URL, which updateKidInfo posts in
 * "updateKid", or an end event that schedules uploadPhoto again. A successful update then posts
 * "findUserCenter" to refresh the cached user info, and the screen stays open. Whichever request
 * fails, or the final success, cancels the dialog opened before the upload.
 */
package com.garrorel.music.ui.person.vertical;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.garrorel.music.widget.CircleImageView;

import app.config.JsonParams;
import app.event.Divider;
import app.image.GlideImageLoader;
import app.oss.QiniuUploader;
import app.oss.RequestManager;
import app.util.UserPrefs;
import app.util.JsonUtil;

import imagepicker.ImagePicker;

import org.greenrobot.eventbus.Subscribe;

/**
 * -个人信息页面
 *
 */
public class UpdateUserInfoActivity extends BaseActivity {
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
    @BindView(R.id.card_photo)
    public CircleImageView cardPhoto;
    @BindView(R.id.rl_photo)
    public RelativeLayout rlPhoto;
    @BindView(R.id.tv_nick_name)
    public TextView tvNickName;
    @BindView(R.id.tv_gender)
    public TextView tvGender;
    public ProgressDialog progressDialog;
    /**
     * Set from the picker result and read by startPhotoUpload. Retries use the copy held in
     * PhotoUploadCallback instead.
     */
    public String photoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user_info);
        bindUserInfo();
    }

    public void bindUserInfo() {
        tvTitle.setText("用户信息");
        String kidName = UserPrefs.getKidName();
        tvNickName.setText(kidName);
        // Only "g" shows female; any other value shows male. getGender must not return null,
        // since equals is called on it.
        if (UserPrefs.getGender().equals("g")) {
            tvGender.setText("女");
        } else {
            tvGender.setText("男");
        }
        GlideImageLoader.loadWithPlaceholderRes(this, UserPrefs.getUserAvatar(), cardPhoto, R.drawable.default_avatar);
    }

    /**
     * EventBus calls this for each posted Divider event while the activity is registered, and it
     * redraws the three fields from UserPrefs.
     */
    @Subscribe
    public void loginSuccess(Divider divider) {
        bindUserInfo();
    }

    /**
     * 显示进度并提交
     */
    public final void startPhotoUpload() {
        // The dialog is shown before the token request, so the whole upload, update and refresh
        // chain runs behind one non-cancellable dialog.
        progressDialog = new ProgressDialog(activityContext);
        progressDialog.setMessage("正在提交信息...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The file name is derived once from the path and reused by every retry, so all attempts
        // upload under the same name.
        String fileName = QiniuUploader.buildImageFileName(photoPath);
        uploadPhoto(photoPath, fileName);
    }

    public final void uploadPhoto(String photoPath, String fileName) {
        // Each attempt gets a new callback carrying the same path and name, so RetryUploadTask can
        // repeat this exact call.
        QiniuUploader.getInstance().fetchUploadToken(photoPath, fileName, new PhotoUploadCallback(this, photoPath, fileName));
    }

    @OnClick({R.id.iv_title_back, R.id.rl_photo, R.id.rl_nick_name, R.id.rl_gender})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.rl_photo:
                // The request code 21 must match the check in onActivityResult.
                ImagePicker.create(this, 21).start(true, 200, 200, 1, 1);
                break;
            case R.id.rl_nick_name:
                UpdateNameActivity.start(activityContext);
                break;
            case R.id.rl_gender:
                startActivityOf(UpdateGenderActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with code 21 and an intent is handled, whatever the resultCode. The picked
        // path comes from the "image_Path" extra.
        if (requestCode == 21 && data != null) {
            photoPath = data.getStringExtra("image_Path");
            // photoPath is overwritten even when the extra is empty; that case only skips the
            // preview and the upload.
            if (!TextUtils.isEmpty(photoPath)) {
                // The full file is decoded so the preview appears before the upload finishes.
                Bitmap decodeFile = BitmapFactory.decodeFile(photoPath);
                cardPhoto.setImageBitmap(decodeFile);
                startPhotoUpload();
            }
        }
    }

    /**
     * Receives the uploaded photo's URL from onPhotoUploaded, not the local path. Nickname and
     * gender are resent from UserPrefs, so only photoUrl changes.
     */
    public final void updateKidInfo(String photoPath) {
        JsonParams params = new JsonParams();
        params.putSafely("kidId", UserPrefs.getKidId());
        params.putSafely("nickName", UserPrefs.getKidName());
        params.putSafely("photoUrl", photoPath);
        params.putSafely("gender", UserPrefs.getGender());
        RequestManager.getInstance().postRequest("updateKid", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String url, BaseModel response) {
                // The dialog stays open until fetchUserCenter finishes.
                fetchUserCenter();
            }

            @Override
            public void onFailure(String code, String message) {
                showToast(message);
                if (null != progressDialog) {
                    progressDialog.cancel();
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    public final void fetchUserCenter() {
        JsonParams params = new JsonParams();
        RequestManager.getInstance().postRequest("findUserCenter", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String url, BaseModel response) {
                if (null != progressDialog) {
                    progressDialog.cancel();
                }
                showToast("修改成功");
                // The cached user info in App is replaced only when parsing gives an object; this
                // screen's text views are not rebound here.
                UserInfoModel data = JsonUtil.parseObject(response.getData().toString(), UserInfoModel.class);
                if (null != data) {
                    App.getInstance().setUserInfo(data);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                showToast(message);
                if (null != progressDialog) {
                    progressDialog.cancel();
                }
            }
        });
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, UpdateUserInfoActivity.class));
    }

    /**
     * These static bridges let PhotoUploadCallback and RetryUploadTask call back into one specific
     * activity instance.
     */
    public static void onPhotoUploaded(UpdateUserInfoActivity activity, String photoUrl) {
        activity.updateKidInfo(photoUrl);
    }

    public static void retryUpload(UpdateUserInfoActivity activity, String photoPath, String fileName) {
        activity.uploadPhoto(photoPath, fileName);
    }
}
