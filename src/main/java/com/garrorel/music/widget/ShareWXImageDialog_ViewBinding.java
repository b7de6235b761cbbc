/*
 * ButterKnife binding for ShareWXImageDialog. The constructor assigns the description view and
 * attaches debouncing click listeners to both share buttons, which route to onViewClicked. unbind
 * detaches the listeners, clears the field and throws if called twice.
 */
package com.garrorel.music.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class ShareWXImageDialog_ViewBinding implements Unbinder {
  public ShareWXImageDialog target;

  public View viewTimeline;

  public View viewSession;

  /**
   * The findRequired calls throw if a view id is absent from source, naming the field or method in
   * the message.
   */
  public ShareWXImageDialog_ViewBinding(final ShareWXImageDialog target, View source) {
    this.target = target;

    View view;
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", YuantiRegularTextView.class);
    view = Utils.findRequiredView(source, R.id.timelineButton, "method 'onViewClicked'");
    viewTimeline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sessionButton, "method 'onViewClicked'");
    viewSession = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareWXImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail on the check above.
    this.target = null;

    target.tvDesc = null;

    viewTimeline.setOnClickListener(null);
    viewTimeline = null;
    viewSession.setOnClickListener(null);
    viewSession = null;
  }
}
