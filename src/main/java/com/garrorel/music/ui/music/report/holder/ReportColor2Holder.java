/*
 * Binds one coloring report row in the same way as the first coloring holder; only the dimension
 * resource behind its scale differs. bind sets the header, wires an optional voice button to the
 * root adapter, and computes size and scale on the first call only. It then decodes a background
 * and up to seven overlays from file names in the choice JSON list. Overlay order in the layers
 * list must match the order of those names.
 */
package com.garrorel.music.ui.music.report.holder;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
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
import app.util.JsonUtil;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class ReportColor2Holder extends ReportViewHolder {

    /**
     * Set by ButterKnife.bind in the constructor, before the layers list reads the overlay fields.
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
    @BindView(R.id.iv_bg)
    public ImageView ivBg;

    /**
     * Pixel size from a dimension resource, fetched on the first bind.
     */
    public int size = 0;
    /**
     * size over 240; while it stays zero, bind fetches the size again.
     */
    public float scale;
    /**
     * Overlays in add order; index i shows choice name i.
     */
    public List<ImageView> layers = new ArrayList<>();


    public ReportColor2Holder(View itemView, ReportRootAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The voice listener goes through this inherited adapter field, so it has to be assigned
        // before bind.
        rootAdapter = adapter;
        layers.add(ivLayer1);
        layers.add(ivLayer2);
        layers.add(ivLayer3);
        layers.add(ivLayer4);
        layers.add(ivLayer5);
        layers.add(ivLayer6);
        layers.add(ivLayer7);
    }


    /**
     * Called on every reuse of the holder, so visibility and listeners are reset on each path.
     */
    @Override
    public void bind(PathReportModel.ReportGame gameBean, int sceneId, int indexInGroup) {

        //数据准备、绑定题目以及展示需要点击高亮的icon
        final ThemeBookGameBean bean = gameBean.gameBean;
        // indexInGroup is zero-based; the label adds one.
        tvIndex.setText((indexInGroup + 1) + ".");
        tvTitle.setText(TextUtils.isEmpty(bean.getQuestion()) ? "" : bean.getQuestion());
        bindAnswerStatus(bean, ivUserAnswerResult);

        //图标样式初始化
        imageViews.clear();
        // The player icon is registered only when a voice exists, after the inherited icon list is
        // emptied for this bind.
        if (!TextUtils.isEmpty(gameBean.gameBean.getVoice())) {
            ivTitlePlayer.setVisibility(View.VISIBLE);
            //高亮绑定
            imageViews.add(ivTitlePlayer);
            // Final captured values make each click use the indexes and voice of the item bound
            // last.
            final List<Integer> indexes = buildIntList(sceneId, indexInGroup, -1);
            bindAnimatedImage(indexes, ivTitlePlayer);
            ivTitlePlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rootAdapter.highlight(indexes, AudioEncryptor.getFilePath(bean.getVoice(), gameBean.filePath), ivTitlePlayer);
                }
            });
        } else {
            // A null listener stops a reused row from playing the previous item's voice.
            ivTitlePlayer.setVisibility(View.GONE);
            ivTitlePlayer.setOnClickListener(null);
        }

        //计算缩放比例
        if (scale == 0) {
            // Fetched once per holder; for example a 360 px dimension gives scale 1.5.
            size = ResourceHelper.getDimensionPixelSize(2131165426);
            scale = (float) size / 240f;
        }
        // The background image name is resolved against the game's file path and decoded by the
        // BitmapDrawable constructor.
        ivBg.setImageDrawable(new BitmapDrawable(App.getInstance().getResources(), AudioEncryptor.getFilePath(bean.getImg(), gameBean.filePath)));

        // The choice field is parsed as a JSON list of overlay file names; a null result takes the
        // else branch.
        List<String> pointFList = JsonUtil.parseList(bean.getChoice(), String.class);
        if (pointFList != null) {
            // Only seven overlays exist, so names past the seventh are ignored and overlays
            // without a name are hidden.
            for (int i = 0; i < layers.size(); i++) {
                ImageView view = layers.get(i);
                if (i < pointFList.size()) {
                    view.setVisibility(View.VISIBLE);
                    view.setImageDrawable(new BitmapDrawable(App.getInstance().getResources(), AudioEncryptor.getFilePath(pointFList.get(i), gameBean.filePath)));
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        } else {
            // When parsing yields no list, all overlays are hidden so a previous item's pictures
            // do not remain.
            for (int i = 0; i < layers.size(); i++) {
                ImageView view = layers.get(i);
                view.setVisibility(View.GONE);
            }
        }
    }


}
