/*
 * Shows one book's parts as a row of tiles built entirely in code, and sends a chosen part to a
 * video or game screen. onCreate inflates the layout, binds views and titles the screen.
 * onBookLoaded, an override from BasePartActivity, collects the parts, records the root height and
 * hands the list to showParts, which adds one tile per part to partGroup. Tile sizes go through
 * scaleByHeight, and the lock icon follows onFreeStateChanged.
 */
package com.garrorel.music.ui.music.path;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.ui.base.BasePartActivity;
import com.garrorel.music.widget.YuantiTextView;

import app.book.parts.BookPartBuilder2;
import app.image.GlideImageLoader;
import app.util.AppUtils;
import app.util.ResourceHelper;

import java.util.List;

@Deprecated
public class MDPartActivity extends BasePartActivity {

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

    }

    /**
     * Re-enters showParts from the delayed post and adds no work of its own, so each retry repeats
     * the screenHeight check.
     */
    private void delayShowParts(List<PartBean> list) {
        showParts(list);
    }

    @Override
    public void onBookLoaded(BaseBookBean book) {
        // The parts are stored back on the book before display, so the book carries the same list
        // that showParts renders.
        book.partList = new BookPartBuilder2(book).collectParts();
        // getHeight returns 0 until flRoot has been laid out, and a 0 here is what sends showParts
        // into its delayed retry.
        screenHeight = flRoot.getHeight();
        showParts(book.partList);
    }

    @Override
    public void onFreeStateChanged(int isFree) {
        // Only the value 1 hides the lock; 0 or any other value shows it.
        ivLockPart.setVisibility(isFree==1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Each tile is 130 by 170 and sits 35 to the right of its neighbour, all passed through
     * scaleByHeight so the three sizes scale together.
     */
    public LinearLayout.LayoutParams createPartLayoutParams() {
        LinearLayout.LayoutParams partlayoutParams = new LinearLayout.LayoutParams(scaleByHeight(130), scaleByHeight(170));
        partlayoutParams.leftMargin = scaleByHeight(35);
        return partlayoutParams;
    }

    public final void showParts(List<PartBean> partList) {
        // While screenHeight is 0 the row is deferred: a loading indicator shows and showParts
        // runs again after 1000 ms, repeating until the height is nonzero.
        if (screenHeight == 0) {
            showLoading();
            flRoot.postDelayed(() -> delayShowParts(partList), 1000);
            return;
        }
        dismissLoading();
        // Tiles are appended to whatever partGroup already holds, so calling this twice with the
        // same list doubles the row.
        for (int i = 0; i < partList.size(); i++) {
            PartBean part = partList.get(i);
            FrameLayout partLayout = createPartView(part);
            partGroup.addView(partLayout, createPartLayoutParams());
        }
    }

    /**
     * Builds one tile as a FrameLayout holding three children: the part's icon at bottom centre,
     * its name at top centre, and a finish badge in the top-end corner.
     */
    public final FrameLayout createPartView(PartBean part) {
        FrameLayout flContainer = new FrameLayout(this);
        flContainer.setBackgroundResource(R.drawable.shape_c1bebd3_c14pr);

        ImageView ivIcon = new ImageView(this);
        GlideImageLoader.loadResource(this, part.partImgRes, ivIcon);
        // The 90 by 90 icon is lifted 20 units off the tile bottom; in a 170-unit tile that leaves
        // 170 − 90 − 20 = 60 units above it, where the name sits 18 units down.
        FrameLayout.LayoutParams ivIconParams = new FrameLayout.LayoutParams(scaleByHeight(90), scaleByHeight(90));
        ivIconParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        ivIconParams.bottomMargin = scaleByHeight(20);
        flContainer.addView(ivIcon, ivIconParams);

        TextView tvName = new YuantiTextView(this);
        tvName.setText(part.partName);
        ResourceHelper.setTextSizeFromRes(tvName, R.dimen.yuanti_dimen_20);
        tvName.setTextColor(ResourceHelper.getColor(R.color.c_414141));
        FrameLayout.LayoutParams tvNameParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        tvNameParams.gravity = Gravity.CENTER_HORIZONTAL;
            tvNameParams.topMargin = scaleByHeight(18);
        flContainer.addView(tvName, tvNameParams);

        ImageView ivFinish = new ImageView(this);
        // The badge view is handed to the part before its visibility is set from getIsFinish.
        part.setFinishView(ivFinish);
        FrameLayout.LayoutParams ivFinishParams = new FrameLayout.LayoutParams(
            AppUtils.dpToPx(20),
            AppUtils.dpToPx(20)
        );
        // Unlike the scaled sizes above, the badge uses fixed dp: a 20 dp square, 10 dp from the
        // top and right edges.
        ivFinishParams.gravity = Gravity.END;
        ivFinishParams.topMargin = AppUtils.dpToPx(10);
        ivFinishParams.rightMargin = AppUtils.dpToPx(10);
        ivFinish.setBackgroundResource(R.drawable.shape_wh_oval);
        flContainer.addView(ivFinish, ivFinishParams);

        ivFinish.setVisibility(part.getIsFinish() ? View.VISIBLE : View.INVISIBLE);
        return flContainer;
    }


    /**
     * Dispatches on exact double values: 0.0 opens the cartoon video, 1.0, 2.0 or 3.0 start a
     * game, and any other type, such as 1.1, opens nothing. Both screens receive currentPart
     * rather than the type.
     */
    @Override
    public void openPart(double type) {
        //动画单独的页面
        if (type == 0.0) {
            CartoonVideoActivity.launch(activityContext, currentPart);
        }
        else if (type == 1.0 || type == 2.0 || type == 3.0) {
            BaseGameActivity.startGame(activityContext, currentPart);
        }
    }


    /**
     * Reached through the binding's debounced listener on the back view, and leaves through
     * exitActivity.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        exitActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, and book must be non-null by the time the title is set.
        // ButterKnife.bind must follow setContentView because it looks the views up in the content
        // just set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_md_part);
        ButterKnife.bind(this);
        tvTitle.setText(book.name);
    }
}
