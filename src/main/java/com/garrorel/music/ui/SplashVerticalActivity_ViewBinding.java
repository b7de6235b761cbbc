/*
 * ButterKnife binding for SplashVerticalActivity. The constructor assigns its two @BindView fields
 * from the source view and throws if either id is missing or has the wrong type; unbind nulls
 * them.
 */
package com.garrorel.music.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class SplashVerticalActivity_ViewBinding implements Unbinder {
  public SplashVerticalActivity target;

  public SplashVerticalActivity_ViewBinding(SplashVerticalActivity target, View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashVerticalActivity target = this.target;
    // Calling unbind twice throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.ivBg = null;
  }
}
