/*
 * Shows the user's purchase records in a pull-to-refresh list that pages 20 items at a time from
 * the "pageUserTransaction" request. `offset` and `hasMore` are shared by initial load, refresh
 * and load-more: refresh zeroes them, and each successful page advances `offset`. A tap on an
 * order item either opens the order confirm screen or, after a confirm dialog, posts
 * "cancelUserTransaction". A successful cancel, or a `Counter` event, calls `autoRefresh`, which
 * re-enters `onRefresh` and reloads from the first page.
 */
package com.garrorel.music.ui.person.vertical.record;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.bean.OrderBean;
import com.garrorel.music.bean.OrderFormItemBean;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseActivity;
import com.garrorel.music.ui.vip.OrderConfirmActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import app.event.Counter;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.ui.order.OrderFormAdapter;
import app.util.ListUtil;
import app.util.JsonUtil;
import app.util.ToastHelper;
import app.ui.anim.DialogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class BuyRecordActivity extends BaseActivity {

    /**
     * Starts the screen with no extras; the first page is requested in `onCreate`.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, BuyRecordActivity.class));
    }

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.recycler)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    public LinearLayout mEmptyView;

    /**
     * Created in `initRecyclerView`, so `onRefresh` and `loadPage` callbacks need that to have run
     * first.
     */
    public OrderFormAdapter adapter;
    /**
     * Number of items loaded so far, sent as `firstResult`; 0 means the next result replaces the
     * list instead of appending.
     */
    public int offset = 0;
    /**
     * Turns false on a short, empty-first or failed page; load-more then sends nothing.
     */
    public boolean hasMore = true;
    /**
     * Kept in a field so the anonymous listener below can dismiss the dialog it belongs to.
     */
    public Dialog dialog;

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_record);
        ButterKnife.bind(this);
        tvTitle.setText("购买记录");
        initRefreshLayout();
        initRecyclerView();
        // Only this first load passes true and shows the loading dialog; refresh and load-more
        // pass false.
        loadPage(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void initRefreshLayout() {
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(activityContext));
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activityContext));
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // With no more data, the footer is just closed and no request is sent.
        if (hasMore) {
            loadPage(false);
        }
        // Runs right after the request is posted, not when the response arrives.
        mRefreshLayout.finishLoadMore();
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Zeroing `offset` makes the next page replace the list; `setNoMoreData(false)` re-enables
        // the footer after an earlier short page.
        adapter.clearItems();
        offset = 0;
        hasMore = true;
        mRefreshLayout.setNoMoreData(false);
        loadPage(false);
        mRefreshLayout.finishRefresh();
    }

    public final void initRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        adapter = new OrderFormAdapter(activityContext, R.layout.item_order_form, new ArrayList<>(), mRecyclerView, mEmptyView);
        mRecyclerView.setAdapter(adapter);
        // The first argument picks the action, the second indexes the item in the adapter.
        adapter.setListener((position, i) -> onOrderItemClick(position, i));
    }

    //0：去开通 1: 取消
    private void onOrderItemClick(int position, int i) {
        // 0 opens payment; any other value goes to the cancel confirmation.
        if (position == 0) {
            openOrderConfirm(adapter.getItemAt(i));
        } else {
            dialog = DialogUtils.createConfirmDialog(activityContext, "您确认要取消订单吗？", "取消", "确定", new DialogUtils.DialogClickListener() {
                @Override
                public void onConfirm() {
                    // The item is looked up by index again at confirm time, not when the dialog
                    // was built.
                    cancelOrder(adapter.getItemAt(i));
                    dialog.dismiss();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    public final void cancelOrder(OrderFormItemBean itemAt) {
        showLoading();
        JsonParams params = new JsonParams();
        params.putSafely("id", itemAt.getId());
        RequestManager.getInstance().postRequest("cancelUserTransaction", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String resultCode, String msgInfo) {
                dismissLoading();
                showToast(msgInfo);
            }

            @Override
            public void onSuccess(String resultCode, BaseModel model) {
                dismissLoading();
                // On "0", `autoRefresh` fires the refresh listener, which reloads from offset 0;
                // other codes only hide the loading dialog.
                if ("0".equals(resultCode)) {
                    mRefreshLayout.autoRefresh();
                }
            }
        });
    }

    public final void openOrderConfirm(OrderFormItemBean itemAt) {
        List<String> couponIds = new ArrayList<>();
        if (!ListUtil.isEmpty(itemAt.getCouponList())) {
            for (OrderFormItemBean.CouponListBean couponListBean : itemAt.getCouponList()) {
                couponIds.add(couponListBean.getId());
            }
        }

        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < couponIds.size(); i++) {
            String id = couponIds.get(i);
            if (i == 0) {
                builder.append(id);
            } else {
                builder.append(",").append(id);
            }
        }
        OrderBean orderBean = new OrderBean(true);
        // Name falls back from the lesson package to the credit item to the payment type text.
        if (itemAt.lessonPackage != null)
            orderBean.orderName = itemAt.lessonPackage.name;
        else if (itemAt.creditItem != null) {
            orderBean.orderName = itemAt.creditItem.name;
        } else {
            orderBean.orderName = itemAt.getPaymentTypeCn();
        }
        // The amount string is read as hundredths: "1990" gives 19.9 and "19.9", "500" gives
        // "5.0"; a null or non-numeric amount throws here.
        orderBean.price = String.valueOf(Double.parseDouble(itemAt.getAmount()) / 100);
        orderBean.paymentType = itemAt.getPaymentType();
        // Carries the existing order's id to the confirm screen, together with its payment type.
        orderBean.orderId = itemAt.getId();
        OrderConfirmActivity.launch(activityContext, orderBean);
    }

    public final void loadPage(boolean isLoading) {
        if (isLoading) {
            showLoading();
        }
        JsonParams params = new JsonParams();
        // Requests up to 20 items starting after the ones already shown.
        params.putSafely("firstResult", offset);
        params.putSafely("maxResult", 20);
        RequestManager.getInstance().postRequest("pageUserTransaction", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String resultCode, String msgInfo) {
                dismissLoading();
                ToastHelper.showCenterToast(msgInfo);
            }

            @Override
            public void onSuccess(String resultCode, BaseModel model) {
                dismissLoading();
                if ("0".equals(resultCode)) {
                    List<OrderFormItemBean> itemBeans = JsonUtil.parseList(model.getData().toString(), OrderFormItemBean.class);
                    // An empty first page shows the empty view and stops paging; an empty later
                    // page falls through and is caught by the size check.
                    if (ListUtil.isEmpty(itemBeans) && offset == 0) {
                        dismissLoading();
                        hasMore = false;
                        adapter.showEmptyView();
                        return;
                    }

                    // A page under 20 is taken as the last: with offset 40 and 13 items, paging
                    // stops, the footer shows no more data and offset becomes 53.
                    if (itemBeans.size() < 20) {
                        hasMore = false;
                        mRefreshLayout.setNoMoreData(true);
                    }
                    adapter.showRecyclerView();
                    // At offset 0, as after a refresh, the list is replaced so earlier rows are
                    // not doubled.
                    if (offset == 0) {
                        adapter.replaceItems(itemBeans);
                    } else {
                        adapter.appendItems(itemBeans);
                    }
                    offset += itemBeans.size();
                } else {
                    // A non-"0" code stops paging and swaps to the empty view even when earlier
                    // pages were listed.
                    hasMore = false;
                    adapter.showEmptyView();
                    ToastHelper.showCenterToast(model.getMsg());
                }
            }
        });
    }

    /**
     * A `Counter` event reloads the list through the refresh listener.
     */
    @Subscribe
    public void onPaySuccess(Counter counter) {
        mRefreshLayout.autoRefresh();
    }
}
