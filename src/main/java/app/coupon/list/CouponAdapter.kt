/*
 * Holds coupon rows for a multi-type RecyclerView adapter whose backing list mDatas is changed in
 * place, then redrawn in full with notifyDataSetChanged. It also switches between the list and an
 * optional empty view, each null-checked so either may be absent.
 */
package app.coupon.list

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrorel.music.bean.CouponItemBean
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

class CouponAdapter(context: Context, datas: MutableList<CouponItemBean>?, private var recyclerView: RecyclerView?, private var emptyView: View?) : MultiItemTypeAdapter<CouponItemBean>(context, datas) {

    fun addItems(list: List<CouponItemBean>) {
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    fun clearItems() {
        mDatas.clear()
        notifyDataSetChanged()
    }


    fun showList() {
        if (emptyView != null) {
            emptyView!!.visibility = View.GONE
        }
        if (recyclerView != null) {
            recyclerView!!.visibility = View.VISIBLE
        }
    }

    /**
     * Clears and refills in one step, so a first page replaces stale rows with a single full
     * redraw.
     */
    fun replaceItems(list: List<CouponItemBean>) {
        mDatas.clear()
        mDatas.addAll(list)
        notifyDataSetChanged()
    }

    fun showEmpty() {
        if (recyclerView != null) {
            recyclerView!!.visibility = View.GONE
        }
        if (emptyView != null) {
            emptyView!!.visibility = View.VISIBLE
        }
    }
}
