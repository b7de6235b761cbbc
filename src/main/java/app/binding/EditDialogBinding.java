/*
 * Binds a dialog layout rooted at a FrameLayout that must hold an edit field, four image views, a
 * LinearLayout, a rounded relative layout and two text views. bind looks them up one after another
 * and builds the binding only when all nine are found; otherwise it throws with the resource name
 * of the first missing one.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.flyco.roundview.RoundRelativeLayout;

public final class EditDialogBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final EditText input;

    public final ImageView imageA;

    public final ImageView imageB;

    public final ImageView imageC;

    public final ImageView imageD;

    public final LinearLayout container;

    public final RoundRelativeLayout roundContainer;

    public final TextView titleView;

    /**
     * frameLayout and titleViewa are accepted but not kept in fields; the other views are stored
     * as passed, with no null checks, since bind has already verified them.
     */
    public EditDialogBinding(FrameLayout rootView, EditText input, FrameLayout frameLayout, ImageView imageA, ImageView imageB, ImageView imageC, ImageView imageD, LinearLayout container, RoundRelativeLayout roundContainer, TextView titleView, TextView titleViewa) {
        this.rootView = rootView;
        this.input = input;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.imageD = imageD;
        this.container = container;
        this.roundContainer = roundContainer;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Each lookup first stores its id in id; a null result skips the remaining nested ifs and
     * falls out of the labelled block, so the throw below names that view. For example, if
     * everything up to the rounded layout is found but the first title view is missing, id holds
     * the value set just before that lookup.
     */
    public static EditDialogBinding bind(View rootViews) {
        int id;
        missingId:
        {
            id = 2131296438;
            EditText input = rootViews.findViewById(2131296438);
            if (input != null) {
                // The root is cast only after the edit field is found, so a missing edit field is
                // reported even when the root is not a FrameLayout; otherwise a wrong root type
                // throws ClassCastException here.
                FrameLayout frameLayout2 = (FrameLayout) rootViews;
                id = 2131296573;
                ImageView imageA = rootViews.findViewById(2131296573);
                if (imageA != null) {
                    id = 2131296591;
                    ImageView imageB = rootViews.findViewById(2131296591);
                    if (imageB != null) {
                        id = 2131296613;
                        ImageView imageC = rootViews.findViewById(2131296613);
                        if (imageC != null) {
                            id = 2131296621;
                            ImageView imageD = rootViews.findViewById(2131296621);
                            if (imageD != null) {
                                id = 2131296860;
                                LinearLayout container = rootViews.findViewById(2131296860);
                                if (container != null) {
                                    id = 2131297172;
                                    RoundRelativeLayout roundContainer = rootViews.findViewById(2131297172);
                                    if (roundContainer != null) {
                                        id = 2131297174;
                                        TextView titleView = rootViews.findViewById(2131297174);
                                        if (titleView != null) {
                                            id = 2131297212;
                                            TextView titleViewa = rootViews.findViewById(2131297212);
                                            if (titleViewa != null) {
                                                return new EditDialogBinding(frameLayout2, input, frameLayout2, imageA, imageB, imageC, imageD, container, roundContainer, titleView, titleViewa);
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into the resource's full name for the exception
        // message.
        String missingId = rootViews.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
