/*
 * ButterKnife view binding for the tabbed HomeActivity. The constructor fills all nineteen view
 * fields by id. Only the four tab containers also get a debouncing listener that forwards clicks
 * to HomeActivity.onClick. unbind runs once, nulling every field and detaching those four
 * listeners.
 */
package com.garrorel.music.ui.home.vertical;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.widget.NoneScrollViewPager;
import com.garrorel.music.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  public HomeActivity target;

  /**
   * Views are kept only for the four clickable tabs so unbind can remove their listeners; plain
   * views need no such handle.
   */
  public View tabHomeView;

  public View tabFindView;

  public View tabMineView;

  public View tabHwgView;

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and throws, naming the field, if the id
    // is missing or the view is of another type; it is used for views with no click handler.
    target.viewPager = Utils.findRequiredViewAsType(source, 2131297404, "field 'viewPager'", NoneScrollViewPager.class);
    target.ivHwgSelect = Utils.findRequiredViewAsType(source, 2131296722, "field 'ivHwgSelect'", ImageView.class);
    target.ivHwgUnselected = Utils.findRequiredViewAsType(source, 2131296723, "field 'ivHwgUnselected'", ImageView.class);
    target.tvHwg = Utils.findRequiredViewAsType(source, 2131297290, "field 'tvHwg'", TextView.class);
    // Clickable tabs use a separate find and cast so the raw View can also be stored and given a
    // listener.
    view = Utils.findRequiredView(source, 2131297118, "field 'tabHwg' and method 'onClick'");
    target.tabHwg = Utils.castView(view, 2131297118, "field 'tabHwg'", FrameLayout.class);
    tabHwgView = view;
    // The listener captures target, so unbind must remove it; a repeat click is ignored until the
    // previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, 2131296894, "field 'llRoot'", ConstraintLayout.class);
    target.ivHomeSelect = Utils.findRequiredViewAsType(source, 2131296720, "field 'ivHomeSelect'", ImageView.class);
    target.ivHomeUnselected = Utils.findRequiredViewAsType(source, 2131296721, "field 'ivHomeUnselected'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, 2131297289, "field 'tvHome'", TextView.class);
    view = Utils.findRequiredView(source, 2131297117, "field 'tabHome' and method 'onClick'");
    target.tabHome = Utils.castView(view, 2131297117, "field 'tabHome'", FrameLayout.class);
    tabHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivFindSelect = Utils.findRequiredViewAsType(source, 2131296682, "field 'ivFindSelect'", ImageView.class);
    target.ivFindUnselected = Utils.findRequiredViewAsType(source, 2131296683, "field 'ivFindUnselected'", ImageView.class);
    target.tvFind = Utils.findRequiredViewAsType(source, 2131297281, "field 'tvFind'", TextView.class);
    view = Utils.findRequiredView(source, 2131297116, "field 'tabFind' and method 'onClick'");
    target.tabFind = Utils.castView(view, 2131297116, "field 'tabFind'", FrameLayout.class);
    tabFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMineSelect = Utils.findRequiredViewAsType(source, 2131296758, "field 'ivMineSelect'", ImageView.class);
    target.ivMineUnselected = Utils.findRequiredViewAsType(source, 2131296759, "field 'ivMineUnselected'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, 2131297305, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, 2131297119, "field 'tabMine' and method 'onClick'");
    target.tabMine = Utils.castView(view, 2131297119, "field 'tabMine'", FrameLayout.class);
    tabMineView = view;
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
      throw new IllegalStateException("Bindings already cleared."); 
    }
    // Clearing target first makes a repeated unbind throw above instead of touching nulled fields.
    this.target = null;

    target.viewPager = null;
    target.ivHwgSelect = null;
    target.ivHwgUnselected = null;
    target.tvHwg = null;
    target.tabHwg = null;
    target.bottom = null;
    target.llRoot = null;
    target.ivHomeSelect = null;
    target.ivHomeUnselected = null;
    target.tvHome = null;
    target.tabHome = null;
    target.ivFindSelect = null;
    target.ivFindUnselected = null;
    target.tvFind = null;
    target.tabFind = null;
    target.ivMineSelect = null;
    target.ivMineUnselected = null;
    target.tvMine = null;
    target.tabMine = null;

    // Detaching the listeners removes the views' references to the activity through the captured
    // target.
    tabHwgView.setOnClickListener(null);
    tabHwgView = null;
    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    tabFindView.setOnClickListener(null);
    tabFindView = null;
    tabMineView.setOnClickListener(null);
    tabMineView = null;
  }
}
