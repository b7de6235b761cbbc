/*
 * Looks up HwgLyricActivity's four views by id, stores them in its fields and forwards debounced
 * taps on the back button to onClick. unbind reverses this: it clears the fields and the listener,
 * and throws IllegalStateException on a second call.
 */
package com.garrorel.music.ui.music.peiyin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class HwgLyricActivity_ViewBinding implements Unbinder {
  public HwgLyricActivity target;

  public View ivBackView;

  public HwgLyricActivity_ViewBinding(final HwgLyricActivity target, View source) {
    this.target = target;

    View view;
    // The back view is fetched once as a plain View for the listener and then cast for the field,
    // so a wrong type fails with the field name in the message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", ConstraintLayout.class);
    target.tvLyric = Utils.findRequiredViewAsType(source, R.id.tv_lyric, "field 'tvLyric'", TextView.class);
  }

  @Override
  public void unbind() {
    HwgLyricActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.flRoot = null;
    target.tvLyric = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
