/*
 * Base for activities that can pass a content layout id and skip ButterKnife binding.
 */
package com.garrorel.music.ui.base;

public abstract class BaseKtActivity extends BaseActivity {

    public BaseKtActivity() {}

    public BaseKtActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public boolean isButterKnifeDisabled() {
        return true;
    }
}
