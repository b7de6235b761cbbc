/*
 * Fills coupon rows with a title, description, validity dates and a selection mark. The text
 * depends on the coupon's type, its JSON rules and the months value given at construction. convert
 * parses the rules string into a map and checks whether the map has a key equal to months ("7",
 * "8" or "9"). Generated text appears only on such a match; otherwise the bean's own title and
 * description stay. Item list handling comes from EmptyViewAdapter.
 */
package app.ui.adapter;

import android.content.Context;

import app.ui.adapter2.EmptyViewAdapter;
import app.util.JsonUtil;
import app.util.ResourceHelper;

import com.garrorel.music.R;
import com.garrorel.music.bean.CouponItemBean;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.Map;

public class CouponListAdapter extends EmptyViewAdapter<CouponItemBean> {

    /**
     * Compared with the rule keys "7", "8" and "9"; any other value makes every coupon show its
     * own title and description.
     */
    public int months;


    public CouponListAdapter(Context paramContext, int paramInt, List<CouponItemBean> paramList,int months) {
        super(paramContext, paramInt, paramList);
        this.months = months;
    }

    @Override
    public void convert(ViewHolder holder, CouponItemBean bean, int position) {

        Map<String,Object> rulesMap = JsonUtil.parseMap(bean.getRules());

        // A type 1 coupon only needs the matching key to be present and gets fixed bonus-month
        // text; the key's value is not read.
        if (bean.getType() == 1){

            if (rulesMap.keySet().contains("7") && this.months == 7){
                holder.setText(R.id.tv_coupon_title, "1个月加送券");// 加送券
                holder.setText(R.id.tv_coupon_desc, "购买3个月VIP加送1个月");// 描述
            }else if (rulesMap.keySet().contains("8") && this.months == 8){
                holder.setText(R.id.tv_coupon_title, "2个月加送券");// 加送券
                holder.setText(R.id.tv_coupon_desc, "购买6个月VIP加送2个月");// 描述
            }else if (rulesMap.keySet().contains("9") && this.months == 9){
                holder.setText(R.id.tv_coupon_title, "3个月加送券");// 加送券
                holder.setText(R.id.tv_coupon_desc, "购买一年VIP加送3个月");// 描述
            }else {
                holder.setText(R.id.tv_coupon_title, bean.getTitle());// 标题
                holder.setText(R.id.tv_coupon_desc, bean.getDescription());// 描述
            }
        }else {
            holder.setText(R.id.tv_coupon_title, bean.getTitle());// 标题
            holder.setText(R.id.tv_coupon_desc, bean.getDescription());// 描述

            if (rulesMap.keySet().contains("7") && this.months == 7){
                Object money  = rulesMap.get("7");
                // A key with a null value keeps the bean's title and description.
                if (money != null){
                    // The value must be a String holding a number, and it is divided by 100:
                    // "1500" becomes 15.0 and shows as "15.0元现金券", because concatenating the
                    // double keeps the ".0".
                    double cashMoney = Double.parseDouble((String) money);
                    cashMoney = cashMoney/100;
                    holder.setText(R.id.tv_coupon_title, cashMoney+"元现金券");// 金额
                    holder.setText(R.id.tv_coupon_desc, "购买3个月VIP立减"+cashMoney+"元");
                }
            }else if (rulesMap.keySet().contains("8") && this.months == 8){
                Object money  = rulesMap.get("8");
                if (money != null){
                    double cashMoney = Double.parseDouble((String) money);
                    cashMoney = cashMoney/100;
                    holder.setText(R.id.tv_coupon_title, cashMoney+"元现金券");// 金额
                    holder.setText(R.id.tv_coupon_desc, "购买6个月VIP立减"+cashMoney+"元");
                }
            }else if (rulesMap.keySet().contains("9") && this.months == 9){
                Object money  = rulesMap.get("9");
                if (money != null){
                    double cashMoney = Double.parseDouble((String) money);
                    cashMoney = cashMoney/100;
                    holder.setText(R.id.tv_coupon_title, cashMoney+"元现金券");// 金额
                    holder.setText(R.id.tv_coupon_desc, "购买一年VIP立减"+cashMoney+"元");
                }
            }else {
                holder.setText(R.id.tv_coupon_title, bean.getTitle());// 标题
                holder.setText(R.id.tv_coupon_desc, bean.getDescription());// 描述
            }
        }
        // Only the text before the first space of each date is kept, which drops any time part,
        // and the start and end are joined with a hyphen.
        holder.setText(R.id.tv_coupon_date, bean.getStartDate().split(" ")[0] + "-" + bean.getEndDate().split(" ")[0]);// 日期

        // The radio icon follows the bean's own isSelect flag; the adapter holds no selection
        // state.
        if (bean.isSelect()) {
            holder.setImageDrawable(R.id.iv_coupon_choice, ResourceHelper.getDrawable(R.drawable.ic_service_radio_button_checked));
        } else {
            holder.setImageDrawable(R.id.iv_coupon_choice, ResourceHelper.getDrawable(R.drawable.ic_service_radio_button_unchecked));
        }

    }
}
