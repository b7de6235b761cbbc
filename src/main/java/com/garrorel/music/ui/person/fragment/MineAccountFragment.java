/*
 * Shows an account-binding panel with a phone label and three action buttons, whose visibility
 * updateBindViews sets when the view is initialised. The generated binding injects the views and
 * routes taps on the three buttons to onClick.
 */
package com.garrorel.music.ui.person.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.widget.YuantiTextView;
import com.flyco.roundview.RoundTextView;

import app.ui.base.LazyFragment;

public class MineAccountFragment extends LazyFragment {

    @BindView(R.id.tv_mine_account_phone)
    public YuantiTextView tvMineAccountPhone;
    @BindView(R.id.tv_mine_account_unbound)
    public RoundTextView tvMineAccountUnbound;
    @BindView(R.id.tv_mine_account_bind)
    public RoundTextView tvMineAccountBind;
    @BindView(R.id.tv_mine_account_bind_text)
    public YuantiTextView tvMineAccountBindText;
    @BindView(R.id.tv_mine_account_modify)
    public RoundTextView tvMineAccountModify;



    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_mine_account;
    }

    @Override
    public void initView() {
        updateBindViews();
    }

    /**
     * Sets a fixed state whatever the account data: the unbind and modify buttons are shown, and
     * the bind button and its caption are hidden.
     */
    public final void updateBindViews() {
        tvMineAccountUnbound.setVisibility(View.VISIBLE);
        tvMineAccountModify.setVisibility(View.VISIBLE);
        tvMineAccountBind.setVisibility(View.GONE);
        tvMineAccountBindText.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_mine_account_unbound, R.id.tv_mine_account_bind, R.id.tv_mine_account_modify})
    public void onClick(View view) {
        // Recognises the three bound button ids; none of the cases performs an action.
        switch (view.getId()) {
            case R.id.tv_mine_account_unbound:
                break;
            case R.id.tv_mine_account_modify:
                break;
            case R.id.tv_mine_account_bind:
                break;
            default:
                break;
        }
    }

    @Override
    public void onRetry() {

    }
}
