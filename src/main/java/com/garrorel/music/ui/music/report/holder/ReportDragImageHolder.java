/*
 * Renders one report row for an image question where choice images sit on a background image at
 * positions given by the question's frames. bind fills the numbered title, answer status and
 * optional voice player, then sizes the background from a design size of 588 by 123. It parses the
 * frames with the computed scale and the choice list from JSON, and places up to seven layer views
 * over the background at the parsed positions. Every image path is resolved against the item's
 * filePath before loading, and the scale is computed once per holder.
 */
package com.garrorel.music.ui.music.report.holder;

import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorel.music.R;
import com.garrorel.music.bean.PathReportModel;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.ui.music.report.ReportRootAdapter;

import app.common.core.config.file.crypto.AudioEncryptor;
import app.report.holder.ReportViewHolder;
import app.image.GlideImageLoader;
import app.report.mapping.ReportTypeMapper;
import app.util.ResourceHelper;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportDragImageHolder extends ReportViewHolder {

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


    /**
     * Background size in pixels, filled on the first bind and reused afterwards.
     */
    public int width = 0;
    public int height = 0;
    /**
     * Zero until the first bind; it is passed to parseRectList on every bind, so the size block
     * has to run before that call.
     */
    public float scale;
    /**
     * Layer views in slot order; slot i receives frame i and choice i, so the constructor's add
     * order matters.
     */
    public List<ImageView> layerViews = new ArrayList<>();


    public ReportDragImageHolder(View itemView, ReportRootAdapter reportRootAdapter) {
        super(itemView);
        // Must run before the layer views are collected below, otherwise the list would hold null
        // entries.
        ButterKnife.bind(this, itemView);
        rootAdapter = reportRootAdapter;
        layerViews.add(ivLayer1);
        layerViews.add(ivLayer2);
        layerViews.add(ivLayer3);
        layerViews.add(ivLayer4);
        layerViews.add(ivLayer5);
        layerViews.add(ivLayer6);
        layerViews.add(ivLayer7);
    }

    @Override
    public void bind(PathReportModel.ReportGame reportGame, int paperIndex, int testIndex) {
        ThemeBookGameBean gameBean = reportGame.gameBean;
        tvIndex.setText((testIndex + 1) + ".");
        tvTitle.setText(TextUtils.isEmpty(gameBean.getQuestion()) ? "" : gameBean.getQuestion());
        bindAnswerStatus(gameBean, ivUserAnswerResult);

        // The inherited list is emptied on every bind so a recycled holder does not keep the
        // previous row's player view in it.
        imageViews.clear();
        if (!TextUtils.isEmpty(gameBean.getVoice())) {
            ivTitlePlayer.setVisibility(View.VISIBLE);
            imageViews.add(ivTitlePlayer);
            final List<Integer> imageList = buildIntList(paperIndex, testIndex, -1);
            bindAnimatedImage(imageList, ivTitlePlayer);
            // The listener captures this row's bean and item, so each bind replaces it; the else
            // branch removes it so a hidden player keeps no listener from an earlier row.
            ivTitlePlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rootAdapter.highlight(imageList, AudioEncryptor.resolvePath(gameBean.getVoice(), reportGame.filePath), ivTitlePlayer);
                }
            });
        } else {
            ivTitlePlayer.setVisibility(View.GONE);
            ivTitlePlayer.setOnClickListener(null);
        }

        // Computed once: scales the 588x123 design size to the background width
        if (scale == 0) {
            width = ResourceHelper.getDimensionPixelSize(R.dimen.report_drag_image_bg_width);
            // Example: a 1176 px background width gives scale 1176 / 588 = 2.0 and height
            // (int)(2.0 * 123) = 246.
            scale = width / 588f;
            height = (int) (scale * 123);
        }

        // Parsed after the size block because it needs the final scale; on the very first bind
        // scale would otherwise still be 0.
        List<RectF> rects = ReportTypeMapper.parseRectList(gameBean.getFrames(), scale);
        List<String> choice = JsonUtil.parseList(gameBean.getChoice(), String.class);
        ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        // The background image is requested at the same pixel size the background view is given.
        GlideImageLoader.loadSizedUrl(rootAdapter.context, AudioEncryptor.resolvePath(gameBean.getImg(), reportGame.filePath),
                layoutParams.width, layoutParams.height, ivBg);

        // Frames and choices pair up by index, so if either list is missing or their counts
        // differ, no layer is shown at all rather than a partial set.
        if (rects == null || choice == null || rects.size() != choice.size()) {
            for (int i = 0; i < layerViews.size(); i++) {
                layerViews.get(i).setVisibility(View.GONE);
            }
        } else {
            // Slots past the choice count are hidden, and choices beyond the seventh have no slot
            // and are not shown.
            for (int i = 0; i < layerViews.size(); i++) {
                ImageView imageView = layerViews.get(i);
                if (i < choice.size()) {
                    RectF rect = rects.get(i);
                    imageView.setVisibility(View.VISIBLE);
                    // right and bottom hold the layer's width and height
                    ViewGroup.LayoutParams layoutParams2 = imageView.getLayoutParams();
                    layoutParams2.width = (int) rect.right;
                    layoutParams2.height = (int) rect.bottom;
                    GlideImageLoader.loadSizedUrl(rootAdapter.context, AudioEncryptor.resolvePath(choice.get(i), reportGame.filePath),
                            layoutParams2.width, layoutParams2.height, imageView);
                    // The view is sized from the frame first and then placed at the frame's left
                    // and top within its parent.
                    imageView.setX(rect.left);
                    imageView.setY(rect.top);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        }

    }

}
