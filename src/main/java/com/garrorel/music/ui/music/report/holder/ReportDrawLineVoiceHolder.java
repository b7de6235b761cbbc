/*
 * Binds one draw-line report item: a numbered row with an answer-result icon, an optional title
 * audio button, and a board whose background image, drawn lines and up to ten point markers are
 * placed from the item's data. The board and marker sizes are worked out once from the screen and
 * kept in fields for later binds. Both point lists are parsed with the same scale, so the lines
 * drawn by SimpleDrawLineView and the marker ImageViews sit on one board. Clicks on the title
 * button and on audio markers go to the root adapter's highlight with an index list and a
 * decrypted path.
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
import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportDrawLineVoiceHolder extends ReportViewHolder {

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
    @BindView(R.id.iv_layer1)
    public ImageView ivLayer1;
    @BindView(R.id.iv_layer10)
    public ImageView ivLayer10;
    @BindView(R.id.iv_layer2)
    public ImageView ivLayer2;
    @BindView(R.id.iv_layer3)
    public ImageView ivLayer3;
    @BindView(R.id.iv_layer4)
    public ImageView ivLayer4;
    @BindView(R.id.iv_layer5)
    public ImageView ivLayer5;
    @BindView(R.id.iv_layer6)
    public ImageView ivLayer6;
    @BindView(R.id.iv_layer7)
    public ImageView ivLayer7;
    @BindView(R.id.iv_layer8)
    public ImageView ivLayer8;
    @BindView(R.id.iv_layer9)
    public ImageView ivLayer9;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    /**
     * Board size in pixels; both stay 0 until the first bind computes them, and every bind writes
     * them into flContent's layout params.
     */
    public int contentWidth = 0, contentHeight = 0;
    /**
     * Pixels per board unit; 0 means not yet computed, which is the test bind uses to do the
     * screen math only once per holder.
     */
    public float scale;
    /**
     * Side length in pixels of every marker ImageView, 35 board units times scale.
     */
    public int layerSize;

    public ReportDrawLineVoiceHolder(View itemView, ReportRootAdapter rootAdapter) {
        // ButterKnife.bind must run before the adds below: until it runs the @BindView fields are
        // null and the list would hold nulls.
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Markers are added in numeric order 1 to 10, so list index i is ivLayer(i+1) and pairs
        // with the i-th choice and the i-th source point in bind.
        layerViews.add(ivLayer1);
        layerViews.add(ivLayer2);
        layerViews.add(ivLayer3);
        layerViews.add(ivLayer4);
        layerViews.add(ivLayer5);
        layerViews.add(ivLayer6);
        layerViews.add(ivLayer7);
        layerViews.add(ivLayer8);
        layerViews.add(ivLayer9);
        layerViews.add(ivLayer10);
        this.rootAdapter = rootAdapter;
    }

    /**
     * Field initializers run before the constructor body, so this list already exists when the
     * constructor fills it.
     */
    public List<ImageView> layerViews = new ArrayList<>();

    @Override
    public void bind(PathReportModel.ReportGame report, int groupPosition, int childPosition) {
        ThemeBookGameBean data = report.gameBean;
        // childPosition is zero-based, so the first item reads "1.".
        tvIndex.setText((childPosition + 1) + ".");
        bindAnswerStatus(data, ivUserAnswerResult);

        // imageViews is rebuilt on every bind so views from an earlier item don't stay in it; only
        // the title button is added here, not the markers.
        imageViews.clear();
        if (!TextUtils.isEmpty(data.getVoice())) {
            ivTitlePlayer.setVisibility(View.VISIBLE);
            imageViews.add(ivTitlePlayer);

            // The third entry -1 marks the title audio; markers use -(i + 2), so the title and
            // each marker get distinct index lists.
            List<Integer> titleInt = buildIntList(groupPosition, childPosition, -1);
            bindAnimatedImage(titleInt, ivTitlePlayer);
            ivTitlePlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path is decrypted at click time from the item values captured in this
                    // bind.
                    rootAdapter.highlight(titleInt, AudioEncryptor.decryptPath(data.getVoice(), report.filePath), ivTitlePlayer);
                }
            });
        } else {
            // Clearing the listener matters when the holder is bound again: one left from an
            // earlier item would play that item's audio.
            ivTitlePlayer.setVisibility(View.GONE);
            ivTitlePlayer.setOnClickListener(null);
        }
        // Worked example: a shorter side of 1080 px gives contentHeight 810, scale 810 / 330 ≈
        // 2.4545, contentWidth (int)(570 × 2.4545) = 1399 and layerSize (int)(35 × 2.4545) = 85.
        if (scale == 0) {
            // The board is laid out on a 570 x 330 grid, scaled to 3/4 of the shorter screen side
            int screenHeightPx = (int) (Math.min(AppUtils.getDisplayWidth(rootAdapter.context), AppUtils.getDisplayHeight(rootAdapter.context)) * 3f / 4);
            contentHeight = screenHeightPx;
            scale = contentHeight / 330f;
            contentWidth = (int) (570 * scale);
            layerSize = (int) (35 * scale);
        }
        // Sizes the board frame to the computed pixels so background, lines and markers share one
        // coordinate space.
        ViewGroup.LayoutParams contentLp = flContent.getLayoutParams();
        contentLp.width = contentWidth;
        contentLp.height = contentHeight;

        ivBg.setImageDrawable(new BitmapDrawable(App.getInstance().getResources(), AudioEncryptor.decryptPath(data.getImg(), report.filePath)));
        // Both point lists receive scale so they match the sized frame, while the answer values
        // are passed on as plain floats.
        List<Float> answers = ReportTypeMapper.parseFloatList(data.getAnswer());
        List<PointF> source = ReportTypeMapper.parsePointList(data.getFrames(), scale);
        List<PointF> target = ReportTypeMapper.parsePointList(data.getQuestion(), scale);
        simpleDrawLine.setLines(answers, source, target);
        List<String> layers = JsonUtil.parseList(data.getChoice(), String.class);
        // Loops over all ten markers rather than over the choices, so markers beyond the choice
        // count are hidden and lose their listener.
        for (int i = 0; i < layerViews.size(); i++) {
            ImageView layerImage = layerViews.get(i);
            if (i < layers.size()) {
                layerImage.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams fl = layerImage.getLayoutParams();
                fl.width = fl.height = layerSize;

                // Centres the marker horizontally on its source point and puts its top edge half a
                // marker below it; with layerSize 85, a point at (200, 100) puts the marker at x
                // 157.5, y 142.5.
                layerImage.setX(source.get(i).x - layerSize / 2f);
                layerImage.setY(source.get(i).y + layerSize / 2f);

                final String choice = layers.get(i);
                // A non-audio choice shows its own image at its point and has no click action.
                if (AppUtils.isAudioUrl(choice)) {
                    // Marker i gets index -(i + 2): -2 for the first marker, -11 for the tenth.
                    final List<Integer> voiceIndex = buildIntList(groupPosition, childPosition, -(i + 2));
                    bindAnimatedImage(voiceIndex, layerImage);
                    layerImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rootAdapter.highlight(voiceIndex, AudioEncryptor.decryptPath(choice, report.filePath), layerImage);
                        }
                    });
                } else {
                    layerImage.setImageDrawable(new BitmapDrawable(App.getInstance().getResources(), AudioEncryptor.decryptPath(choice, report.filePath)));
                    layerImage.setOnClickListener(null);
                }
            } else {
                layerImage.setVisibility(View.GONE);
                layerImage.setOnClickListener(null);
            }
        }
    }
}
