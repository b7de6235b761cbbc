/*
 * Connects CZ_YiBao to its layout in the ButterKnife pattern: the constructor finds the required
 * WebView in the root and stores it in the activity, and unbind clears it, throwing if it is
 * called twice.
 */
package com.garrorel.music.pay;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class CZ_YiBao_ViewBinding implements Unbinder {
    public CZ_YiBao target;

    public CZ_YiBao_ViewBinding(CZ_YiBao target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        CZ_YiBao target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
