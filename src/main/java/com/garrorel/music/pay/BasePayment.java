/*
 * Base class for payment flows tied to one BaseActivity. After a payment step, an EventBus event
 * (Index or Overlay) or a handler message with what equal to 1 calls queryRechargeResult. That
 * method posts the order number to the recharge check endpoint and parses the reply. On status 4
 * it shows a toast, forwards the purchase URL and posts a Counter event carrying payType. Any
 * other outcome shows a failure toast and may restart the web page. Each reply path ends in
 * resetPayment. A lifecycle observer unregisters from EventBus and drops the activity reference
 * when the activity is destroyed.
 */
package com.garrorel.music.pay;

import android.os.Message;

import com.badoo.mobile.util.WeakHandler;
import com.garrorel.music.bean.OrderModel;
import com.garrorel.music.bean.PayResultModel;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseActivity;
import com.garrorel.music.ui.base.BaseWebActivity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.event.Counter;
import app.event.Index;
import app.event.Overlay;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.util.JsonUtil;
import app.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BasePayment {
    public BaseActivity activity;
    /**
     * Set to -1 by resetPayment, meaning that no payment is in progress.
     */
    public int payType;
    public String orderNo;
    public OrderModel order;


    public BasePayment(BaseActivity activity) {
        new WeakHandler(msg -> handleMessage(msg));
        this.activity = activity;
        // Registering the observer ties this object's cleanup to the activity's destroy event.
        this.registerLifecycleObserver();
    }

    public static void forwardPurchaseUrl(BasePayment payment, String url) {
        payment.onPurchaseUrl(url);
    }

    public static void forwardPaymentEvent(BasePayment payment) {
        payment.postPaymentEvent();
    }


    private boolean handleMessage(android.os.Message message) {
        switch (message.what) {
            case 1:
                this.queryRechargeResult();
                break;
        }

        // Returns false for every message, so as a Handler callback it leaves the message
        // unconsumed.
        return false;
    }


    public final void queryRechargeResult() {
        JsonParams params = new JsonParams();
        params.putSafely("orderNo", orderNo);
        RequestManager.getInstance().postRequest("checkRechargeResult", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String statusCode, BaseModel returnModel) {
                // The payload's string form is parsed as JSON; a null result is treated as a
                // failure in the else branch below.
                PayResultModel result = JsonUtil.parseObject(returnModel.getData().toString(), PayResultModel.class);
                // status 4: payment completed
                if(result != null && result.getStatus() == 4) {
                    ToastHelper.showCenterToast("支付成功");
                    orderNo = "";
                    forwardPurchaseUrl(BasePayment.this, result.groupPurchaseUrl);
                    // Posted before resetPayment runs, so the Counter event carries the current
                    // payType and not -1.
                    forwardPaymentEvent(BasePayment.this);
                } else {
                    if(result == null)
                        ToastHelper.showCenterToast("支付失败");
                    else
                        ToastHelper.showCenterToast(result.getDescription());

                    // The instanceof check is false once the observer has cleared activity to
                    // null, so a reply that arrives late skips the page restart.
                    if(activity instanceof BaseWebActivity) {
                        ((BaseWebActivity) activity).onPageStarted2();
                    }
                }

                // Runs on both success and failure, clearing the order number and pay type after
                // every reply.
                resetPayment();
            }

            @Override
            public void onFailure(String statusCode, String message) {
                ToastHelper.showCenterToast(message);
                resetPayment();
            }
        });
    }

    public void resetPayment() {
        orderNo = null;
        payType = -1;
    }


    public void registerLifecycleObserver() {
        activity.getLifecycle().addObserver(new PaymentObserver());
    }

    @Subscribe
    public void onWxSuccess(Index index) {
        queryRechargeResult();
    }

    /**
     * CZ_YiBao posts an Overlay event when its page is destroyed, so closing the web payment page
     * leads here and to a status check.
     */
    @Subscribe
    public void onYbFinish(Overlay overlay) {
        queryRechargeResult();
    }


    public final void onPurchaseUrl(String url) {

    }

    /**
     * Tells other subscribers which pay type completed, using payType as it is when this is
     * called.
     */
    public final void postPaymentEvent() {
        EventBus.getDefault().post(new Counter(payType));
    }

    /**
     * onDestroy unregisters from EventBus and clears order and activity.
     */
    public class PaymentObserver implements DefaultLifecycleObserver {

        @Override
        public void onDestroy(LifecycleOwner p){
            EventBus.getDefault().unregister(BasePayment.this);
            order = null;
            BasePayment.this.activity = null;
        }
    };
}
