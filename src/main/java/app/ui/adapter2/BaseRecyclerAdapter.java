/*
 * Base for RecyclerView adapters over a raw list. onCreateViewHolder inflates the layout that the
 * subclass returns for the view type. onBindViewHolder looks up that same type and the item at the
 * position, and hands both to the subclass's convert. Subclasses supply getLayoutId and convert,
 * and can override getItemViewType to choose between layouts.
 */
package app.ui.adapter2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public final List items;

    public BaseRecyclerAdapter(List items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        Object item = items.get(position);
        convert(holder, viewType, item, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        return new BaseViewHolder(parent.getContext(), mInflater.inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public abstract int getLayoutId(int viewType);

    public abstract void convert(BaseViewHolder holder, int viewType, Object item, int position);

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }
}
