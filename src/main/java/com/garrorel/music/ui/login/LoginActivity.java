/*
 * Drives a sign-in screen that uses a phone number and an SMS code. Tapping the get-code view
 * starts a 60-second countdown on that view and posts a sendValidateCode request. The user then
 * types the code, ticks the agreement checkbox and taps login, which posts a speedLogin request
 * and closes the screen on success. Text watchers recolour the get-code and login views as the
 * input changes, and clicks arrive through onViewClicked via the view binding. The countDownTimer
 * field is shared by the click handler, the request callbacks and onDestroy, so the timer has to
 * be started before the code request goes out. The static launch helpers open LoginActivityV2
 * rather than this class.
 */
package com.garrorel.music.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.bean.UserInfoModel;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseHorizontalActivity;
import com.garrorel.music.ui.web.HorizontalWebActivity;

import app.config.JsonParams;
import app.config.WebUrls;
import app.oss.RequestManager;
import app.util.AppUtils;
import app.util.JsonUtil;
import app.util.ResourceHelper;
import app.util.UserPrefs;

import java.lang.ref.WeakReference;

/**
 * Kept as a deprecated screen: launch and launchWithModel clear the saved user preferences and
 * start LoginActivityV2, not this activity.
 */
@Deprecated
public class LoginActivity extends BaseHorizontalActivity {
	@BindView (R.id.edit_phone_number)
	public EditText editPhoneNumber;

	@BindView (R.id.edit_verification_code)
	public EditText editVerificationCode;

	@BindView (R.id.tv_get_verification_code)
	public TextView tvGetVerificationCode;

	/**
	 * Holds the timer most recently created by startCountdown; it stays null until the first valid
	 * get-code tap, which is why onDestroy checks it before cancelling.
	 */
	public CountDownTimer countDownTimer;

	@BindView (R.id.btn_login)
	public TextView btnLogin;

	@BindView (R.id.tvLink)
	public TextView tvLoginProtocol;

	@BindView (R.id.ivLoginCheckbox)
	public ImageView ivLoginCheckbox;

	/**
	 * Bound to the back arrow by the view binding, which attaches only a click listener and no
	 * field for that view.
	 */
	@OnClick (R.id.ivBack)
	public void onClick () {
		finish();
	}

	/**
	 * Clickable span over one bracketed title in the agreement line; linkIndex 0 opens the user
	 * agreement page and any other value opens the service page.
	 */
	public static class ProtocolLinkSpan extends ClickableSpan {
		public final int linkIndex;
		/**
		 * Held weakly so the span, which lives inside the TextView's text, does not by itself keep
		 * the activity reachable after it is destroyed.
		 */
		public WeakReference<LoginActivity> activityRef;

		public ProtocolLinkSpan (LoginActivity activity, int index) {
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
			// Lets ClickableSpan apply its default link styling first, so the underline setting
			// below overrides it rather than being overwritten.
			super.updateDrawState(paint);
			paint.setUnderlineText(false); //取消下划线
		}
	}

	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		// Binding has to run before setupProtocolText, which writes to tvLoginProtocol, a field
		// the binding fills in.
		ButterKnife.bind(this);
		setupCutoutDisplay();
		setupProtocolText();
	}

	@Override
	public void onDestroy () {
		// Stops pending ticks so the countdown does not keep updating tvGetVerificationCode after
		// the screen is gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	/**
	 * Checks in a fixed order and stops at the first failure, showing one toast: first the phone
	 * format, then a code of at least 4 characters, then the agreement checkbox. For example, a
	 * valid number with the code "123" fails at the length check and the checkbox is never read;
	 * it returns true only when all three checks pass.
	 */
	public final boolean isInputValid () {
		if (AppUtils.isPhoneNumber(editPhoneNumber.getText().toString())) {
			if (TextUtils.isEmpty(editVerificationCode.getText().toString()) || editVerificationCode.getText().toString().length() < 4) {
				showToast("请输入正确的验证码");
				return false;
			} else {
				if (!ivLoginCheckbox.isSelected()) {
					showToast("请同意下方协议");
					return false;
				} else {
					return true;
				}
			}
		} else {
			showToast("手机号格式错误");
			return false;
		}
	}

	public void onLoginButtonClick () {
		if (isInputValid()) {
			loginWithCode(editPhoneNumber.getText().toString(), editVerificationCode.getText().toString());
		}
	}

	/**
	 * Posts the number under the key mobilePhone; the countdown is started before this call,
	 * because the failure paths below cancel countDownTimer and restore the button's label and
	 * enabled state.
	 */
	public final void sendValidateCode (String cellPhoneNumber) {
		JsonParams params = new JsonParams();
		params.putSafely("mobilePhone", cellPhoneNumber);
		RequestManager.getInstance().postRequest("sendValidateCode", params, new RequestManager.RequestCallback() {
			@Override
			public void onFailure (String requestTag, String errorMsg) {
				showToast(errorMsg);
				countDownTimer.cancel();
				updateVerificationButton(LoginActivity.this, "获取验证码", true);
			}

			@Override
			public void onSuccess (String requestTag, BaseModel baseModel) {
				// A request tag of "0" is treated as the code having been sent; any other tag
				// shows the server message and resets the button, as on failure.
				if (requestTag.equals("0")) {
					showToast("验证码已发送到您的手机");
				} else {
					showToast(baseModel.getMsg());
					updateVerificationButton(LoginActivity.this, "获取验证码", true);
					countDownTimer.cancel();
				}
			}
		});
	}

	/**
	 * The title spans are set by character offset in this exact string. Indices 7 up to 15 cover
	 * the first bracketed title including its brackets, index 15 is the joining word, and 16 to
	 * the end covers the second bracketed title. Changing the text means recounting these offsets.
	 */
	public final void setupProtocolText () {
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder("我已阅读并同意《用户注册协议》和《星河乐个人信息保护政策》");
		stringBuilder.setSpan(new ProtocolLinkSpan(this, 0), 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		stringBuilder.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.primaryOrange)), 7, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		stringBuilder.setSpan(new ProtocolLinkSpan(this, 1), 16, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		stringBuilder.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.primaryOrange)), 16, stringBuilder
				.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		// LinkMovementMethod is what routes taps on the text to the ClickableSpan handlers;
		// without it the spans would only change colour.
		tvLoginProtocol.setMovementMethod(LinkMovementMethod.getInstance());
		tvLoginProtocol.setText(stringBuilder);

	}

	/**
	 * Shows the loading indicator, then posts phone and validateCode as speedLogin. On success it
	 * hides the indicator, parses the response data into a UserInfoModel and closes the screen; on
	 * failure it hands the message to handleRequestError.
	 */
	public final void loginWithCode (String phoneNumber, String verificationCode) {
		showLoading();
		JsonParams params = new JsonParams();
		params.putSafely("phone", phoneNumber);
		params.putSafely("validateCode", verificationCode);
		RequestManager.getInstance().postRequest("speedLogin", params, new RequestManager.RequestCallback() {
			@Override
			public void onFailure (String requestTag, String errorMsg) {
				handleRequestError(errorMsg);
			}

			@Override
			public void onSuccess (String requestTag, BaseModel baseModel) {
				dismissLoading();
				UserInfoModel userInfo = JsonUtil.parseObject(baseModel.getData().toString(), UserInfoModel.class);
				finish();
			}
		});
	}

	public final void startCountdown () {
		// Counts down 60000 ms in 1000 ms steps and disables the get-code view with the remaining
		// whole seconds in its label; with 45300 ms left, the label starts with 45 because integer
		// division drops the remainder. onFinish re-enables the view with the original label.
		countDownTimer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick (long millisUntilFinished) {
				updateVerificationButton(LoginActivity.this, millisUntilFinished / 1000 + "秒后重试", false);
			}

			@Override
			public void onFinish () {
				updateVerificationButton(LoginActivity.this, "获取验证码", true);
			}
		}.start();
	}

	/**
	 * Single place that changes both the text and the enabled state of the get-code view; the
	 * timer and request callbacks reach it through updateVerificationButton.
	 */
	public final void setVerificationButtonState (String label, boolean isEnabled) {
		tvGetVerificationCode.setText(label);
		tvGetVerificationCode.setEnabled(isEnabled);
	}

	@OnClick ( {R.id.tv_get_verification_code, R.id.btn_login, R.id.llLoginProtocol})
	public void onViewClicked (View view) {
		switch (view.getId()) {
			case R.id.tv_get_verification_code:
				// The countdown starts only for a number that passes AppUtils.isPhoneNumber, and
				// before the request is posted, so the request callbacks find a timer to cancel.
				if (AppUtils.isPhoneNumber(editPhoneNumber.getText().toString())) {
					startCountdown();
					sendValidateCode(editPhoneNumber.getText().toString());
				} else {
					showToast("手机号格式错误");
				}
				break;
			case R.id.btn_login:
				onLoginButtonClick();
				break;
			case R.id.llLoginProtocol:
				// Tapping anywhere in the agreement row flips the checkbox's selected state, which
				// isInputValid reads as consent.
				ivLoginCheckbox.setSelected(!ivLoginCheckbox.isSelected());
				break;
		}
	}

	/**
	 * Installs two watchers that change only styling: the selected state and text colour of the
	 * get-code and login views. They enable or disable nothing, so clicks are still validated in
	 * onViewClicked.
	 */
	@Override
	public void onViewBound () {
		editPhoneNumber.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged (CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged (CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged (Editable editable) {
				// Re-checks the whole field after every edit, so deleting one digit from a valid
				// number switches the get-code view back to unselected with searchWordColor text.
				if (AppUtils.isPhoneNumber(editPhoneNumber.getText().toString())) {
					tvGetVerificationCode.setSelected(true);
					tvGetVerificationCode.setTextColor(ResourceHelper.getColor(R.color.white));
				} else {
					tvGetVerificationCode.setTextColor(ResourceHelper.getColor(R.color.searchWordColor));
					tvGetVerificationCode.setSelected(false);
				}
			}
		});

		editVerificationCode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged (CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged (CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged (Editable editable) {
				// Highlights the login view only when the code is exactly 4 characters long and
				// the number is valid. The phone field is read directly here, so editing only the
				// number does not refresh this highlight until the code changes.
				if (editable.toString().length() == 4 && AppUtils.isPhoneNumber(editPhoneNumber.getText().toString())) {
					btnLogin.setSelected(true);
					btnLogin.setTextColor(ResourceHelper.getColor(R.color.white));
				} else {
					btnLogin.setTextColor(ResourceHelper.getColor(R.color.searchWordColor));
					btnLogin.setSelected(false);
				}
			}
		});
	}

	/**
	 * Static bridge through which the anonymous callbacks, passing LoginActivity.this, reach
	 * setVerificationButtonState.
	 */
	public static void updateVerificationButton (LoginActivity activity, String content, boolean isEnabled) {
		activity.setVerificationButtonState(content, isEnabled);
	}

	public static void launch (Context context) {
		launchWithModel(context, false);
	}

	/**
	 * Clears the stored user preferences before opening LoginActivityV2 and passes showCancel as
	 * the login_model extra; launch passes false.
	 */
	public static void launchWithModel (Context context, boolean showCancel) {
		UserPrefs.clearUserPrefs();
		Intent intent = new Intent(context, LoginActivityV2.class);
		intent.putExtra("login_model", showCancel);
		context.startActivity(intent);
	}
}
