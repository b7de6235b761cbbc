/*
 * Shows a screen with two image buttons and a title bar: the left image passes
 * AppConstants.servicePhone to AppUtils.dialPhone, the right image calls
 * AppUtils.openWeChatService, and the back icon finishes the activity.
 */
package com.garrorel.music.ui.person.vertical

import android.content.Context
import android.content.Intent
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garrorel.music.R
import com.garrorel.music.databinding.ActivityKefuCenterBinding
import com.garrorel.music.ui.base.BaseKtActivity
import app.util.AppConstants
import app.util.AppUtils

class KefuCenterActivity : BaseKtActivity(R.layout.activity_kefu_center) {
    val vb: ActivityKefuCenterBinding by viewBinding(ActivityKefuCenterBinding::bind)

    companion object {
        // Starts the screen with no extras, since onCreate reads nothing from the intent.
        fun start(context: Context) {
            context.startActivity(Intent(context, KefuCenterActivity::class.java))
        }
    }


    /**
     * All setup happens here, and nothing is restored from savedInstanceState.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb.leftImage.setOnClickListener {
            AppUtils.dialPhone(AppConstants.servicePhone, activityContext)
        }

        vb.rightImage.setOnClickListener {
            AppUtils.openWeChatService(activityContext)
        }

        vb.title.tvTitle.text = "客服中心"
        vb.title.ivBack.setOnClickListener { finish() }
    }
}
