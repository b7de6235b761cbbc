/*
 * Lets the user mark at most one coupon from a list passed in through start, and reports the
 * choice when the screen goes away. onCreate reads the serialized list and leaves with a toast if
 * it is null or empty. It then takes any item already flagged isSelect as the starting selectedId
 * and builds the RecyclerView around a CouponAdapter. Each item click toggles the tapped coupon,
 * clears the others and updates selectedId, and onDestroy posts a Label holding selectedId on the
 * default EventBus.
 */
package com.garrorel.music.ui.vip.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garrorel.music.R
import com.garrorel.music.bean.CouponItemBean
import com.garrorel.music.databinding.ActivityVerticalCouponTempBinding
import app.event.Label
import app.coupon.list.CouponItemDelegate
import app.coupon.list.CouponAdapter
import com.garrorel.music.ui.base.BaseKtActivity
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import org.greenrobot.eventbus.EventBus

/**会员下单使用优惠券
 * */
class CouponTempVipActivity : BaseKtActivity(R.layout.activity_vertical_coupon_temp) {
    /**
     * Created in setupRecyclerView, and both setAdapterListener and the click handler dereference
     * it with !!, so they rely on that having run first.
     */
    private var adapter: CouponAdapter? = null
    val vb: ActivityVerticalCouponTempBinding by viewBinding(ActivityVerticalCouponTempBinding::bind)
    var selectedId: String? = null
    var coupons: ArrayList<CouponItemBean>? = null

    companion object launcher {
        /**
         * The extra keys "list1" and "paymentType" must match the ones onCreate reads back.
         */
        fun start(context: Context, canUseList: ArrayList<CouponItemBean>, paymentType: Int) {
            val intent = Intent(context, CouponTempVipActivity::class.java)
            intent.putExtra("list1", canUseList)
            intent.putExtra("paymentType", paymentType)
            context.startActivity(intent)
        }
    }

    private fun setAdapterListener() {
        adapter!!.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {

                // Example: with coupons A, B and C and B selected, tapping C clears A and B and
                // sets C, so selectedId becomes C's id. Tapping C again flips it off, and
                // selectedId goes back to null.
                coupons?.let {
                    for (i in 0 until it.size) {
                        if (i != position) {
                            it[i].isSelect = false
                        } else {
                            it[i].isSelect = !it[i].isSelect
                        }
                    }
                    adapter!!.notifyDataSetChanged()
                    selectedId = if (it[position].isSelect) it[position].id else null
                }


            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {
                // Returning false leaves long clicks unconsumed.
                return false
            }

        })
    }

    private fun setupRecyclerView() {
        vb.recyclerCoupon.layoutManager = LinearLayoutManager(activityContext, RecyclerView.VERTICAL, false)
        adapter = CouponAdapter(
            activityContext,
            coupons,
            vb.recyclerCoupon,
            vb.headerBinding.root
        )
        adapter?.addItemViewDelegate(CouponItemDelegate())

        setAdapterListener()

        vb.recyclerCoupon.adapter = adapter

        if (coupons.isNullOrEmpty())
            adapter!!.showEmpty()

    }

    private fun findSelectedId() {
        // Each flagged item overwrites selectedId, so if several are flagged, the last one in the
        // list wins.
        coupons!!.forEach {
            if (it.isSelect)
                selectedId = it.id

        }

    }

    private fun setupBackButton() {
        vb.title.ivBack.setOnClickListener { finish() }
        vb.title.ivBack.setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vb.title.tvTitle.text = "优惠券"
        // A missing extra casts to null, which the check below treats the same as an empty list.
        coupons = intent.getSerializableExtra("list1") as ArrayList<CouponItemBean>?


        if (coupons.isNullOrEmpty()) {
            showToast("暂无优惠券")
            finish()
            return
        }


        findSelectedId()
        val paymentType = intent.getIntExtra("paymentType", -1)
        if (paymentType > 0) {
            paymentType.toString()
        }

        setupBackButton()
        setupRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This also runs after the early finish in onCreate, where selectedId is still null, so a
        // Label carrying null is posted then too.
        EventBus.getDefault().post(Label(selectedId))
    }
}
