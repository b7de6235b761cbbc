/*
 * Fetches a video list from the "findDataDict" endpoint as soon as the view is initialised, and
 * shows it as a vertical list whose rows open the video player. loadData's success callback clears
 * contentList, reads the "val" string from the response data, parses it into a JiaoCaiVideoBean
 * and copies its content into contentList. The same list instance is handed to the adapter, so
 * setupAdapter builds the adapter once and afterwards only signals a data change. On every success
 * path that ends without rows, layoutEmpty is left visible; it is hidden only once the list holds
 * content.
 */
package com.garrorel.music.ui.music.jc;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garrorel.music.R;
import com.garrorel.music.bean.JiaoCaiVideoBean;
import com.garrorel.music.bean.VideoBean;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.music.path.MusicVideoActivity;

import app.config.JsonParams;
import app.oss.RequestManager;
import app.ui.adapter2.BaseViewHolder;
import app.ui.adapter2.SingleTypeAdapter;
import app.ui.base.BaseFragment;
import app.image.GlideImageLoader;
import app.util.JsonUtil;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class JiaoCaiJSFragment extends BaseFragment {

    /**
     * Filled by JiaoCaiJSFragment_ViewBinding from the inflated layout and set back to null on
     * unbind.
     */
    @BindView(R.id.rvContent)
    public RecyclerView rvContent;
    @BindView(R.id.layoutEmpty)
    public LinearLayout layoutEmpty;

    /**
     * Shared by reference with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter always reads the current rows.
     */
    public List<JiaoCaiVideoBean.ContentBean> contentList = new ArrayList<>();
    /**
     * Created lazily by setupAdapter on the first load that yields rows; null until then.
     */
    public SingleTypeAdapter<JiaoCaiVideoBean.ContentBean> adapter;

    @Override
    public int getLayoutId() {
        // This layout must contain rvContent and layoutEmpty, because the binding class requires
        // both views.
        return R.layout.wd_common_recyclerview_list;
    }

    @Override
    public void initView() {
        // loadData is public, so it may be run again later; each run rebuilds contentList from
        // scratch.
        loadData();
    }


    /**
     * 获取视频相关Data数据
     */
    public final void loadData() {
        // hideLoading is called only in onSuccess; the failure path hands the message to
        // handleRequestError.
        showLoading();
        JsonParams jsonParams = new JsonParams();
        jsonParams.putSafely("key", "textbook_yyjs_vedios");
        RequestManager.getInstance().postRequest("findDataDict", jsonParams, new  RequestManager.RequestCallback() {
            @Override
            public void onSuccess(String tag, BaseModel result) {
                hideLoading();
                // Cleared before parsing so a reload never appends to the previous rows; if
                // parsing then fails, the list stays empty.
                contentList.clear();
                try {
                    // A non-object response or a missing "val" key makes this line throw, and the
                    // catch below shows the empty view.
                    String val = new JSONObject(result.getData().toString()).getString("val");
                    if(!TextUtils.isEmpty(val)){
                        // The empty view stays visible until the parsed content is known to be
                        // non-empty.
                        layoutEmpty.setVisibility(View.VISIBLE);
                        // A null parse result returns early, leaving the empty view visible and
                        // the adapter untouched.
                        JiaoCaiVideoBean bean= JsonUtil.parseObject(val, JiaoCaiVideoBean.class);
                        if (bean == null) {
                            return;
                        }
                        // If content is null, addAll throws and the catch shows the empty view.
                        contentList.addAll(bean.content);
                        // The adapter is created or refreshed only when there are rows; an empty
                        // content array leaves the empty view showing.
                        if (!ListUtil.isEmpty(contentList)) {
                            layoutEmpty.setVisibility(View.GONE);
                            setupAdapter();
                        }
                    }else {
                        layoutEmpty.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any parse or structure error shows the empty view and notifies an existing
                    // adapter so it redraws the now-cleared list.
                    layoutEmpty.setVisibility(View.VISIBLE);
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(String tag,String msg) {
                handleRequestError(msg);
            }
        });
    }

    /**
     * Builds an adapter over contentList with a single row layout: cover image, title, a fixed
     * play icon and the duration text.
     */
    public final SingleTypeAdapter<JiaoCaiVideoBean.ContentBean> createAdapter() {
        SingleTypeAdapter<JiaoCaiVideoBean.ContentBean> adapter = new SingleTypeAdapter<JiaoCaiVideoBean.ContentBean>(contentList, R.layout.wd_item_jiaocai_video_list) {

            @Override
            public void convertItem(BaseViewHolder holder, final JiaoCaiVideoBean.ContentBean data, int index) {
                // The row is read from contentList by position, the same list that was passed to
                // the adapter's constructor.
                JiaoCaiVideoBean.ContentBean item = contentList.get(index);
                ImageView ivCover = ((ImageView) holder.getView(R.id.ivCover));
                GlideImageLoader.loadCrop(activity, item.img, ivCover);
                holder.setText(R.id.tvTitle, item.title);
                holder.setBackgroundRes(R.id.ivPlay, R.mipmap.audition_play);
                holder.setText(R.id.tvDuration, item.time);

                // A new listener is set on every bind, replacing the previous one, so a recycled
                // row opens the video of the item it currently shows.
                holder.itemView.setOnClickListener( new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        VideoBean videoBean = new VideoBean();
                        // Only the video URL is filled in before generateCommonParams builds the
                        // launch parameters.
                        videoBean.videoUrl = item.video;
                        MusicVideoActivity.launch(activity, VideoBean.generateCommonParams(videoBean));
                    }
                });
            }
        };
        return adapter;
    }

    /**
     * The first call wires a vertical LinearLayoutManager and the adapter; later calls only
     * notify, which works because the adapter holds contentList itself.
     */
    public final void setupAdapter() {
        if (adapter == null) {
            adapter = createAdapter();
            rvContent.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
            rvContent.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
