/*
 * Connects GameArcheryActivity's bound views to the inflated layout and routes taps on the three
 * option images to onViewClicked. Each option image is looked up once, cast into its field, kept
 * in an optionNView field and given a debounced click listener. The other views are plain required
 * lookups. unbind reverses all of this: it clears every field it set and detaches the three
 * listeners.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class GameArcheryActivity_ViewBinding implements Unbinder {
  public GameArcheryActivity target;

  /**
   * Raw option views are kept only so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  public View option1View;

  public View option2View;

  public View option3View;

  public GameArcheryActivity_ViewBinding(final GameArcheryActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.iv_archery_option1, "field 'ivOption1' and method 'onViewClicked'");
    target.ivOption1 = Utils.castView(view, R.id.iv_archery_option1, "field 'ivOption1'", ImageView.class);
    option1View = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it through a main-thread post. A second tap before that post runs is therefore
    // ignored, even on another option. The listener holds the final target, so the activity stays
    // reachable from the view until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain required lookups fail if the ID is absent or the view is of another type.
    target.ivArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_archery_arrow1, "field 'ivArrow1'", ImageView.class);
    target.rlTarget1 = Utils.findRequiredViewAsType(source, R.id.rl_archery_target1, "field 'rlTarget1'", RelativeLayout.class);
    target.tvOption1 = Utils.findRequiredViewAsType(source, R.id.tv_archery_option1, "field 'tvOption1'", TextView.class);
    // Same pattern as option one: lookup, cast, keep the raw view, then attach a forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_archery_option2, "field 'ivOption2' and method 'onViewClicked'");
    target.ivOption2 = Utils.castView(view, R.id.iv_archery_option2, "field 'ivOption2'", ImageView.class);
    option2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivArrow2 = Utils.findRequiredViewAsType(source, R.id.iv_archery_arrow2, "field 'ivArrow2'", ImageView.class);
    target.rlTarget2 = Utils.findRequiredViewAsType(source, R.id.rl_archery_target2, "field 'rlTarget2'", RelativeLayout.class);
    target.tvOption2 = Utils.findRequiredViewAsType(source, R.id.tv_archery_option2, "field 'tvOption2'", TextView.class);
    // Third option bound the same way; all three listeners call the one onViewClicked, which tells
    // them apart by view ID.
    view = Utils.findRequiredView(source, R.id.iv_archery_option3, "field 'ivOption3' and method 'onViewClicked'");
    target.ivOption3 = Utils.castView(view, R.id.iv_archery_option3, "field 'ivOption3'", ImageView.class);
    option3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivArrow3 = Utils.findRequiredViewAsType(source, R.id.iv_archery_arrow3, "field 'ivArrow3'", ImageView.class);
    target.rlTarget3 = Utils.findRequiredViewAsType(source, R.id.rl_archery_target3, "field 'rlTarget3'", RelativeLayout.class);
    target.tvOption3 = Utils.findRequiredViewAsType(source, R.id.tv_archery_option3, "field 'tvOption3'", TextView.class);
    // Bow, arrow and shared views follow; each lookup stands alone, so their order here carries no
    // meaning.
    target.ivArcherBow = Utils.findRequiredViewAsType(source, R.id.iv_archery_bow, "field 'ivArcherBow'", ImageView.class);
    target.ivArrowStart = Utils.findRequiredViewAsType(source, R.id.iv_archery_arrow_start, "field 'ivArrowStart'", ImageView.class);
    target.flBow = Utils.findRequiredViewAsType(source, R.id.fl_archery_arrow, "field 'flBow'", FrameLayout.class);
    target.rlOption1 = Utils.findRequiredViewAsType(source, R.id.rv_archery_option1, "field 'rlOption1'", RelativeLayout.class);
    target.rlOption2 = Utils.findRequiredViewAsType(source, R.id.rv_archery_option2, "field 'rlOption2'", RelativeLayout.class);
    target.rlOption3 = Utils.findRequiredViewAsType(source, R.id.rv_archery_option3, "field 'rlOption3'", RelativeLayout.class);
    target.ivArcherBow1 = Utils.findRequiredViewAsType(source, R.id.iv_archery_bow1, "field 'ivArcherBow1'", ImageView.class);
    target.flBowStay = Utils.findRequiredViewAsType(source, R.id.fl_archery_bow_flash, "field 'flBowStay'", FrameLayout.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_archery_question, "field 'tvQuestion'", TextView.class);
  }

  @Override
  public void unbind() {
    GameArcheryActivity target = this.target;
    // Clearing target first makes a repeated unbind throw rather than touch fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the layout's views.
    target.ivOption1 = null;
    target.ivArrow1 = null;
    target.rlTarget1 = null;
    target.tvOption1 = null;
    target.ivOption2 = null;
    target.ivArrow2 = null;
    target.rlTarget2 = null;
    target.tvOption2 = null;
    target.ivOption3 = null;
    target.ivArrow3 = null;
    target.rlTarget3 = null;
    target.tvOption3 = null;
    target.ivArcherBow = null;
    target.ivArrowStart = null;
    target.flBow = null;
    target.rlOption1 = null;
    target.rlOption2 = null;
    target.rlOption3 = null;
    target.ivArcherBow1 = null;
    target.flBowStay = null;
    target.tvQuestion = null;

    // Detaching each listener drops its reference to the activity; the raw view is then forgotten,
    // so the binding holds nothing from the layout.
    option1View.setOnClickListener(null);
    option1View = null;
    option2View.setOnClickListener(null);
    option2View = null;
    option3View.setOnClickListener(null);
    option3View = null;
  }
}
