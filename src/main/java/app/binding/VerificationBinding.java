/*
 * Binds a FrameLayout-rooted layout holding a VerificationCodeView, an image view, two text views
 * and a LinearLayout, all of which are required. bind checks them in that order and throws with
 * the resource name of the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tuo.customview.VerificationCodeView;

public final class VerificationBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final VerificationCodeView verificationCode;

    public final ImageView image;

    public final TextView textA;

    public final TextView textB;

    public final LinearLayout container;

    /**
     * Views are stored without checks; bind is the path that guarantees they are non-null.
     */
    public VerificationBinding(FrameLayout rootView, VerificationCodeView verificationCode, FrameLayout frameLayout, ImageView image, TextView textA, TextView textB, LinearLayout container) {
        this.rootView = rootView;
        this.verificationCode = verificationCode;
        this.image = image;
        this.textA = textA;
        this.textB = textB;
        this.container = container;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * id is updated before each lookup; a null result falls out of the labelled block with id
     * still set to the missing view's id, so, for example, a missing second text view is the one
     * named in the exception.
     */
    public static VerificationBinding bind(View rootViews) {
        int id;
        missingId:
        {
            id = 2131296424;
            VerificationCodeView verificationCode = rootViews.findViewById(2131296424);
            if (verificationCode != null) {
                // The root is cast only after the code view is found, so its absence is reported
                // before any ClassCastException for a wrong root type.
                FrameLayout frameLayout = (FrameLayout) rootViews;
                id = 2131296613;
                ImageView image = rootViews.findViewById(2131296613);
                if (image != null) {
                    id = 2131297214;
                    TextView textA = rootViews.findViewById(2131297214);
                    if (textA != null) {
                        id = 2131297215;
                        TextView textB = rootViews.findViewById(2131297215);
                        if (textB != null) {
                            id = 2131297217;
                            LinearLayout container = rootViews.findViewById(2131297217);
                            if (container != null) {
                                // The root is passed twice, as rootView and frameLayout; only the
                                // rootView copy is kept in a field.
                                return new VerificationBinding(frameLayout, verificationCode, frameLayout, image, textA, textB, container);
                            }
                            // Reached when every view but the LinearLayout was found.
                            break missingId;
                        }
                    }
                }
            }
        }

        String missingId = rootViews.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
