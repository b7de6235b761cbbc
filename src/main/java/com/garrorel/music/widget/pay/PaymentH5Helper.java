/*
 * Runs a payment flow for a host activity. initPayment stores the order inputs, registers for
 * EventBus events and fetches the pay channels from the server. It then shows either a
 * PayChannelDialog, optionally with coupons, or a bottom-sheet channel list. Picking a channel
 * sends a recharge or re-recharge request, and the returned order starts the WeChat, Alipay or
 * Yeepay client. Completion arrives as an Index event, an Overlay event or a handler message after
 * the Alipay call; each runs queryRechargeResult, which checks orderNo with the server and posts a
 * Counter event on success.
 */
package com.garrorel.music.widget.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.badoo.mobile.util.WeakHandler;
import com.garrorel.music.bean.CouponItemBean;
import com.garrorel.music.bean.OrderModel;
import com.garrorel.music.bean.PayChannelBean;
import com.garrorel.music.bean.PayParamModel;
import com.garrorel.music.bean.PayResultModel;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.pay.CZ_YiBao;
import com.garrorel.music.ui.base.BaseActivity;
import com.garrorel.music.ui.base.BaseWebActivity;
import com.garrorel.music.widget.PayChannelDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.garrorel.music.R;

import androidx.lifecycle.LifecycleObserver;

import app.event.Badge;
import app.event.Counter;
import app.event.Index;
import app.event.Overlay;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.util.AppUtils;
import app.util.JsonUtil;
import app.util.ListUtil;
import app.util.ResourceHelper;
import app.util.TextStyleUtils;
import app.util.ToastHelper;
import app.common.core.util.WxPayHelper;
import app.core.helper.EventTracker;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * H5页面支付工具类
 * 用于在web页面中调用支付功能
 */
public class PaymentH5Helper implements LifecycleObserver {
    /**
     * Channel codes exchanged with the server; after an order is created they pick the client-side
     * branch, and only these three start a payment.
     */
    private static final String PAY_CHANNEL_WXPAY = "wxpay2";
    private static final String PAY_CHANNEL_ALIPAY = "zfbpay";
    private static final String PAY_CHANNEL_YEEPAY = "yeepay";

    public BaseActivity activity;
    public PayChannelDialog payChannelDialog;
    public BottomSheetDialog bottomSheetDialog;
    /**
     * A coupon fixed by the caller; when set it overrides any coupon picked in the dialog and
     * skips the coupon lookup.
     */
    public String couponId;  // 优惠券ID
    /**
     * When non-empty, a channel choice goes to reRecharge for this existing recharge instead of
     * creating a new one.
     */
    public String rechargeId;  // 充值ID
    /**
     * Order number from the last recharge response; queryRechargeResult sends it, and it is reset
     * to "" after a confirmed payment.
     */
    public String orderNo;
    /**
     * When true, channels open as a bottom sheet without coupons, and every click there goes
     * through retryRecharge.
     */
    public boolean directSelect = false;
    /**
     * Sent with every recharge request and reused for the coupon filter and the Counter success
     * event.
     */
    public int paymentType;
    public OrderModel orderModel;
    /**
     * Amount in cents as a decimal string; buildChannelSheet parses it with Double.parseDouble, so
     * it must be numeric there.
     */
    public String amount;

    /**
     * 初始化支付
     *
     * @param activity 上下文
     * @param paymentType 支付类型
     * @param amount 支付金额（分为单位）
     * @param couponId 优惠券ID（可选）
     */
    public void initPayment(BaseActivity activity, int paymentType, String amount,
                            String couponId) {
        // The guard keeps a repeated initPayment on the same helper from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.activity = activity;
        this.paymentType = paymentType;
        this.amount = amount;
        this.couponId = couponId;

        // The fields are set first because the callbacks of this request read couponId and
        // directSelect.
        loadAvailableChannels();
    }

    /**
     * 释放资源
     */
    public void release() {
        // Pairs with initPayment; once activity is null, the methods here need initPayment again
        // before use.
        EventBus.getDefault().unregister(this);
        activity = null;
        payChannelDialog = null;
        orderModel = null;
    }

    /**
     * 获取可用支付渠道
     */
    public final void loadAvailableChannels() {
        // Every branch below dismisses the loading indicator, except the coupon branch, where
        // loadCoupons dismisses it instead.
        activity.showLoading();
        JsonParams params = new JsonParams();
        RequestManager.getInstance().postRequest("getAvailablePayChannel", params,
            new RequestManager.RequestCallback() {
                @Override
                public void onSuccess(String code, BaseModel data) {
                    if (code.equals("0")) {
                        // The channels sit under a "list" field inside the response data.
                        String jsonStr = data.getData().toString();
                        List<PayChannelBean> list = JsonUtil.parseList(
                            JsonUtil.getStringField("list", jsonStr),
                            PayChannelBean.class
                        );
                        if (ListUtil.isEmpty(list)) {
                            activity.dismissLoading();
                            ToastHelper.showCenterToast("暂无支付渠道");
                        } else {
                            // The bottom-sheet path skips coupon loading entirely.
                            if (directSelect) {
                                activity.dismissLoading();
                                showBottomSheetDialog(list);
                                return;
                            }
                            // Coupons are offered only when the caller did not fix one; with a
                            // fixed couponId the dialog gets a null coupon list.
                            if (TextUtils.isEmpty(couponId))
                                loadCoupons(list);
                            else {
                                activity.dismissLoading();
                                showChannelDialog(list, null);
                            }
                        }
                    } else {
                        activity.dismissLoading();
                        ToastHelper.showCenterToast(data.getMsg());
                    }
                }

                @Override
                public void onFailure(String code, String message) {
                    activity.dismissLoading();
                    ToastHelper.showCenterToast(message);
                }
            });
    }
    /**
     * Asks for up to 50 coupons from offset 0 with status 1 and types "1,2", limited to the
     * payment-type group. A non-"0" code or a failure still shows the channel dialog, just without
     * coupons.
     */
    public final void loadCoupons(final List<PayChannelBean> list) {
        JsonParams params = new JsonParams();
        params.putSafely("type", "1,2");
        params.putSafely("offset", 0);
        params.putSafely("maxResults", 50);
        params.putSafely("status", 1);
        params.putSafely("paymentTypes", getPaymentTypeParam());
        RequestManager.getInstance().postRequest("listCoupons", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String code, BaseModel data) {
                activity.dismissLoading();
                List<CouponItemBean> couponList = null;
                if (code.equals("0"))
                    couponList = JsonUtil.parseList(data.getData().toString(), CouponItemBean.class);
                showChannelDialog(list, couponList);
            }

            @Override
            public void onFailure(String code, String message) {
                activity.dismissLoading();
                showChannelDialog(list, null);
            }
        });
    }

    public final void showChannelDialog(List<PayChannelBean> list,
                                   List<CouponItemBean> couponList) {
        // Stored in the field so the click callback below can dismiss it.
        payChannelDialog =
            new PayChannelDialog(activity, paymentType, list, couponList, amount, (channel, couponId) -> {
                // Without rechargeId a new recharge is created, and the dialog closes only when
                // submitRecharge returns true. With rechargeId the dialog's coupon is ignored and
                // the recharge is retried.
                if (TextUtils.isEmpty(rechargeId)) {
                    boolean submitResult = submitRecharge(channel, couponId);
                    if (submitResult) {
                        payChannelDialog.dismiss();
                    }
                } else {
                    retryRecharge(channel);
                    payChannelDialog.dismiss();
                }
            });
        payChannelDialog.show();

    }

    /**
     * Message what 1 comes from payAli once the Alipay call returns; other codes do nothing, and
     * returning false leaves the message unconsumed.
     */
    @SuppressLint("HandlerLeak")
    public WeakHandler mHandler = new WeakHandler(msg -> {
        switch (msg.what) {
            case 1:
                queryRechargeResult();
                break;
        }
        return false;
    });

    private void payAli(Context paramContext, String orderInfo) {
        // PayTask.pay blocks until the Alipay flow ends, which is why payInBackground runs this
        // off the main thread; the cast needs an Activity context.
        PayTask payTask = new PayTask((Activity) paramContext);
        boolean b = true;
        String result = payTask.pay(orderInfo, b);
        // The handler only reads what, so the outcome is taken from the server query, not from
        // this result string.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        mHandler.sendMessage(msg);
    }

    @Subscribe
    public void onWxSuccess(Index event) {
        // Only position 0 starts the check; other Index events are ignored.
        if (event.getPosition() == 0)
            queryRechargeResult();
    }

    @Subscribe
    public void onYbFinish(Overlay event) {
        // Any Overlay event starts a check, whatever it carries.
        queryRechargeResult();
    }

    public final void showBottomSheetDialog(List<PayChannelBean> datas) {
        // Kept in bottomSheetDialog so onChannelClicked can close it.
        bottomSheetDialog = buildChannelSheet(datas);
        bottomSheetDialog.show();
    }
    /**
     * 提交充值
     */
    public final boolean submitRecharge(String channel, String couponId) {
        // Returns true once the request is queued, so the dialog closes before the server answers;
        // errors appear only as toasts.
        JsonParams params = new JsonParams();
        params.putSafely("paymentType", paymentType);
        params.putSafely("channel", channel);
        // The caller's couponId wins. A dialog coupon is used only when none was fixed, and is
        // then stored for Badge posting and retries; e.g. field "" and dialog "c1" sends "c1" and
        // sets the field to "c1".
        if (!TextUtils.isEmpty(this.couponId)) {
            params.putSafely("couponId", this.couponId);
        } else if (!TextUtils.isEmpty(couponId)) {
            params.putSafely("couponId", couponId);
            this.couponId = couponId;
        }
        RequestManager.getInstance().postRequest("rechargeForPayment", params,
                new RequestManager.RequestCallback() {
                    @Override
                    public void onSuccess(String code, BaseModel data) {
                        if (code.equals("0")) {
                            orderModel =
                                    JsonUtil.parseObject(data.getData().toString(), OrderModel.class);
                            if (orderModel != null) {
                                // orderNo comes from this response so the later result query finds
                                // the order.
                                orderNo = orderModel.getOrderNo();
                                // WeChat parses the result as PayParamModel JSON, Alipay passes it
                                // as raw order info, and Yeepay opens CZ_YiBao with the wap URL.
                                // Other channel codes create the order but start no client.
                                switch (channel) {
                                    case PAY_CHANNEL_WXPAY:
                                        EventTracker.trackEventForKid(activity, "Payment_wxpay", true);
                                        PayParamModel model =
                                                new Gson().fromJson(orderModel.getResult(), PayParamModel.class);
                                        WxPayHelper.pay(activity, model);
                                        break;
                                    case PAY_CHANNEL_ALIPAY:
                                        EventTracker.trackEventForKid(activity, "Payment_yeepay", true);
                                        payInBackground(activity, orderModel.getResult());
                                        break;
                                    case PAY_CHANNEL_YEEPAY:
                                        Intent intent = new Intent(activity,
                                                CZ_YiBao.class);
                                        intent.putExtra("url", orderModel.getWapPayUrl().toString());
                                        intent.putExtra("channel", PAY_CHANNEL_YEEPAY);
                                        activity.startActivity(intent);
                                        break;
                                }
                                // A Badge event is posted whenever a coupon is attached, before
                                // the payment is confirmed.
                                if (!TextUtils.isEmpty(PaymentH5Helper.this.couponId))
                                    EventBus.getDefault().post(new Badge());
                            }
                        } else {
                            ToastHelper.showCenterToast(data.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        ToastHelper.showCenterToast(message);
                    }
                });
        return true;
    }

    public final void payInBackground(final Context paramContext, final String orderInfo) {
        // One new thread per call; it ends once payAli has posted its message.
        Runnable payRunnable = () -> payAli(paramContext, orderInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 查询充值结果
     */
    public final void queryRechargeResult() {
        JsonParams params = new JsonParams();
        // Uses whatever orderNo the last recharge set; after a success it stays "" until another
        // recharge runs.
        params.putSafely("orderNo", orderNo);
        RequestManager.getInstance().postRequest("checkRechargeResult", params, new RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String code, BaseModel data) {
                PayResultModel result = JsonUtil.parseObject(data.getData().toString(), PayResultModel.class);
                // A missing or unparsable result and any status other than 4 count as failure,
                // showing the server's description when there is one.
                if (result == null || result.getStatus() != 4) {
                    if (result == null) {
                        ToastHelper.showCenterToast("支付失败");
                    } else {
                        ToastHelper.showCenterToast(result.getDescription());
                    }
                    // A BaseWebActivity host is notified of the failure through onPageStarted2;
                    // other hosts only see the toast.
                    if (activity instanceof BaseWebActivity) {
                        ((BaseWebActivity)activity).onPageStarted2();
                    }
                    return;
                }
                ToastHelper.showCenterToast("支付成功");
                // Resetting orderNo means a later query no longer targets the finished order.
                orderNo = "";
                saveGroupPurchaseUrl(result.groupPurchaseUrl);
                postRechargeEvent();
            }
            @Override
            public void onFailure(String code, String message) {
                ToastHelper.showCenterToast(message);
            }
        });
    }
    public final void saveGroupPurchaseUrl(String url) {
    }
    public final void postRechargeEvent() {
        // Subscribers receive the payment type that just succeeded.
        EventBus.getDefault().post(new Counter(paymentType));
    }


    /**
     * 重新发起充值
     * @param channel 支付渠道
     */
    public final void retryRecharge(String channel) {
        JsonParams params = new JsonParams();
        // rechargeId goes out as "id", so the server re-charges the existing record with the new
        // channel. The response is then handled like submitRecharge's.
        params.putSafely("id", rechargeId);
        params.putSafely("channel", channel);
        params.putSafely("paymentType", paymentType);
        RequestManager.getInstance().postRequest(
            "reRecharge",
            params,
            new RequestManager.RequestCallback() {
                @Override
                public void onSuccess(String code, BaseModel data) {
                    if (code.equals("0")) {
                        orderModel =
                            JsonUtil.parseObject(data.getData().toString(), OrderModel.class);
                        if (orderModel != null) {
                            orderNo = orderModel.getOrderNo();
                            switch (channel) {
                                case PAY_CHANNEL_WXPAY:
                                    EventTracker.trackEventForKid(activity, "Payment_wxpay", true);
                                    PayParamModel model =
                                        new Gson().fromJson(orderModel.getResult(), PayParamModel.class);
                                    WxPayHelper.pay(activity, model);
                                    break;
                                case PAY_CHANNEL_ALIPAY:
                                    EventTracker.trackEventForKid(activity, "Payment_yeepay", true);
                                    payInBackground(activity, orderModel.getResult());
                                    break;
                                case PAY_CHANNEL_YEEPAY:
                                    Intent intent = new Intent(activity,
                                        CZ_YiBao.class);
                                    intent.putExtra("url", orderModel.getWapPayUrl().toString());
                                    intent.putExtra("channel", PAY_CHANNEL_YEEPAY);
                                    activity.startActivity(intent);
                                    break;
                            }
                            // Here couponId can only be the caller's or one stored by an earlier
                            // submitRecharge, since this path never gets one from the dialog.
                            if (!TextUtils.isEmpty(couponId))
                                EventBus.getDefault().post(new Badge());
                        }
                    } else {
                        ToastHelper.showCenterToast(data.getMsg());
                    }
                }
                @Override
                public void onFailure(String code, String message) {
                    ToastHelper.showCenterToast(message);
                }
            });
    }

    private void onChannelClicked(PayChannelBean item, View v) {
        // Sheet clicks always retry the existing recharge, so this path depends on rechargeId; the
        // sheet closes right after the request is queued.
        retryRecharge(item.getPayChannel());
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing())
            bottomSheetDialog.dismiss();
    }

    public final BottomSheetDialog buildChannelSheet(List<PayChannelBean> list) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(2131493092);

        TextView tvTitle = dialog.findViewById(R.id.dialog_title);
        if (tvTitle != null)
            tvTitle.setText("选择支付方式");
        TextView tvTop = dialog.findViewById(R.id.top1);
        // Cents to the main unit: "1990" gives 19.9 and shows "￥19.9", while "1000" gives 10.0,
        // and the ".0" check turns "￥10.0" into "￥10".
        double price = Double.parseDouble(amount) / 100.0D;
        String data = "￥" + price;

        if (data.endsWith(".0"))
            data = data.replace(".0", "");
        String top = String.format("合计:%s", data);

        SpannableString msp = new SpannableString(top);
        // Only the price text is colored and, when the header view exists, enlarged 1.6 times; the
        // "合计:" prefix stays plain.
        TextStyleUtils.applyColorSpan(msp, top, data + "", Color.parseColor("#fb5c4a"));
        if (tvTop != null) {
            TextStyleUtils.applySizeSpan(msp, top, data + "", 1.6F);
            tvTop.setText(msp);
        }

        LinearLayout container = dialog.findViewById(R.id.item_container);
        if (container != null)
            populateChannels(container, list);
        // design_bottom_sheet is the Material container inside BottomSheetDialog. STATE_EXPANDED
        // with skipCollapsed opens the sheet fully, and dragging down dismisses it rather than
        // stopping halfway.
        View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(ResourceHelper.getColor(2131099864));
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }
        return dialog;
    }

    public final void addChannelItem(final LinearLayout container, final PayChannelBean data) {

        View item =
            LayoutInflater.from(activity).inflate(2131493064, container, false);
        item.setPadding(AppUtils.dpToPx(14f), AppUtils.dpToPx(6f), AppUtils.dpToPx(14f), AppUtils.dpToPx(6f));
        ImageView mIv = item.findViewById(R.id.iv_icon);
        TextView tName = item.findViewById(R.id.tv_name);
        tName.setText(data.getName());
        // Icon and background follow the channel code, and the wap variants share their app
        // channel's look. Unknown codes keep the layout defaults but stay clickable.
        if (data.getPayChannel().equals("wxpay2") || data.getPayChannel().equals("wxwap")) {
            item.setBackgroundResource(2131231463);
            mIv.setImageResource(2131231259);
        } else if (data.getPayChannel().equals("zfbpay")) {
            item.setBackgroundResource(2131231441);
            mIv.setImageResource(2131231257);
        } else if (data.getPayChannel().equals("yeepay") ||
            data.getPayChannel().equals("yeebaowap")) {
            item.setBackgroundResource(2131231438);
            mIv.setImageResource(2131231258);
        }
        item.setOnClickListener(v -> onChannelClicked(data, v));

        container.addView(item);
    }
    public final String getPaymentTypeParam() {
        // Types 7, 8 and 9 share one coupon group, so any of them asks for all three: 8 gives
        // "7,8,9", while 3 gives "3".
        if (paymentType == 7 || paymentType == 8 || paymentType == 9)
            return "7,8,9";
        return paymentType + "";
    }

    public final void populateChannels(LinearLayout container, List<PayChannelBean> datas) {
        // Clearing first lets a refill replace old items instead of stacking them.
        container.removeAllViews();
        Set<PayChannelBean> filtered = new LinkedHashSet<>();
        // One or two channels are shown as given. Longer lists keep just wxpay2 and zfbpay, in
        // list order, and if fewer than two are found every channel is added after them. E.g.
        // [yeepay, zfbpay, wxwap] yields zfbpay, yeepay, wxwap, since the set keeps first
        // insertion order and drops the repeat.
        if (datas.size() < 3) {
            filtered.addAll(datas);
        } else {
            for (PayChannelBean item : datas) {
                if (item.getPayChannel().equals("wxpay2"))
                    filtered.add(item);
                if (item.getPayChannel().equals("zfbpay"))
                    filtered.add(item);
            }
            while (filtered.size() < 2) {
                for (PayChannelBean item : datas)
                    filtered.add(item);
            }
        }
        for (PayChannelBean item : filtered)
            addChannelItem(container, item);
    }
}
