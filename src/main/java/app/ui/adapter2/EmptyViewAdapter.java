/*
 * Extends the zhy CommonAdapter with edits on its mDatas list and a switch between a RecyclerView
 * and an empty-state view. Each edit method changes mDatas and then calls notifyDataSetChanged for
 * a full refresh. The visibility switch needs both views, and only the five-argument constructor
 * supplies them.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public abstract class EmptyViewAdapter<T>
        extends CommonAdapter<T> {
    public RecyclerView recyclerView;
    public View emptyView;

    public EmptyViewAdapter(Context paramContext, int paramInt, List<T> paramList) {
        // Leaves both views null, so showEmptyView and showRecyclerView do nothing for adapters
        // built this way.
        this(paramContext, paramInt, paramList, null, null);
    }

    public EmptyViewAdapter(Context paramContext, int paramInt, List<T> paramList, RecyclerView paramRecyclerView, View paramView) {
        super(paramContext, paramInt, paramList);
        this.recyclerView = paramRecyclerView;
        this.emptyView = paramView;
    }

    public void appendItems(List<T> paramList) {
        this.mDatas.addAll(paramList);
        notifyDataSetChanged();
    }

    public void clearItems() {
        this.mDatas.clear();
        notifyDataSetChanged();
    }

    public T getItemAt(int paramInt) {
        // A negative or out-of-range index returns null instead of throwing.
        if ((paramInt >= 0) && (paramInt < this.mDatas.size())) {
            return (T) this.mDatas.get(paramInt);
        }
        return (T) null;
    }

    /**
     * Passing mDatas itself leaves it empty, because clear runs before addAll.
     */
    public void replaceItems(List<T> paramList) {
        this.mDatas.clear();
        this.mDatas.addAll(paramList);
        notifyDataSetChanged();
    }

    public void showEmptyView() {
        // Returns without change when either view is missing, so one view is never hidden without
        // the other being shown.
        if (this.recyclerView == null || this.emptyView == null) {
            return;
        }
        this.recyclerView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
    }

    public void showRecyclerView() {
        if (!(this.recyclerView == null || this.emptyView == null)) {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }
}
