/*
 * Binds an inflated LinearLayout root that must contain an image view and a text view, and throws
 * a NullPointerException naming the resource of the first child it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final LinearLayout container;

    /**
     * Only the root and the container are kept; the image and text views are checked in bind but
     * not stored.
     */
    public ContainerBinding(LinearLayout rootView, ImageView image, LinearLayout container, TextView textView) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Before each lookup id is set to that view's id, so when a lookup returns null and control
     * leaves the labelled block, id still names the missing view; if the image exists but the text
     * view does not, the message names the text view's id.
     */
    public static ContainerBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = 2131296681;
            ImageView image = rootView.findViewById(2131296681);
            if (image != null) {
                LinearLayout container = (LinearLayout) rootView;
                id = 2131297273;
                TextView textView = rootView.findViewById(2131297273);
                if (textView != null) {
                    return new ContainerBinding(container, image, container, textView);
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
