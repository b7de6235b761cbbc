/*
 * Binds a RelativeLayout title bar that must contain an icon, a centre LinearLayout and two text
 * views, exposing only the icon and the second text view. The screen bindings in this package call
 * bind on their included title view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TitleBarBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final ImageView icon;

    public final TextView title;

    /**
     * Only rootView, icon and titleA are kept; center, root and extra must exist but are not
     * stored.
     * rootView and root are the same object.
     */
    public TitleBarBinding(RelativeLayout rootView, ImageView icon, LinearLayout center, RelativeLayout root, TextView extra, TextView titleA) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = titleA;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups go icon, centre, extra text, title; id is set before each, so a null result leaves
     * it naming that view for the exception.
     */
    public static TitleBarBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = 2131296613;
            ImageView icon = rootView.findViewById(2131296613);
            if (icon != null) {
                id = 2131296835;
                LinearLayout center = rootView.findViewById(2131296835);
                if (center != null) {
                    // The root is cast after the centre layout is found, so a missing icon or
                    // centre is reported before a wrong root type.
                    RelativeLayout root = (RelativeLayout) rootView;
                    id = 2131297203;
                    TextView extra = rootView.findViewById(2131297203);
                    if (extra != null) {
                        id = 2131297213;
                        TextView title = rootView.findViewById(2131297213);
                        if (title != null) {
                            return new TitleBarBinding(root, icon, center, root, extra, title);
                        }
                        // Reached when every view but the last text view was found.
                        break missingId;
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
