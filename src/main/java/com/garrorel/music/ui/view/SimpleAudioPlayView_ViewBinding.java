/*
 * ButterKnife binding for SimpleAudioPlayView: the constructor looks up the four views in the
 * given source view, casts them to their types, assigns them to the target's fields, and routes
 * clicks on the control icon to target.onClick. unbind nulls those fields and detaches the click
 * listener.
 */
package com.garrorel.music.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class SimpleAudioPlayView_ViewBinding implements Unbinder {
  public SimpleAudioPlayView target;

  public View ivControlView;

  public SimpleAudioPlayView_ViewBinding(final SimpleAudioPlayView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_control, "field 'ivControl' and method 'onClick'");
    target.ivControl = Utils.castView(view, R.id.iv_control, "field 'ivControl'", ImageView.class);
    // The view is kept so that unbind can remove the click listener later.
    ivControlView = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
  }

  @Override
  public void unbind() {
    SimpleAudioPlayView target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivControl = null;
    target.tv_start = null;
    target.tv_end = null;
    target.seekBar = null;

    ivControlView.setOnClickListener(null);
    ivControlView = null;
  }
}
