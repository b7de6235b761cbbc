/*
 * Runs the phone-number login screen. The user types a number and ticks the agreement checkbox.
 * They can then request an SMS code, which opens VerifyCodeActivity with that number once the
 * server accepts it, or start WeChat login. A one-click login helper is created and started in
 * onCreate and released in onDestroy, so those two calls must stay paired. The Next button is
 * enabled by a length check from the text watcher, while its click runs a stricter phone-number
 * check. EventBus subscriber methods close the screen on login success or, for WeChat results
 * carrying a third-party id, move on to binding that id to a phone.
 */
package com.garrorel.music.ui.login.vertical

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.config.JsonParams
import app.config.WebUrls
import app.event.Divider
import app.event.UserInfoHolder
import app.login.onekey.OneClickLoginHelper
import app.oss.RequestManager
import app.util.AppUtils
import app.util.ResourceHelper
import app.util.ToastHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garrorel.music.R
import com.garrorel.music.base.App
import com.garrorel.music.databinding.ActivityLoginVerticalBinding
import com.garrorel.music.network.BaseModel
import com.garrorel.music.ui.base.BaseKtActivity
import com.garrorel.music.ui.web.WebActivity
import core.ui.statusbar.StatusBar
import org.greenrobot.eventbus.Subscribe

class LoginVerticalActivity : BaseKtActivity(R.layout.activity_login_vertical) {

    private val binding: ActivityLoginVerticalBinding by viewBinding(ActivityLoginVerticalBinding::bind)

    /**
     * Created in initPresenter during onCreate, and onDestroy calls release on it. A lateinit
     * access fails if onCreate never reached initPresenter.
     */
    private lateinit var presenter: OneClickLoginHelper
    /**
     * Set by PhoneTextWatcher to true once the field holds at least 11 characters. Only
     * updateNextButton reads it.
     */
    private var phoneValid = false

    private fun initPresenter() {
        presenter = OneClickLoginHelper(this)
        val loginHelper: OneClickLoginHelper = presenter
        loginHelper.startAuth()
    }

    /**
     * Posts the number to sendValidateCode. Only a returned code of "0" opens VerifyCodeActivity
     * with the same number; any other code or a request failure just shows the message.
     */
    private fun requestVerifyCode(phone: String) {
        val b1 = JsonParams()
        b1.putSafely("mobilePhone", phone)
        RequestManager.getInstance().postRequest("sendValidateCode", b1, object : RequestManager.RequestCallback {
            override fun onFailure(errorCode: String, errorMsg: String) {
                showToast(errorMsg)
            }

            override fun onSuccess(code: String, result: BaseModel) {
                if (code == "0") {
                    showToast("验证码已发送到您的手机")
                    VerifyCodeActivity.start(activityContext, phone)
                } else {
                    showToast(result.msg)
                }
            }
        })
    }

    private fun bindClickListeners() {
        binding.imageA.setOnClickListener(View.OnClickListener kt@{
            binding.etLoginPhone.setText("")
        })
        binding.imageC.setOnClickListener(View.OnClickListener kt@{
            finish()
        })
        // Tapping the container toggles the checkbox. Its selected state is the only record of
        // agreement, and both Next and WeChat login check it first.
        binding.container.setOnClickListener(View.OnClickListener kt@{
            binding.ivLoginCheckbox.isSelected = binding.ivLoginCheckbox.isSelected.not()
        })
        binding.tvLoginNext.setOnClickListener(View.OnClickListener kt@{
            // Agreement is checked before the number, so an unticked box shows the agreement toast
            // even when the number is invalid.
            if (!binding.ivLoginCheckbox.isSelected) {
                ToastHelper.showCenterToast("请同意《用户注册协议》和《信息保护政策》")
                return@kt
            } else {
                val a1 = binding.etLoginPhone
                val s = a1.text.toString()
                if (!AppUtils.isPhoneNumber(s)) {
                    ToastHelper.showCenterToast("请输入正确的手机号！")
                    return@kt
                } else {
                    requestCode(s)
                    return@kt
                }
            }
        })
        binding.imageD.setOnClickListener(View.OnClickListener kt@{
            if (!binding.ivLoginCheckbox.isSelected) {
                ToastHelper.showCenterToast("请同意《用户注册协议》和《信息保护政策》")
                return@kt
            } else {
                App.getInstance().sendWeChatLogin("0")
            }
        })
    }

    /**
     * Builds the agreement sentence with two tappable, colored, non-underlined ranges. The offsets
     * count characters of the fixed text: 7 to 15 covers 《用户注册协议》 and 16 to the end (24) covers
     * 《信息保护政策》. Changing the wording means recomputing these numbers.
     */
    private fun setupProtocolText() {
        val userProtocol = "我已阅读并同意《用户注册协议》和《信息保护政策》"
        val builder = SpannableStringBuilder(userProtocol)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                WebActivity.launchWithUrl(activityContext, WebUrls.userAgreementUrl)
            }

            // Keeps the parent's link styling but turns off the underline.
            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
            }
        }, 7, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.setSpan(ForegroundColorSpan(ResourceHelper.getColor(R.color.quiet_text)), 7, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val serviceLength: Int = builder.length
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                WebActivity.launchWithUrl(activityContext, WebUrls.serviceUrl)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
            }
        }, 16, serviceLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(ResourceHelper.getColor(R.color.quiet_text)), 16, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val h1 = binding.tvLoginProtocol
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        h1.setMovementMethod(LinkMovementMethod.getInstance())
        val h2 = binding.tvLoginProtocol
        h2.setText(builder)
    }

    private fun requestCode(s: String) {
        requestVerifyCode(s)
    }

    /**
     * Enables Next by length alone; the number itself is validated when Next is clicked.
     */
    private fun updateNextButton() {
        val g1 = binding.tvLoginNext
        g1.setEnabled(phoneValid)
    }

    override fun onViewBound() {
        super.onViewBound()
        setupProtocolText()
        bindClickListeners()
        binding.etLoginPhone.addTextChangedListener(PhoneTextWatcher())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyFullScreen()
        StatusBar.setLightMode(this)
        initPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
    }

    /**
     * Any Divider event delivered to this subscriber closes the screen.
     */
    @Subscribe
    fun onLoginSuccessEvent(event: Divider) {
        finish()
    }

    @Subscribe
    fun onWxLoginSuccessEvent(event: UserInfoHolder?) {
        // Posting through a view runs the body on the main thread, since it reads the phone field
        // and may start an activity. A null event does nothing.
        binding.tvLoginNext.post(Runnable {
            event?.let {
                // A non-empty thirdId opens the screen that binds that WeChat id to the typed
                // number, which may still be empty. Otherwise the returned profile is stored and
                // this screen closes.
                if (!TextUtils.isEmpty(it.infoModel.thirdId)) {
                    val a1 = activityContext
                    val a2 = binding.etLoginPhone
                    BindWxWithPhoneActivity.start(a1, a2.text.toString(), it.infoModel.thirdId)
                } else {
                    App.getInstance().updateUserInfo(it.infoModel)
                    finish()
                }
            }
            }
        )
    }


    /**
     * Phone TextWatcher.
     * 手机号输入监听.
     */
    private inner class PhoneTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            // For example, ten characters leave Next disabled and the eleventh enables it;
            // deleting back below 11 disables it again.
            phoneValid = s.length >= 11
            updateNextButton()
        }

    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, LoginVerticalActivity::class.java)
            context.startActivity(intent)
        }

        fun launch(context: Context) {
            // Same as start.
            start(context)
        }
    }
}
