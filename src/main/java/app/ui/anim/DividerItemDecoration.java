/*
 * Draws divider drawables between RecyclerView children and reserves room for them through item
 * offsets. The orientation value picks the layout: 1 puts a divider below each child, 0 puts one
 * to the right of each child, and any other value is rejected. Drawing sizes come from the
 * drawable's intrinsic size, read once at construction and clamped to at least one pixel by the
 * two size getters. Dividers are shifted by each child's translation so they track items while
 * they move.
 */
package app.ui.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Intrinsic sizes copied from the drawable; a value of zero or below makes the getters fall
     * back to 1.
     */
    public int dividerHeight;
    public int dividerWidth;
    public Drawable divider;
    public int orientation;

    /**
     * The context is not used; the drawable must be non-null since its size is read here, and an
     * orientation other than 0 or 1 makes construction throw.
     */
    public DividerItemDecoration(Context context, int i, Drawable drawable) {
        this.divider = drawable;
        this.dividerHeight = this.divider.getIntrinsicHeight();
        this.dividerWidth = this.divider.getIntrinsicWidth();
        setOrientation(i);
    }

    // Draws dividers of the intrinsic height, vertically centered, after every child but the last
    public final void drawHorizontalCentered(Canvas canvas, RecyclerView recyclerView) {
        // Centers a band of the raw intrinsic height: with a parent 100 high and a height of 10,
        // bottom is 55 and top is 45; with 7, bottom is 53 and top is 46 because of integer
        // division.
        int paddingTop = recyclerView.getHeight() / 2;
        int dividerHeight = this.dividerHeight;
        paddingTop += dividerHeight / 2;
        int top = paddingTop - dividerHeight;
        int bottom = paddingTop;
        int childCount = recyclerView.getChildCount();
        int round;
        int dividerWidth;
        for (paddingTop = 0; paddingTop < childCount; paddingTop++) {
            if (paddingTop != childCount - 1) {
                View childAt = recyclerView.getChildAt(paddingTop);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                round = Math.round(ViewCompat.getTranslationX(childAt)) + (childAt.getRight() + layoutParams.rightMargin);
                dividerWidth = round + getDividerWidth();
                this.divider.setBounds(round, top, dividerWidth, bottom);
                this.divider.draw(canvas);
            }
        }
    }

    public void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        // Full-height dividers spanning the parent's padded area, drawn after every child
        // including the last, used when the drawable has no positive intrinsic height.
        int paddingTop = recyclerView.getPaddingTop();
        int height = recyclerView.getHeight() - recyclerView.getPaddingBottom();
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            int round = Math.round(ViewCompat.getTranslationX(childAt)) + (childAt.getRight() + layoutParams.rightMargin);
            int dividerWidth = round + getDividerWidth();
            this.divider.setBounds(round, paddingTop, dividerWidth, height);
            this.divider.draw(canvas);
        }
    }

    public void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        int paddingLeft = recyclerView.getPaddingLeft();
        int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (i != childCount - 1) {
                View childAt = recyclerView.getChildAt(i);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                // Places the divider right below the child's bottom margin, shifted by its Y
                // translation so it follows items during move animations.
                int round = Math.round(ViewCompat.getTranslationY(childAt)) + (childAt.getBottom() + layoutParams.bottomMargin);
                int dividerHeight = round + getDividerHeight();
                this.divider.setBounds(paddingLeft, round, width, dividerHeight);
                this.divider.draw(canvas);
            }
        }
    }

    public final int getDividerHeight() {
        int i = this.dividerHeight;
        return i <= 0 ? 1 : i;
    }

    @Override
    public void getItemOffsets(Rect rect, int i, RecyclerView recyclerView) {
        // Every item gets the offset, the last included, so the space is reserved even where
        // drawVertical or drawHorizontalCentered draw nothing.
        if (this.orientation == 1) {
            rect.set(0, 0, 0, getDividerHeight());
        } else {
            rect.set(0, 0, getDividerWidth(), 0);
        }
    }

    public final int getDividerWidth() {
        int i = this.dividerWidth;
        return i <= 0 ? 1 : i;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
        if (this.orientation == 1) {
            drawVertical(canvas, recyclerView);
        } else if (this.dividerHeight > 0) {
            drawHorizontalCentered(canvas, recyclerView);
        } else {
            drawHorizontal(canvas, recyclerView);
        }
    }

    public void setOrientation(int i) {
        if (i == 0 || i == 1) {
            this.orientation = i;
            return;
        }
        throw new IllegalArgumentException("invalid orientation");
    }
}
