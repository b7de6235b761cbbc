/*
 * Binds JiaoCaiMDFragment's rvContent and layoutEmpty fields to views inside the given source
 * view, and clears them again on unbind. findRequiredViewAsType fails if either id is missing from
 * the inflated layout or has the wrong view type.
 */
package com.garrorel.music.ui.music.jc;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class JiaoCaiMDFragment_ViewBinding implements Unbinder {
    public JiaoCaiMDFragment target;

    public JiaoCaiMDFragment_ViewBinding(JiaoCaiMDFragment target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvContent, "field 'rvContent'", RecyclerView.class);
        target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layoutEmpty, "field 'layoutEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        JiaoCaiMDFragment target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.layoutEmpty = null;
    }
}
