/*
 * Shows one status tab of a paged coupon list, sending that status with every listCoupons request.
 * The first load waits until the view exists and the page is visible; pull-to-refresh then resets
 * paging, and load-more fetches the next page. Each response is filtered by the first key of a
 * coupon's rules JSON before it reaches CouponAdapter, which also switches between the list and
 * the empty view. offset, hasMore and status are shared by the refresh listeners, the request
 * callback and the click handler.
 */
package app.coupon.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.JsonParams
import app.core.helper.EventTracker
import app.event.Badge
import app.oss.RequestManager
import app.ui.base.BaseFragment
import app.util.JsonUtil
import app.util.ListUtil
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.garrorel.music.R
import com.garrorel.music.bean.CouponItemBean
import com.garrorel.music.databinding.FragmentCouponBinding
import com.garrorel.music.network.BaseModel
import com.garrorel.music.ui.home.vertical.HomeActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import org.greenrobot.eventbus.Subscribe

class CouponFragment : BaseFragment() {
    /**
     * Both flags must be true, together with needsLoad, before loadIfReady sends the first
     * request; the view and visibility callbacks may arrive in either order.
     */
    private var viewCreated = false
    private var userVisible = false

    private val vb: FragmentCouponBinding by viewBinding(FragmentCouponBinding::bind)
    /**
     * Counts raw rows received from the server, filtered ones included, so it tracks the server's
     * paging position.
     */
    private var offset = 0
    private var adapter: CouponAdapter? = null
    /**
     * Status of this tab, read from the "code" argument that newInstance writes; only tab 1 reacts
     * to item clicks.
     */
    private var status = 1

    private var needsLoad = true //只请求一次数据
    private val pageSize = 20
    /**
     * Cleared on an empty, short or error page; load-more then skips the request.
     */
    private var hasMore = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_refresh_recycler
    }

    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        status = arguments?.get("code") as Int
    }

    /**
     * Any Badge event starts an auto refresh, which goes through the refresh listener and restarts
     * paging at offset 0.
     */
    @Subscribe
    fun onUseCouponEvent(e: Badge?) {
        if (vb.refreshLayout != null) vb.refreshLayout.autoRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        setupRefresh()
        setupRecycler()
        loadIfReady()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            userVisible = true
            loadIfReady()
        } else {
            userVisible = false
        }
    }

    private fun setupRefresh() {
        vb.refreshLayout.setEnableRefresh(true)
        vb.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resets paging before fetching: clears rows, rewinds offset and re-enables the
                // footer, so load-more works again after an earlier end of data.
                adapter!!.clearItems()
                offset = 0
                hasMore = true
                vb.refreshLayout.setNoMoreData(false)
                fetchCoupons()
                vb.refreshLayout.finishRefresh()
            }
        })
        vb.refreshLayout.setRefreshHeader(ClassicsHeader(activity))
        vb.refreshLayout.setEnableLoadMore(true)
        vb.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (hasMore) {
                    fetchCoupons()
                }
                vb.refreshLayout.finishLoadMore()
            }
        })
        vb.refreshLayout.setRefreshFooter(ClassicsFooter(activity))
    }

    private fun setupRecycler() {
        vb.recyclerCoupon.setLayoutManager(LinearLayoutManager(activity, RecyclerView.VERTICAL, false))
        adapter = CouponAdapter(activity,
                ArrayList(), vb.recyclerCoupon, vb.headerBinding.emptyLayout)
        adapter?.addItemViewDelegate(CouponItemDelegate())
        bindItemClicks()
        vb.recyclerCoupon.setAdapter(adapter)
    }

    private fun loadIfReady() {
        // needsLoad is cleared only after the call, so fetchCoupons still sees it as true and
        // shows the loading indicator for the first load only.
        if (viewCreated && userVisible && needsLoad) {
            fetchCoupons()
            needsLoad = false
        }
    }

    /**
     * 分页查询优惠券列表，规则为 7、8、9 的券不显示
     */
    private fun fetchCoupons() {
        if (needsLoad)
            showLoading()
        val jsonParams = JsonParams()
        jsonParams.putSafely("type", "1,2,3")
        jsonParams.putSafely("offset", offset)
        jsonParams.putSafely("maxResults", pageSize)
        jsonParams.putSafely("status", status)
        RequestManager.getInstance().postRequest("listCoupons", jsonParams, object : RequestManager.RequestCallback {
            override fun onSuccess(code: String, result: BaseModel) {
                hideLoading()
                // Only code "0" counts as success; any other code ends paging, shows the empty
                // view and toasts the server message.
                if ("0" == code) {
                    val dataList: MutableList<CouponItemBean>? = JsonUtil.parseList(result.data.toString(), CouponItemBean::class.java)
                    if (ListUtil.isEmpty(dataList)) {
                        hasMore = false
                        // An empty page at offset 0 means there are no coupons at all; on a later
                        // page it only marks the footer as having no more data.
                        if (offset == 0) adapter?.showEmpty() else vb.refreshLayout.setNoMoreData(true)
                    } else {
                        // 过滤规则为 7、8、9 的券
                        val filterList: MutableList<CouponItemBean> = ArrayList()
                        for (bean in dataList!!) {
                            val rules = JSON.parseObject(bean.getRules())
                            val set = rules.keys
                            // Only the first key of the rules object decides the coupon's kind. An
                            // empty rules object yields "", which is never excluded, while rules
                            // {"7": …} drop the coupon.
                            val key: String = set.firstOrNull() ?: ""
                            if (excludedCodes.contains(key)) continue
                            filterList.add(bean)
                        }
                        // The whole page was filtered away and nothing is shown yet: keep the
                        // empty view and, if the page was full, skip ahead and request the next
                        // page. For example, 20 rows all of kind 8 set offset to 20 and trigger
                        // another call, while fewer than 20 stop paging.
                        if (ListUtil.isEmpty(filterList) && adapter?.datas.isNullOrEmpty()) {
                            adapter?.showEmpty()
                            if (dataList.size < pageSize) {
                                hasMore = false
                                return
                            }
                            offset += dataList.size
                            fetchCoupons()
                            return
                        } else {
                            adapter?.showList()
                            if (dataList.size < pageSize) {
                                hasMore = false
                                vb.refreshLayout.setNoMoreData(true)
                            }
                            // At offset 0 the rows replace anything still shown; later pages
                            // append. A page whose rows were all filtered appends nothing.
                            if (offset == 0) adapter?.replaceItems(filterList) else adapter?.addItems(filterList)
                        }
                        offset += dataList.size
                    }
                } else {
                    hasMore = false
                    adapter?.showEmpty()
                    showToast(result.msg)
                }
            }

            override fun onFailure(errorCode: String, errorMsg: String) {
                hideLoading()
                // A failure leaves hasMore unchanged, so load-more can try again; only a failed
                // first page shows the empty view.
                if (offset == 0) adapter?.showEmpty()
                showToast(errorMsg)
            }
        })
    }

    private fun bindItemClicks() {

        adapter!!.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Clicks act only on the status-1 tab, and only on items whose own status is also
                // 1.
                if (status != 1) return
                val couponItemBean = adapter!!.datas[position]
                if (couponItemBean.getStatus() != 1) return
                try {
                    val rules: JSONObject = JSON.parseObject(couponItemBean.getRules())
                    // Keys are checked in the order 1, 2, 3, 4, 6, and the first one present
                    // decides the action, so a coupon with keys 2 and 4 takes the index-1 branch.
                    // Keys 1 to 4 map to requestDataDict indexes 0 to 3, each passing a listener
                    // that finishes the activity.
                    if (rules.keys.size < 1) return
                    if (rules.containsKey("1")) {
                        activity.requestDataDict(View.OnClickListener { activity.finish() }, 0)
                    } else if (rules.containsKey("2")) {
                        activity.requestDataDict(View.OnClickListener { activity.finish() }, 1)
                    } else if (rules.containsKey("3")) {
                        activity.requestDataDict(View.OnClickListener { activity.finish() }, 2)
                    } else if (rules.containsKey("4")) {
                        activity.requestDataDict(View.OnClickListener { activity.finish() }, 3)
                    } else if (rules.containsKey("6")) {
                        HomeActivity.launchAtIndex(activity, 1)
                    }
                    // Tracked for every click that passes the checks above, even when no rule key
                    // matched; any exception from parsing or navigation is swallowed.
                    EventTracker.trackEventForKid(activity, "CouponList_edit", true)
                } catch (e: Exception) {
                }
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })
    }

    /**
     * Rule keys whose coupons are never listed; fetchCoupons checks them against the first rules
     * key.
     */
    val excludedCodes = arrayOf("7", "8", "9")

    companion object {
        fun newInstance(status: Int): CouponFragment {
            val fragment = CouponFragment()
            val bundle = Bundle()
            bundle.putInt("code", status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
