/*
 * Owns the item list, a vertical LinearLayoutManager and the scroll listener for a RecyclerView,
 * and decides when to ask for the next page. Scrolling to the last row calls the load-more
 * listener once canLoadMore is set and no load is marked in progress. Results come back through
 * onDataLoaded, which replaces the list for code 7896 or appends for code 7897. notifyAdapter then
 * checks again, after 100 ms, whether the list still reaches the bottom. resolveStatus is shared
 * with the adapter: status 3 stores a footer state, and other calls read it.
 */
package app.ui.loadmore;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garrorel.music.R;

import app.ui.listener.LoadStatusProvider;
import app.ui.listener.OnLoadMoreListener;
import app.ui.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LoadMoreHelper<T> implements LoadStatusProvider, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static layout id used both as the footer's view type and to pick footer holders.
     */
    public static int loadMoreLayoutId = R.layout.item_end_default;
    public Context context;
    /**
     * The adapter reads this same list by reference, so changes here show after a notify.
     */
    public ArrayList<T> items = new ArrayList<>();
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayoutManager layoutManager;

    public RecyclerView.Adapter adapter;
    public RecyclerView recyclerView;
    /**
     * canLoadMore is set only when checkLoadMore finds rows past the screen, and is cleared by
     * refresh, notify and end-of-data. isLoading is set by the scroll trigger and cleared only by
     * finishLoading or prepareRefresh, so callers must clear it before another scroll load can
     * fire.
     */
    public boolean canLoadMore, isLoading;
    public OnRefreshListener refreshListener;
    public OnLoadMoreListener loadMoreListener;

    public boolean noMoreData;
    public View emptyView;
    /**
     * -1 means no footer state is stored; 0 and 1 come from prepareRefresh and showNoMoreData.
     */
    public int pendingStatus = -1;

    public LoadMoreHelper(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.recyclerView = recyclerView;
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(layoutManager);
        addScrollListener();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }


    @Override
    public void onRefresh() {
        // Flags and footer state are reset before the spinner and the listener run. The adapter,
        // swipeRefreshLayout and refreshListener must all be set first.
        prepareRefresh();
        swipeRefreshLayout.setRefreshing(true);
        refreshListener.onRefresh();
    }

    public void clearItems() {
        items.clear();
    }

    public void addItems(List<T> list) {
        items.addAll(list);
    }

    public void replaceItems(List<T> list) {
        items.clear();
        items.addAll(list);
    }

    /**
     * With no laid-out children, it loads at once. If the last visible position is the last row,
     * it also loads. For example, 20 items plus a footer give 21 rows, and a visible position of
     * 20 means the page did not fill the screen. Otherwise it lets the scroll trigger take over.
     * This path does not check or set isLoading.
     */
    public final void checkLoadMore() {
        if (loadMoreListener == null) return;
        int count = layoutManager.getChildCount();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        if (count > 0) {
            if (lastItem == itemCount - 1) { //滑动到底部
                if (noMoreData) return;
                loadMoreListener.onLoadMore();
            } else {
                canLoadMore = true;
            }
        } else {
            if (noMoreData) return;
            loadMoreListener.onLoadMore();
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void prepareRefresh() {
        noMoreData = false;
        canLoadMore = false;
        isLoading = false;
        resolveStatus(3, 0);
        int itemCount = layoutManager.getItemCount();
        // The last position is the footer row, which is redrawn with the stored status.
        adapter.notifyItemChanged(itemCount - 1);
    }

    public void finishLoading() {
        isLoading = false;
    }

    public void refreshComplete() {
        notifyAdapter(0);
    }

    /**
     * A negative index keeps the scroll position. The no-argument Handler binds to the calling
     * thread's looper, so this must run on a looper thread. The delay lets the check read
     * positions after the change has been laid out.
     */
    public void notifyAdapter(int index) {
        canLoadMore = false;
        adapter.notifyDataSetChanged();
        if (index >= 0)
            layoutManager.scrollToPosition(index);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkLoadMore();
            }
        }, 100);
    }


    public void showNoMoreData() { //没有多余的数据
        // Stores footer state 1 and then sets noMoreData, so every later read reports 1 until
        // prepareRefresh clears it.
        resolveStatus(3, 1);
        noMoreData = true;
        canLoadMore = false;
        // The footer position is captured now, and the redraw is posted to run after the current
        // frame's work.
        final int itemCount = layoutManager.getItemCount();
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(itemCount - 1);
            }
        });
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public final void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (loadMoreListener != null) {
                    checkLoadMoreTrigger();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            public final void checkLoadMoreTrigger() {
                int childCount = layoutManager.getChildCount();
                int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                int totalCount = layoutManager.getItemCount();
                // Fires only when no load is marked in progress, scrolling is enabled, more data
                // may exist, rows are laid out and the footer is visible.
                if (!isLoading && canLoadMore && !noMoreData && childCount > 0 && lastVisiblePos == totalCount - 1) {
                    // Set before the callback so further scroll events cannot start a second load.
                    isLoading = true;
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    @Override
    public int resolveStatus(int status, int type) {
        // status 3 stores the footer state to be reported by the next query
        if (status == 3) {
            // For example, resolveStatus(3, 1) stores 1 and returns 2. The next read returns 1 and
            // clears it, and the read after that returns 2. On reads, type is ignored, and
            // noMoreData makes every read return 1.
            pendingStatus = type;
            return 2;
        }
        if (noMoreData) return 1;
        if (pendingStatus == -1)
            return 2;
        if (pendingStatus == 0) {
            pendingStatus = -1;
            return 0;
        } else if (pendingStatus == 1) {
            pendingStatus = -1;
            return 1;
        }
        pendingStatus = -1;
        return -1;
    }

    public void onDataLoaded(int type, List<T> items) {
        // The empty view is hidden first and shown again only for an empty refresh; other type
        // codes do nothing after this.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        if (type == 7896) { // refresh
            if (items == null || items.size() == 0) {
                clearItems();
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else {
                replaceItems(items);
            }
            refreshComplete();
        } else if (type == 7897) { // load more
            if (items == null || items.size() == 0) {
                // An empty or null load-more page marks the end of the data and leaves the items
                // unchanged.
                showNoMoreData();
            } else {
                addItems(items);
                // -1 keeps the scroll position while the appended rows are shown.
                notifyAdapter(-1);
            }
        }
    }


}
