/*
 * Holds a row's root LinearLayout and its English, Chinese and wrong-test-number text views. They
 * are marked with @BindView so CourseReportGameSub1Adapter$ViewHolder_ViewBinding can fill them
 * from itemView.
 */
package com.garrorel.music.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garrorel.music.R;

public class CourseReportGameSub1Adapter$ViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.ll_root)
  public LinearLayout llRoot;

  @BindView(R.id.tv_chinese)
  public TextView tvChinese;

  @BindView(R.id.tv_english)
  public TextView tvEnglish;

  @BindView(R.id.tv_wrong_test_number)
  public TextView tvWrongTestNumber;

  protected CourseReportGameSub1Adapter$ViewHolder(View itemView) {
    super(itemView);
  }
}
