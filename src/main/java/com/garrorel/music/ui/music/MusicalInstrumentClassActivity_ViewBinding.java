/*
 * Connects MusicalInstrumentClassActivity's three image views to its layout. The constructor finds
 * each required view by id, casts it into the matching activity field, keeps its own reference,
 * and attaches a debouncing click listener that forwards to the activity's onClick. unbind undoes
 * all of this: it clears the activity fields and removes the listeners, and it may run only once.
 */
package com.garrorel.music.ui.music;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class MusicalInstrumentClassActivity_ViewBinding implements Unbinder {
  public MusicalInstrumentClassActivity target;

  public View viewIvBack;

  public View viewIvGq;

  public View viewIvGz;

  /**
   * Each findRequiredView call fails with the given description if the id is missing from source,
   * so all three ids must exist in the layout.
   */
  public MusicalInstrumentClassActivity_ViewBinding(final MusicalInstrumentClassActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too quickly, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gq, "field 'ivGq' and method 'onClick'");
    target.ivGq = Utils.castView(view, R.id.iv_gq, "field 'ivGq'", ImageView.class);
    viewIvGq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gz, "field 'ivGz' and method 'onClick'");
    target.ivGz = Utils.castView(view, R.id.iv_gz, "field 'ivGz'", ImageView.class);
    viewIvGz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MusicalInstrumentClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest of the cleanup makes the guard above throw on any second
    // call.
    this.target = null;

    target.ivBack = null;
    target.ivGq = null;
    target.ivGz = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvGq.setOnClickListener(null);
    viewIvGq = null;
    viewIvGz.setOnClickListener(null);
    viewIvGz = null;
  }
}
