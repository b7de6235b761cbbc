/*
 * Hosts the current sign-in screen: a pager holding a single phone-verification fragment, an
 * agreement line with two clickable titles, a consent checkbox, a reset-password link and a back
 * arrow. Its public methods expose the checkbox state and post sendValidateCode and speedLogin
 * requests through RequestManager. When a speedLogin succeeds and the parse yields a user, that
 * user is stored in the App instance. The home screen then opens and this screen closes.
 */
package com.garrorel.music.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.base.App;
import com.garrorel.music.bean.UserInfoModel;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseHorizontalActivity;
import com.garrorel.music.ui.home.HomeActivity;
import com.garrorel.music.ui.login.fragment.LoginPhoneVerifyFragment;
import com.garrorel.music.ui.web.HorizontalWebActivity;
import com.garrorel.music.widget.NoneScrollViewPager;
import com.garrorel.music.widget.YuantiTextView;

import app.config.JsonParams;
import app.config.WebUrls;
import app.oss.RequestManager;
import app.ui.adapter2.TabFragmentAdapter;
import app.util.JsonUtil;
import app.util.ResourceHelper;
import app.util.UserPrefs;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LoginActivityV2 extends BaseHorizontalActivity {

	/**
	 * Opens the screen without the login_model extra that LoginActivity.launchWithModel adds.
	 */
	public static void start (Context context) {
		Intent intent = new Intent(context, LoginActivityV2.class);
		context.startActivity(intent);
	}

	/**
	 * Static accessor for the base class's activityContext field, used by the inner LoginCallback
	 * when it launches the home screen.
	 */
	public static Context getContext (LoginActivityV2 activity) {
		return activity.activityContext;
	}

	@BindView (R.id.ivBack)
	public ImageView ivBack;

	@BindView (R.id.view_pager)
	public NoneScrollViewPager viewPager;

	@BindView (R.id.ivLoginCheckbox)
	public ImageView ivLoginCheckbox;

	@BindView (R.id.tvLink)
	public YuantiTextView tvLink;

	@BindView (R.id.llLoginProtocol)
	public LinearLayout llLoginProtocol;

	/**
	 * Set in setupViewPager to the only page of the pager.
	 */
	public LoginPhoneVerifyFragment phoneVerifyFragment;

	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_v2);
		ButterKnife.bind(this);
		setupCutoutDisplay();
		setupProtocolText();
		setupViewPager();
	}

	/**
	 * Bound by the view binding to the checkbox image itself; each tap flips the selected state
	 * that isAgreementChecked reports.
	 */
	@OnClick ( {R.id.ivLoginCheckbox})
	public void onClick () {
		ivLoginCheckbox.setSelected(!ivLoginCheckbox.isSelected());
	}

	@OnClick ( {R.id.tvResetPswLink, R.id.ivBack})
	public void onClick (View view) {
		switch (view.getId()) {
			case R.id.tvResetPswLink:
				// Opens the password reset screen prefilled with the phone number kept in
				// UserPrefs.
				PswBackActivity.launch(activityContext, UserPrefs.getUserPhone());
				break;
			case R.id.ivBack:
				finish();
				break;
		}
	}

	public boolean isAgreementChecked () {
		return ivLoginCheckbox.isSelected();
	}

	/**
	 * Posts the number under mobilePhone and leaves every outcome to the caller's callback.
	 */
	public final void sendValidateCode (String cellPhoneNumber, RequestManager.RequestCallback callback) {
		JsonParams params = new JsonParams();
		params.putSafely("mobilePhone", cellPhoneNumber);
		RequestManager.getInstance().postRequest("sendValidateCode", params, callback);
	}

	/**
	 * Shows the loading indicator before posting; this method does not hide it again, and the
	 * passed callback is what runs when the request ends.
	 */
	public void sendValidateCodeWithProgress (String phoneNumber, RequestManager.RequestCallback callback) {
		showLoading();
		sendValidateCode(phoneNumber, callback);
	}

	public void onInputChanged (String phoneNumber, String validateCode) {
	}

	/**
	 * Same span layout as the older screen, but on a shorter string. Offsets 5 up to 13 cover the
	 * first bracketed title with its brackets, index 13 is the joining word, and 14 to the end
	 * covers the second. Changing the text means recounting these offsets.
	 */
	public final void setupProtocolText () {
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder("阅读并同意《用户服务协议》和《隐私政策》");
		stringBuilder.setSpan(new ProtocolLinkSpan(this, 0), 5, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		stringBuilder.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.primaryOrange)), 5, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		stringBuilder.setSpan(new ProtocolLinkSpan(this, 1), 14, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		stringBuilder.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.primaryOrange)), 14, stringBuilder
				.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		tvLink.setMovementMethod(LinkMovementMethod.getInstance());
		tvLink.setText(stringBuilder);

	}

	/**
	 * Builds the adapter with one LoginPhoneVerifyFragment, keeps a reference to it in
	 * phoneVerifyFragment and shows page 0.
	 */
	public final void setupViewPager () {
		TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(getSupportFragmentManager());
		ArrayList<Fragment> fragments = new ArrayList<>();
		fragments.add(phoneVerifyFragment = new LoginPhoneVerifyFragment());
		fragmentAdapter.setFragments(fragments);
		viewPager.setAdapter(fragmentAdapter);
		viewPager.setCurrentItem(0);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected (int position) {

			}

			@Override
			public void onPageScrollStateChanged (int state) {

			}
		});
	}

	public void loginWithCode (String phoneNumber, String verificationCode) {
		speedLogin(phoneNumber, verificationCode);
	}

	/**
	 * Shows the loading indicator and posts phone and validateCode as speedLogin, handing the
	 * response to a LoginCallback.
	 */
	public final void speedLogin (String phoneNumber, String verificationCode) {
		showLoading();
		JsonParams params = new JsonParams();
		params.putSafely("phone", phoneNumber);
		params.putSafely("validateCode", verificationCode);
		RequestManager.getInstance().postRequest("speedLogin", params, new LoginCallback());
	}

	/**
	 * Non-static so its handlers can call this activity's loading, error and finish methods.
	 */
	public class LoginCallback implements RequestManager.RequestCallback {
		@Override
		public void onFailure (String requestTag, String errorMsg) {
			handleRequestError(errorMsg);
		}

		@Override
		public void onSuccess (String requestTag, BaseModel baseModel) {
			dismissLoading();
			UserInfoModel userInfo = JsonUtil.parseObject(baseModel.getData().toString(), UserInfoModel.class);
			// A null parse result leaves the App user untouched, but the home screen still opens
			// and this screen still closes.
			if (userInfo != null) {
				App.getInstance().setUserInfo(userInfo);
			}
			HomeActivity.launch(getContext(LoginActivityV2.this));
			finish();
		}
	}

	/**
	 * Same behaviour as LoginActivity.ProtocolLinkSpan but typed to this activity: index 0 opens
	 * the user agreement page and any other index opens the service page, with the activity held
	 * weakly.
	 */
	public static class ProtocolLinkSpan extends ClickableSpan {
		public final int linkIndex;
		public WeakReference<LoginActivityV2> activityRef;

		public ProtocolLinkSpan (LoginActivityV2 activity, int index) {
			activityRef = new WeakReference<>(activity);
			linkIndex = index;
		}

		@Override
		public void onClick (View view) {
			if (linkIndex == 0) {
				HorizontalWebActivity.launchWithUrl(activityRef.get(), WebUrls.userAgreementUrl);
			} else {
				HorizontalWebActivity.launchWithUrl(activityRef.get(), WebUrls.serviceUrl);
			}
		}

		@Override
		public void updateDrawState (TextPaint paint) {
			super.updateDrawState(paint);
			paint.setUnderlineText(false); //取消下划线
		}
	}
}
