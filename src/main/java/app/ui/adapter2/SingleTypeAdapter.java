/*
 * Narrows BaseRecyclerAdapter to one layout and one item type. Every position reports view type 0
 * and the layoutId given at construction, and convert casts each item to T before passing it to
 * convertItem.
 */
package app.ui.adapter2;

import java.util.List;

public abstract class SingleTypeAdapter<T> extends BaseRecyclerAdapter {

    public int layoutId;

    public SingleTypeAdapter(List<T> items, int layoutId) {
        super(items);
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId(int viewType) {
        return layoutId;
    }

    @Override
    public void convert(BaseViewHolder holder, int viewType, Object object, int position) {
        convertItem(holder, (T) object, position);
    }

    public abstract void convertItem(BaseViewHolder holder, T item, int position);

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
