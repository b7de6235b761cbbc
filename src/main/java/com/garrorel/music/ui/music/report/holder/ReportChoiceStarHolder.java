/*
 * Binds one star-choice report row: the question number and text, the answer-result icon, an
 * optional voice button, and up to seven square markers laid over a background picture. bind fills
 * the header from the game bean first. It then wires the voice button to the root adapter's
 * highlight call. Next it sizes the picture area once per holder from the screen size. Last, it
 * places each marker and sets its background from the parsed choice points and answer indexes.
 * Marker i in the layers list stands for both choice point i and answer value i.
 */
package com.garrorel.music.ui.music.report.holder;

import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorel.music.R;
import com.garrorel.music.base.App;
import com.garrorel.music.bean.PathReportModel;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.ui.music.report.ReportRootAdapter;

import app.common.core.config.file.crypto.AudioEncryptor;
import app.report.holder.ReportViewHolder;
import app.report.mapping.ReportTypeMapper;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ReportChoiceStarHolder extends ReportViewHolder {

    /**
     * Filled by ButterKnife.bind in the constructor, so every bound view must exist in the row
     * layout before bind runs.
     */
    @BindView(R.id.tv_index)
    public TextView tvIndex;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_title_player)
    public ImageView ivTitlePlayer;
    @BindView(R.id.iv_user_answer_result)
    public ImageView ivUserAnswerResult;
    @BindView(R.id.rl_title_layout)
    public RelativeLayout rlTitleLayout;
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.iv_layer_1)
    public ImageView ivLayer1;
    @BindView(R.id.iv_layer_2)
    public ImageView ivLayer2;
    @BindView(R.id.iv_layer_3)
    public ImageView ivLayer3;
    @BindView(R.id.iv_layer_4)
    public ImageView ivLayer4;
    @BindView(R.id.iv_layer_5)
    public ImageView ivLayer5;
    @BindView(R.id.iv_layer_6)
    public ImageView ivLayer6;
    @BindView(R.id.iv_layer_7)
    public ImageView ivLayer7;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;

    /**
     * Picture-area size in pixels. It is derived together with scale and layerSize on the first
     * bind and reused on later binds of this holder.
     */
    public int contentWidth = 0;
    public int contentHeight = 0;
    /**
     * Ratio of the picture area to a 570 by 330 design size; zero means it has not been computed
     * yet.
     */
    public float scale;
    /**
     * Side of each square marker in pixels: 25 design units times scale.
     */
    public int layerSize;
    /**
     * Marker views in choice order, filled in the constructor after binding so no entry is null.
     */
    public List<ImageView> layers = new ArrayList<>();


    public ReportChoiceStarHolder(View itemView, ReportRootAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Inherited field that the voice button's listener reads, so it must be set before any
        // bind.
        rootAdapter = adapter;
        // The add order fixes which marker stands for which choice index; reordering these lines
        // would shift every marker to another point.
        layers.add(ivLayer1);
        layers.add(ivLayer2);
        layers.add(ivLayer3);
        layers.add(ivLayer4);
        layers.add(ivLayer5);
        layers.add(ivLayer6);
        layers.add(ivLayer7);
    }


    /**
     * Called again each time a recycled holder is reused, so every view state set here must be set
     * on every path.
     */
    @Override
    public void bind(PathReportModel.ReportGame gameBean, int sceneId, int indexInGroup) {

        //数据准备、绑定题目以及展示需要点击高亮的icon
        final ThemeBookGameBean bean = gameBean.gameBean;
        // The shown number is one-based, so indexInGroup 0 displays "1.".
        tvIndex.setText((indexInGroup + 1) + ".");
        tvTitle.setText(TextUtils.isEmpty(bean.getQuestion()) ? "" : bean.getQuestion());
        bindAnswerStatus(bean, ivUserAnswerResult);

        //图标样式初始化
        imageViews.clear();
        // The inherited icon list is cleared just above, so after a rebind it holds only this
        // item's icons, never the previous item's.
        if (!TextUtils.isEmpty(gameBean.gameBean.getVoice())) {
            ivTitlePlayer.setVisibility(View.VISIBLE);
            //高亮绑定
            imageViews.add(ivTitlePlayer);
            // indexes and bean are final and captured by the listener, so a click acts on the item
            // this holder last bound.
            final List<Integer> indexes = buildIntList(sceneId, indexInGroup, -1);
            bindAnimatedImage(indexes, ivTitlePlayer);
            ivTitlePlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rootAdapter.highlight(indexes, AudioEncryptor.getFilePath(bean.getVoice(), gameBean.filePath), ivTitlePlayer);
                }
            });
        } else {
            // Clearing the listener keeps a recycled row with no voice from replaying the previous
            // item's audio.
            ivTitlePlayer.setVisibility(View.GONE);
            ivTitlePlayer.setOnClickListener(null);
        }

        //调整选择题图层大小与位置
        if (scale == 0) {
            // Runs only while scale is still zero. On a 1080 by 1920 screen, the shorter side 1080
            // gives contentHeight 702, scale 702/330 ≈ 2.127, contentWidth 1212 and layerSize 53.
            contentHeight = (int) (Math.min(AppUtils.getSystemScreenHeight(), AppUtils.getSystemScreenWidth()) * 0.65f);
            scale = (float) contentHeight / 330f;
            contentWidth = (int) (scale * 570);
            layerSize = (int) (scale * 25);
        }
        // The computed size is written into the layout params object the frame already holds.
        ViewGroup.LayoutParams contentLayoutParams = flContent.getLayoutParams();
        contentLayoutParams.width = contentWidth;
        contentLayoutParams.height = contentHeight;

        // The image name is resolved against the game's file path, and the BitmapDrawable
        // constructor decodes the file at that path.
        ivBg.setImageDrawable(new BitmapDrawable(App.getInstance().getResources(), AudioEncryptor.getFilePath(bean.getImg(), gameBean.filePath)));
        // Answer values name the correct choice positions. The point list is parsed with the same
        // scale used for the area and the markers.
        List<Float> answerList = ReportTypeMapper.parseFloatList(bean.getAnswer());
        List<PointF> points = ReportTypeMapper.parsePointList(bean.getChoice(), scale);

        // Walks all seven markers so that markers shown for an earlier item are hidden when this
        // item has fewer points; points past the seventh are not drawn.
        for (int i = 0; i < layers.size(); i++) {
            ImageView view = layers.get(i);
            if (i < points.size()) {
                view.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = layoutParams.height = layerSize;
                // Correct positions get one background and every other position gets the second;
                // both are drawable ids given as literal numbers.
                if (containsIndex(answerList, i)) {
                    view.setBackgroundResource(2131231315);
                } else {
                    view.setBackgroundResource(2131231316);
                }
                // Subtracting half the marker size centres the marker on its point. With layerSize
                // 53 the integer half is 26, so a point at x 300 puts the marker's left edge at
                // 274.
                view.setX(points.get(i).x - layerSize / 2);
                view.setY(points.get(i).y - layerSize / 2);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Tests whether any answer equals index; each Float unboxes to a float for the compare, so 2.0
     * matches index 2, 2.5 matches nothing, and an empty list returns false.
     */
    public final boolean containsIndex(List<Float> answerList, int index) {
        for (Float answer : answerList) {
            if (answer == index) {
                return true;
            }
        }
        return false;
    }

}
