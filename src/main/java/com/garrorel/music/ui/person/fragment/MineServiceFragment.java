/*
 * Shows a customer-service panel whose phone label is filled from AppConstants.servicePhone at
 * initView. Taps on the phone or mail entries, routed by the generated binding, either dial that
 * same number or open a WeChat service screen through AppUtils.
 */
package com.garrorel.music.ui.person.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiTextView;

import app.ui.base.LazyFragment;
import app.util.AppConstants;
import app.util.AppUtils;

public class MineServiceFragment extends LazyFragment {

    @BindView(R.id.tv_mine_phone)
    public YuantiTextView tvMinePhone;

    public static LazyFragment newInstance() {
        return new MineServiceFragment();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_mine_service;
    }

    @Override
    public void initView() {
        tvMinePhone.setText(AppConstants.servicePhone);
    }

    @OnClick({R.id.tv_phone, R.id.tv_mail})
    public void onClick(View view) {
        // The label and the dial action both read AppConstants.servicePhone, so changing that
        // constant updates both.
        switch (view.getId()) {
            case R.id.tv_phone:
                AppUtils.dialPhone(AppConstants.servicePhone, context);
                break;
            case R.id.tv_mail:
                AppUtils.openWeChatService(context);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRetry() {

    }
}
