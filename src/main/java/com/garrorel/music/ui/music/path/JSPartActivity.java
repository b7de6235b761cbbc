/*
 * Shows a book's parts as cards in partGroup, up to two parts per card, and opens the screen that
 * matches a chosen part's type. onBookLoaded builds the parts, stores them on currentBook, groups
 * them by partName into an insertion-ordered map and hands that map to showParts. showParts adds
 * one card per group once screenHeight is non-zero, and retries every second until then. The back
 * button leaves the screen, and the lock icon follows the free state.
 */
package com.garrorel.music.ui.music.path;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.bean.BaseBookBean;
import com.garrorel.music.bean.PartBean;
import com.garrorel.music.ui.base.BaseGameActivity;
import com.garrorel.music.ui.base.BasePartActivity;
import com.garrorel.music.ui.music.peiyin.PeiyinActivity;
import com.garrorel.music.widget.YuantiTextView;

import app.book.parts.BookPartBuilder;
import app.util.AppUtils;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class JSPartActivity extends BasePartActivity {
    @BindView(R.id.tvTitle)
    public YuantiTextView tvTitle;
    @BindView(R.id.partContainer)
    public LinearLayout partGroup;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.flRoot)
    public FrameLayout flRoot;
    @BindView(R.id.ivLockPart)
    public ImageView ivLockPart;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_js_part);
        // The title uses the same book name that onBookLoaded later passes to getParts.
        tvTitle.setText(book.name);
    }


    /**
     * Parts are built from the loaded book and stored on currentBook before grouping. screenHeight
     * is read here once and is not re-read by showParts.
     */
    @Override
    public void onBookLoaded(BaseBookBean bookBean) {
        BookPartBuilder partBuilder = new BookPartBuilder(bookBean);
        currentBook.partList = partBuilder.getParts(book.name);

        LinkedHashMap<String, List<PartBean>> partMap = groupPartsByName(currentBook.partList);
        // A height of 0 means flRoot has not been laid out yet, which makes showParts show loading
        // and retry instead of adding cards.
        screenHeight = flRoot.getHeight();
        showParts(partMap);
    }

    /**
     * Opens the screen that belongs to the given part type.
     *
     * @param type part type
     */
    @Override
    public void openPart(double type) {
        // Exact double comparisons pick the target: types 4.1 to 9.1 start a game, and 0 or the
        // whole numbers 4 to 10 open the video screen. Type 10.1 opens PeiyinActivity, and any
        // other value does nothing. Each target receives currentPart, not the type.
        if (type == 4.1 || type == 5.1 || type == 6.1 || type == 7.1 || type == 8.1 || type == 9.1) {
            BaseGameActivity.startGame(activityContext, currentPart);
        } else if (type == 0.0 || type == 4 || type == 5 || type == 6 || type == 7 || type == 8 || type == 9 || type == 10) {
            CartoonVideoActivity.launch(activityContext, currentPart);
        } else if (type == 10.1) {
            PeiyinActivity.launch(activityContext, currentPart);
        }
    }

    @Override
    public void startPlayback(double type) {

    }

    @Override
    public void onFreeStateChanged(int freeState) {
        // Only a freeState of 1 hides the lock icon; every other value, 0 included, shows it.
        ivLockPart.setVisibility(freeState == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Adds one view per part group; retries later while the root has not been laid out yet.
     */
    public final void showParts(HashMap<String, List<PartBean>> partMap) {
        // While screenHeight is 0, this shows loading and calls itself again every 1000 ms with the
        // same map.
        if (screenHeight == 0) {
            showLoading();
            flRoot.postDelayed(() -> {
                showParts(partMap);

            }, 1000);
            return;
        }
        dismissLoading();

        // Cards are appended in the map's iteration order. With the LinkedHashMap from
        // groupPartsByName, they appear in the order in which each partName first occurs.
        Iterator<Map.Entry<String, List<PartBean>>> iterator = partMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<PartBean>> next = iterator.next();
            String key = next.getKey();
            List<PartBean> value = next.getValue();

            FrameLayout partView = createPartView(key, value);
            partGroup.addView(partView, createPartLayoutParams());
        }
    }

    /**
     * Groups parts by partName and keeps first-seen order. For parts named A, B, A the result is
     * {A: [first, third], B: [second]}. Parts with a null partName share the null key, and an
     * empty list gives an empty map.
     */
    public final LinkedHashMap<String, List<PartBean>> groupPartsByName(List<PartBean> beans) {
        LinkedHashMap<String, List<PartBean>> partMap = new LinkedHashMap<>();
        for (int i = 0; i < beans.size(); i++) {
            PartBean partBean = beans.get(i);
            if (partMap.containsKey(partBean.partName)) {
                partMap.get(partBean.partName).add(partBean);
            } else {
                List<PartBean> partBeanList = new ArrayList<>();
                partBeanList.add(partBean);
                partMap.put(partBean.partName, partBeanList);
            }
        }
        return partMap;
    }

    /**
     * Every card gets a fixed 130 x 170 dp size and a 35 dp left margin, converted to pixels on
     * each call, so each card is preceded by a 35 dp gap.
     */
    public LinearLayout.LayoutParams createPartLayoutParams() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(130), AppUtils.dpToPx(170));
        layoutParams.leftMargin = AppUtils.dpToPx(35);
        return layoutParams;
    }


    /**
     * Fills one card from a group. The first part goes into slot one, and slot two is hidden for a
     * one-part group. Only the first two parts get a slot, so the third part of a three-part group
     * has no view. A list that ListUtil.isEmpty reports as empty returns null before anything is
     * inflated.
     */
    public final FrameLayout createPartView(String partName, List<PartBean> partBeans) {
        if (ListUtil.isEmpty(partBeans)) return null;
        FrameLayout partView = (FrameLayout) View.inflate(this, R.layout.item_js_part, null);

        TextView tvPartName = partView.findViewById(R.id.tvPartName);
        ConstraintLayout llPart1 = partView.findViewById(R.id.clPart1);
        ConstraintLayout llPart2 = partView.findViewById(R.id.clPart2);
        ImageView ivPart1 = partView.findViewById(R.id.ivJsPart1);
        ImageView ivPart2 = partView.findViewById(R.id.ivJsPart2);
        TextView tvJsDesc1 = partView.findViewById(R.id.tvJsDesc1);
        TextView tvJsDesc2 = partView.findViewById(R.id.tvJsDesc2);
        ImageView jsFlag1 = partView.findViewById(R.id.jsFlag1);
        ImageView jsFlag2 = partView.findViewById(R.id.jsFlag2);
        tvPartName.setText(partName);

        PartBean partBean = partBeans.get(0);
        // Each part is handed its own flag view before that flag's visibility is set from
        // getIsFinish. INVISIBLE rather than GONE keeps the flag's space in the card.
        partBean.setFinishView(jsFlag1);
        ivPart1.setBackgroundResource(partBean.partImgRes);
        tvJsDesc1.setText(partBean.partSubName);
        jsFlag1.setVisibility(partBean.getIsFinish() ? View.VISIBLE : View.INVISIBLE);

        if (partBeans.size() == 1) {
            llPart2.setVisibility(View.GONE);
        } else {
            llPart2.setVisibility(View.VISIBLE);

            PartBean partBean2 = partBeans.get(1);
            partBean2.setFinishView(jsFlag2);
            jsFlag2.setVisibility(partBean2.getIsFinish() ? View.VISIBLE : View.INVISIBLE);
            ivPart2.setBackgroundResource(partBean2.partImgRes);
            tvJsDesc2.setText(partBean2.partSubName);
        }

        return partView;
    }

    @OnClick(R.id.ivBack)
    public void onClick() {
        exitActivity();
    }
}
