// Stand-in for the Alipay SDK's PayTask: no payment app here, so every payment answers "cancelled, not paid".
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Blocks like the real call, then reports the user cancel status; nothing is ever paid. */
    public String pay(String orderInfo, boolean showLoading) {
        Log.i("PayTask", "alipay stand-in, not paid: " + orderInfo);
        return "resultStatus={6001};memo={not paid};result={}";
    }
}
