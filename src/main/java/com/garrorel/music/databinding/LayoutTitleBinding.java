package com.garrorel.music.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garrorel.music.R;

public final class LayoutTitleBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivBack;
    public final TextView tvTitle;

    private LayoutTitleBinding(View rootView) {
        this.rootView = rootView;
        ivBack = Bindings.require(rootView, R.id.ivBack);
        tvTitle = Bindings.require(rootView, R.id.tvTitle);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutTitleBinding bind(View rootView) {
        return new LayoutTitleBinding(rootView);
    }
}
