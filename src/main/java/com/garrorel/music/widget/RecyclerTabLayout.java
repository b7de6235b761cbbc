/*
 * Horizontal RecyclerView that serves as a tab strip for an InfiniteViewPager whose pages can
 * repeat in cycles of cycleLength real tabs. setUpWithViewPager (text tabs) or setUpWithViewPager2
 * (icon tabs) copies the styled attributes into a TabAdapter, records the real page count and
 * calls setUpWithAdapter, which registers a PageChangeListener and selects the pager's current
 * item. Pager drags reach scrollToCenter through onPageScrolled; it scrolls the strip so the
 * matching tab is centred and moves the adapter's selection once the drag passes
 * positionThreshold. Tab clicks move the pager, which closes the loop, while CenterScrollListener
 * refreshes centerPositions as the strip itself scrolls.
 */
package com.garrorel.music.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.anim.InfinitePagerAdapter;

import com.garrorel.music.R;

import java.util.Iterator;
import java.util.LinkedHashSet;

public class RecyclerTabLayout extends RecyclerView {
    public CenterScrollListener scrollListener;
    public int indicatorHeight;
    /**
     * Adapter positions treated as centred, filled by setCurrentCenterItem. In cycling mode these
     * are the copies of the selected tab within 20 positions either side of the centre, which is
     * why the initial capacity is 20.
     */
    public LinkedHashSet<Integer> centerPositions = new LinkedHashSet<>(20);
    /**
     * Scratch copy that onDraw iterates. selectItem, which onDraw may call, clears and refills
     * centerPositions through setCurrentCenterItem, so iterating centerPositions directly would
     * break the loop.
     */
    public LinkedHashSet<Integer> drawnPositions = new LinkedHashSet<>();
    /**
     * Set by scrollToCenter when the target tab had no laid-out view. The next onDraw clears it,
     * and if no centre view is found it reselects the pager's current item once.
     */
    public boolean needsRefresh;
    public Paint indicatorPaint;
    public Paint underlinePaint;
    public LinearLayoutManager layoutManager;
    public TabAdapter<?> adapter;

    /**
     * Adapter position last centred by scrollToCenter. It is the cycle anchor for
     * setCurrentCenterItem and is compared against the new page in onPageSelected.
     */
    public int selectedPosition;
    /**
     * Fraction of a page drag after which updateSelectedItem moves the selection to the next or
     * previous tab; set to 0.6 in the constructor.
     */
    public float positionThreshold;
    public boolean hasTabTextColor;
    public int tabTextColor;
    public int tabPaddingLeft;
    public int tabPaddingTop;
    public int tabPaddingRight;
    public int tabPaddingBottom;
    public int tabBackgroundResId;
    public int tabTextAppearanceResId;
    /**
     * A positive value means that many equal-width tabs fill the strip and a single centre
     * position is tracked. 0 means scrollable tabs bounded by tabMinWidth/tabMaxWidth, with every
     * copy in the cycle tracked.
     */
    public int tabMode;
    public int tabMinWidth;
    public int tabMaxWidth;

    /**
     * These three fields hold the previous scrollToCenter call's result. They skip a redundant
     * scrollToPositionWithOffset, and lastPositionOffset gives the drag direction as offset minus
     * lastPositionOffset.
     */
    public int lastSelectedPosition;
    public int lastOffsetPixels;
    public float lastPositionOffset;

    /**
     * Real page count of an InfinitePagerAdapter, set by setUpWithViewPager or
     * setUpWithViewPager2. It stays 0 when the pager has another adapter type.
     */
    public int cycleLength;

    /**
     * Truncates toward zero, so 8 dp at density 2.75 gives (int) 22.0 = 22 px.
     */
    public int dpToPx(Context context, int dps) {
        return (int) (dps * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Reads the styleable attributes by index. The indicator colour is applied to both paints, so
     * the paints must already exist when this runs.
     */
    public final void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.rtl_RecyclerTabLayout, defStyle,
                2131755555);

        setIndicatorColor(a.getColor(3, 0));
        setIndicatorHeight(a.getDimensionPixelSize(4, 0));
        tabTextAppearanceResId = a.getResourceId(14, 2131755556);

        int defaultTabPadding = a.getDimensionPixelSize(8, 0);
        // Each side starts at the shared padding, so a side without its own attribute falls back
        // to it.
        tabPaddingLeft = tabPaddingTop = tabPaddingRight = tabPaddingBottom = defaultTabPadding;

        tabPaddingLeft = a.getDimensionPixelSize(11, tabPaddingLeft);
        tabPaddingTop = a.getDimensionPixelSize(12, tabPaddingTop);
        tabPaddingRight = a.getDimensionPixelSize(10, tabPaddingRight);
        tabPaddingBottom = a.getDimensionPixelSize(9, tabPaddingBottom);

        a.getInt(1, -1);

        if (a.hasValue(13)) {
            tabTextColor = a.getColor(13, 0);
            hasTabTextColor = true;
        }
        tabMode = a.getInteger(7, 0);
        // Min and max width are read only for scrollable mode; with a positive tabMode both stay 0
        // and onCreateViewHolder sizes tabs from the parent width instead.
        if (tabMode == 0) {
            tabMinWidth = a.getDimensionPixelSize(6, 0);
            tabMaxWidth = a.getDimensionPixelSize(5, 0);
        }
        tabBackgroundResId = a.getResourceId(2, 0);

        // Read lazily by the layout manager's canScrollHorizontally override, so changing the
        // field takes effect without rebuilding the layout manager.
        horizontalScrollEnabled = a.getBoolean(0, true);

        a.recycle();
    }

    public RecyclerTabLayout(Context context) {
        this(context, null);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // ViewGroups skip onDraw by default. Clearing this flag makes every invalidate run the
        // refresh check in onDraw.
        setWillNotDraw(false);

        indicatorPaint = new Paint();
        underlinePaint = new Paint();

        final int defaultUnderlineHeight = dpToPx(getContext(), 4);
        final int defaultTabPadding = dpToPx(getContext(), 8);
        final int defaultTabTextSize = dpToPx(getContext(), 25);
        // Runs after both paints are created, because setIndicatorColor writes to them.
        readAttributes(context, attrs, defStyle);

        layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollHorizontally() {
                return horizontalScrollEnabled;
            }
        };
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        this.setLayoutManager(layoutManager);
        // Selection changes call notifyDataSetChanged often; with no item animator, those rebinds
        // run without change animations.
        setItemAnimator(null);

        positionThreshold = 0.6f;

        // Installs the CenterScrollListener so centerPositions tracks manual scrolling of the
        // strip.
        setRefreshIndicatorWithScroll(true);
    }

    /**
     * Jumps the strip to position with zero drag offset. It then sets the adapter selection
     * directly, bypassing updateSelectedItem's threshold, and rebinds every tab so the selected
     * styling refreshes.
     */
    public void selectItem(int position) {
        scrollToCenter(position, 0, false);
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * Scroll the tab item to center
     *
     * @param position position to scroll to
     * @param offset   offset between 0 and 1 of the next item from
     *                 start of this item
     */
    public void scrollToCenter(int position, float offset, boolean includeIndicator) {
        // Searches the visible items for a copy of the target tab (same position modulo
        // cycleLength) and centres that copy instead of jumping. The modulo is 0 for negative
        // differences too. Without a cycle (cycleLength 0) only the target itself matches.
        int firstVisible = layoutManager.findFirstVisibleItemPosition();
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        View currentSelected = null;
        for (int i = firstVisible; i <= lastVisible; i++) {
            if (cycleLength == 0 ? i == position : (i - position) % cycleLength == 0) {
                currentSelected = layoutManager.findViewByPosition(i);
                position = i;
                break;
            }
        }

        // Uses the possibly remapped position, so this is the neighbour of the copy actually found
        // on screen.
        View nextSelected = layoutManager.findViewByPosition(position + 1);
        int pixelsOffset;
        if (currentSelected != null) {
            final int width = getMeasuredWidth();
            // Offset from the strip's start that centres the current tab; position 0 is pinned to
            // the start. Example: strip 1080 and tab 200 give 540 - 100 = 440, so scrollEndHalf is
            // 640.
            float scrollBeginHalf = position == 0 ? 0 : width / 2.0f - currentSelected.getMeasuredWidth() / 2.0f;
            float scrollEndHalf = scrollBeginHalf + currentSelected.getMeasuredWidth();
            if (nextSelected != null) {
                // Interpolates between centring this tab and centring the next one. Example: the
                // next tab is 300 wide, giving 390, and diff = 640 - 390 = 250. At offset 0.4 the
                // offset is 440 - 100 = 340; at offset 1 it is 190, which puts the next tab's
                // centre at 390 + 150 = 540.
                float otherItemScrollBeginHalf = width / 2.0f - nextSelected.getMeasuredWidth() / 2.0f;
                float diff = (scrollEndHalf - otherItemScrollBeginHalf);
                pixelsOffset = (int) (scrollBeginHalf - (diff * offset));
                int selected;
                if (position == 0) {
                    selected = (nextSelected.getMeasuredWidth() - currentSelected.getMeasuredWidth()) / 2;
                    currentSelected.getMeasuredWidth();
                } else {
                    selected = (nextSelected.getMeasuredWidth() - currentSelected.getMeasuredWidth()) / 2;
                }

            } else {
                // next item is not laid out: keep the current item's offset
                pixelsOffset = (int) scrollBeginHalf;
            }

        } else {
            // No laid-out view for the target, so when all tabs share one fixed width the centring
            // offset is computed from that width. Example: 1080 and 200 give 440, and offset 0.5
            // gives 440 - 100 = 340. Otherwise the tab is aligned to the start and onDraw retries
            // later.
            if (getMeasuredWidth() > 0 && tabMaxWidth > 0 && tabMinWidth == tabMaxWidth) { // equal-width tabs
                final int horizontalCenter = (int) ((getMeasuredWidth() - tabMinWidth) / 2.0f);
                pixelsOffset = horizontalCenter + ((int) (-tabMinWidth * offset));
            } else {
                pixelsOffset = 0;
            }
            needsRefresh = true;
        }
        // The difference from the previous offset gives the drag direction that updateSelectedItem
        // needs.
        updateSelectedItem(position, offset - lastPositionOffset, offset);
        // Must be assigned before setCurrentCenterItem, which filters cycle copies by
        // selectedPosition.
        selectedPosition = position;
        setCurrentCenterItem(position);
        // Halts any fling or smooth scroll in progress so it does not carry the strip past the
        // position set below.
        stopScroll();

        // Skips the relayout when neither the position nor the pixel offset changed since the last
        // call.
        if (position != lastSelectedPosition || pixelsOffset != lastOffsetPixels) {
            layoutManager.scrollToPositionWithOffset(position, pixelsOffset);
        }

        if (indicatorHeight > 0) {
            invalidate();
        }

        lastSelectedPosition = position;
        lastOffsetPixels = pixelsOffset;
        lastPositionOffset = offset;
    }

    /**
     * A positive scrollRatio (dragging toward the next page) selects scrollPosition + 1 once
     * offset reaches positionThreshold, minus 0.001 of float tolerance. A negative ratio selects
     * scrollPosition once offset drops to 1 - threshold. Example: threshold 0.6, position 4,
     * offset rising from 0.55 to 0.62 selects 5; a zero ratio or an offset in between keeps the
     * selection.
     */
    public void updateSelectedItem(int scrollPosition, float scrollRatio, float offset) {
        if (adapter == null) {
            return;
        }

        int updatePosition = -1;
        if (scrollRatio > 0 && offset >= (positionThreshold - 0.001f)) {
            updatePosition = scrollPosition + 1;
        } else if (scrollRatio < 0 && offset <= (1 - positionThreshold + 0.001f)) {
            updatePosition = scrollPosition;
        }
        // Rebinds only when the selection actually changes, which avoids a full
        // notifyDataSetChanged on every scroll frame.
        if (updatePosition >= 0 && updatePosition != adapter.getSelectedPosition()) {
            adapter.setSelectedPosition(updatePosition);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (scrollListener != null) {
            removeOnScrollListener(scrollListener);
            scrollListener = null;
        }

        super.onDetachedFromWindow();
    }

    public boolean horizontalScrollEnabled;

    @Override
    public void onDraw(Canvas canvas) {
        if (centerPositions.size() == 0) {
            return;
        }

        drawnPositions.clear();
        drawnPositions.addAll(centerPositions);

        for (Iterator<Integer> iterator = drawnPositions.iterator(); iterator.hasNext(); ) {
            Integer position = iterator.next();
            View centerView = layoutManager.findViewByPosition(position);
            if (centerView == null) {
                if (needsRefresh) {
                    needsRefresh = false;
                    selectItem(viewPager.getCurrentItem());
                }
            } else {
                needsRefresh = false;
            }
        }
    }

    /**
     * Removes the current listener first, so at most one CenterScrollListener is registered
     * through this field; false leaves none.
     */
    public void setAutoSelectionMode(boolean autoSelect) {
        if (scrollListener != null) {
            removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
        if (autoSelect) {
            scrollListener = new CenterScrollListener(this, layoutManager);
            addOnScrollListener(scrollListener);
        }
    }

    /**
     * In cycling mode this scans [position - 20, position + 20) for copies of selectedPosition.
     * Example: position 103, selectedPosition 100, cycleLength 5 add 85, 90, …, 120, which is
     * eight entries. It then invalidates so onDraw checks the new set.
     */
    public void setCurrentCenterItem(int position) {
        centerPositions.clear();
        if (tabMode > 0) {
            centerPositions.add(position);
        } else {
            for (int i = position - 20; i < position + 20; i++) {
                if ((i - selectedPosition) % cycleLength == 0) {
                    centerPositions.add(i);
                }
            }
        }
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        underlinePaint.setColor(color);
    }

    public void setIndicatorHeight(int height) {
        this.indicatorHeight = height;
    }

    public void setPositionThreshold(float threshold) {
        this.positionThreshold = threshold;
    }

    /**
     * Same replace-or-remove logic as setAutoSelectionMode; the constructor calls it with true.
     */
    public void setRefreshIndicatorWithScroll(boolean refreshIndicatorWithScroll) {
        if (scrollListener != null) {
            removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
        if (refreshIndicatorWithScroll) {
            scrollListener = new CenterScrollListener(this, layoutManager);
            addOnScrollListener(scrollListener);
        }
    }

    /**
     * Read by onDraw and by PageChangeListener.onPageSelected.
     */
    public InfiniteViewPager viewPager;

    /**
     * The pager must already have a PagerAdapter; otherwise this throws after adapter and
     * viewPager have been assigned. The steps run in a fixed order: listen to page changes, attach
     * the adapter, then centre the pager's current item.
     */
    public void setUpWithAdapter(TabAdapter<?> adapter) {
        this.adapter = adapter;
        this.viewPager = adapter.getViewPager();

        if (adapter.getViewPager().getAdapter() == null)
            throw new IllegalArgumentException("ViewPager does not have a PagerAdapter set");

        adapter.getViewPager().addOnPageChangeListener(new PageChangeListener(this));
        this.setAdapter(adapter);

        int selectedPosition = adapter.getViewPager().getCurrentItem();
        // Runs after setAdapter so that selectItem finds a non-null adapter.
        this.selectItem(selectedPosition);
    }

    public void setUpWithViewPager(InfiniteViewPager pager) {
        TextTabAdapter tabAdapter = new TextTabAdapter(pager);

        tabAdapter.setPadding(tabPaddingLeft, tabPaddingTop, tabPaddingRight, tabPaddingBottom);
        tabAdapter.setTextAppearance(tabTextAppearanceResId);
        tabAdapter.setTextColor(hasTabTextColor, tabTextColor);
        tabAdapter.setTabMaxWidth(tabMaxWidth);
        tabAdapter.setTabMinWidth(tabMinWidth);
        tabAdapter.setBackgroundResId(tabBackgroundResId);
        tabAdapter.setTabMode(tabMode);

        // cycleLength is only updated for an InfinitePagerAdapter; the adapter's realCount gets
        // the same value so that click and bind logic use the same cycle.
        if (pager.getAdapter() instanceof InfinitePagerAdapter) {
            cycleLength = ((InfinitePagerAdapter) pager.getAdapter()).getRealCount();
            tabAdapter.setRealCount(cycleLength);
        }

        setUpWithAdapter(tabAdapter);
    }

    /**
     * Parallel icon tables indexed by position % realCount, where entry i of both arrays is the
     * same tab. Each holds five entries, so realCount must be at most five.
     */
    public static int[] unselectedIconIds = new int[]{2131231333, 2131231327, 2131231331, 2131231323, 2131231329};
    public static int[] selectedIconIds = new int[]{2131231334, 2131231328, 2131231332, 2131231324, 2131231330};

    /**
     * Icon-tab variant of setUpWithViewPager. ImageTabAdapter ignores the text, width and
     * background setters, so only padding, tabMode and realCount have an effect.
     */
    public void setUpWithViewPager2(InfiniteViewPager pager) {
        ImageTabAdapter tabAdapter = new ImageTabAdapter(pager);

        tabAdapter.setPadding(tabPaddingLeft, tabPaddingTop, tabPaddingRight, tabPaddingBottom);
        tabAdapter.setTextAppearance(tabTextAppearanceResId);
        tabAdapter.setTextColor(hasTabTextColor, tabTextColor);
        tabAdapter.setTabMaxWidth(tabMaxWidth);
        tabAdapter.setTabMinWidth(tabMinWidth);
        tabAdapter.setBackgroundResId(tabBackgroundResId);
        tabAdapter.setTabMode(tabMode);

        if (pager.getAdapter() instanceof InfinitePagerAdapter) {
            cycleLength = ((InfinitePagerAdapter) pager.getAdapter()).getRealCount();
            tabAdapter.setRealCount(cycleLength);
        }

        setUpWithAdapter(tabAdapter);
    }

    /**
     * Base adapter sharing the pager and the selected position. selectedPosition is a raw pager
     * position, which can lie outside [0, realCount); subclasses compare it modulo realCount.
     */
    public static abstract class TabAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
        public InfiniteViewPager viewPager;
        public int selectedPosition;

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        public InfiniteViewPager getViewPager() {
            return viewPager;
        }


        public TabAdapter(InfiniteViewPager pager) {
            viewPager = pager;
        }
    }


    /**
     * A simple {@link TabAdapter} implemented using {@link android.widget.TextView}
     */
    public static class TextTabAdapter extends TabAdapter<TextTabAdapter.TextTabViewHolder> {

        /**
         * Tab titles indexed by position % realCount.
         */
        public static String[] placeholderTitles = new String[]{"AA", "BB", "CC", "DD", "EE"};
        public int paddingLeft;
        public int paddingTop;
        public int paddingRight;
        public int paddingBottom;
        public int textAppearanceResId;
        public boolean useTextColor;
        public int textColor;
        public int backgroundResId;
        public int tabMode;
        public int tabMinWidth;
        public int tabMaxWidth;

        public int realCount;

        public TextTabAdapter(InfiniteViewPager pager) {
            super(pager);
        }

        public RecyclerView.LayoutParams createLayoutParams() {
            // Tabs wrap their text horizontally and fill the strip's height.
            return new RecyclerView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        }

        /**
         * On click, offset is the distance from the selected copy to the clicked one. In
         * scrollable mode it is wrapped to the nearer copy of the same tab. Example: realCount 5,
         * selected 100, clicked 103 gives 3/5 = 0.6, which rounds to 1, so the offset becomes 103
         * - 105 = -2. An exact half cycle, such as 2 of 4, keeps its original direction.
         */
        public class TextTabViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public TextTabViewHolder(View itemView) {
                super(itemView);
                textView = (TextView) itemView;
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int selectedPosition = getAdapterPosition();
                        if (selectedPosition == NO_POSITION) return;
                        // the clicked tab is already the selected one
                        if ((selectedPosition - TextTabAdapter.this.selectedPosition) % realCount == 0) {
                            return;
                        }
                        PagerAdapter tempAdapter = getViewPager().getAdapter();
                        if (tempAdapter instanceof InfinitePagerAdapter) {
                            ((InfinitePagerAdapter) tempAdapter).setStartPosition(selectedPosition);
                        }
                        int offset = selectedPosition - TextTabAdapter.this.selectedPosition;
                        float offsetPercentage = (float) (offset) / realCount;
                        if (tabMode == 0 && Math.abs(offsetPercentage) != 0.5f) {
                            offset = selectedPosition - (TextTabAdapter.this.selectedPosition + (Math.round(offsetPercentage) * realCount));
                        }
                        // The offset is applied to the pager's current item, not to the clicked
                        // position, and the pager smooth-scrolls there.
                        int nowPosition = getViewPager().getCurrentItem();
                        int finalPosition = nowPosition + offset;
                        getViewPager().setCurrentItem(finalPosition, true);
                    }
                });
            }
        }

        @Override
        public TextTabAdapter.TextTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TabTextView view = new TabTextView(parent.getContext());
            ViewCompat.setPaddingRelative(view, paddingLeft, paddingTop,
                    paddingRight, paddingBottom);
            view.setGravity(Gravity.CENTER);
            view.setMaxLines(2);
            view.setEllipsize(TextUtils.TruncateAt.END);
            if (tabMode > 0) {
                // Uniform tab width across the RecyclerView
                int tabWidth = parent.getMeasuredWidth() / tabMode;
                view.setMaxWidth(tabWidth);
                view.setMinWidth(tabWidth);
            } else {
                if (tabMaxWidth > 0) {
                    view.setMaxWidth(tabMaxWidth);
                }
                view.setMinWidth(tabMinWidth);
            }
            // Applied before the colour list is built, so getCurrentTextColor returns the
            // appearance's colour as the unselected colour.
            view.setTextAppearance(view.getContext(), textAppearanceResId);
            if (useTextColor) {
                view.setTextColor(view.createTextColorStateList(view.getCurrentTextColor(), textColor));
            }
            // A resource id of 0 leaves the view's default background.
            if (backgroundResId != 0) {
                view.setBackgroundDrawable(AppCompatResources.getDrawable(view.getContext(), backgroundResId));
            }
            view.setLayoutParams(createLayoutParams());
            return new TextTabViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TextTabViewHolder holder, int position) {
            String title = placeholderTitles[position % realCount];
            holder.textView.setText(title);
            holder.textView.setSelected(getSelectedPosition() % realCount == position % realCount);

        }

        @Override
        public int getItemCount() {
            return getViewPager().getAdapter().getCount();
        }

        public void setRealCount(int cycleLength) {
            realCount = cycleLength;
        }

        public void setBackgroundResId(int res) {
            backgroundResId = res;
        }

        public void setTabMaxWidth(int width) {
            tabMaxWidth = width;
        }

        public void setTabMinWidth(int width) {
            tabMinWidth = width;
        }

        public void setTabMode(int tabMode) {
            this.tabMode = tabMode;
        }

        public void setPadding(int padding, int paddingTop, int paddingRight, int paddingBottom) {
            this.paddingLeft = padding;
            this.paddingTop = paddingTop;
            this.paddingRight = paddingRight;
            this.paddingBottom = paddingBottom;
        }

        public void setTextColor(boolean hasTextColor, int textColor) {
            this.useTextColor = hasTextColor;
            this.textColor = textColor;
        }

        public void setTextAppearance(int textAppearanceResId) {
            this.textAppearanceResId = textAppearanceResId;
        }
    }

    /**
     * Text tab that shows its selected state in bold and can map selection to a text colour.
     */
    public static class TabTextView extends AppCompatTextView {
        public TabTextView(Context context) {
            super(context);
        }

        public ColorStateList createTextColorStateList(int defaultColor, int selectedColor) {
            int[][] states = new int[2][];
            int[] colors = new int[2];

            // The selected state is listed first because ColorStateList uses the first matching
            // entry, and EMPTY_STATE_SET matches every state.
            states[0] = SELECTED_STATE_SET;
            colors[0] = selectedColor;

            states[1] = EMPTY_STATE_SET;
            colors[1] = defaultColor;

            return new ColorStateList(states, colors);
        }

        @Override
        public void setSelected(boolean select) {
            super.setSelected(select);
            setTypeface(select ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    /**
     * Icon tab adapter. Only padding, tabMode and realCount are used; the remaining setters are
     * empty so setUpWithViewPager2 can configure it like the text adapter.
     */
    public static class ImageTabAdapter extends TabAdapter<ImageTabAdapter.ImageTabViewHolder> {

        public int paddingLeft;
        public int paddingTop;
        public int paddingRight;
        public int paddingBottom;
        public int tabMode;
        public int realCount;

        public ImageTabAdapter(InfiniteViewPager pager) {
            super(pager);
        }

        public RecyclerView.LayoutParams createLayoutParams() {
            return new RecyclerView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        /**
         * Click handling uses the same nearest-copy offset logic as TextTabViewHolder.
         */
        public class ImageTabViewHolder extends RecyclerView.ViewHolder {
            public ImageView imageView;

            public ImageTabViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView;
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int selectedPosition = getAdapterPosition();
                        if (selectedPosition == NO_POSITION) return;
                        // the clicked tab is already the selected one
                        if ((selectedPosition - ImageTabAdapter.this.selectedPosition) % realCount == 0) {
                            return;
                        }
                        PagerAdapter tempAdapter = getViewPager().getAdapter();
                        if (tempAdapter instanceof InfinitePagerAdapter) {
                            ((InfinitePagerAdapter) tempAdapter).setStartPosition(selectedPosition);
                        }
                        int offset = selectedPosition - ImageTabAdapter.this.selectedPosition;
                        float offsetPercentage = (float) (offset) / realCount;
                        if (tabMode == 0 && Math.abs(offsetPercentage) != 0.5f) {
                            offset = selectedPosition - (ImageTabAdapter.this.selectedPosition + (Math.round(offsetPercentage) * realCount));
                        }
                        int nowPosition = getViewPager().getCurrentItem();
                        int finalPosition = nowPosition + offset;
                        getViewPager().setCurrentItem(finalPosition, true);
                    }
                });
            }
        }

        @Override
        public ImageTabAdapter.ImageTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView view = new ImageView(parent.getContext());
            ViewCompat.setPaddingRelative(view, paddingLeft, paddingTop,
                    paddingRight, paddingBottom);
            view.setLayoutParams(createLayoutParams());
            return new ImageTabViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ImageTabViewHolder holder, int position) {
            Log.i("TTTT", "position = " + position);
            holder.imageView.setSelected(getSelectedPosition() % realCount == position % realCount);
            if (getSelectedPosition() % realCount == position % realCount) {
                holder.imageView.setImageResource(selectedIconIds[position % realCount]);
            } else {
                holder.imageView.setImageResource(unselectedIconIds[position % realCount]);
            }

        }

        @Override
        public int getItemCount() {
            return getViewPager().getAdapter().getCount();
        }

        public void setRealCount(int cycleLength) {
            realCount = cycleLength;
        }

        public void setTabMode(int tabMode) {
            this.tabMode = tabMode;
        }

        public void setPadding(int padding, int paddingTop, int paddingRight, int paddingBottom) {
            this.paddingLeft = padding;
            this.paddingTop = paddingTop;
            this.paddingRight = paddingRight;
            this.paddingBottom = paddingBottom;
        }

        public void setBackgroundResId(int res) {
        }

        public void setTabMaxWidth(int width) {
        }

        public void setTabMinWidth(int width) {
        }

        public void setTextColor(boolean hasTextColor, int textColor) {
        }

        public void setTextAppearance(int textAppearanceResId) {
        }
    }


    /**
     * Forwards pager events to the tab strip. It remembers the last scroll state so that drags and
     * settles are followed by scrolling, while selections made when idle jump the strip directly.
     */
    public static class PageChangeListener implements ViewPager.OnPageChangeListener {
        public final RecyclerTabLayout tabLayout;
        public int scrollState;

        public PageChangeListener(RecyclerTabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // RecyclerView.SCROLL_STATE_IDLE is 0, the same value as ViewPager's idle state, so
            // only dragging or settling pages drive scrollToCenter.
            if (scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                tabLayout.scrollToCenter(position, positionOffset, false);
            }
        }

        @Override
        public void onPageSelected(int position) {
            PagerAdapter adapter = tabLayout.viewPager.getAdapter();
            if (adapter instanceof InfinitePagerAdapter) {
                ((InfinitePagerAdapter) adapter).setStartPosition(position);
            }
            // This callback may be invoked when change selection item by clicking.
            //点击的时候，滑动到当前item
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE &&
                    tabLayout.selectedPosition != position) {
                tabLayout.selectItem(position);
            }
        }
    }

    /**
     * Updates the center item while the tab strip scrolls: each time the scrolled distance
     * passes {@link #scrollThreshold} pixels and when scrolling stops.
     */
    public static class CenterScrollListener extends RecyclerView.OnScrollListener {
        public RecyclerTabLayout tabLayout;
        public LinearLayoutManager layoutManager;

        /**
         * Static, so the pixel threshold is shared by every listener instance.
         */
        public static int scrollThreshold = 3000;
        /**
         * Signed sum of dx since the last centre update; its sign at idle picks which side to
         * search from.
         */
        public int scrolledDistance;

        public CenterScrollListener(RecyclerTabLayout tabLayout, LinearLayoutManager linearLayoutManager) {
            this.tabLayout = tabLayout;
            this.layoutManager = linearLayoutManager;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // When scrolling stops, a positive total (content moved toward later items) searches
            // from the start and any other total from the end; the sum is then reset.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (scrolledDistance > 0) {
                    selectCenterFromStart();
                } else {
                    selectCenterFromEnd();
                }
                scrolledDistance = 0;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            scrolledDistance += dx;
            if (scrolledDistance > scrollThreshold) {
                selectCenterFromStart();
                scrolledDistance = 0;
            } else if (scrolledDistance < -scrollThreshold) {
                selectCenterFromEnd();
                scrolledDistance = 0;
            }
        }

        /**
         * Picks the first visible item whose right edge reaches the strip's centre. Example: width
         * 1080 gives centre 540; an item at left 400, width 150 ends at 550 ≥ 540 and is chosen.
         */
        public void selectCenterFromStart() {
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            int center = tabLayout.getWidth() / 2;

            //从tabLayout一侧开始，找到第一个遍历，至中间位置，的position
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                View currentChild = layoutManager.findViewByPosition(i);
                if (currentChild.getLeft() + currentChild.getWidth() >= center) {
                    tabLayout.setCurrentCenterItem(i);
                    break;
                }
            }
        }

        /**
         * Picks the last visible item whose left edge is at or before the centre, scanning from
         * the end.
         */
        public void selectCenterFromEnd() {
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            int center = tabLayout.getWidth() / 2;

            //从tabLayout一侧开始，找到第一个遍历，至中间位置，的position
            for (int i = lastVisibleItem; i >= firstVisibleItem; i--) {
                View currentChild = layoutManager.findViewByPosition(i);
                if (currentChild.getLeft() <= center) {
                    tabLayout.setCurrentCenterItem(i);
                    break;
                }
            }
        }
    }
}
