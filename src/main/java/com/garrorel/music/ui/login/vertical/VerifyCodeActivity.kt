/*
 * Runs the SMS-code step of phone login for the number passed in the "phone" extra. onCreate
 * starts two timers: a 60-second lockout on the resend label and a 30-second wait before the
 * voice-call code option is made visible. A successful resend empties the code box and starts both
 * timers again. Entering four characters posts the number and code to speedLogin; on success the
 * returned user data is stored, HomeActivity opens and this screen finishes. The flags loggingIn
 * and voiceSending block duplicate requests while one is pending.
 */
package com.garrorel.music.ui.login.vertical

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.config.JsonParams
import app.oss.RequestManager
import app.util.JsonUtil
import app.util.ResourceHelper
import com.badoo.mobile.util.WeakHandler
import com.garrorel.music.R
import com.garrorel.music.base.App
import com.garrorel.music.bean.UserInfoModel
import com.garrorel.music.databinding.ActivityVerifyCodeBinding
import com.garrorel.music.network.BaseModel
import com.garrorel.music.ui.base.BaseKtActivity
import com.garrorel.music.ui.home.vertical.HomeActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.tuo.customview.VerificationCodeView
import core.ui.statusbar.StatusBar

class VerifyCodeActivity : BaseKtActivity(R.layout.activity_verify_code) {

    private val binding: ActivityVerifyCodeBinding by viewBinding(ActivityVerifyCodeBinding::bind)

    /**
     * Set when a login request starts and cleared only on failure, since success leaves the
     * screen.
     */
    private var loggingIn: Boolean = false
    /**
     * Held so onDestroy can cancel the timers. Each startCountdown call overwrites these
     * references.
     */
    private var countDownTimer: CountDownTimer? = null
    private var voiceCodeTimer: CountDownTimer? = null
    /**
     * Read from the intent in onCreate and sent unchanged in the resend, voice and login requests.
     */
    private var phone: String? = null
    private var voiceSending = false

    /**
     * Uses the same sendValidateCode call as the login screen. On code "0" it empties the code box
     * and restarts the countdown; otherwise it shows the server message.
     */
    private fun resendCode() {
        val b1 = JsonParams()
        b1.putSafely("mobilePhone", phone)
        RequestManager.getInstance().postRequest("sendValidateCode", b1, object : RequestManager.RequestCallback {
            override fun onFailure(errorCode: String, errorMsg: String) {
                showToast(errorMsg)
            }

            override fun onSuccess(code: String, result: BaseModel) {
                if (code == "0") {
                    binding.editVerifyCode.clearInputContent()
                    showToast("验证码已发送到您的手机")
                    startCountdown()
                } else {
                    showToast(result.msg)
                }
            }
        })
    }

    private fun bindListeners() {
        binding.image.setOnClickListener(View.OnClickListener kt@{ finish() })
        binding.editVerifyCode.setInputCompleteListener(object : VerificationCodeView.InputCompleteListener {

            override fun inputComplete() {
                val a1 = binding.editVerifyCode
                // Login fires only when exactly four characters are present.
                if (a1.inputContent.length == 4) {
                    val a2 = binding.editVerifyCode
                    loginWithCode(a2.inputContent)
                }
            }

            override fun deleteContent() {

            }
        })
        // The resend label is disabled during the countdown, so taps reach resendCode only after
        // the countdown finishes.
        binding.tvVerifyCodeTime.setOnClickListener(View.OnClickListener kt@{ resendCode() })
        binding.tvVoiceVerifyCode.setOnClickListener(View.OnClickListener kt@{ requestVoiceCode() })
    }

    private fun startCountdown() {
        val c1 = binding.tvVerifyCodePhone
        c1.text = "验证码已通过短信发送至 ${phone}"
        binding.tvVerifyCodeTime.setTextColor(ResourceHelper.getColor(R.color.gray))
        val d1 = binding.tvVerifyCodeTime
        d1.isEnabled = false
        // Ticks every second for 60 s. onTick shows whole seconds by integer division, so 59_400
        // ms left shows "59s后重新获取".
        countDownTimer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds: Long = millisUntilFinished / 1000
                showCountdownText("${seconds}s后重新获取")
            }

            // Restores the active color, the label and the enabled state so the user can request a
            // new code.
            override fun onFinish() {
                binding.tvVerifyCodeTime.setTextColor(ResourceHelper.getColor(R.color.button_on))
                val d1 = binding.tvVerifyCodeTime
                d1.text = "重新获取"
                val d2 = binding.tvVerifyCodeTime
                d2.isEnabled = true
            }
        }.start()

        // Only onFinish does anything: after 30 s the voice code link becomes visible.
        voiceCodeTimer = object : CountDownTimer(30_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                val e1 = binding.tvVoiceVerifyCode
                e1.visibility = View.VISIBLE
            }
        }.start()
    }

    /**
     * Waits 600 ms through WeakHandler before focusing the inner EditText and asking the input
     * method to show the keyboard.
     */
    private fun focusCodeInput() {
        val handler = WeakHandler()
        handler.postDelayed({
            val a1 = binding.editVerifyCode
            a1.editText.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val a2 = binding.editVerifyCode
            imm.showSoftInput(a2.editText, 0)
        }, 600)
    }

    private fun requestVoiceCode() {
        // Blocks a second voice request until the first callback arrives; both callbacks clear the
        // flag.
        if (voiceSending) {
            showToast("正在发送语音验证码，请稍后")
            return
        }
        voiceSending = true
        val b1 = JsonParams()
        b1.putSafely("mobilePhone", phone)
        RequestManager.getInstance().postRequest("sendVMSCode", b1, object : RequestManager.RequestCallback {
            override fun onFailure(errorCode: String, errorMsg: String) {
                voiceSending = false
                showToast(errorMsg)
            }

            override fun onSuccess(code: String, result: BaseModel) {
                voiceSending = false
                showToast("验证码将以电话形式通知您，请注意接听")
            }
        })
    }

    private fun loginWithCode(code: String) {
        // Stops repeat calls, for example if inputComplete fires again while the request is
        // pending.
        if (loggingIn) {
            return
        }
        loggingIn = true
        showLoading()
        val b1 = JsonParams()
        b1.putSafely("phone", phone)
        b1.putSafely("validateCode", code)
        RequestManager.getInstance().postRequest("speedLogin", b1, object : RequestManager.RequestCallback {
            override fun onFailure(errorCode: String, errorMsg: String) {
                handleRequestError(errorMsg)
                // Clearing the flag after reporting the error lets the user retry with another
                // code.
                loggingIn = false
            }

            override fun onSuccess(code: String, result: BaseModel) {
                dismissLoading()
                // If parsing yields null, the stored user is left unchanged, but HomeActivity
                // still opens and this screen still finishes.
                val model: UserInfoModel? = JsonUtil.parseObject(result.data.toString(), UserInfoModel::class.java)
                model?.let {
                    App.getInstance().updateUserInfo(it)
                }
                startActivityOf(HomeActivity::class.java)
                finish()
            }
        })
    }

    private fun showCountdownText(text: String) {
        val d1 = binding.tvVerifyCodeTime
        d1.text = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verify_code)
        // The key must match the one written in start.
        phone = intent.getStringExtra("phone")
        applyFullScreen()
        StatusBar.setLightMode(this)
        // The timers begin at once because this screen is opened only after a code was sent.
        startCountdown()
        bindListeners()
        focusCodeInput()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the timers so their callbacks no longer update views of a destroyed activity.
        countDownTimer?.cancel()
        voiceCodeTimer?.cancel()
    }

    companion object VerifyCodeStarter {
        /**
         * 启动验证码界面的Activity
         */
        fun start(context: Context, phone: String) {
            val starter = Intent(context, VerifyCodeActivity::class.java)
            starter.putExtra("phone", phone)
            context.startActivity(starter)
        }
    }
}
