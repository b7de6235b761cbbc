/*
 * Shared lookup helper for the bindings here: it finds a view by id or throws with the resource
 * name.
 */
package com.garrorel.music.databinding;

import android.view.View;

final class Bindings {
    private Bindings() {}

    /**
     * The cast is unchecked; the real type check happens where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    static <T extends View> T require(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
