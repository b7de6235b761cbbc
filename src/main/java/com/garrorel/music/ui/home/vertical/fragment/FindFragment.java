/*
 * Shows a horizontal strip of video categories above a paged course list filtered by the chosen
 * category. initView sets the strip's top margin, wires the list's load-more helper, then requests
 * the categories. When that request succeeds, an extra "全部" entry with id -1 is added, the list is
 * sorted, the strip is built and the first page of courses is loaded. pageStart and noMore hold
 * the paging state shared by refreshCourses, loadMore and the response handler in loadCourses, and
 * selectedIndex picks the category that every course request uses.
 */
package com.garrorel.music.ui.home.vertical.fragment;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garrorel.music.R;
import com.garrorel.music.adapter.CenterLinearLayoutManager;
import com.garrorel.music.adapter.FindAdapter;
import com.garrorel.music.bean.CourseBean;
import com.garrorel.music.bean.VideoType;
import com.garrorel.music.network.BaseModel;

import app.ui.adapter2.BaseViewHolder;
import app.ui.adapter2.SingleTypeAdapter;
import app.event.Divider;
import app.event.Footer;
import app.event.Separator;
import app.event.Tag;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.ui.base.BaseFragment;
import app.util.JsonUtil;
import app.util.ListUtil;
import app.util.ResourceHelper;
import app.util.AppUtils;
import app.ui.loadmore.LoadMoreHelper;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FindFragment extends BaseFragment {

    @BindView(R.id.rv_head_filter)
    public RecyclerView rvHeadFilter;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    /**
     * Wraps rvContent and owns the FindAdapter; loadMore is registered as its load-more listener,
     * and each course response is handed to it through onDataLoaded.
     */
    public LoadMoreHelper<CourseBean> courseAdapter;
    public CenterLinearLayoutManager layoutManager;

    /**
     * Null until the category request succeeds, and indexed by selectedIndex, so course loads must
     * not run before then.
     */
    public List<VideoType> videoTypes;
    /**
     * Offset sent as "start". It is reset to 0 on refresh and grows by 20 only after a full page
     * arrives.
     */
    public int pageStart;
    /**
     * Recomputed after every course response; when true, loadMore shows the end marker instead of
     * sending another request.
     */
    public boolean noMore;
    /**
     * Position in videoTypes of the highlighted category; it starts at 0 and is changed only by a
     * tap on the strip.
     */
    public int selectedIndex;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    public void initView() {

        adjustHeadFilterMargin();

        initContent();

        loadVideoTypes();

    }

    @Subscribe
    public void onShareSuccess(Tag event) {
        //监听到此事件代表分享成功
        Log.i("TTT", "onShareSuccess");
    }

    @Subscribe
    public void onUnCollect(Footer event) {
        // refreshCourses reads videoTypes.get(selectedIndex), so nothing is reloaded until the
        // categories exist.
        if (ListUtil.isEmpty(videoTypes)) return;
        refreshCourses();
    }

    @Subscribe
    public void onLogoutSuccessEvent(Separator event) {
    }

    @Subscribe
    public void loginSuccess(Divider event) {
    }

    /**
     * Must run before loadVideoTypes, because the category callback calls refreshCourses, which
     * uses courseAdapter.
     */
    public void initContent() {
        courseAdapter = new LoadMoreHelper<>(activity, rvContent);

        FindAdapter adapter = new FindAdapter(courseAdapter, activity, R.layout.item_video_course);
        courseAdapter.setAdapter(adapter);
        courseAdapter.setLoadMoreListener(this::loadMore);
    }


    //加载更多列表课程数据
    private void loadMore() {
        if (noMore) {
            courseAdapter.showNoMoreData();
        } else {
            // Requests the next page of the selected category, passing 7897 as dataRefreshType
            // where refreshCourses passes 7896; the value is forwarded unchanged to onDataLoaded.
            loadCourses(videoTypes.get(selectedIndex).id, 7897);
        }
    }

    public final void adjustHeadFilterMargin() {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rvHeadFilter.getLayoutParams();
        // Pushes the strip down by the status bar height so it starts below the status bar.
        lp.topMargin = AppUtils.getStatusBarHeight(activity);
    }

    public void refreshCourses() {
        // Starting again at offset 0 means the first page is reloaded, and prepareRefresh readies
        // the helper before the response arrives.
        pageStart = 0;
        courseAdapter.prepareRefresh();
        loadCourses(videoTypes.get(selectedIndex).id, 7896);
    }

    //加载课程
    public final void loadCourses(int typeId, int dataRefreshType) {

        showLoading();

        JsonParams params = new JsonParams();
        params.putSafely("start", pageStart);
        params.putSafely("limit", 20);
        // Negative ids, such as the -1 of the "全部" entry, leave typeId out of the request
        // entirely.
        if (typeId >= 0) params.putSafely("typeId", typeId);

        RequestManager.getInstance().postRequest("listDiscoverVideo", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String code, String toastMsg) {
                handleRequestError(toastMsg);
                courseAdapter.finishLoading();
                courseAdapter.showNoMoreData();
            }

            @Override
            public void onSuccess(String code, BaseModel model) {
                hideLoading();
                List<CourseBean> data = JsonUtil.parseList(model.getData().toString(), CourseBean.class);
                courseAdapter.finishLoading();
                // A page shorter than the limit ends paging. Example: start 0 returns 20 items, so
                // pageStart becomes 20 and noMore false; start 20 then returns 7, so noMore
                // becomes true and pageStart stays 20.
                if (data.size() < 20) {
                    noMore = true;
                } else {
                    noMore = false;
                    pageStart += 20;
                }
                courseAdapter.onDataLoaded(dataRefreshType, data);
            }
        });

    }

    //加载视频分类
    public final void loadVideoTypes() {
        showLoading();

        JsonParams params = new JsonParams();

        RequestManager.getInstance().postRequest("listDiscoverVideoType", params, new RequestManager.RequestCallback() {
            @Override
            public void onFailure(String code, String toastMsg) {
                handleRequestError(toastMsg);
            }

            @Override
            public void onSuccess(String code, BaseModel model) {
                // Replaces any earlier list; the extra entry is appended before sorting, so its
                // place comes from VideoType.compareTo.
                videoTypes = JsonUtil.parseList(model.getData().toString(), VideoType.class);
                if (!ListUtil.isEmpty(videoTypes)) {

                    //添加全部
                    VideoType vt = new VideoType();
                    vt.name = "全部";
                    vt.sortNum = -1;
                    vt.id = -1;
                    videoTypes.add(vt);
                    Collections.sort(videoTypes, new Comparator<VideoType>() {
                        @Override
                        public int compare(VideoType o1, VideoType o2) {
                            return o1.compareTo(o2);
                        }
                    });

                    // The strip is built before the first course load so that both use the same
                    // sorted list and selectedIndex.
                    initHeadFilter();
                    refreshCourses();
                } else {
                    // With no categories, no strip is built and no courses are requested.
                    hideLoading();
                }
            }
        });
    }

    //顶部的筛选
    public final void initHeadFilter() {
        layoutManager = new CenterLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rvHeadFilter.setLayoutManager(layoutManager);
        SingleTypeAdapter<VideoType> adapter = createHeadFilterAdapter(videoTypes);
        rvHeadFilter.setAdapter(adapter);
    }

    public final SingleTypeAdapter<VideoType> createHeadFilterAdapter(List<VideoType> videoTypes) {
        return new SingleTypeAdapter<VideoType>(videoTypes, R.layout.item_head_filter) {
            @Override
            public void convertItem(BaseViewHolder holder, VideoType item, int pos) {

                // Reads the fragment's field rather than the item argument; both refer to the list
                // handed to this adapter.
                VideoType it = FindFragment.this.videoTypes.get(pos);
                TextView tvTypeName = (TextView) holder.getView(R.id.tv_type_name);
                View viewLine = holder.getView(R.id.view_line);
                tvTypeName.setText(it.name);
                // The selected entry shows the underline in dark text at fontSize18, and every
                // other entry hides it and uses grey text at fontSize14.
                if (selectedIndex == pos) {
                    viewLine.setVisibility(View.VISIBLE);
                    tvTypeName.setTextColor(0xFF333333);
                    ResourceHelper.setTextSizeFromRes(tvTypeName, R.dimen.fontSize18);
                } else {
                    viewLine.setVisibility(View.GONE);
                    tvTypeName.setTextColor(0xFF8998A6);
                    ResourceHelper.setTextSizeFromRes(tvTypeName, R.dimen.fontSize14);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pos is the position at bind time, which is enough here because the list
                        // never changes after the strip is built.
                        onTypeSelected(pos);
                    }
                });
            }

            public void onTypeSelected(int index) {
                selectedIndex = index;
                // Rebinds every item so that the old and new selections both redraw, then scrolls
                // the strip to the tapped entry and reloads page one of that category.
                notifyDataSetChanged();
                layoutManager.smoothScrollToPosition(rvHeadFilter, null, index);
                refreshCourses();
            }
        };
    }

}
