/*
 * Shows an about screen with a version label and three tappable text links, each opening a URL
 * from WebUrls in HorizontalWebActivity. The generated binding class injects the logo and version
 * views and routes taps on the three link views to onClick.
 */
package com.garrorel.music.ui.person.fragment;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.ui.web.HorizontalWebActivity;
import com.garrorel.music.widget.YuantiTextView;

import app.config.WebUrls;
import app.ui.base.LazyFragment;

public class MineAboutFragment extends LazyFragment {

    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.tv_version)
    public YuantiTextView tvVersion;

    /**
     * Factory for the fragment; it takes no arguments, so no Bundle is attached.
     */
    public static LazyFragment newInstance() {
        return new MineAboutFragment();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_mine_about;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // The version text is a hard-coded literal, not read from package info, so it has to be
        // edited here when the build version changes.
        tvVersion.setText("版本：2.3.1");
    }

    @OnClick({R.id.tv_user_agreement, R.id.tv_email, R.id.tv_address})
    public void onClick(View view) {
        // Dispatches on the tapped view's id; a case is reached only if its id is also in the
        // @OnClick list above.
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                HorizontalWebActivity.launchWithUrl(context, WebUrls.userAgreementUrl);
                break;
            case R.id.tv_email:
                HorizontalWebActivity.launchWithUrl(context, WebUrls.serviceUrl);
                break;
            case R.id.tv_address:
                HorizontalWebActivity.launchWithUrl(context, WebUrls.childrenPrivacyUrl);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRetry() {

    }
}
