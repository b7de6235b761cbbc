/*
 * Shows an order's name and price, loads the payment channels the server offers, lets the user
 * pick one and starts payment through it. onCreate validates the OrderBean from the intent, then
 * loadPayChannels fills payChannels, which the adapter draws and whose isChoice flags
 * getSelectedChannel reads. The pay button sends either a new recharge or, for an order flagged
 * isContinue, a re-recharge of the existing order id. Both store the returned orderNo and then
 * open the yeepay wallet page, run the Alipay SDK on a worker thread or start WeChat pay. The
 * Alipay handler and the Index and Overlay event subscribers all end in queryPayResult, which
 * checks orderNo with the server and then drops orderBean, so a later tap on pay is refused.
 */
package com.garrorel.music.ui.vip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.badoo.mobile.util.WeakHandler;
import com.garrorel.music.R;
import com.garrorel.music.bean.OrderBean;
import com.garrorel.music.bean.OrderModel;
import com.garrorel.music.bean.PayChannelBean;
import com.garrorel.music.bean.PayParamModel;
import com.garrorel.music.bean.PayResultModel;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.pay.CZ_YiBao;
import com.garrorel.music.ui.base.BaseActivity;
import com.garrorel.music.ui.base.BaseWebActivity;
import com.google.gson.Gson;

import app.event.Counter;
import app.event.Index;
import app.event.Overlay;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.common.core.util.WxPayHelper;
import app.util.JsonUtil;
import app.util.ListUtil;
import app.util.NumberUtil;
import app.util.ToastHelper;
import app.core.helper.EventTracker;
import app.ui.adapter2.BaseViewHolder;
import app.ui.adapter2.SingleTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OrderConfirmActivity extends BaseActivity {
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.tv_new_price) public TextView tvNewPrice;
    @BindView(R.id.tv_order_price) public TextView tvOrderPrice;
    @BindView(R.id.tv_order_name) public TextView tvOrderName;
    @BindView(R.id.rv_channel) public RecyclerView rvChannel;

    /**
     * Set once in onCreate and nulled by clearOrder after every result query, success or not;
     * onClick treats null as an expired page.
     */
    public OrderBean orderBean;
    /**
     * Shared with the channel adapter and changed in place (clear and addAll), so the adapter
     * keeps seeing this same list; the isChoice flags on its items hold the user's selection.
     */
    public List<PayChannelBean> payChannels = new ArrayList<>();
    public OrderModel orderModel;
    /**
     * Filled from the server's recharge response before payment starts, sent by queryPayResult,
     * and reset to an empty string after a successful payment.
     */
    public String orderNo;

    /**
     * Packs the order under the extra key "OrderBean", the same key onCreate reads back with
     * getSerializableExtra.
     */
    public static void launch(Context context, OrderBean orderBean) {
        Intent intent = new Intent(context, OrderConfirmActivityV2.class);
        intent.putExtra("OrderBean", orderBean);
        context.startActivity(intent);
    }

    // what == 1: the Alipay SDK has returned, ask the server for the order result
    @SuppressLint("HandlerLeak")
    public WeakHandler payHandler = new WeakHandler(msg -> {
        switch (msg.what) {
            case 1:
                queryPayResult();
                break;
        }
        return false;
    });

    /**
     * PayTask.pay blocks until the Alipay flow returns, so it runs on a new thread, and the
     * outcome comes back through payHandler.
     */
    public final void runPayInBackground(final Context mContext, final String zfb_orderstr) {
        Runnable payRunnable = () -> payWithAlipay(mContext, zfb_orderstr);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity or the cast throws on the
     * worker thread.
     */
    private void payWithAlipay(final Context mContext, final String zfb_orderstr) {
        //异步处理
        PayTask aliPay = new PayTask((Activity) mContext);
        // 调用pay接口，获取支付结果
        String result = aliPay.pay(zfb_orderstr, true);
        // Only the what code matters to payHandler, which calls queryPayResult on the thread that
        // created it; the raw result string in obj is not read there.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    /**
     * Asks the server for the status of orderNo, so it depends on a prior recharge or re-recharge
     * call having stored that number.
     */
    public final void queryPayResult() {
        JsonParams params = new JsonParams();
        params.putSafely("orderNo", orderNo);
        RequestManager.getInstance().postRequest("checkRechargeResult", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                ToastHelper.showCenterToast(msg);
                // A failed query still clears the order, so the user has to reopen the page before
                // paying again.
                clearOrder();
            }

            @Override
            public void onSuccess(String code, BaseModel model) {
                PayResultModel payResultModel = JsonUtil.parseObject(model.getData().toString(), PayResultModel.class);
                // Only status 4 counts as paid; a null parse or any other status takes the failure
                // branch.
                if (payResultModel != null && payResultModel.getStatus() == 4) {
                    ToastHelper.showCenterToast("支付成功");
                    orderNo = "";
                    if (orderBean != null) {
                        // The Counter event carries the paymentType that was just paid.
                        EventBus.getDefault().post(new Counter(orderBean.paymentType));
                    }
                } else {
                    if (payResultModel == null) {
                        ToastHelper.showCenterToast("支付失败");
                    } else {
                        ToastHelper.showCenterToast(payResultModel.getDescription());
                    }
                    // On failure, when the hosting context is a BaseWebActivity, its
                    // onPageStarted2 is called.
                    if (activityContext instanceof BaseWebActivity) {
                        ((BaseWebActivity) activityContext).onPageStarted2();
                    }
                }
                // Runs after both branches, so each completed query leaves orderBean null.
                clearOrder();
            }
        });
    }

    public final void clearOrder() {
        orderBean = null;
    }

    //过滤渠道
    public List<PayChannelBean> filterChannels(List<PayChannelBean> channels) {
        List<PayChannelBean> payChannels = new ArrayList<>();
        for (PayChannelBean channel : channels) {
            if (channel.getPayChannel().equals("wxpay2")) {
                payChannels.add(channel);
            }
        }
        for (PayChannelBean channel : channels) {
            if (channel.getPayChannel().equals("zfbpay")) {
                payChannels.add(channel);
            }
        }
        for (PayChannelBean channel : channels) {
            if (channel.getPayChannel().equals("yeepay")) {
                payChannels.add(channel);
            }
        }
        return payChannels;
    }

    /**
     * Shows the loading indicator until the response; the success path dismisses it here and
     * failures go to handleRequestError.
     */
    public void loadPayChannels() {
        showLoading();
        JsonParams params = new JsonParams();
        RequestManager.getInstance().postRequest("getAvailablePayChannel", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                handleRequestError(msg);
            }

            @Override
            public void onSuccess(String code, BaseModel model) {
                dismissLoading();
                String paymentList = JsonUtil.getStringField("list", model.getData().toString());
                List<PayChannelBean> channels = JsonUtil.parseList(paymentList, PayChannelBean.class);
                List<PayChannelBean> filterChannels = filterChannels(channels);
                // When nothing survives filtering, a toast is shown and payChannels and the
                // adapter stay as they were.
                if (ListUtil.isEmpty(filterChannels)) {
                    ToastHelper.showCenterToast("暂无支付渠道");
                } else {
                    payChannels.clear();
                    payChannels.addAll(filterChannels);
                    // Preselects the first channel, which after filtering is WeChat when the
                    // server offers it, so getSelectedChannel has an answer before any tap.
                    payChannels.get(0).isChoice = true;
                    // A new adapter is built on each successful load, over the same payChannels
                    // list.
                    rvChannel.setAdapter(createChannelAdapter());
                }
            }
        });
    }

    /**
     * Returns the channel name of the first item whose isChoice is set, or null when the list is
     * empty or nothing is chosen; onClick reports null as a channel error.
     */
    public final String getSelectedChannel() {
        if (ListUtil.isEmpty(payChannels)) {
            return null;
        }
        for (int i = 0; i < payChannels.size(); i++) {
            if (payChannels.get(i).isChoice) {
                return payChannels.get(i).getPayChannel();
            }
        }
        return null;
    }

    public final RecyclerView.Adapter<BaseViewHolder> createChannelAdapter() {
        return new SingleTypeAdapter<PayChannelBean>(payChannels, R.layout.item_pay_channel) {
            @Override
            public void convertItem(BaseViewHolder holder, final PayChannelBean payChannel, final int position) {
                ImageView imgChannel = holder.getView(R.id.img_channel);
                ImageView imgChoice = holder.getView(R.id.img_choice);
                TextView tvChannel = holder.getView(R.id.tv_channel);
                RelativeLayout rlChannel = holder.getView(R.id.rl_channel);
                // Besides the three names filterChannels keeps, the icons and labels also cover
                // wxwap and yeebaowap.
                if (payChannel.getPayChannel().equals("wxpay2") || payChannel.getPayChannel().equals("wxwap")) {
                    imgChannel.setBackgroundResource(R.mipmap.wx_pay_icon);
                    tvChannel.setText("微信支付");
                } else if (payChannel.getPayChannel().equals("zfbpay")) {
                    imgChannel.setBackgroundResource(R.mipmap.zfb_icon);
                    tvChannel.setText("支付宝支付");
                } else if (payChannel.getPayChannel().equals("yeepay") || payChannel.getPayChannel().equals("yeebaowap")) {
                    imgChannel.setBackgroundResource(R.mipmap.yeepay_icon);
                    tvChannel.setText("易宝支付");
                }
                // The selected row gets a channel-specific frame and check icon; every other row
                // gets the plain frame and empty circle.
                if (payChannel.isChoice) {
                    if (payChannel.getPayChannel().equals("wxpay2") || payChannel.getPayChannel().equals("wxwap")) {
                        rlChannel.setBackgroundResource(R.drawable.shape_channel_selected_1);
                        imgChoice.setBackgroundResource(R.mipmap.pay_choice_3_icon);
                    } else if (payChannel.getPayChannel().equals("zfbpay")) {
                        rlChannel.setBackgroundResource(R.drawable.shape_channel_selected_2);
                        imgChoice.setBackgroundResource(R.mipmap.pay_choice_2_icon);
                    } else if (payChannel.getPayChannel().equals("yeepay") || payChannel.getPayChannel().equals("yeebaowap")) {
                        rlChannel.setBackgroundResource(R.drawable.shape_channel_selected_2);
                        imgChoice.setBackgroundResource(R.mipmap.pay_choice_2_icon);
                    }
                } else {
                    rlChannel.setBackgroundResource(R.drawable.shape_channel_normal);
                    imgChoice.setBackgroundResource(R.mipmap.icon_circle);
                }
                // The listener captures the bound position; a tap marks that item as the only
                // chosen one and redraws every row to move the highlight.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < payChannels.size(); i++) {
                            if (position == i) {
                                payChannels.get(i).isChoice = true;
                            } else {
                                payChannels.get(i).isChoice = false;
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
    }

    /**
     * Called in onCreate before loadPayChannels, so the layout manager is in place when the
     * adapter is set.
     */
    public final void setupChannelList() {
        rvChannel.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Needs a non-null orderBean, which onClick checks first. It returns true in every case,
     * without waiting for the server.
     */
    public boolean rechargeForPayment(String channel) {
        JsonParams params = new JsonParams();
        params.putSafely("paymentType", orderBean.paymentType);
        params.putSafely("channel", channel);
        // Optional ids are sent only when non-empty, so an order without coupon, credit item or
        // lesson package omits those keys.
        if (!TextUtils.isEmpty(orderBean.couponId)) {
            params.putSafely("couponId", orderBean.couponId);
        }
        if (!TextUtils.isEmpty(orderBean.creditItemId)) {
            params.putSafely("creditItemId", orderBean.creditItemId);
        }
        if (!TextUtils.isEmpty(orderBean.lessonPackageId)) {
            params.putSafely("lessonPackageId", orderBean.lessonPackageId);
        }
        RequestManager.getInstance().postRequest("rechargeForPayment", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                ToastHelper.showCenterToast(msg);
            }

            @Override
            public void onSuccess(String code, BaseModel model) {
                // Only code "0" is handled as success; any other code shows the server's message
                // and starts no payment.
                if (code.equals("0")) {
                    orderModel = JsonUtil.parseObject(model.getData().toString(), OrderModel.class);
                    if (orderModel != null) {
                        // Stored before payment begins so that the later queryPayResult checks
                        // this exact order.
                        orderNo = orderModel.getOrderNo();
                        // Only these three channel names start a payment; any other name just
                        // records orderNo.
                        switch (channel) {
                            case "yeepay":
                                Intent intent = new Intent(activityContext, CZ_YiBao.class);
                                // Opens the wallet page with the order's wap URL; its finish is
                                // expected to arrive as an Overlay event handled by onYbFinish.
                                intent.putExtra("url", orderModel.getWapPayUrl().toString());
                                intent.putExtra("channel", "yeepay");
                                activityContext.startActivity(intent);
                                break;
                            case "zfbpay":
                                EventTracker.trackEventForKid(activityContext, "Payment_yeepay", true);
                                // Here the result field is the Alipay order string, passed to the
                                // SDK off the main thread.
                                runPayInBackground(activityContext, orderModel.getResult());
                                break;
                            case "wxpay2":
                                EventTracker.trackEventForKid(activityContext, "Payment_wxpay", true);
                                // For WeChat the result field is JSON parsed into the parameters
                                // WxPayHelper needs; completion is expected back as an Index
                                // event.
                                PayParamModel paramModel = new Gson().fromJson(orderModel.getResult(), PayParamModel.class);
                                WxPayHelper.pay(activityContext, paramModel);
                                break;
                        }
                    }
                } else {
                    ToastHelper.showCenterToast(model.getMsg());
                }
            }
        });
        return true;
    }

    /**
     * Pays again for an existing order, sent as "id", instead of creating one. Unlike
     * rechargeForPayment it never sends couponId or lessonPackageId; the response handling is the
     * same.
     */
    public void reRecharge(String channel) {
        JsonParams params = new JsonParams();
        params.putSafely("id", orderBean.orderId);
        params.putSafely("channel", channel);
        params.putSafely("paymentType", orderBean.paymentType);
        if (!TextUtils.isEmpty(orderBean.creditItemId)) {
            params.putSafely("creditItemId", orderBean.creditItemId);
        }
        RequestManager.getInstance().postRequest("reRecharge", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                ToastHelper.showCenterToast(msg);
            }

            @Override
            public void onSuccess(String code, BaseModel model) {
                if (code.equals("0")) {
                    orderModel = JsonUtil.parseObject(model.getData().toString(), OrderModel.class);
                    if (orderModel != null) {
                        orderNo = orderModel.getOrderNo();
                        switch (channel) {
                            case "yeepay":
                                Intent intent = new Intent(activityContext, CZ_YiBao.class);
                                intent.putExtra("url", orderModel.getWapPayUrl().toString());
                                intent.putExtra("channel", "yeepay");
                                activityContext.startActivity(intent);
                                break;
                            case "zfbpay":
                                EventTracker.trackEventForKid(activityContext, "Payment_yeepay", true);
                                runPayInBackground(activityContext, orderModel.getResult());
                                break;
                            case "wxpay2":
                                EventTracker.trackEventForKid(activityContext, "Payment_wxpay", true);
                                PayParamModel paramModel = new Gson().fromJson(orderModel.getResult(), PayParamModel.class);
                                WxPayHelper.pay(activityContext, paramModel);
                                break;
                        }
                    }
                } else {
                    ToastHelper.showCenterToast(model.getMsg());
                }
            }
        });
    }

    @OnClick({R.id.btn_order_pay, R.id.iv_title_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_order_pay:
                // orderBean is null after any result query, so a second tap shows the expired-page
                // toast instead of paying twice.
                if (orderBean != null) {
                    String channel = getSelectedChannel();
                    if (!TextUtils.isEmpty(channel)) {
                        // isContinue picks between re-paying the existing orderId and creating a
                        // new recharge.
                        if (orderBean.isContinue) {
                            reRecharge(channel);
                        } else {
                            rechargeForPayment(channel);
                        }
                    } else {
                        showToast("支付渠道异常，请退出页面后重试");
                    }
                } else {
                    showToast("页面已过期，请退出页面后重试");
                }
                break;
        }
    }

    /**
     * A WeChat success event triggers the same server check as the Alipay path.
     */
    @Subscribe
    public void onWxSuccess(Index index) {
        queryPayResult();
    }

    /**
     * Returning from the yeepay page triggers the server status check.
     */
    @Subscribe
    public void onYbFinish(Overlay overlay) {
        queryPayResult();
    }

    /**
     * Rejects bad input before any view is filled, finishing the activity so no request is ever
     * sent for it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        ButterKnife.bind(this);
        tvTitle.setText("确认订单");
        orderBean = (OrderBean) getIntent().getSerializableExtra("OrderBean");
        // Requires a non-empty price and order name and a paymentType of zero or more.
        if (orderBean == null || TextUtils.isEmpty(orderBean.price) || TextUtils.isEmpty(orderBean.orderName) || orderBean.paymentType < 0) {
            showToast("参数不合法");
            finish();
            return;
        }
        // A continued order is paid by its id, so it must have an orderId.
        if (orderBean.isContinue && TextUtils.isEmpty(orderBean.orderId)) {
            showToast("参数不合法");
            finish();
            return;
        }
        // Price is parsed as a double, so a non-numeric string throws here despite the emptiness
        // check; "19.9" becomes 1990.0, which is passed with divisor 100 to formatQuotient.
        String price = "￥" + NumberUtil.formatQuotient(Double.parseDouble(orderBean.price) * 100,100);
        // When newPrice is empty, tvNewPrice shows the same formatted price as tvOrderPrice.
        String originPrice = TextUtils.isEmpty(orderBean.newPrice) ? price : "￥" + orderBean.newPrice;
        tvNewPrice.setText(originPrice);
        tvOrderPrice.setText(price);
        tvOrderName.setText(orderBean.orderName);
        // The layout manager is set before the channel request, whose callback attaches the
        // adapter.
        setupChannelList();
        loadPayChannels();
    }

}
