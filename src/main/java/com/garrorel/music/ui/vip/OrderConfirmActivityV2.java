/*
 * Runs the checkout screen for one order passed in the launching Intent: it validates the order,
 * shows its price, loads the payment channels and coupons, and starts payment. Coupon loading
 * picks the usable coupon with the highest rule value, and a Label event can replace that choice;
 * couponDiscount and couponId then feed the displayed price and the create-order request. Pressing
 * pay creates a new order (rechargeAndPay) or re-pays an existing one (reRechargeAndPay), stores
 * the returned orderNo, and hands the result to WeChat or to Alipay's PayTask. Every completion
 * path ends in checkRechargeResult, which asks the server about orderNo and then clears order, so
 * the pay button stops working afterwards.
 */
package com.garrorel.music.ui.vip;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.badoo.mobile.util.WeakHandler;
import com.garrorel.music.R;
import com.garrorel.music.bean.CouponItemBean;
import com.garrorel.music.bean.OrderBean;
import com.garrorel.music.bean.OrderModel;
import com.garrorel.music.bean.PayChannelBean;
import com.garrorel.music.bean.PayParamModel;
import com.garrorel.music.bean.PayResultModel;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseActivity;
import com.garrorel.music.ui.base.BaseWebActivity;
import com.garrorel.music.ui.vip.coupon.CouponTempVipActivity;
import com.google.gson.Gson;

import app.event.Counter;
import app.event.Index;
import app.event.Label;
import app.event.Overlay;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.common.core.util.WxPayHelper;
import app.util.ToastHelper;
import app.util.JsonUtil;
import app.util.ListUtil;
import app.core.helper.EventTracker;
import app.util.NumberUtil;
import app.ui.adapter2.SingleTypeAdapter;
import app.ui.adapter2.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Shared state: order is null once payment has been checked, and the click and price methods test
 * for that; payChannels is the adapter's backing list, so it is changed in place rather than
 * replaced.
 */
public class OrderConfirmActivityV2 extends BaseActivity {
    /**
     * The what code for the message the Alipay thread posts when PayTask.pay returns; it is the
     * only code handleMessage acts on.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_title_back)
    public ImageView ivTitleBack;
    @BindView(R.id.cl_top)
    public ConstraintLayout clTop;
    @BindView(R.id.fl_to_coupon_arrow)
    public FrameLayout flToCouponArrow;
    @BindView(R.id.ll_center)
    public FrameLayout llCenter;
    @BindView(R.id.tv_order_name)
    public TextView tvOrderName;
    @BindView(R.id.tv_order_price)
    public TextView tvOrderPrice;
    @BindView(R.id.tv_coupon_cutmoney)
    public TextView tvCouponCutMoney;
    @BindView(R.id.tv_not_coupon)
    public TextView tvNotCoupon;
    @BindView(R.id.rv_channel)
    public RecyclerView rvChannel;
    @BindView(R.id.tv_placeholder1)
    public TextView tvPlaceholder1;
    @BindView(R.id.tv_placeholder2)
    public TextView tvPlaceholder2;
    @BindView(R.id.btn_order_pay)
    public ImageView btnOrderPay;
    @BindView(R.id.fl_bottom)
    public FrameLayout flBottom;
    @BindView(R.id.tv_new_price)
    public TextView tvNewPrice;
    @BindView(R.id.tv_not_select_coupon)
    public TextView tvNotSelectCoupon;
    /**
     * Holds only wxpay2 and zfbpay entries, in that order, after filterPayChannels; exactly one
     * entry has isChoice set once the list is filled.
     */
    public List<PayChannelBean> payChannels = new ArrayList();
    @SuppressLint("HandlerLeak")
    public WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    checkRechargeResult();
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    /**
     * Discount in the same hundredth units as order.price * 100, because updatePriceText subtracts
     * it from that product; 0 means no coupon.
     */
    public double couponDiscount;
    public OrderModel orderModel;
    public String orderNo; //本页提给本页生成的oderNo
    public String couponId; //抵用券
    public OrderBean order;
    /**
     * Raw coupon list from listCoupons; every entry's select flag is reset before a new choice is
     * marked.
     */
    public List<CouponItemBean> coupons;
    /**
     * The subset of coupons whose rules contain a key for order.paymentType, rebuilt on each
     * updateCouponUi.
     */
    public List<CouponItemBean> usableCoupons; // 可使用的coupons

    /**
     * Validates the order, fills the static price and name fields, then starts the channel and
     * coupon requests, which finish later on their callbacks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm_v2);
        ButterKnife.bind(this);
        this.order = (OrderBean) getIntent().getSerializableExtra("OrderBean");
        // An order needs a price, a name and a non-negative paymentType; otherwise the screen
        // closes before any view or request is set up.
        if (order == null || TextUtils.isEmpty(order.price) || TextUtils.isEmpty(order.orderName)
                || order.paymentType < 0) {
            showToast("参数不合法");
            finish();
            return;
        }
        // A continuation order re-pays an existing server order by its id, so it cannot proceed
        // without orderId.
        if (order.isContinue && TextUtils.isEmpty(order.orderId)) {
            showToast("参数不合法");
            finish();
            return;
        }
        // The price is scaled to hundredths and passed with divisor 100, e.g. "30" becomes 3000.0
        // and formatQuotient(3000.0, 100); a non-numeric price throws NumberFormatException here.
        String price = "￥" + NumberUtil.formatQuotient(Double.parseDouble(order.price) * 100, 100);
        // A supplied newPrice is shown as given and not reformatted; updatePriceText overwrites
        // this text once coupons load.
        String newPrice = TextUtils.isEmpty(order.newPrice) ? price : "￥" + order.newPrice;
        tvNewPrice.setText(newPrice);
        tvOrderPrice.setText(price);
        tvOrderName.setText(order.orderName);
        setupChannelLayoutManager();
        loadPayChannels();
        loadCoupons();
    }

    /**
     * Blocks the calling thread until Alipay returns, so it must run off the main thread; the cast
     * needs context to be an Activity.
     */
    private void doAlipayPay(Context context, String payInfo) {
        PayTask alipay = new PayTask((Activity) context);
        String result = alipay.pay(payInfo, true);
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        // Posting through the handler moves the follow-up check to the main thread instead of
        // running it on the pay thread.
        handler.sendMessage(msg);
    }

    /**
     * Starts a new unpooled thread for each call; the outcome comes back only through the
     * SDK_PAY_FLAG message.
     */
    public final void payInBackground(final Context context, final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                doAlipayPay(context, payInfo);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Queries the server with orderNo after any payment attempt; status 4 counts as paid. Both
     * success and failure end with clearOrder, so a second pay press shows the page-expired toast.
     */
    public final void checkRechargeResult() {
        JsonParams params = new JsonParams();
        params.putSafely("orderNo", orderNo);
        RequestManager.getInstance().postRequest("checkRechargeResult", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                ToastHelper.showBottomToast(msg);
                clearOrder();
            }

            @Override
            public void onSuccess(String code, BaseModel baseModel) {
                PayResultModel resultModel =
                        JsonUtil.parseObject(baseModel.getData().toString(), PayResultModel.class);
                // A null parse result or any other status is treated as failure; the server's
                // description is shown when one was parsed.
                if (resultModel != null && resultModel.getStatus() == 4) {
                    ToastHelper.showBottomToast("支付成功");
                    // Clearing orderNo marks the order as settled; Counter carries paymentType to
                    // EventBus subscribers.
                    orderNo = "";
                    if (order != null) {
                        EventBus.getDefault().post(new Counter(order.paymentType));
                    }
                } else {
                    if (resultModel == null) {
                        ToastHelper.showBottomToast("支付失败");
                    } else {
                        ToastHelper.showBottomToast(resultModel.getDescription());
                    }
                    if (activityContext instanceof BaseWebActivity) {
                        ((BaseWebActivity) activityContext).onPageStarted2();
                    }
                }
                clearOrder();
            }
        });
    }

    /**
     * Re-pays an existing order identified by order.orderId without a coupon; it shares the
     * channel dispatch of rechargeAndPay but calls reRecharge.
     */
    public void reRechargeAndPay(final String channel) {
        JsonParams params = new JsonParams();
        params.putSafely("id", order.orderId);
        params.putSafely("channel", channel);
        params.putSafely("paymentType", order.paymentType);
        if (!TextUtils.isEmpty(order.creditItemId)) {
            params.putSafely("creditItemId", order.creditItemId);
        }
        RequestManager.getInstance().postRequest("reRecharge", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                ToastHelper.showBottomToast(msg);
            }

            @Override
            public void onSuccess(String code, BaseModel baseModel) {
                // Only code "0" counts as success; any other code shows the server message and no
                // payment starts, and orderNo keeps its earlier value.
                if (code.equals("0")) {
                    orderModel = JsonUtil.parseObject(baseModel.getData().toString(), OrderModel.class);
                    if (orderModel != null) {
                        orderNo = orderModel.getOrderNo();
                        // orderModel.getResult() holds WeChat parameters as JSON for wxpay2 and
                        // the Alipay order string for zfbpay; any other channel only records
                        // orderNo.
                        switch (channel) {
                            case "wxpay2":
                                // 微信支付
                                EventTracker.trackEventForKid(activityContext, "Payment_wxpay", true);
                                PayParamModel payParamModel = new Gson().fromJson(orderModel.getResult(),
                                        PayParamModel.class);
                                WxPayHelper.pay(activityContext, payParamModel);
                                break;
                            case "zfbpay":
                                // 易宝支付宝支付
                                EventTracker.trackEventForKid(activityContext, "Payment_yeepay", true);
                                payInBackground(activityContext, orderModel.getResult());
                                break;
                        }
                    }
                } else {
                    ToastHelper.showBottomToast(baseModel.getMsg());
                }
            }
        });
    }

    /**
     * After this, updatePriceText, the pay button and the coupon arrow stop acting, because each
     * one checks order for null.
     */
    public final void clearOrder() {
        order = null;
    }

    /**
     * Builds a new list with every wxpay2 entry first and then every zfbpay entry, keeping
     * duplicates and dropping every other channel, e.g. [zfbpay, wxpay2, other] becomes [wxpay2,
     * zfbpay].
     */
    public List<PayChannelBean> filterPayChannels(List<PayChannelBean> list) {
        List<PayChannelBean> newList = new ArrayList<>();
        //先添加微信支付
        for (PayChannelBean model : list) {
            if (model.getPayChannel().equals("wxpay2")) {
                newList.add(model);
            }
        }
        //再添加支付宝支付
        for (PayChannelBean model : list) {
            if (model.getPayChannel().equals("zfbpay")) {
                newList.add(model);
            }
        }
        return newList;
    }

    /**
     * Takes the type 2 coupon with the largest rule value for the current paymentType; strict
     * greater-than keeps the first coupon on ties. If none qualifies, no coupon is applied.
     */
    public final void selectBestCoupon() {
        double discountPrice = -1;
        int index = -1;
        for (int i = 0; i < usableCoupons.size(); i++) {
            CouponItemBean item = usableCoupons.get(i);
            // Coupons of other types are skipped here even though filterUsableCoupons kept them.
            if (item.getType() == 2) {
                Map<String, Object> map = JsonUtil.parseMap(item.getRules());
                if (isCouponApplicable(map)) {
                    // Rule values are strings keyed by paymentType as text, e.g. {"3":"500"} with
                    // paymentType 3 gives 500.0.
                    double rate = Double.parseDouble((String) map.get("" + order.paymentType));
                    if (rate > discountPrice) {
                        discountPrice = rate;
                        index = i;
                    }
                }
            }
        }
        if (index != -1) {
            applyCoupon(discountPrice, usableCoupons.get(index));
        }
    }

    /**
     * Shows the loading indicator and fills payChannels from getAvailablePayChannel; the adapter
     * is attached only when at least one supported channel comes back.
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
            public void onSuccess(String code, BaseModel baseModel) {
                dismissLoading();
                // The channel array sits under a "list" field inside the response data.
                String json = JsonUtil.getStringField("list", baseModel.getData().toString());
                List<PayChannelBean> list = JsonUtil.parseList(json, PayChannelBean.class);
                List<PayChannelBean> newList = filterPayChannels(list);
                if (ListUtil.isEmpty(newList)) {
                    ToastHelper.showBottomToast("暂无支付渠道");
                } else {
                    payChannels.clear();
                    payChannels.addAll(newList);
                    // The first entry, wxpay2 when present, is chosen by default so
                    // getSelectedChannel has a value before any tap.
                    payChannels.get(0).isChoice = true;
                    rvChannel.setAdapter(createChannelAdapter());
                }
            }
        });
    }

    /**
     * Keeps every coupon whose rules contain the current paymentType key, whatever its type.
     */
    public final ArrayList<CouponItemBean> filterUsableCoupons() {
        ArrayList<CouponItemBean> usableCoupons = new ArrayList<>();
        for (CouponItemBean item : coupons) {
            Map<String, Object> map = JsonUtil.parseMap(item.getRules());
            if (isCouponApplicable(map)) {
                usableCoupons.add(item);
            }
        }
        return usableCoupons;
    }

    /**
     * 获取当前选中的支付渠道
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


    /**
     * Binds each channel row and makes the rows act as a single-choice list over payChannels.
     */
    public final RecyclerView.Adapter<BaseViewHolder> createChannelAdapter() {
        return new SingleTypeAdapter<PayChannelBean>(payChannels, R.layout.item_pay_channel) {
            @Override
            public void convertItem(BaseViewHolder viewHolder, PayChannelBean item, final int position) {
                ImageView imgIcon = (ImageView) viewHolder.getView(R.id.img_icon);
                ImageView imgSelect = (ImageView) viewHolder.getView(R.id.img_select);
                TextView tvName = (TextView) viewHolder.getView(R.id.tv_name);
                RelativeLayout rlItem = (RelativeLayout) viewHolder.getView(R.id.rl_item);
                // wxwap shares the WeChat icon and label; a row with any other channel keeps
                // whatever icon and text the recycled view had.
                if (item.getPayChannel().equals("wxpay2") || item.getPayChannel().equals("wxwap")) {
                    imgIcon.setBackgroundResource(R.drawable.order_confirm_wechat_icon);
                    tvName.setText("微信支付");
                } else if (item.getPayChannel().equals("zfbpay")) {
                    imgIcon.setBackgroundResource(R.drawable.order_confirm_ali_pay_icon);
                    tvName.setText("支付宝支付");
                }
                if (item.isChoice) {
                    imgSelect.setImageResource(R.drawable.order_confirm_pay_select);
                } else {
                    imgSelect.setImageResource(R.drawable.order_confirm_pay_unselect);
                }
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the row is bound, and the full data refresh
                        // below rebinds every row, so the captured value matches the list again.
                        for (int i = 0; i < payChannels.size(); i++) {
                            if (position == i) {
                                payChannels.get(i).isChoice = true;
                            } else {
                                payChannels.get(i).isChoice = false;
                            }
                        }
                        // A full refresh redraws both the old and the new selection icons.
                        notifyDataSetChanged();
                    }
                });
            }
        };
    }

    /**
     * Sets coupon widgets for three cases: no coupons at all, coupons but none usable for this
     * paymentType, or usable ones, in which case the best one is applied automatically.
     */
    public final void updateCouponUi() {
        if (ListUtil.isEmpty(coupons)) {
            // 当前没有可用的抵用券
            tvNotCoupon.setVisibility(View.VISIBLE);
            flToCouponArrow.setVisibility(View.GONE);
            tvNotSelectCoupon.setVisibility(View.GONE);
            tvCouponCutMoney.setVisibility(View.GONE);
        } else {
            // Resets earlier selection flags so only the coupon applied below is marked.
            clearCouponSelection();
            tvNotSelectCoupon.setVisibility(View.GONE);
            usableCoupons = filterUsableCoupons();
            if (usableCoupons.size() > 0) {
                tvCouponCutMoney.setVisibility(View.VISIBLE);
                flToCouponArrow.setVisibility(View.VISIBLE);
                tvNotCoupon.setVisibility(View.GONE);
                selectBestCoupon();
            } else {
                tvCouponCutMoney.setVisibility(View.GONE);
                flToCouponArrow.setVisibility(View.GONE);
                tvNotCoupon.setVisibility(View.VISIBLE);
            }
        }
        // Runs in every branch so the total reflects couponDiscount as it stands after the update.
        updatePriceText();
    }

    public final void setupChannelLayoutManager() {
        rvChannel.setLayoutManager(new LinearLayoutManager(activityContext, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Sends couponId, creditItemId and lessonPackageId only when they are non-empty. It returns
     * true as soon as the request is queued, before the server has answered.
     */
    public boolean rechargeAndPay(final String channel) {
        JsonParams params = new JsonParams();
        params.putSafely("paymentType", order.paymentType);
        params.putSafely("channel", channel);
        if (!TextUtils.isEmpty(couponId)) {
            params.putSafely("couponId", couponId);
        }
        if (!TextUtils.isEmpty(order.creditItemId)) {
            params.putSafely("creditItemId", order.creditItemId);
        }
        if (!TextUtils.isEmpty(order.lessonPackageId)) {
            params.putSafely("lessonPackageId", order.lessonPackageId);
        }
        RequestManager.getInstance().postRequest("rechargeForPayment", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                ToastHelper.showBottomToast(msg);
            }

            @Override
            public void onSuccess(String code, BaseModel baseModel) {
                if (code.equals("0")) {
                    orderModel = JsonUtil.parseObject(baseModel.getData().toString(), OrderModel.class);
                    if (orderModel != null) {
                        orderNo = orderModel.getOrderNo();
                        switch (channel) {
                            case "wxpay2":
                                // 微信支付
                                EventTracker.trackEventForKid(activityContext, "Payment_wxpay", true);
                                PayParamModel payParamModel = new Gson().fromJson(orderModel.getResult(),
                                        PayParamModel.class);
                                WxPayHelper.pay(activityContext, payParamModel);
                                break;
                            case "zfbpay":
                                // 易宝支付宝支付
                                EventTracker.trackEventForKid(activityContext, "Payment_yeepay", true);
                                payInBackground(activityContext, orderModel.getResult());
                                break;
                        }
                    }
                } else {
                    ToastHelper.showBottomToast(baseModel.getMsg());
                }
            }
        });
        // The return value says nothing about whether the order was created or paid.
        return true;
    }

    /**
     * A coupon applies when its rules map has a key equal to paymentType as text, e.g. paymentType
     * 3 needs key "3"; a null order makes every coupon inapplicable.
     */
    public final Boolean isCouponApplicable(Map<String, Object> map) {
        if (order == null) {
            return false;
        }
        Boolean isContains = map.containsKey("" + order.paymentType);
        return isContains;
    }

    /**
     * Continuation orders hide the bottom area and skip coupons; INVISIBLE keeps the layout space.
     * Otherwise it asks for up to 50 coupons from offset 0 and then redraws the coupon UI.
     */
    public final void loadCoupons() {
        if (order != null && order.isContinue) {
            flBottom.setVisibility(View.INVISIBLE);
            return;
        }
        JsonParams params = new JsonParams();
        params.putSafely("type", 2);
        params.putSafely("offset", 0);
        params.putSafely("maxResults", 50);
        params.putSafely("status", 1);
        // paymentType is sent as a string, matching the string keys in the coupon rules.
        params.putSafely("paymentTypes", order.paymentType + "");
        RequestManager.getInstance().postRequest("listCoupons", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(String code, BaseModel baseModel) {
                coupons = JsonUtil.parseList(baseModel.getData().toString(), CouponItemBean.class);
                updateCouponUi();
            }
        });
    }

    /**
     * Recomputes the total from order.price rather than from the displayed text, so repeated calls
     * never stack discounts.
     */
    public final void updatePriceText() {
        if (order == null) {
            return;
        }
        // Example: price "30" and couponDiscount 500 give 3000 - 500 = 2500, formatted with
        // divisor 100.
        double newPrice = Double.parseDouble(order.price) * 100 - couponDiscount;
        String priceStr = NumberUtil.formatQuotient(newPrice, 100);
        tvNewPrice.setText("￥" + priceStr);
    }

    /**
     * Only flags are reset here; couponId and couponDiscount are left for the caller to change.
     */
    public final void clearCouponSelection() {
        for (CouponItemBean item : coupons) {
            item.setSelect(false);
        }
    }

    /**
     * Records the discount and coupon id used by rechargeAndPay and shows the cut amount with the
     * same divisor of 100 as the price.
     */
    public final void applyCoupon(double discountPrice, CouponItemBean item) {
        // A negative value, such as the -1 start value of selectBestCoupon, is stored as 0.
        couponDiscount = discountPrice < 0 ? 0 : discountPrice;
        item.setSelect(true);
        couponId = item.getId();
        tvCouponCutMoney.setText(String.format("-%s", NumberUtil.formatQuotient(couponDiscount, 100)));
    }

    /**
     * Applies a coupon choice delivered as a Label whose text is a coupon id; empty text means the
     * user chose no coupon.
     */
    @Subscribe
    public void onChooseCoupon(Label label) {
        couponId = label.text;
        // Empty text is turned into null so rechargeAndPay leaves couponId out of the request.
        if (TextUtils.isEmpty(couponId)) {
            // 无抵用券
            couponId = null;
            couponDiscount = 0;
            tvNotCoupon.setVisibility(View.GONE);
            flToCouponArrow.setVisibility(View.VISIBLE);
            tvNotSelectCoupon.setVisibility(View.VISIBLE);
            tvCouponCutMoney.setVisibility(View.GONE);
            clearCouponSelection();
        } else {
            // 有选中的抵用券
            for (CouponItemBean item : coupons) {
                item.setSelect(false);
                // Each coupon is unmarked first; a coupon with a matching id is marked and
                // applied, and if several share the id, the last one decides the discount.
                if (item.getId().equals(couponId)) {
                    item.setSelect(true);
                    Map<String, Object> map = JsonUtil.parseMap(item.getRules());
                    // The rule value for this paymentType is read as a string; if the key is
                    // missing, valueStr is null and parseDouble throws.
                    String valueStr = (String) map.get("" + order.paymentType);
                    tvNotCoupon.setVisibility(View.GONE);
                    flToCouponArrow.setVisibility(View.VISIBLE);
                    tvNotSelectCoupon.setVisibility(View.GONE);
                    tvCouponCutMoney.setVisibility(View.VISIBLE);
                    applyCoupon(Double.parseDouble(valueStr), item);
                }
            }
        }
        updatePriceText();
    }

    /**
     * When delivered an Overlay event, the server is asked for the current orderNo's result.
     */
    @Subscribe
    public void onYbFinish(Overlay overlay) {
        checkRechargeResult();
    }

    /**
     * An Index event triggers the same server check after WeChat reports back.
     */
    @Subscribe
    public void onWxSuccess(Index index) {
        checkRechargeResult();
    }

    /**
     * Handles back, pay and coupon-list taps.
     */
    @OnClick({R.id.iv_title_back, R.id.btn_order_pay, R.id.fl_to_coupon_arrow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_order_pay:
                // After a payment check, order is null and only the page-expired toast appears.
                if (order != null) {
                    String channel = getSelectedChannel();
                    if (!TextUtils.isEmpty(channel)) {
                        // Continuation orders go to reRecharge with their existing id; new orders
                        // go to rechargeForPayment and carry the chosen coupon.
                        if (order.isContinue) {
                            reRechargeAndPay(channel);
                        } else {
                            rechargeAndPay(channel);
                        }
                    } else {
                        showToast("支付渠道异常，请退出页面后重试");
                    }
                } else {
                    showToast("页面已过期，请退出页面后重试");
                }
                break;
            case R.id.fl_to_coupon_arrow:
                // Opens the coupon list with the fetched coupons and the paymentType; the choice
                // comes back here through onChooseCoupon.
                if (order != null) {
                    CouponTempVipActivity.launcher.start(activityContext, (ArrayList<CouponItemBean>) coupons,
                            order.paymentType);
                }
                break;
        }
    }
}
