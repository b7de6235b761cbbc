/*
 * Renders one report row for an image question whose answer is a count of layers: a numbered
 * title, the answer-status icon, an optional voice player, and up to seven stacked layer images
 * inside a fixed-size content frame. The constructor binds the views through ButterKnife and
 * collects the seven layer views in order. bind then fills them from the item's game bean,
 * resolving the voice and choice paths against the item's filePath before playing or loading them.
 * The pixel size is computed on the first bind and reused for every later bind of the same holder.
 */
package com.garrorel.music.ui.music.report.holder;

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
import com.garrorel.music.bean.PathReportModel;
import com.garrorel.music.bean.ThemeBookGameBean;
import com.garrorel.music.ui.music.report.ReportRootAdapter;

import app.common.core.config.file.crypto.AudioEncryptor;
import app.report.holder.ReportViewHolder;
import app.image.GlideImageLoader;
import app.util.ResourceHelper;
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportDragImage2Holder extends ReportViewHolder {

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
    @BindView(R.id.fl_bg)
    public FrameLayout flBG;

    /**
     * Pixel size of the content frame; both stay 0 until the first bind fills them.
     */
    public int width = 0;
    public int height = 0;
    /**
     * Zero means the size has not been computed yet, so bind tests it to compute width, height and
     * scale only once per holder.
     */
    public float scale;
    /**
     * Layer views in slot order; slot i shows choice entry i, so the order of the adds in the
     * constructor decides which image lands in which view.
     */
    public List<ImageView> layerViews = new ArrayList<>();


    public ReportDragImage2Holder(View itemView, ReportRootAdapter reportRootAdapter) {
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
            // branch removes it so a hidden player in a recycled holder keeps no listener from an
            // earlier row.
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

        // Computed once: scales the 240x240 design size to the content width
        if (scale == 0) {
            width = ResourceHelper.getDimensionPixelSize(R.dimen.report_drag_image_width);
            // Example: a 480 px dimension gives scale 480 / 240 = 2.0 and height (int)(2.0 * 240)
            // = 480, so the frame stays square.
            scale = width / 240f;
            height = (int) (scale * 240);
        }

        List<String> choice = JsonUtil.parseList(gameBean.getChoice(), String.class);
        ViewGroup.LayoutParams layoutParams = flContent.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        ViewGroup.LayoutParams layoutParams2 = flBG.getLayoutParams();
        // The background frame gets a fixed size from a dimension resource, independent of the
        // scale computed above.
        layoutParams2.width = ResourceHelper.getDimensionPixelSize(R.dimen.core_dp_110);
        layoutParams2.height = ResourceHelper.getDimensionPixelSize(R.dimen.core_dp_110);
        // The answer holds the number of layers to show
        int answerCount = Integer.parseInt(gameBean.getAnswer());

        // Slots below answerCount are shown and loaded from choice in the same order, the rest are
        // hidden. Example: answer "3" shows layers 1 to 3 and hides 4 to 7, while an answer above
        // 7 still shows only the seven slots. choice must hold an entry for every shown slot, and
        // a non-numeric answer makes parseInt throw NumberFormatException.
        for (int i = 0; i < layerViews.size(); i++) {
            ImageView imageView = layerViews.get(i);
            if (i < answerCount) {
                imageView.setVisibility(View.VISIBLE);
                GlideImageLoader.loadPlain(rootAdapter.context, AudioEncryptor.resolvePath(choice.get(i), reportGame.filePath), imageView);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

    }

}
