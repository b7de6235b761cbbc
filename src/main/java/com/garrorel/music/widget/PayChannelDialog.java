/*
 * Shows a bottom-anchored payment dialog that lists pay channels as tappable rows and, when
 * coupons are supplied, a coupon list whose selection changes the displayed total. The
 * constructors store the data, onCreate inflates and binds the views, and initViews pre-selects
 * coupons, draws the price and builds the channel rows. Coupon choices live in two selected
 * indexes plus each bean's select flag; a channel tap reads both and reports the channel code with
 * the chosen coupon ids to OnPayChannelListener. Prices are kept in hundredths and divided by 100
 * only for display.
 */
package com.garrorel.music.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorel.music.R;
import com.garrorel.music.bean.CouponItemBean;
import com.garrorel.music.bean.PayChannelBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import app.ui.adapter.CouponListAdapter;
import app.util.AppUtils;
import app.util.JsonUtil;
import app.util.ListUtil;
import app.util.ResourceHelper;
import app.util.TextStyleUtils;
import app.ui.anim.DividerItemDecoration;

import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PayChannelDialog extends Dialog {

    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    public final Context context;
    /**
     * Total in hundredths, parsed once from the constructor string; discounts are subtracted from
     * it only for display and nothing here reassigns it after construction.
     */
    public double amount;
    public List<PayChannelBean> payChannels;
    public List<CouponItemBean> coupons;
    public final OnPayChannelListener listener;
    /**
     * Used as its decimal string to look up this purchase's discount in each coupon's rules map.
     */
    public int couponScene;
    /**
     * Position in coupons of the type-1 coupon last chosen, -1 while none; whether it is applied
     * also depends on that bean's select flag.
     */
    public int selectedCouponIndex = -1;
    /**
     * Same rule for discount coupons (any type other than 1); only these change the shown total.
     */
    public int selectedDiscountIndex = -1;
    public CouponListAdapter adapter;

    /**
     * Receives the channel code and up to two comma-separated coupon ids, or an empty string when
     * no coupon is selected.
     */
    public interface OnPayChannelListener {
        void onChannelSelected(String channel, String couponId);
    }

    /**
     * coupons and couponScene are set after the delegate constructor returns, which is still
     * before onCreate reads them.
     */
    public PayChannelDialog(Context context, int couponScene, List<PayChannelBean> payChannels, List<CouponItemBean> coupons, String amount, OnPayChannelListener listener) {
        this(context, payChannels, amount, listener);
        this.couponScene = couponScene;
        this.coupons = coupons;
    }

    /**
     * amount must be a numeric string; Double.parseDouble throws on anything else, so a bad value
     * fails here rather than when the price is drawn.
     */
    public PayChannelDialog(Context context, List<PayChannelBean> payChannels, String amount, OnPayChannelListener listener) {
        super(context, R.style.customDialog);
        this.context = context;
        this.payChannels = payChannels;
        this.amount = Double.parseDouble(amount);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_pay_channel, null);
        setContentView(view);
        // Binding must come before initViews, which uses every bound view.
        ButterKnife.bind(this, view);

        // Full display width plus bottom gravity makes the dialog sit as a sheet along the bottom
        // edge.
        this.getWindow().getAttributes().width = AppUtils.getDisplayWidth(context);
        this.getWindow().getAttributes().gravity = Gravity.BOTTOM;

        initViews();
    }

    /**
     * Inflates one row into llContainer and styles it by channel code; codes not matched below
     * keep the layout's default look.
     */
    public final void addChannelView(final PayChannelBean channel) {
        View channelView = LayoutInflater.from(context).inflate(R.layout.layout_channel_item, llContainer, false);
        ImageView iconView = (ImageView) channelView.findViewById(R.id.iv_icon);
        TextView nameView = (TextView) channelView.findViewById(R.id.tv_name);
        nameView.setText(channel.getName());

        if (channel.getPayChannel().equals("wxpay2") || channel.getPayChannel().equals("wxwap")) {
            channelView.setBackgroundResource(R.drawable.bg_wechat_pay);
            iconView.setImageResource(R.drawable.ic_wechat);
        } else if (channel.getPayChannel().equals("zfbpay")) {
            channelView.setBackgroundResource(R.drawable.bg_alipay);
            iconView.setImageResource(R.drawable.ic_alipay);
        } else if (channel.getPayChannel().equals("yeepay") || channel.getPayChannel().equals("yeebaowap")) {
            channelView.setBackgroundResource(R.drawable.bg_bankcard_pay);
            iconView.setImageResource(R.drawable.ic_bankcard);
        }

        channelView.setOnClickListener(v -> {
            StringBuilder couponIds = new StringBuilder();

            // Without a listener the tap does nothing.
            if (listener != null) {
                // The -1 check runs first, so coupons is not read when nothing was picked; an
                // index counts only while its bean is still flagged, because a second tap on the
                // same coupon clears the flag but keeps the index.
                if (selectedCouponIndex != -1 && coupons.size() > selectedCouponIndex && coupons.get(selectedCouponIndex).isSelect()) {
                    couponIds.append(coupons.get(selectedCouponIndex).getId());
                }

                if (selectedDiscountIndex != -1 && coupons.size() > selectedDiscountIndex && coupons.get(selectedDiscountIndex).isSelect()) {
                    // Adds a comma only when a type-1 id is already present, giving e.g. "12,34",
                    // or just "34" when only the discount coupon is chosen.
                    if (!TextUtils.isEmpty(couponIds.toString())) {
                        couponIds.append(",");
                    }

                    couponIds.append(coupons.get(selectedDiscountIndex).getId());
                }
                listener.onChannelSelected(channel.getPayChannel(), couponIds.toString());
            }
        });
        llContainer.addView(channelView);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    public final void populateChannels() {
        // Clears old rows so repeated calls don't stack them.
        llContainer.removeAllViews();

        // 确保 addChannelView 不会添加重复项
        Set<PayChannelBean> uniqueChannels = new LinkedHashSet<>();

        // With one or two channels, all are shown in list order.
        if (payChannels.size() < 3) {
            uniqueChannels.addAll(payChannels);
        } else {
            // With three or more, only wxpay2 and zfbpay entries are kept, in list order.
            for (PayChannelBean channel : payChannels) {
                if (channel.getPayChannel().equals("wxpay2")) {
                    uniqueChannels.add(channel);
                }
                if (channel.getPayChannel().equals("zfbpay")) {
                    uniqueChannels.add(channel);
                }
            }

            // If fewer than two were found, every channel is added after them; e.g. [yeepay,
            // yeebaowap, wxpay2] yields wxpay2, yeepay, yeebaowap, since the LinkedHashSet keeps
            // first-insertion order and skips entries equal to ones already added.
            while (uniqueChannels.size() < 2) {
                for (PayChannelBean channel : payChannels) {
                    uniqueChannels.add(channel);
                }
            }
        }

        for (PayChannelBean channel : uniqueChannels) {
            addChannelView(channel);
        }
    }

    /**
     * The adapter works over the same coupons list the dialog holds, so flag changes made here are
     * what a channel tap later reads.
     */
    public final void setupRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);       //这句就是禁用动画的语句
        Drawable drawable = ResourceHelper.getDrawable(R.drawable.line_drawable_selector);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, drawable));

        adapter = new CouponListAdapter(getContext(), R.layout.item_coupon_list, coupons, couponScene);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Type-1 coupons only toggle or move the selection; the total is left unchanged.
                if (coupons.get(position).getType() == 1) {
                    // Tapping the selected coupon again flips its flag; tapping another clears the
                    // old one and selects the new one, so at most one type-1 coupon stays flagged.
                    if (selectedCouponIndex == position) {
                        boolean select = coupons.get(selectedCouponIndex).isSelect();
                        coupons.get(selectedCouponIndex).setSelect(!select);
                        adapter.notifyItemChanged(selectedCouponIndex);
                    } else {
                        coupons.get(selectedCouponIndex).setSelect(false);
                        adapter.notifyItemChanged(selectedCouponIndex);

                        coupons.get(position).setSelect(true);
                        adapter.notifyItemChanged(position);
                    }
                    selectedCouponIndex = position;
                } else {
                    // Same toggle rule for discount coupons, after which the total is recomputed
                    // from the discount if it is still selected, or reset to the full amount.
                    if (selectedDiscountIndex == position) {
                        boolean select = coupons.get(selectedDiscountIndex).isSelect();
                        coupons.get(selectedDiscountIndex).setSelect(!select);
                        adapter.notifyItemChanged(selectedDiscountIndex);
                    } else {
                        coupons.get(selectedDiscountIndex).setSelect(false);
                        adapter.notifyItemChanged(selectedDiscountIndex);

                        coupons.get(position).setSelect(true);
                        adapter.notifyItemChanged(position);
                        selectedDiscountIndex = position;
                    }
                    if (coupons.get(selectedDiscountIndex).isSelect()) {
                        selectCoupon(coupons.get(selectedDiscountIndex));
                    } else {
                        updatePriceText(amount);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Runs once from onCreate, after binding.
     */
    public final void initViews() {
        ivClose.setOnClickListener(this::onCloseClick);
        updatePriceText(amount);
        populateChannels();

        if (ListUtil.isEmpty(coupons)) {
            mRecyclerView.setVisibility(View.GONE);
            tvTitle.setText("选择支付方式");
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            // The first type-1 coupon in list order starts selected.
            for (int i = 0; i < coupons.size(); i++) {
                if (coupons.get(i).getType() == 1) {
                    //优惠券默认第一个选中
                    coupons.get(i).setSelect(true);
                    selectedCouponIndex = i;
                    break;
                }
            }

            //优惠券默认选中优惠最大的
            double discount = -1;
            int notSelectedIndex = -1;
            // Picks the type-2 coupon whose rules hold the largest value across all scenes; values
            // must be JSON strings. E.g. A {"1":"500"} and B {"1":"800","2":"300"} selects B. A
            // type-2 coupon with no larger value is still taken if no earlier one set the index.
            for (int i = 0; i < coupons.size(); i++) {
                CouponItemBean bean = coupons.get(i);
                if (bean.getType() == 2) {
                    Map<String, Object> rulesJson = JsonUtil.parseMap(bean.getRules());
                    for (Map.Entry<String, Object> entry : rulesJson.entrySet()) {
                        double discountValue = Double.parseDouble((String) entry.getValue());
                        if (discount < discountValue) {
                            discount = discountValue;
                            notSelectedIndex = i;
                        }
                    }

                    if (notSelectedIndex == -1) {
                        notSelectedIndex = i;
                    }
                }
            }

            // The preselected discount lowers the shown total at once, but only if its rules have
            // a key for couponScene.
            if (notSelectedIndex != -1) {
                coupons.get(notSelectedIndex).setSelect(true);
                selectedDiscountIndex = notSelectedIndex;
                selectCoupon(coupons.get(selectedDiscountIndex));
            }

            tvTitle.setText("优惠券");
            setupRecyclerView();
        }
    }

    /**
     * With no rule for couponScene, the total already shown stays as it was. Example: amount 3000
     * with rule "500" gives 2500, shown as ￥25.
     */
    public final void selectCoupon(CouponItemBean coupon) {
        Map<String, Object> rulesJson = JsonUtil.parseMap(coupon.getRules());
        Object tmp = null;
        if (rulesJson.containsKey("" + couponScene)) {
            tmp = rulesJson.get("" + couponScene);
        }
        if (tmp == null) {
            return;
        }

        double discount = Double.parseDouble((String) tmp);
        double realPay = amount - discount;

        updatePriceText(realPay);
    }

    /**
     * Divides by 100 and strips a trailing ".0": 2500 becomes "￥25" and 1990 becomes "￥19.9". The
     * price part of the "合计:" text is then passed to TextStyleUtils with colour #fb5c4a and size
     * factor 1.6f.
     */
    public final void updatePriceText(double amount) {
        String price = "￥" + amount / 100d;
        if (price.endsWith(".0")) {
            price = price.replace(".0", "");
        }
        String priceText = String.format("合计:%s", price);
        SpannableString spannableString = new SpannableString(priceText);
        TextStyleUtils.applyColorSpan(spannableString, priceText, "" + price, Color.parseColor("#fb5c4a"));
        TextStyleUtils.applySizeSpan(spannableString, priceText, String.valueOf(price), 1.6f);
        tvPrice.setText(spannableString);
    }

}
