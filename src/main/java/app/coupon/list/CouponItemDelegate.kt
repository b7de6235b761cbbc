package app.coupon.list

import android.annotation.SuppressLint
import android.graphics.Color
import app.util.JsonUtil
import app.util.NumberUtil
import com.garrorel.music.R
import com.garrorel.music.bean.CouponItemBean
import com.flyco.roundview.RoundRelativeLayout

/**
 * Binds one coupon row. a() returns true for every item and position.
 */
class CouponItemDelegate : h.o.a.a.c.a<CouponItemBean?> {
    @SuppressLint("SimpleDateFormat")
    override fun c(holder: h.o.a.a.c.c, itemBean: CouponItemBean?, position: Int) {
        if (itemBean == null)
            return
        //        有效期至
        val timeStr = Regex(" ").split(itemBean.getEndDate(), 0).toTypedArray()
        holder.h(R.id.tvDate, "有效期至：" + timeStr[0])
        holder.h(R.id.tvTitle, itemBean.getTitle())
        try {
            // Only the first key's value is used, read as a String and formatted with divisor 100,
            // e.g. "1500" with 100. A missing map, a non-String value or a bad number is
            // swallowed, and tvMoney is then left unset.
            val rulesMap: MutableMap<String, Any?>? = JsonUtil.parseMap(itemBean.getRules())
            if (rulesMap != null && !rulesMap.isEmpty()) {
                var key = rulesMap.keys.iterator().next()
                val value = rulesMap[key] as String
                holder.h(R.id.tvMoney, NumberUtil.formatQuotient(value.toDouble(), 100))
            }
        } catch (e: Exception) {
        }
        val rlContent = holder.c(R.id.layoutItem) as RoundRelativeLayout
        // Status 1 is red with the unused icon, 2 is gray with the used icon, and any other code
        // gets the overdue icon. Every branch sets the same views, so a reused row never keeps
        // another status's colors.
        when (itemBean.getStatus()) {
            1 -> {
                rlContent.getDelegate().f(Color.parseColor("#FFF3F2"))
                holder.j(R.id.ivStatus, true)
                holder.f(R.id.ivStatus, R.mipmap.coupon_unused)
                holder.i(R.id.tvUnit, Color.parseColor("#ED3533"))
                holder.i(R.id.tvMoney, Color.parseColor("#ED3533"))
                holder.d(R.id.viewLine, Color.parseColor("#FFD6D1"))
                holder.i(R.id.tvTitle, Color.parseColor("#ED3533"))
                holder.i(R.id.tvDate, Color.parseColor("#ED3533"))
            }
            2 -> {
                rlContent.getDelegate().f(Color.parseColor("#EAEAEA"))
                holder.j(R.id.ivStatus, true)
                holder.f(R.id.ivStatus, R.mipmap.coupon_used)
                holder.i(R.id.tvUnit, Color.parseColor("#777777"))
                holder.i(R.id.tvMoney, Color.parseColor("#777777"))
                holder.d(R.id.viewLine, Color.parseColor("#999999"))
                holder.i(R.id.tvTitle, Color.parseColor("#999999"))
                holder.i(R.id.tvDate, Color.parseColor("#999999"))
            }
            else -> {
                rlContent.getDelegate().f(Color.parseColor("#EAEAEA"))
                holder.j(R.id.ivStatus, true)
                holder.f(R.id.ivStatus, R.mipmap.coupon_overdue)
                holder.i(R.id.tvUnit, Color.parseColor("#777777"))
                holder.i(R.id.tvMoney, Color.parseColor("#777777"))
                holder.d(R.id.viewLine, Color.parseColor("#999999"))
                holder.i(R.id.tvTitle, Color.parseColor("#999999"))
                holder.i(R.id.tvDate, Color.parseColor("#999999"))
            }
        }
    }

    override fun b(): Int {
        return R.layout.item_coupon
    }

    override fun a(item: CouponItemBean?, position: Int): Boolean {
        return true
    }

}
