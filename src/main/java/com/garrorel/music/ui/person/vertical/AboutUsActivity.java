package com.garrorel.music.ui.person.vertical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseActivity;
import com.garrorel.music.ui.person.fragment.MineAboutFragment;

/**
 * 关于我们: hosts the same MineAboutFragment the landscape screen shows, below a back button.
 */
public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.iv_title_back)
    public ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    public static void start(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        tvTitle.setText("关于我们");
        // After a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, MineAboutFragment.newInstance()).commit();
        }
    }

    @OnClick({R.id.iv_title_back})
    public void onClick(View v) {
        finish();
    }
}
