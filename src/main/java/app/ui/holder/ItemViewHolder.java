/*
 * Holds a row's view and type. Only footer holders look up the title text and progress bar, which
 * updateLoadMore toggles. Other holders leave both null.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrorel.music.R;

import app.ui.loadmore.LoadMoreHelper;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    public int viewType;
    public View view;
    public ProgressBar progressBar;
    public TextView textView;

    public ItemViewHolder(View itemView, int viewType) {
        super(itemView);
        this.view = itemView;
        this.viewType = viewType;
        if (viewType == LoadMoreHelper.loadMoreLayoutId) {
            textView = (TextView) itemView.findViewById(R.id.title);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
        }
    }


}
