/*
 * ButterKnife view binding for this package's HomeActivity. The constructor finds each of the
 * seven clickable views by id in the source hierarchy, writes it into the activity's matching
 * field and attaches a debouncing listener that forwards the click to HomeActivity.onClick. unbind
 * reverses this once: it nulls the activity fields and detaches every listener.
 */
package com.garrorel.music.ui.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.widget.CircleImageView;
import com.garrorel.music.widget.YuantiTextView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already undone.
   */
  public HomeActivity target;

  /**
   * Each stored View is kept only so that unbind can remove its click listener.
   */
  public View avatarView;

  public View nameView;

  public View mdYyView;

  public View yyJsView;

  public View yqKcView;

  public View vipView;

  public View settingView;

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, naming the field and method from
    // this description in the error; castView throws if the view is not of the requested class.
    view = Utils.findRequiredView(source, 2131296628, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, 2131296628, "field 'ivAvatar'", CircleImageView.class);
    avatarView = view;
    // DebouncingOnClickListener ignores a repeat click until the previous one has been handled, so
    // a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297306, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, 2131297306, "field 'tvName'", YuantiTextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296755, "field 'ivMdYy' and method 'onClick'");
    target.ivMdYy = Utils.castView(view, 2131296755, "field 'ivMdYy'", ImageView.class);
    mdYyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296819, "field 'ivYyJs' and method 'onClick'");
    target.ivYyJs = Utils.castView(view, 2131296819, "field 'ivYyJs'", ImageView.class);
    yyJsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296817, "field 'ivYqKc' and method 'onClick'");
    target.ivYqKc = Utils.castView(view, 2131296817, "field 'ivYqKc'", ImageView.class);
    yqKcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296812, "field 'ivVip' and method 'onClick'");
    target.ivVip = Utils.castView(view, 2131296812, "field 'ivVip'", ImageView.class);
    vipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296801, "field 'ivSetting' and method 'onClick'");
    target.ivSetting = Utils.castView(view, 2131296801, "field 'ivSetting'", ImageView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) {
      // A second unbind fails here instead of calling methods on view fields that are already
      // null.
      throw new IllegalStateException("Bindings already cleared."); 
    }
    // The target is cleared before anything else, so the check above catches any later call.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.ivMdYy = null;
    target.ivYyJs = null;
    target.ivYqKc = null;
    target.ivVip = null;
    target.ivSetting = null;

    // The listeners have to be removed because each anonymous listener captures the activity as
    // target.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    mdYyView.setOnClickListener(null);
    mdYyView = null;
    yyJsView.setOnClickListener(null);
    yyJsView = null;
    yqKcView.setOnClickListener(null);
    yqKcView = null;
    vipView.setOnClickListener(null);
    vipView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
