/*
 * Dialog whose gold-coin views are filled in by GoldCoinsDialog_ViewBinding, which looks up each
 * annotated field by resource id and sends clicks on tvGoldLeft and tvGoldRight to onClick.
 */
package com.garrorel.music.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

@SuppressLint("NonConstantResourceId")
public class GoldCoinsDialog extends Dialog {

    protected GoldCoinsDialog() {
        super(null);
    }

    @BindView(2131296830)
    public ViewGroup layoutGoldCoins;
    @BindView(2131296584)
    public ImageView ivGoldCoins;
    @BindView(2131296585)
    public ImageView ivBg1;
    @BindView(2131296586)
    public ImageView ivBg2;
    @BindView(2131297169)
    public YuantiTextView tvGoldLeft;
    @BindView(2131297170)
    public YuantiTextView tvGoldRight;
    @BindView(2131297168)
    public YuantiTextView tvGoldCoins;
    @BindView(2131296587)
    public ImageView ivGoldVault;
    @BindView(2131297171)
    public TextView tvGoldSum;

    /**
     * The binding class wires both ids through a debouncing listener, so taps that come before the
     * debounce resets are dropped before they reach this method.
     */
    @OnClick({2131297169, 2131297170})
    public void onClick(View view) {
        throw null;
    }
}
