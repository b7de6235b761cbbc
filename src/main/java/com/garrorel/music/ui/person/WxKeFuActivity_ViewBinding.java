/*
 * Binds WxKeFuActivity's WebView and back button from the layout and sends back-button clicks to
 * onViewClicked. unbind nulls the fields and detaches the listener, and throws if it is called a
 * second time.
 */
package com.garrorel.music.ui.person;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class WxKeFuActivity_ViewBinding implements Unbinder {
  public WxKeFuActivity target;

  public View viewKetPurchaseBack;

  public WxKeFuActivity_ViewBinding(final WxKeFuActivity target, View source) {
    this.target = target;

    View view;
    // The WebView only fills a field and takes no click, so a typed lookup is enough.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_ket_purchase_back, "field 'ivKetPurchaseBack' and method 'onViewClicked'");
    target.ivKetPurchaseBack = Utils.castView(view, R.id.iv_ket_purchase_back, "field 'ivKetPurchaseBack'", ImageView.class);
    // Kept so that unbind can detach this view's listener.
    viewKetPurchaseBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WxKeFuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.ivKetPurchaseBack = null;

    // Detaching the listener stops clicks from reaching an activity whose fields are now cleared.
    viewKetPurchaseBack.setOnClickListener(null);
    viewKetPurchaseBack = null;
  }
}
