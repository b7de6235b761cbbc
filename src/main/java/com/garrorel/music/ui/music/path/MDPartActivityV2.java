/*
 * Shows one book's parts as a row of tiles inflated from layout_md_part, and routes a chosen part
 * either to startPlayback, which hands the part selected for a type to downloadPresenter, or to
 * the screen picked in openPart. onBookLoaded keeps a BookPartBuilder2 as partSelector, stores its
 * collected parts on the book, shows them and calls refreshPartButton. Tapping a tile passes only
 * the part's type to the onPartClicked(double) overload.
 */
package com.garrorel.music.ui.music.path;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.ui.base.BasePartActivity;
import com.garrorel.music.ui.web.HorizontalWebActivity;
import com.garrorel.music.widget.YuantiRegularTextView;
import com.garrorel.music.widget.YuantiTextView;

import app.book.parts.BookPartBuilder2;

import java.util.List;

public class MDPartActivityV2 extends BasePartActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_title)
    public YuantiTextView tvTitle;
    @BindView(R.id.part_group)
    public LinearLayout partGroup;
    @BindView(R.id.flRoot)
    public FrameLayout flRoot;
    @BindView(R.id.iv_lock_part)
    public ImageView ivLockPart;

    @Override
    public void startPlayback(double type) {
        downloadPresenter.dispatchDownload(selectPartByType(type));
    }

    private void delayShowParts(List<PartBean> list) {
        showParts(list);
    }

    /**
     * Bridges a tile click to the type-based overload; the clicked view is not used.
     */
    private void onPartClicked(PartBean part, View view) {
        onPartClicked(part.type);
    }

    /**
     * Opens this screen for one book, carried in the intent under the key BooksByGradeBean.
     */
    public static void launch(Context context, BaseBookBean book) {
        Intent intent = new Intent(context, MDPartActivityV2.class);
        intent.putExtra("BooksByGradeBean", book);
        context.startActivity(intent);
    }

    @Override
    public void onBookLoaded(BaseBookBean book) {
        // The builder is stored in partSelector first, and the cast back to BookPartBuilder2 holds
        // because that field was set to one on the line before.
        partSelector = new BookPartBuilder2(book);
        book.partList = ((BookPartBuilder2) partSelector).collectParts();
        screenHeight = flRoot.getHeight();
        showParts(book.partList);
        refreshPartButton();
    }

    @Override
    public void onFreeStateChanged(int isFree) {
        ivLockPart.setVisibility(isFree==1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Matches exact double literals: 0.0 plays the video, 1.0 to 3.0 start a game, 1.1 opens the
     * note web page, and 11.0 opens the parts web page with currentPart passed twice. Any other
     * type, such as 13.0, opens nothing.
     */
    @Override
    public void openPart(double partType) {
// 播放动画
        if (partType == 0.0) {
            CartoonVideoActivity.launch(activityContext, currentPart);
        }
// 游戏的
        else if (partType == 1.0
            || partType == 2.0
            || partType == 3.0) {
            BaseGameActivity.startGame(activityContext, currentPart);
        }
        else if (partType == 1.1) {
            HorizontalWebActivity.launchWithNote(activityContext, currentPart);
        }
        else if (partType == 11.0) {
            HorizontalWebActivity.launchWithParts(activityContext, currentPart,currentPart);
        }
    }

    public final void showParts(List<PartBean> partList) {
        // With a zero height the row is deferred: loading shows and showParts reruns every 1000 ms
        // until screenHeight is nonzero.
        if (screenHeight == 0) {
            showLoading();
            flRoot.postDelayed(() -> delayShowParts(partList), 1000);
            return;
        }
        dismissLoading();
        for (int i = 0; i < partList.size(); i++) {
            PartBean part = partList.get(i);
            // Parts of type 13.0 get no tile. For types [0.0, 13.0, 1.0] this yields two tiles, so
            // the index i no longer matches a tile's position in partGroup.
            if (part.type == 13.0) continue;
            View partLayout = createPartView(part);
            partGroup.addView(partLayout);
        }
    }

    public final View createPartView(PartBean part) {
        // Inflating against partGroup with attachToRoot false gives the root LinearLayout params
        // from the layout file while leaving the adding to showParts.
        View partLayout = LayoutInflater.from(this).inflate(R.layout.layout_md_part, partGroup, false);
        ImageView ivIcon = partLayout.findViewById(R.id.iv_icon);
        ivIcon.setBackgroundResource(part.partImgRes);
        YuantiRegularTextView tvName = partLayout.findViewById(R.id.tv_name);
        tvName.setText(part.partName);
        ImageView ivFinish = partLayout.findViewById(R.id.iv_finish);
        // The badge view is handed to the part before its visibility is set from getIsFinish.
        part.setFinishView(ivFinish);
        ivFinish.setVisibility(part.getIsFinish() ? View.VISIBLE : View.INVISIBLE);
        // The lambda captures this part, so a tap always acts on the part the tile was built for,
        // whatever its position.
        partLayout.setOnClickListener(v -> onPartClicked(part, v));
        return partLayout;
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        exitActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, and book must be non-null by the title line. bind follows
        // setContentView so the lookups find the new content.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_md_part2);
        ButterKnife.bind(this);
        tvTitle.setText(book.name);
    }
}
