/*
 * Binds a LinearLayout-rooted screen with a left and a right image view and an included title bar,
 * whose own children are checked and wrapped by TitleBarBinding.bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garrorel.music.R;

public final class ImageTitleBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final TitleBarBinding titleBar;

    /**
     * linearLayout receives the same root as rootView and is not kept.
     */
    public ImageTitleBinding(LinearLayout rootView, LinearLayout linearLayout, ImageView leftImage, ImageView rightImage, TitleBarBinding titleBar) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleBar = titleBar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ImageTitleBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The root is cast before any lookup, so a root of another type fails with
            // ClassCastException ahead of any missing-view check.
            LinearLayout linearLayout2 = (LinearLayout) rootView;
            id = 2131296779;
            ImageView leftImage = rootView.findViewById(2131296779);
            if (leftImage != null) {
                id = 2131296814;
                ImageView rightImage = rootView.findViewById(2131296814);
                if (rightImage != null) {
                    id = R.id.title;
                    // The title bar is found by its R constant rather than a raw id;
                    // TitleBarBinding.bind may throw its own exception naming a child missing
                    // inside the title bar.
                    View titleView = rootView.findViewById(R.id.title);
                    if (titleView != null) {
                        TitleBarBinding titleBar = TitleBarBinding.bind(titleView);
                        return new ImageTitleBinding(linearLayout2, linearLayout2, leftImage, rightImage, titleBar);
                    }
                    break missingId;
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
