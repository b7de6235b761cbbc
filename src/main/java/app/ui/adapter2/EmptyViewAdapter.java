package app.ui.adapter2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class EmptyViewAdapter<T>
        extends h.o.a.a.a<T> {
    public RecyclerView recyclerView;
    public View emptyView;

    /**
     * With no views given, showEmptyView and showRecyclerView do nothing.
     */
    public EmptyViewAdapter(Context paramContext, int paramInt, List<T> paramList) {
        this(paramContext, paramInt, paramList, null, null);
    }

    public EmptyViewAdapter(Context paramContext, int paramInt, List<T> paramList, RecyclerView paramRecyclerView, View paramView) {
        super(paramContext, paramInt, paramList);
        this.recyclerView = paramRecyclerView;
        this.emptyView = paramView;
    }

    public void appendItems(List<T> paramList) {
        this.f.addAll(paramList);
        notifyDataSetChanged();
    }

    public void clearItems() {
        this.f.clear();
        notifyDataSetChanged();
    }

    /**
     * An out-of-range index gives null instead of throwing.
     */
    public T getItemAt(int paramInt) {
        if ((paramInt >= 0) && (paramInt < this.f.size())) {
            return (T) this.f.get(paramInt);
        }
        return (T) null;
    }

    /**
     * Passing f itself leaves it empty, because clear runs before addAll.
     */
    public void replaceItems(List<T> paramList) {
        this.f.clear();
        this.f.addAll(paramList);
        notifyDataSetChanged();
    }

    public void showEmptyView() {
        // Both views must be set. The two are always toggled together, so exactly one stays
        // visible.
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
