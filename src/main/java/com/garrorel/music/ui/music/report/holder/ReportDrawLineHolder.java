/*
 * Renders one report row for a line-drawing question: a background image with lines drawn over it
 * by a SimpleDrawLineView. bind fills the index, answer status and optional voice player, and
 * sizes the content frame from the screen once per holder. It then loads the background straight
 * from the resolved file path and hands the parsed answer values and two point lists to the line
 * view. Here the question field holds point data, which is parsed with the same scale as the
 * choices.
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
import com.garrorel.music.ui.view.SimpleDrawLineView;

import app.common.core.config.file.crypto.AudioEncryptor;
import app.report.holder.ReportViewHolder;
import app.report.mapping.ReportTypeMapper;
import app.util.AppUtils;

import java.util.List;

public class ReportDrawLineHolder extends ReportViewHolder {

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

    @BindView(R.id.simple_draw_line)
    public SimpleDrawLineView simpleDrawLine;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;

    /**
     * Content frame size in pixels, filled on the first bind and reused afterwards.
     */
    public int width = 0;
    public int height = 0;
    /**
     * Zero until the first bind; it is passed to both point parsers, so the size block must run
     * before them.
     */
    public float scale;

    public ReportDrawLineHolder(View itemView, ReportRootAdapter reportRootAdapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        rootAdapter = reportRootAdapter;
    }

    @Override
    public void bind(PathReportModel.ReportGame reportGame, int paperIndex, int testIndex) {
        ThemeBookGameBean gameBean = reportGame.gameBean;
        tvIndex.setText((testIndex + 1) + ".");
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

        // Computed once: height is 3/4 of the shorter screen side, width keeps the 570x330 ratio
        if (scale == 0) {
            height = (int) (Math.min(AppUtils.getDisplayWidth(rootAdapter.context), AppUtils.getDisplayHeight(rootAdapter.context)) * 0.75f);
            scale = height / 330f;
            // Example: a 1080 by 1920 display gives height 810, scale 810 / 330 ≈ 2.4545 and width
            // (int)(2.4545 * 570) = 1399.
            width = (int) (scale * 570);
        }
        ViewGroup.LayoutParams layoutParams = flContent.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        // This BitmapDrawable constructor decodes the file at the given path synchronously during
        // bind; when the file cannot be decoded, the drawable simply has no bitmap.
        ivBg.setImageDrawable(new BitmapDrawable(App.getInstance().getResources(),
                AudioEncryptor.resolvePath(gameBean.getImg(), reportGame.filePath)));
        // Answers, choices and questions are handed to the line view together, and how they pair
        // up is decided there.
        List<Float> answers = ReportTypeMapper.parseFloatList(gameBean.getAnswer());
        List<PointF> choices = ReportTypeMapper.parsePointList(gameBean.getChoice(), scale);
        List<PointF> questions = ReportTypeMapper.parsePointList(gameBean.getQuestion(), scale);
        simpleDrawLine.setLines(answers, choices, questions);
    }
}
