/*
 * Binds H5DialogActivityHorizontal's mWebView to view 2131297417 in the inflated layout and clears
 * it on unbind, failing loudly if the view is missing or has the wrong type.
 */
package com.garrorel.music.ui.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class H5DialogActivityHorizontal_ViewBinding implements Unbinder {
    public H5DialogActivityHorizontal target;

    public H5DialogActivityHorizontal_ViewBinding(H5DialogActivityHorizontal target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, 2131297417, "field 'mWebView'", WebView.class);
    }

    @Override
    public void unbind() {
        H5DialogActivityHorizontal target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
    }
}
