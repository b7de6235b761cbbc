/*
 * Shows a title and a block of lyric text passed in by the launching screen, with a back button
 * that leaves the screen.
 */
package com.garrorel.music.ui.music.peiyin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseHorizontalActivity;

public class HwgLyricActivity extends BaseHorizontalActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.fl_root)
    public ConstraintLayout flRoot;

    public String lyric;
    public String title;

    @BindView(R.id.tv_lyric)
    public TextView tvLyric;

    /**
     * The extra keys "title" and "lyric" must match the ones onCreate reads.
     */
    public static void start(Context context, String title, String lyric) {
        Intent intent = new Intent(context, HwgLyricActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("lyric", lyric);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        exitActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hwg_lyric_activity);
        // Either extra may be absent; a null value leaves the layout's own text in place instead
        // of clearing it.
        lyric = getIntent().getStringExtra("lyric");
        title = getIntent().getStringExtra("title");
        if (title != null) {
            tvTitle.setText(title);
        }
        if (lyric != null) {
            tvLyric.setText(lyric);
        }
    }
}
