/*
 * Builds the download dialog screen. It inflates the download_dlg layout, binds the declared views
 * through ButterKnife, then waits until the root frame has been laid out. Only then does it read
 * the root's size into the inherited screen dimensions and run relayout. relayout adds a square
 * cover frame at the end edge of the root, holding a smaller square image view filled with the
 * primary color. The scaling helpers come from BaseHorizontalActivity.
 */
package com.garrorel.music.download;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseHorizontalActivity;

import app.util.ResourceHelper;

public class DownloadActivity extends BaseHorizontalActivity {

    @BindView(R.id.iv_option1)
    public ImageView ivOption1;
    @BindView(R.id.iv_option2)
    public ImageView ivOption2;
    @BindView(R.id.iv_option3)
    public ImageView ivOption3;
    @BindView(R.id.option_group)
    public LinearLayout llOptionGroup;
    @BindView(R.id.rl_root)
    public FrameLayout flRoot;
    @BindView(R.id.ll_fix_group)
    public LinearLayout llFixGroup;
    @BindView(R.id.option1)
    public LinearLayout option1;
    @BindView(R.id.option2)
    public LinearLayout option2;
    @BindView(R.id.option3)
    public LinearLayout option3;

    public int containerHeight;
    public int containerWidth;

    public FrameLayout flContainer;
    public ImageView ivCover;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_dlg);
        ButterKnife.bind(this);
        setupCutoutDisplay();

        // Posting to flRoot delays the size read until the view has been attached and laid out;
        // read directly in onCreate, getHeight and getWidth would still return 0.
        flRoot.post(new Runnable() {
            @Override
            public void run() {

                //视图树准备就绪后获取尺寸并重新布局
                screenHeight = flRoot.getHeight();
                screenWidth = flRoot.getWidth();

                relayout();
            }
        });


    }

    /**
     * Each call creates a fresh container and cover and adds them to flRoot, so a second call
     * would stack another pair on top; here it runs once, from the runnable posted in onCreate.
     */
    public final void relayout() {
        //屏幕适配
        scaleByWidth(384);
        scaleByWidth(138);
        scaleByHeight(129);
        scaleByHeight(37);

        // Width and height share one scaled value, so the container stays square on every screen.
        containerWidth = containerHeight = scaleToScreen(140);

        flContainer = new FrameLayout(this);
        flContainer.setBackgroundResource(R.drawable.download_cover_container_bg);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(containerWidth, containerHeight);
        // The container is anchored to the end edge of the root, with a small scaled gap above it.
        containerParams.gravity = Gravity.END;
        containerParams.topMargin = scaleByHeight(14);
        flRoot.addView(flContainer, containerParams);

        ivCover = new ImageView(this);
        ivCover.setBackgroundColor(ResourceHelper.getColor(R.color.colorPrimary));
        // A 110 cover inside the 140 container, centred horizontally and 13 down, leaves the
        // container background visible as a frame around the cover.
        FrameLayout.LayoutParams coverParams = new FrameLayout.LayoutParams(scaleToScreen(110), scaleToScreen(110));
        coverParams.topMargin = scaleByHeight(13);
        coverParams.gravity = Gravity.CENTER_HORIZONTAL;
        flContainer.addView(ivCover, coverParams);

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
