/*
 * Gives a login screen direct fields for its phone input, images, checkbox and buttons, looked up
 * by id once from an already inflated root.
 */
package com.garrorel.music.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garrorel.music.R;

public final class ActivityLoginVerticalBinding implements ViewBinding {
    private final View rootView;
    public final EditText etLoginPhone;
    public final ImageView imageA;
    public final ImageView imageC;
    public final ImageView imageD;
    /**
     * container is typed only as View, so any view class with that id passes the lookup.
     */
    public final View container;
    public final ImageView ivLoginCheckbox;
    public final TextView tvLoginNext;
    public final TextView tvLoginProtocol;

    /**
     * Lookups run in field order and the first missing id throws NullPointerException, so no
     * partly filled binding is ever returned.
     */
    private ActivityLoginVerticalBinding(View rootView) {
        this.rootView = rootView;
        etLoginPhone = Bindings.require(rootView, R.id.etLoginPhone);
        imageA = Bindings.require(rootView, R.id.imageA);
        imageC = Bindings.require(rootView, R.id.imageC);
        imageD = Bindings.require(rootView, R.id.imageD);
        container = Bindings.require(rootView, R.id.container);
        ivLoginCheckbox = Bindings.require(rootView, R.id.ivLoginCheckbox);
        tvLoginNext = Bindings.require(rootView, R.id.tvLoginNext);
        tvLoginProtocol = Bindings.require(rootView, R.id.tvLoginProtocol);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * bind does no inflating; the caller must pass the root of the layout these ids belong to.
     */
    public static ActivityLoginVerticalBinding bind(View rootView) {
        return new ActivityLoginVerticalBinding(rootView);
    }
}
