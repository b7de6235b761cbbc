/*
 * Wraps another PagerAdapter and reports multiplier times its page count, so the pager can scroll
 * through repeated copies of the same pages. Positions are folded back into the delegate's range
 * with modulo before pages are created, titled or destroyed, while observers, saved state, update
 * brackets and view matching go straight to the delegate. The delegate and multiplier are public
 * fields with no constructor here, and a multiplier of zero yields no pages.
 */
package app.ui.anim;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public class InfinitePagerAdapter extends PagerAdapter {
    public PagerAdapter delegate;
    public int multiplier;
    public int startPosition;

    public int getMultiplier() {
        return this.multiplier;
    }

    public int getRealCount() {
        return this.delegate.getCount();
    }

    public void setStartPosition(int i) {
        this.startPosition = i;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // pages next to the start position (wrapping around) are kept alive
        int abs = Math.abs((this.startPosition - i) % getRealCount());
        if (abs > 1 && abs < getRealCount() - 1) {
            this.delegate.destroyItem(viewGroup, i % getRealCount(), obj);
        }
    }

    @Override
    public void finishUpdate(ViewGroup viewGroup) {
        this.delegate.finishUpdate(viewGroup);
    }

    @Override
    public int getCount() {
        // An empty delegate reports zero pages whatever the multiplier.
        if (getRealCount() == 0) {
            return 0;
        }
        return this.multiplier * getRealCount();
    }

    @Override
    public int getItemPosition(Object obj) {
        return this.delegate.getItemPosition(obj);
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return this.delegate.getPageTitle(i % getRealCount());
    }

    @Override
    public float getPageWidth(int i) {
        // Width and primary-item calls receive the unfolded position, unlike instantiateItem and
        // getPageTitle.
        return this.delegate.getPageWidth(i);
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        return this.delegate.instantiateItem(viewGroup, i % getRealCount());
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return this.delegate.isViewFromObject(view, obj);
    }

    @Override
    public void notifyDataSetChanged() {
        this.delegate.notifyDataSetChanged();
        // The pager's own observer is set on this wrapper, not on the delegate.
        super.notifyDataSetChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        this.delegate.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        this.delegate.restoreState(parcelable, classLoader);
    }

    @Override
    public Parcelable saveState() {
        return this.delegate.saveState();
    }

    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        this.delegate.setPrimaryItem(viewGroup, i, obj);
    }

    @Override
    public void startUpdate(ViewGroup viewGroup) {
        this.delegate.startUpdate(viewGroup);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        this.delegate.unregisterDataSetObserver(dataSetObserver);
    }
}
