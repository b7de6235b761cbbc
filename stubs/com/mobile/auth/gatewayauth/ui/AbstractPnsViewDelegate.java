// Stand-in for the one-click login SDK's AbstractPnsViewDelegate: gives a registered custom layout access to its inflated views.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }
}
