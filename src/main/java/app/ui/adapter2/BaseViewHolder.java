/*
 * Row holder that caches child views by id in a SparseArray, so repeated lookups of a found view
 * skip findViewById. It also offers chainable setters that work through that cache.
 */
package app.ui.adapter2;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public final SparseArray<View> views;

    public BaseViewHolder(Context context, View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T getView(int viewId) {
        // A miss stores the lookup result. When the id is absent, that result is null, so the
        // search runs again on the next call.
        View v = views.get(viewId);
        if (v == null) {
            v = itemView.findViewById(viewId);
            views.put(viewId, v);
        }
        return (T) v;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int resId) {
        View view = getView(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder setText(int viewId, String value) {
        // Null text is shown as an empty string; a view that is not a TextView fails the cast.
        if (value == null) {
            value = "";
        }
        ((TextView) getView(viewId)).setText(value);
        return this;
    }
}
