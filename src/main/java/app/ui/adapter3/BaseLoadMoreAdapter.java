/*
 * Abstract RecyclerView adapter that shows the shared item list followed by one footer row, which
 * switches between a text label and a progress bar. The constructor takes its context, item list
 * and status provider from a LoadMoreHelper, so the adapter counts the same list object the helper
 * fills. getItemViewType gives the footer layout id at the position equal to the list size and the
 * first configured type elsewhere. onBindViewHolder sends each holder to bindItemViewHolder,
 * updateLoadMore or bindOtherItem. Subclasses supply holder creation and row binding.
 */
package app.ui.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.holder.ItemViewHolder;
import app.ui.listener.LoadStatusProvider;
import app.ui.loadmore.LoadMoreHelper;

import java.util.List;

public abstract class BaseLoadMoreAdapter<T extends ItemViewHolder> extends RecyclerView.Adapter<T> {
        public Context context;
        public List<Object> items;
        public int viewTypes[];
        public int normalViewType = 0, viewTypeCount = 0;
        public LoadStatusProvider statusProvider;

        public BaseLoadMoreAdapter(LoadMoreHelper loadMoreHelper, int... viewTypes) {
            this.viewTypes = viewTypes;
            viewTypeCount = viewTypes.length;
            // At least one view type must be passed, or indexing the empty array throws; the first
            // one is the type used for ordinary rows.
            normalViewType = viewTypes[0];
            context = loadMoreHelper.context;
            statusProvider = loadMoreHelper;
            items = loadMoreHelper.items;
        }


        @Override
        public void onBindViewHolder(T holder, int position) {
            // With one configured type, a holder that is neither the ordinary type nor the footer
            // throws. With several types, every non-footer holder goes to bindOtherItem, including
            // ordinary rows when getItemViewType is not overridden.
            if (viewTypeCount == 1) {
                if (holder.viewType == normalViewType) {
                    bindItemViewHolder(holder, position);
                } else if (holder.viewType == LoadMoreHelper.loadMoreLayoutId) {
                    if (updateLoadMore(holder, position)) return;
                } else {
                    throw new RuntimeException("未知类型 viewType = " + holder.viewType);
                }
            } else {
                if (holder.viewType == LoadMoreHelper.loadMoreLayoutId) {
                    if (updateLoadMore(holder, position)) return;
                } else {
                    bindOtherItem(holder, position, holder.viewType);
                }
            }
        }

        /**
         * No-op hook for multi-type adapters; override it to bind rows there.
         */
        public void bindOtherItem(T holder, int position, int viewType) {

        }

        @Override
        public T onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        /**
         * Returns true only for position 0, which is the footer when the list is empty. There it
         * shows the text without asking the provider. Otherwise the read query resolveStatus(4, 2)
         * returning 1 shows the text, and any other result shows the spinner. The query may
         * consume the helper's pending status.
         */
        public final boolean updateLoadMore(T holder, int position) {
            if (position == 0) {
                holder.textView.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                return true;
            }
            if (statusProvider.resolveStatus(4, 2) == 1) {
                holder.textView.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
            } else {
                holder.textView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
            }
            return false;
        }

        public abstract void bindItemViewHolder(T holder, int position);
        public abstract T createItemViewHolder(ViewGroup parent, int viewType);


        @Override
        public int getItemCount() {
            // One extra row for the footer, so an empty list still reports a count of 1.
            return items.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // For example, with 3 items, positions 0 to 2 get the ordinary type and position 3
            // gets the footer.
            if (position == items.size())
                return LoadMoreHelper.loadMoreLayoutId;
            return normalViewType;
        }

}
