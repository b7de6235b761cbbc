/*
 * Binds each order record into a list row showing the payment icon, creation time, item name,
 * coupon rows, two prices and paid status. Taps on the row's two buttons are reported to the
 * SizeListener with code 0 or 1 and the row position. Coupon type 1 fills the promotion row. Type
 * 2 fills the discount row, and its value also raises the second price shown.
 */
package app.ui.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.callback.SizeListener;
import app.image.GlideImageLoader;
import app.ui.adapter2.EmptyViewAdapter;
import app.util.JsonUtil;
import app.util.ListUtil;
import app.util.ResourceHelper;

import com.garrorel.music.R;
import com.garrorel.music.bean.OrderFormItemBean;
import com.makeramen.roundedimageview.RoundedImageView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class OrderFormAdapter extends EmptyViewAdapter<OrderFormItemBean> {

    /**
     * Optional; while it is null, button taps are ignored.
     */
    public SizeListener listener;

    public OrderFormAdapter(Context context, int layoutId, List<OrderFormItemBean> datas, RecyclerView recyclerView, LinearLayout emptyView) {
        super(context, layoutId, datas, recyclerView, emptyView);
    }

    private void onTopButtonClick(int position, View view) {
        if (listener != null)
            listener.onSizeChanged(0, position);
    }

    private void onBottomButtonClick(int position, View view) {
        if (listener != null)
            listener.onSizeChanged(1, position);
    }

    @Override
    public void convert(ViewHolder viewHolder, OrderFormItemBean bean, int position) {
        RoundedImageView imgPayType = viewHolder.getView(R.id.imgPayType);
        GlideImageLoader.loadCrop(mContext, bean.getPaymentTypeIcon(), imgPayType);
        viewHolder.setText(R.id.tvUpdateDate, bean.getCreateTime());

        // The name comes from the lesson package first, then the credit item, and only then from
        // the payment type label.
        if (bean.lessonPackage != null) {
            viewHolder.setText(R.id.tvPayTypeCn, bean.lessonPackage.name);
        } else if (bean.creditItem != null) {
            viewHolder.setText(R.id.tvPayTypeCn, bean.creditItem.name);
        } else {
            viewHolder.setText(R.id.tvPayTypeCn, bean.getPaymentTypeCn());
        }
        LinearLayout ll_promotion = viewHolder.getView(R.id.ll_promotion);
        LinearLayout ll_discount = viewHolder.getView(R.id.ll_discount);

        double discountPrice = 0;

        // Both coupon rows start hidden on every bind. In the loop, a row is shown only when a
        // coupon of its type is present.
        ll_promotion.setVisibility(View.GONE);
        ll_discount.setVisibility(View.GONE);
        if (ListUtil.isEmpty(bean.getCouponList())) {
            ll_promotion.setVisibility(View.GONE);
            ll_discount.setVisibility(View.GONE);
        } else {
            for (OrderFormItemBean.CouponListBean couponListBean : bean.getCouponList()) {
                if (couponListBean.getType() == 1) {
                    ll_promotion.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(couponListBean.getPromotionResult())) {
                        // The fallback label depends on the order's payment type and is empty for
                        // types other than 7, 8 and 9.
                        viewHolder.setText(R.id.tv_promotion, getPaymentTypeText(bean.getPaymentType()));
                    } else {
                        viewHolder.setText(R.id.tv_promotion, couponListBean.getPromotionResult());
                    }
                }
                if (couponListBean.getType() == 2) {
                    ll_discount.setVisibility(View.VISIBLE);

                    // If several type 2 coupons are present, the last one's value is the one used
                    // for the paid price below.
                    discountPrice = computeDiscount(bean.getPaymentType(), couponListBean.getRules());

                    if (TextUtils.isEmpty(couponListBean.getPromotionResult())) {
                        // The value is divided by 100 without the ".0" trimming used for the
                        // prices, so 500 shows as 5.0.
                        viewHolder.setText(R.id.tv_discount, "抵扣" + discountPrice / 100 + "元");
                    } else {
                        viewHolder.setText(R.id.tv_discount, couponListBean.getPromotionResult());
                    }
                }
            }
        }

        // The amount is a numeric string divided by 100, so "2000" gives "20.0", shown as "20",
        // and "1990" gives "19.9". A non-numeric amount makes parseDouble throw.
        String price = Double.parseDouble(bean.getAmount()) / 100 + "";
        viewHolder.setText(R.id.tvPaymentPrice, price.endsWith(".0") ? price.replace(".0", "") : price);

        // Adds the discount back, so amount "1500" with discount 500 gives 2000 / 100, shown as
        // "20".
        String price2 = (Double.parseDouble(bean.getAmount()) + discountPrice) / 100 + "";
        viewHolder.setText(R.id.tvPaidPrice, price2.endsWith(".0") ? price2.replace(".0", "") : price2);


        viewHolder.setText(R.id.tvPaymentStatusCn, bean.getStatusCn());
        // Status 1 shows the paid mark with a fixed text color. Any other status hides the mark
        // and uses the order title color.
        if (bean.getStatus() == 1) {
            viewHolder.setVisible(R.id.ivPaid, true);
            viewHolder.setTextColor(R.id.tvPaymentStatusCn, 0xFF7BDA5A);
        } else {
            viewHolder.setVisible(R.id.ivPaid, false);
            viewHolder.setTextColor(R.id.tvPaymentStatusCn, ResourceHelper.getColor(R.color.title_order));
        }

        // Each listener captures the position from this bind.
        viewHolder.setOnClickListener(R.id.tvGoViewCourse, view -> onTopButtonClick(position, view));
        viewHolder.setOnClickListener(R.id.tvEvaluate, view -> onBottomButtonClick(position, view));
    }

    /**
     * Rules are JSON that maps payment type codes, as strings, to amount strings; code 8 with
     * rules {"8":"500"} gives 500.0. Empty rules or a missing key give 0. A null value under the
     * key makes requireNonNull throw, and a non-string value fails the cast.
     */
    public final double computeDiscount(int code, String rules) {
        if (TextUtils.isEmpty(rules)) return 0;
        Map map = JsonUtil.parseMap(rules);
        if (map.containsKey(code + "")) {
            Object amount = map.get(code + "");
            Objects.requireNonNull(amount);
            return Double.parseDouble((String) amount);
        }
        return 0;
    }

    public void setListener(SizeListener listener) {
        this.listener = listener;
    }
    
    /**
     * Returns a fixed promotion label for payment types 7, 8 and 9, and an empty string for any
     * other type.
     */
    public final String getPaymentTypeText(int type) {
        switch (type) {
            case 9:
                return "购买一年VIP加送3个月";
            case 8:
                return "购买6个月VIP加送2个月";
            case 7:
                return "购买3个月VIP加送1个月";
            default:
                return "";
        }
    }
}
