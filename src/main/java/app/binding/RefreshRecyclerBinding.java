/*
 * Binds a layout whose root is a SmartRefreshLayout wrapping a header and a RecyclerView, using
 * the same two child ids as RecyclerTitleBinding but with no title bar.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class RefreshRecyclerBinding implements ViewBinding {

    private final SmartRefreshLayout rootView;

    public final ContainerBinding headerBinding;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public RefreshRecyclerBinding(SmartRefreshLayout rootView, ContainerBinding headerBinding, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RefreshRecyclerBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = 2131296826;
            View header = rootView.findViewById(2131296826);
            if (header != null) {
                // ContainerBinding.bind runs before the RecyclerView lookup, so missing header
                // children are reported first.
                ContainerBinding headerBinding = ContainerBinding.bind(header);
                id = 2131296974;
                RecyclerView recyclerView = rootView.findViewById(2131296974);
                if (recyclerView != null) {
                    // refreshLayout is the root itself, so the refreshLayout field and getRoot()
                    // give the same object; a root of another type throws ClassCastException here.
                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
                    return new RefreshRecyclerBinding((SmartRefreshLayout) rootView, headerBinding, recyclerView, refreshLayout);
                }
                // Reached only when the RecyclerView is missing; id then holds its id.
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
