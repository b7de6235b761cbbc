/*
 * Binds a LinearLayout screen made of a header, a RecyclerView and an included title bar; the
 * header and title bar are bound through ContainerBinding and TitleBarBinding, so their children
 * are required too.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrorel.music.R;

public final class RecyclerTitleBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ContainerBinding headerBinding;

    public final RecyclerView recyclerView;

    public final TitleBarBinding titleBar;

    public RecyclerTitleBinding(LinearLayout rootView, ContainerBinding headerBinding, RecyclerView recyclerView, TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RecyclerTitleBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = 2131296826;
            View header = rootView.findViewById(2131296826);
            if (header != null) {
                // The header is bound at once, so a header lacking its image or text view throws
                // before the RecyclerView is checked, and the header must itself be a
                // LinearLayout.
                ContainerBinding headerBinding = ContainerBinding.bind(header);
                id = 2131296974;
                RecyclerView recyclerView = rootView.findViewById(2131296974);
                if (recyclerView != null) {
                    id = R.id.title;
                    View titleView = rootView.findViewById(R.id.title);
                    if (titleView != null) {
                        TitleBarBinding titleBar = TitleBarBinding.bind(titleView);
                        // The root is cast only here, after every lookup, so missing views are
                        // reported before a wrong root type.
                        return new RecyclerTitleBinding((LinearLayout) rootView, headerBinding, recyclerView, titleBar);
                    }
                    break missingId;
                }
            }
        }
        // id still holds the last lookup that returned null, and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
