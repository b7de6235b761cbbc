/*
 * Shows a load-more list of CourseBean rows, each with a title, an image and three counters keyed
 * by subType (4 for focus with the heart, 2 for views, 3 for shares). bindItemViewHolder fills a
 * row and wires its clicks. Play, collect and the share dialog's listener all reach updateQty
 * through requestQtyUpdate. updateQty posts "addQty" and, on success, edits the same QtysBean held
 * in course.qtys and redraws that row. ShareClickListener writes currentCourseId and
 * currentPosition here as shared state.
 */
package com.garrorel.music.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorel.music.R;
import com.garrorel.music.bean.CourseBean;
import com.garrorel.music.bean.VideoBean;
import com.garrorel.music.network.BaseModel;
import com.garrorel.music.ui.login.vertical.LoginVerticalActivity;
import com.garrorel.music.ui.music.path.MusicVideoActivity;
import com.flyco.roundview.RoundRelativeLayout;

import app.event.Footer;
import app.config.JsonParams;
import app.oss.RequestManager;
import app.image.GlideImageLoader;
import app.util.AppUtils;
import app.util.ListUtil;
import app.util.ToastHelper;
import app.util.UserPrefs;
import app.ui.adapter3.BaseLoadMoreAdapter;
import app.ui.holder.ItemViewHolder;
import app.ui.loadmore.LoadMoreHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FindAdapter extends BaseLoadMoreAdapter<FindAdapter.ViewHolder> {
    public final Context context2;
    public final int[] backgroundResIds = new int[]{2131230845, 2131230846, 2131230847};
    public int currentCourseId;
    /**
     * When true, removing a collection also posts a Footer event on the default EventBus.
     */
    public boolean showCollectTip;
    public int currentPosition;

    public FindAdapter(LoadMoreHelper helper, Context context2, int... normalViewTypes) {
        super(helper, normalViewTypes);
        this.context2 = context2;
    }

    public FindAdapter(boolean showCollectTip, LoadMoreHelper helper, Context context2, int... normalViewTypes) {
        super(helper, normalViewTypes);
        this.context2 = context2;
        this.showCollectTip = showCollectTip;
    }

    @Override
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The view type doubles as the layout resource to inflate and is passed on so ViewHolder
        // can decide whether to bind views.
        return new ViewHolder(LayoutInflater.from(context).inflate(viewType, parent, false), viewType);
    }

    public static void requestQtyUpdate(FindAdapter adapter, int isAdd, int otherId, int subType, int type, CourseBean.QtysBean qtysBean, int position) {
        adapter.updateQty(isAdd, otherId, subType, type, qtysBean, position);
    }

    // Gives the share listeners access to the adapter's inherited context.
    public static Context contextOf(FindAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns at once unless UserPrefs.isLoggedIn() is true, so a guest's play click still opens
     * the video but leaves the view count alone. The four ints go into the request unchanged, and
     * the callback later uses subType, isAdd, qtysBean and position to update the row.
     */
    public final void updateQty(final int isAdd, final int otherId, final int subType, final int type, final CourseBean.QtysBean qtysBean, final int position) {
        if (!UserPrefs.isLoggedIn()) {
            return;
        }
        JsonParams params = new JsonParams();
        params.putSafely("isAdd", isAdd);
        params.putSafely("otherId", otherId);
        params.putSafely("subType", subType);
        params.putSafely("type", type);
        RequestManager.getInstance().postRequest("addQty", params, new RequestManager.RequestCallback() {
            // On failure only the error message is shown, and no local count changes.
            @Override
            public void onFailure(String requestId, String errorMessage) {
                ToastHelper.showCenterToast(errorMessage);
            }

            @Override
            public void onSuccess(String requestId, BaseModel response) {
                // With no bean for this subType the request still goes out, but the screen keeps
                // its old numbers because there is nothing to edit.
                if (qtysBean != null) {
                    // subType 4 toggles: isAdd 0 clears isExist and decrements qty, any other
                    // isAdd sets isExist and increments. subTypes 2 and 3 always increment and
                    // ignore isAdd, and other subTypes change and redraw nothing.
                    if (subType == 4) {
                        if (isAdd == 0) {
                            qtysBean.isExist = 0;
                            qtysBean.qty--;
                            if (showCollectTip) {
                                EventBus.getDefault().post(new Footer());
                            }
                        } else {
                            qtysBean.isExist = 1;
                            qtysBean.qty++;
                            if (AppUtils.isTestMode()) {
                                ToastHelper.showCenterToast("收藏成功");
                            }
                        }
                        // position is the index captured when the row was bound. Redrawing it
                        // rereads the edited bean through getQtyText and findQty.
                        notifyItemChanged(position);
                    } else if (subType == 2) {
                        qtysBean.qty++;
                        notifyItemChanged(position);
                    } else if (subType == 3) {
                        qtysBean.qty++;
                        notifyItemChanged(position);
                    }
                }
            }
        });
    }

    /**
     * Returns the qty of the first bean with a matching subType, as text. For [{subType 2, qty 7},
     * {subType 4, qty 3}], subType 4 gives "3" and subType 3 gives an empty string, as does a list
     * that ListUtil.isEmpty reports empty.
     */
    public String getQtyText(List<CourseBean.QtysBean> qtysBeans, int subType) {
        if (ListUtil.isEmpty(qtysBeans)) {
            return "";
        }
        for (int j = 0; j < qtysBeans.size(); j++) {
            if (qtysBeans.get(j).subType == subType) {
                return qtysBeans.get(j).qty + "";
            }
        }
        return "";
    }

    /**
     * Uses the same first-match search as getQtyText but returns the bean itself, so callers
     * change the object stored in course.qtys. It returns null when the list is empty or no
     * subType matches.
     */
    public CourseBean.QtysBean findQty(List<CourseBean.QtysBean> qtys, int subType) {
        if (ListUtil.isEmpty(qtys)) {
            return null;
        }
        for (int j = 0; j < qtys.size(); j++) {
            if (qtys.get(j).subType == subType) {
                return qtys.get(j);
            }
        }
        return null;
    }

    @Override
    public void bindItemViewHolder(ViewHolder holder, final int position) {
        // Casts the item to CourseBean, so the items list must hold a CourseBean at every position
        // bound here.
        final CourseBean course = (CourseBean) items.get(position);
        holder.tv_name.setText(course.type);
        holder.tv_video_describe.setText(course.title);
        GlideImageLoader.loadCropOrFit(context2, course.img, holder.iv_content_pic, false);

        holder.tv_focus_num.setText(getQtyText(course.qtys, 4));
        holder.tv_see_num.setText(getQtyText(course.qtys, 2));
        holder.tv_share_num.setText(getQtyText(course.qtys, 3));
        // Backgrounds rotate with position; for example, position 4 takes index 4 % 3 = 1.
        holder.layoutCourse.setBackgroundResource(backgroundResIds[position % backgroundResIds.length]);
        holder.iv_play_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts a view (isAdd 1, subType 2, type 1) and starts the video at once, without
                // waiting for the request.
                final CourseBean.QtysBean qty = findQty(course.qtys, 2);
                requestQtyUpdate(FindAdapter.this, 1, course.id, 2, 1, qty, position);
                VideoBean videoBean = new VideoBean();
                videoBean.videoUrl = course.url;
                MusicVideoActivity.launch(context, VideoBean.generateCommonParams(videoBean));
            }
        });
        // Both visibility branches are needed because holders are reused, and a row with an empty
        // oriUrl must not show an icon left over from an earlier row.
        if (!TextUtils.isEmpty(course.oriUrl)) {
            holder.ivToWebMusic.setVisibility(View.VISIBLE);
            holder.ivToWebMusic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Uri uri = Uri.parse(course.oriUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context2.startActivity(intent);
                }
            });
        } else {
            holder.ivToWebMusic.setVisibility(View.GONE);
        }
        // qty is read once per bind and captured by the click handler below. Because updateQty
        // edits this same object on success, the next click sees the new isExist even before the
        // row is rebound; a null bean counts as not collected.
        final CourseBean.QtysBean qty = findQty(course.qtys, 4);
        if (qty == null || qty.isExist == 0) {
            holder.ivHeart.setBackgroundResource(2131231148);
        } else {
            holder.ivHeart.setBackgroundResource(2131231297);
        }
        holder.ivCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserPrefs.isLoggedIn()) {
                    LoginVerticalActivity.Companion.start(context);
                    return;
                }
                // isAdd follows the current state: a row that is not collected sends 1 to add, and
                // a collected row sends 0 to remove.
                if (qty == null || qty.isExist == 0) {
                    requestQtyUpdate(FindAdapter.this, 1, course.id, 4, 1, qty, position);
                } else {
                    requestQtyUpdate(FindAdapter.this, 0, course.id, 4, 1, qty, position);
                }
            }
        });
        holder.ivShare.setOnClickListener(new ShareClickListener(this,
            course,
            position));
    }

    public class ViewHolder extends ItemViewHolder {
        @BindView(R.id.iv_content_pic)
        public ImageView iv_content_pic;
        @BindView(R.id.tv_name)
        public TextView tv_name;
        @BindView(R.id.tv_video_describe)
        public TextView tv_video_describe;
        @BindView(R.id.tv_see_num)
        public TextView tv_see_num;
        @BindView(R.id.tv_focus_num)
        public TextView tv_focus_num;
        @BindView(R.id.tv_share_num)
        public TextView tv_share_num;
        @BindView(R.id.iv_play_center)
        public ImageView iv_play_center;
        @BindView(R.id.iv_collection)
        public RoundRelativeLayout ivCollection;
        @BindView(2131296607)
        public RoundRelativeLayout ivShare;
        @BindView(R.id.iv_heart)
        public ImageView ivHeart;
        @BindView(R.id.iv_to_web_music)
        public ImageView ivToWebMusic;
        @BindView(R.id.layout_course)
        public FrameLayout layoutCourse;

        public ViewHolder(View itemView, int viewType) {
            super(itemView, viewType);
            // Holders built for any other view type skip ButterKnife binding and keep null view
            // fields, so bindItemViewHolder must receive only normal-type holders.
            if (viewType == normalViewType) {
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
