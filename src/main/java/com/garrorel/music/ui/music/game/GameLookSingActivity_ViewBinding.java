/*
 * Connects a GameLookSingActivity to the views of its inflated layout. The constructor looks up
 * each view by id and stores it in the matching activity field. It attaches click listeners to
 * eight of those views, and all of them forward to the activity's single onClick(View). The
 * clickable views are also kept in this object's own fields so that unbind can later detach their
 * listeners. unbind must run at most once, after the constructor, and it clears both the
 * activity's view fields and the kept views.
 */
package com.garrorel.music.ui.music.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrorel.music.R;
import com.garrorel.music.widget.RecordWaveView;
import com.garrorel.music.widget.YuantiTextView;

/**
 * Each instance is tied to one activity and one view tree, and the target field doubles as the
 * bound/unbound marker that unbind checks.
 */
public class GameLookSingActivity_ViewBinding implements Unbinder {
  public GameLookSingActivity target;

  /**
   * Each of the eight View fields below holds a clickable view only so that unbind can remove its
   * listener; views without listeners are stored only on the activity.
   */
  public View wordReadingView;

  public View mikeView;

  public View speakerView;

  public View listenView;

  public View wordStopRecordView;

  public View nextView;

  public View shareView;

  public View showStaffView;

  /**
   * source is the root to search. Every lookup is required, so a layout missing any of these ids
   * fails here with an exception naming the field, instead of leaving a null field to fail later.
   */
  public GameLookSingActivity_ViewBinding(final GameLookSingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when iv_word_reading is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_word_reading, "field 'ivWordReading' and method 'onClick'");
    target.ivWordReading = Utils.castView(view, R.id.iv_word_reading, "field 'ivWordReading'", ImageView.class);
    wordReadingView = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // accepted one, so a fast double tap reaches onClick once. The clicked view is passed through
    // so that onClick can tell the eight buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mike, "field 'ivMike' and method 'onClick'");
    target.ivMike = Utils.castView(view, R.id.iv_mike, "field 'ivMike'", ImageView.class);
    mikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speaker, "field 'ivSpeaker' and method 'onClick'");
    target.ivSpeaker = Utils.castView(view, R.id.iv_speaker, "field 'ivSpeaker'", ImageView.class);
    speakerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_listen, "field 'ivListen' and method 'onClick'");
    target.ivListen = Utils.castView(view, R.id.iv_listen, "field 'ivListen'", ImageView.class);
    listenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rvRecord, rlRecord and the reading indicator have no click handler, so they are typed
    // lookups stored only on the activity.
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecordWaveView.class);
    view = Utils.findRequiredView(source, R.id.iv_word_stop_record, "field 'ivWordStopRecord' and method 'onClick'");
    target.ivWordStopRecord = Utils.castView(view, R.id.iv_word_stop_record, "field 'ivWordStopRecord'", ImageView.class);
    wordStopRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    target.tvWordReadingIndicator = Utils.findRequiredViewAsType(source, R.id.tv_word_reading_indicator, "field 'tvWordReadingIndicator'", YuantiTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch and the speed and title images are bound here without any listener.
    target.switchSpeedCheck = Utils.findRequiredViewAsType(source, R.id.switch_speed_check, "field 'switchSpeedCheck'", SwitchCompat.class);
    target.ivSpeed60 = Utils.findRequiredViewAsType(source, R.id.iv_speed_60, "field 'ivSpeed60'", ImageView.class);
    target.ivSpeed80 = Utils.findRequiredViewAsType(source, R.id.iv_speed_80, "field 'ivSpeed80'", ImageView.class);
    target.ivPlayTitle = Utils.findRequiredViewAsType(source, R.id.iv_play_title, "field 'ivPlayTitle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_staff, "field 'tvShowStaff' and method 'onClick'");
    target.tvShowStaff = Utils.castView(view, R.id.tv_show_staff, "field 'tvShowStaff'", YuantiTextView.class);
    showStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two are kept as plain View, so no type cast is checked for them.
    target.viewStartNote = Utils.findRequiredView(source, R.id.view_start_note, "field 'viewStartNote'");
    target.viewStart = Utils.findRequiredView(source, R.id.view_start, "field 'viewStart'");
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind call fail fast
    // with IllegalStateException rather than clear everything twice.
    GameLookSingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views of the torn-down layout.
    target.ivWordReading = null;
    target.ivMike = null;
    target.ivSpeaker = null;
    target.ivListen = null;
    target.rvRecord = null;
    target.ivWordStopRecord = null;
    target.rlRecord = null;
    target.tvWordReadingIndicator = null;
    target.ivNext = null;
    target.ivShare = null;
    target.switchSpeedCheck = null;
    target.ivSpeed60 = null;
    target.ivSpeed80 = null;
    target.ivPlayTitle = null;
    target.tvShowStaff = null;
    target.viewStartNote = null;
    target.viewStart = null;

    // Removing each listener releases the anonymous listener, which holds the activity through the
    // captured target, before the kept view itself is cleared.
    wordReadingView.setOnClickListener(null);
    wordReadingView = null;
    mikeView.setOnClickListener(null);
    mikeView = null;
    speakerView.setOnClickListener(null);
    speakerView = null;
    listenView.setOnClickListener(null);
    listenView = null;
    wordStopRecordView.setOnClickListener(null);
    wordStopRecordView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    showStaffView.setOnClickListener(null);
    showStaffView = null;
  }
}
