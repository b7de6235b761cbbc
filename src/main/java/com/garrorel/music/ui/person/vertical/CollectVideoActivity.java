/*
 * Shows the discover videos that have been favourited, 20 per request, through a LoadMoreHelper
 * wrapped around a FindAdapter. refreshCourses resets the offset and loadMore continues from it.
 * Both go through loadCourses, which filters each reply on the client. Because of that, a full
 * page can hold nothing to show, so loadCourses reads the next page itself until it finds
 * favourites or gets a short page. pageStart and noMore carry the paging state between replies,
 * and a Footer event starts again from the first page.
 */
package com.garrorel.music.ui.person.vertical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.adapter.FindAdapter;
import com.garrorel.music.bean.CourseBean;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.base.BaseActivity;

import app.config.JsonParams;
import app.event.Footer;
import app.oss.RequestManager;
import app.ui.loadmore.LoadMoreHelper;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我的收藏: the discover videos this kid favourited (favourite entry, subType 4, with isExist 1),
 * read page by page from listDiscoverVideo like the discover tab.
 */
public class CollectVideoActivity extends BaseActivity {
    @BindView(R.id.iv_title_back)
    public ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    /**
     * Drives paging for the RecyclerView; its adapter and load-more listener are set before the
     * first load.
     */
    public LoadMoreHelper<CourseBean> courseAdapter;
    public FindAdapter adapter;
    /**
     * Offset sent as start in the next request; it moves forward by 20 only when a full page
     * arrives and stays put after a short one.
     */
    public int pageStart;
    /**
     * Set once a reply holds fewer than 20 items, after which loadMore only shows the end marker;
     * a failed request leaves it unchanged.
     */
    public boolean noMore;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CollectVideoActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_video);
        tvTitle.setText("我的收藏");
        courseAdapter = new LoadMoreHelper<>(activityContext, rvContent);
        // showCollectTip makes the adapter post Footer when a favourite is removed.
        adapter = new FindAdapter(true, courseAdapter, activityContext, R.layout.item_video_course);
        courseAdapter.setAdapter(adapter);
        courseAdapter.setLoadMoreListener(this::loadMore);
        refreshCourses();
    }

    /**
     * A Footer event reloads the list from offset 0, so a removed favourite leaves the list.
     */
    @Subscribe
    public void onUnCollect(Footer event) {
        refreshCourses();
    }

    /**
     * Registered as the helper's load-more listener; it passes 7897, where refreshCourses passes
     * 7896, through to onDataLoaded.
     */
    private void loadMore() {
        if (noMore) {
            courseAdapter.showNoMoreData();
        } else {
            loadCourses(7897);
        }
    }

    /**
     * prepareRefresh runs before the request is sent, and the offset is reset so the first page is
     * read again.
     */
    public void refreshCourses() {
        pageStart = 0;
        courseAdapter.prepareRefresh();
        loadCourses(7896);
    }

    /**
     * dataRefreshType is not read here; it goes to onDataLoaded and to the recursive call, so a
     * skipped page keeps the caller's type.
     */
    public final void loadCourses(int dataRefreshType) {
        showLoading();
        JsonParams params = new JsonParams();
        params.putSafely("start", pageStart);
        params.putSafely("limit", 20);
        RequestManager.getInstance().postRequest("listDiscoverVideo", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String code, String toastMsg) {
                handleRequestError(toastMsg);
                // Loading is finished and the end marker shown, but noMore is untouched, so a
                // later load-more requests the same offset again.
                courseAdapter.finishLoading();
                courseAdapter.showNoMoreData();
            }

            @Override
            public void onSuccess(String code, BaseModel model) {
                dismissLoading();
                List<CourseBean> data = JsonUtil.parseList(model.getData().toString(), CourseBean.class);
                courseAdapter.finishLoading();
                // Example: a reply of 20 items moves pageStart from 0 to 20 with noMore false; a
                // reply of 12 sets noMore and leaves pageStart where it was.
                if (data.size() < 20) {
                    noMore = true;
                } else {
                    noMore = false;
                    pageStart += 20;
                }
                List<CourseBean> collected = new ArrayList<>();
                // findQty picks each item's subtype-4 entry; items without one, or with isExist
                // other than 1, are dropped.
                for (CourseBean course : data) {
                    CourseBean.QtysBean qty = adapter.findQty(course.qtys, 4);
                    if (qty != null && qty.isExist == 1) collected.add(course);
                }
                // A full page without favourites would end the list, so the next page is read at once.
                if (collected.isEmpty() && !noMore) {
                    // The recursion stops at the first page with a favourite or the first short
                    // page; e.g. two full pages with none and then a page of 8 read offsets 0, 20
                    // and 40 in one refresh.
                    loadCourses(dataRefreshType);
                    return;
                }
                // Reached with an empty list when a short page has no favourites, so onDataLoaded
                // still runs once the end is hit.
                courseAdapter.onDataLoaded(dataRefreshType, collected);
            }
        });
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View v) {
        finish();
    }
}
