/*
 * Uses ButterKnife to look up the four text views of an ExamDataView inside source by id and
 * assign them to its fields, and clears those fields again on unbind.
 */
package com.garrorel.music.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garrorel.music.R;

public class ExamDataView_ViewBinding implements Unbinder {
  public ExamDataView target;

  public ExamDataView_ViewBinding(ExamDataView target, View source) {
    this.target = target;

    // Throws if a view is missing or is not a TextView, naming the field in the message.
    target.tvSceneName = Utils.findRequiredViewAsType(source, R.id.tv_scene_name, "field 'tvSceneName'", TextView.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
    target.tvSentenceCount = Utils.findRequiredViewAsType(source, R.id.tv_sentence_count, "field 'tvSentenceCount'", TextView.class);
    target.tvErrorRate = Utils.findRequiredViewAsType(source, R.id.tv_error_rate, "field 'tvErrorRate'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamDataView target = this.target;
    // Unbinding twice throws; the first call drops the target so this binding no longer holds it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSceneName = null;
    target.tvWordCount = null;
    target.tvSentenceCount = null;
    target.tvErrorRate = null;
  }
}
