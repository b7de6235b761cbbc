/*
 * Fills one item_coupon row from a CouponItemBean: the expiry date, the title, an amount taken
 * from the rules JSON, and a colour scheme chosen by status. The adapter calls convert for each
 * row it binds. Because views are recycled, every status branch sets the same views again.
 */
package app.coupon.list

import android.annotation.SuppressLint
import android.graphics.Color
import app.util.JsonUtil
import app.util.NumberUtil
import com.garrorel.music.R
import com.garrorel.music.bean.CouponItemBean
import com.flyco.roundview.RoundRelativeLayout
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * Binds one coupon row. isForViewType() returns true for every item and position.
 */
class CouponItemDelegate : ItemViewDelegate<CouponItemBean?> {
    @SuppressLint("SimpleDateFormat")
    override fun convert(holder: ViewHolder, itemBean: CouponItemBean?, position: Int) {
        // A null item leaves the recycled row as it was.
        if (itemBean == null)
            return
        //        有效期至
        val timeStr = Regex(" ").split(itemBean.getEndDate(), 0).toTypedArray()
        holder.setText(R.id.tvDate, "有效期至：" + timeStr[0])
        holder.setText(R.id.tvTitle, itemBean.getTitle())
        try {
            val rulesMap: MutableMap<String, Any?>? = JsonUtil.parseMap(itemBean.getRules())
            if (rulesMap != null && !rulesMap.isEmpty()) {
                // Uses the first rules entry. Its value must be a String, because any other type
                // makes the cast throw and the catch then leaves tvMoney unchanged.
                var key = rulesMap.keys.iterator().next()
                val value = rulesMap[key] as String
                holder.setText(R.id.tvMoney, NumberUtil.formatQuotient(value.toDouble(), 100))
            }
        } catch (e: Exception) {
        }
        val rlContent = holder.getView<RoundRelativeLayout>(R.id.layoutItem)
        // Status 1 gets the light background, the coupon_unused icon and accent text; 2 gets the
        // grey scheme with coupon_used; every other value gets the grey scheme with
        // coupon_overdue.
        when (itemBean.getStatus()) {
            1 -> {
                rlContent.getDelegate().setBackgroundColor(Color.parseColor("#FFF3F2"))
                holder.setVisible(R.id.ivStatus, true)
                holder.setImageResource(R.id.ivStatus, R.mipmap.coupon_unused)
                holder.setTextColor(R.id.tvUnit, Color.parseColor("#ED3533"))
                holder.setTextColor(R.id.tvMoney, Color.parseColor("#ED3533"))
                holder.setBackgroundColor(R.id.viewLine, Color.parseColor("#FFD6D1"))
                holder.setTextColor(R.id.tvTitle, Color.parseColor("#ED3533"))
                holder.setTextColor(R.id.tvDate, Color.parseColor("#ED3533"))
            }
            2 -> {
                rlContent.getDelegate().setBackgroundColor(Color.parseColor("#EAEAEA"))
                holder.setVisible(R.id.ivStatus, true)
                holder.setImageResource(R.id.ivStatus, R.mipmap.coupon_used)
                holder.setTextColor(R.id.tvUnit, Color.parseColor("#777777"))
                holder.setTextColor(R.id.tvMoney, Color.parseColor("#777777"))
                holder.setBackgroundColor(R.id.viewLine, Color.parseColor("#999999"))
                holder.setTextColor(R.id.tvTitle, Color.parseColor("#999999"))
                holder.setTextColor(R.id.tvDate, Color.parseColor("#999999"))
            }
            else -> {
                rlContent.getDelegate().setBackgroundColor(Color.parseColor("#EAEAEA"))
                holder.setVisible(R.id.ivStatus, true)
                holder.setImageResource(R.id.ivStatus, R.mipmap.coupon_overdue)
                holder.setTextColor(R.id.tvUnit, Color.parseColor("#777777"))
                holder.setTextColor(R.id.tvMoney, Color.parseColor("#777777"))
                holder.setBackgroundColor(R.id.viewLine, Color.parseColor("#999999"))
                holder.setTextColor(R.id.tvTitle, Color.parseColor("#999999"))
                holder.setTextColor(R.id.tvDate, Color.parseColor("#999999"))
            }
        }
    }

    /**
     * The layout the adapter inflates for the rows this delegate handles.
     */
    override fun getItemViewLayoutId(): Int {
        return R.layout.item_coupon
    }

    override fun isForViewType(item: CouponItemBean?, position: Int): Boolean {
        return true
    }

}
