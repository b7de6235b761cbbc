/*
 * Looks up the home screen's views in an inflated layout, stores them in a HomeFragment's fields,
 * and sends clicks on the clickable ones to the fragment's single onClick(View) method. The
 * constructor does all binding in one pass and throws if a required view is missing or has the
 * wrong type. unbind reverses it: it nulls the fragment's view fields and detaches each listener
 * it kept a reference to. unbind may be called only once per instance.
 */
package com.garrorel.music.ui.home.vertical.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.CircleImageView;
import com.zhpan.bannerview.BannerViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  public HomeFragment target;

  /**
   * Each viewNNN field keeps a view that was given a click listener in the constructor, so that
   * unbind can remove that listener; views bound only as fields have no entry here.
   */
  public View view2131296628;

  public View view2131297306;

  public View view2131296863;

  public View view2131296751;

  public View view2131296862;

  public View view2131296730;

  public View view2131296864;

  public View view2131296816;

  public View view2131296809;

  public View view2131296753;

  public View view2131296732;

  public View view2131296729;

  /**
   * source is the inflated root searched for every id. Lookups run in this order, so the first
   * missing id stops binding with an IllegalStateException naming the field or method from the
   * description string, and fields bound earlier stay set.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // When a view needs both a field and a click listener, findRequiredView keeps the plain View
    // in the local for the listener, and castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    view2131296628 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, then forwards to target.onClick. Every listener here calls that same method, so the
    // clicked view passed in is the only thing that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is not kept in a field. The same view is looked up again below and given a stored
    // listener that replaces this one, so unbind clears it through that later field.
    Utils.findRequiredView(source, R.id.iv_vip_img, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling are fetched and type-checked in one call and are not kept by
    // this class.
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", FrameLayout.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", BannerViewPager.class);
    target.ivMdVip = Utils.findRequiredViewAsType(source, R.id.iv_md_vip, "field 'ivMdVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_course_md, "field 'llAllCourseMd' and method 'onClick'");
    target.llAllCourseMd = Utils.castView(view, R.id.ll_all_course_md, "field 'llAllCourseMd'", LinearLayout.class);
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCdMd = Utils.findRequiredViewAsType(source, R.id.iv_cd_md, "field 'ivCdMd'", ImageView.class);
    target.tvMdName = Utils.findRequiredViewAsType(source, R.id.tv_md_name, "field 'tvMdName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_md_go, "field 'ivMdGo' and method 'onClick'");
    target.ivMdGo = Utils.castView(view, R.id.iv_md_go, "field 'ivMdGo'", ImageView.class);
    view2131296751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivJsVip = Utils.findRequiredViewAsType(source, R.id.iv_js_vip, "field 'ivJsVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_course_JS, "field 'llAllCourseJs' and method 'onClick'");
    target.llAllCourseJs = Utils.castView(view, R.id.ll_all_course_JS, "field 'llAllCourseJs'", LinearLayout.class);
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCdJs = Utils.findRequiredViewAsType(source, R.id.iv_cd_js, "field 'ivCdJs'", ImageView.class);
    target.tvJsName = Utils.findRequiredViewAsType(source, R.id.tv_js_name, "field 'tvJsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_js_go, "field 'ivJsGo' and method 'onClick'");
    target.ivJsGo = Utils.castView(view, R.id.iv_js_go, "field 'ivJsGo'", ImageView.class);
    view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivYqVip = Utils.findRequiredViewAsType(source, R.id.iv_yq_vip, "field 'ivYqVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_course_yq, "field 'llAllCourseYq' and method 'onClick'");
    target.llAllCourseYq = Utils.castView(view, R.id.ll_all_course_yq, "field 'llAllCourseYq'", LinearLayout.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivCdYq = Utils.findRequiredViewAsType(source, R.id.iv_cd_yq, "field 'ivCdYq'", ImageView.class);
    target.tvYqName = Utils.findRequiredViewAsType(source, R.id.tv_yq_name, "field 'tvYqName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_yq_go, "field 'ivYqGo' and method 'onClick'");
    target.ivYqGo = Utils.castView(view, R.id.iv_yq_go, "field 'ivYqGo'", ImageView.class);
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flJsCd = Utils.findRequiredViewAsType(source, R.id.fl_js_cd, "field 'flJsCd'", FrameLayout.class);
    target.tvIndexYq = Utils.findRequiredViewAsType(source, R.id.tv_index_yq, "field 'tvIndexYq'", TextView.class);
    target.ivMdTag = Utils.findRequiredViewAsType(source, R.id.iv_md_tag, "field 'ivMdTag'", ImageView.class);
    target.ivJsTag = Utils.findRequiredViewAsType(source, R.id.iv_js_tag, "field 'ivJsTag'", ImageView.class);
    // Views bound only for clicks have no fragment field; the local is stored only so that unbind
    // can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_vip_img, "method 'onClick'");
    view2131296809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_md_test, "method 'onClick'");
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_js_test, "method 'onClick'");
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jc_test, "method 'onClick'");
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of the method clear the
    // fragment, while a repeated unbind hits the null check and throws.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's references lets the discarded view hierarchy be collected while the
    // fragment object lives on; any code that reads these fields after unbind gets null.
    target.ivAvatar = null;
    target.tvName = null;
    target.flTop = null;
    target.bannerHome = null;
    target.ivMdVip = null;
    target.llAllCourseMd = null;
    target.ivCdMd = null;
    target.tvMdName = null;
    target.ivMdGo = null;
    target.ivJsVip = null;
    target.llAllCourseJs = null;
    target.ivCdJs = null;
    target.tvJsName = null;
    target.ivJsGo = null;
    target.ivYqVip = null;
    target.llAllCourseYq = null;
    target.ivCdYq = null;
    target.tvYqName = null;
    target.ivYqGo = null;
    target.flJsCd = null;
    target.tvIndexYq = null;
    target.ivMdTag = null;
    target.ivJsTag = null;

    // Detaching removes each view's reference to its anonymous listener, which holds the fragment.
    // None of these fields is null here, because the constructor either assigns all of them or
    // throws before returning.
    view2131296628.setOnClickListener(null);
    view2131296628 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296751.setOnClickListener(null);
    view2131296751 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296730.setOnClickListener(null);
    view2131296730 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296809.setOnClickListener(null);
    view2131296809 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
  }
}
