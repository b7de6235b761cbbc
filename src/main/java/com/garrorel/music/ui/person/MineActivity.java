/*
 * Screen with three tabs (message, service and about), each shown by its own fragment in the
 * fl_content container. initFragments creates all three fragments but adds only the message one.
 * switchFragment adds the others on first use, hides the current fragment, shows the chosen one
 * and records the visible tab in currentIndex. onClick keeps each tab's selected state and text
 * colour in step with the fragment shown, and ignores clicks on the tab that is already selected.
 */
package com.garrorel.music.ui.person;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseHorizontalActivity;
import com.garrorel.music.ui.person.fragment.MineAboutFragment;
import com.garrorel.music.ui.person.fragment.MineMsgFragment;
import com.garrorel.music.ui.person.fragment.MineServiceFragment;
import com.garrorel.music.widget.YuantiTextView;

import androidx.fragment.app.FragmentTransaction;

import app.util.ResourceHelper;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class MineActivity extends BaseHorizontalActivity {

    @BindView(R.id.tv_mine_about)
    public YuantiTextView tvMineAbout;
    @BindView(R.id.fl_about)
    public FrameLayout flAbout;
    @BindView(R.id.tv_mine_msg)
    public YuantiTextView tvMineMsg;
    @BindView(R.id.fl_mine_msg)
    public FrameLayout flMineMsg;
    @BindView(R.id.tv_mine_service)
    public YuantiTextView tvMineService;
    @BindView(R.id.fl_mine_service)
    public FrameLayout flMineService;

    /**
     * Index order is fixed: 0 message, 1 service, 2 about. onClick passes these numbers to
     * switchFragment.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index into fragments of the fragment now shown; switchFragment hides it before showing the
     * next one.
     */
    public int currentIndex;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MineActivity.class));
    }

    /**
     * Meant to run once per onCreate. Calling it again would append three more fragments and add a
     * second message fragment on top of the first.
     */
    public final void initFragments(){
        fragments.add(MineMsgFragment.newInstance());
        fragments.add(MineServiceFragment.newInstance());
        fragments.add(MineAboutFragment.newInstance());
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        // Only the first fragment is added now; the others wait until switchFragment first needs
        // them.
        fm.add(R.id.fl_content, fragments.get(0));
        fm.commit();
        currentIndex = 0;
        flMineMsg.setSelected(true);
        flMineService.setSelected(false);
        flAbout.setSelected(false);
        tvMineMsg.setTextColor(ResourceHelper.getColor(R.color.colorWhite));
        tvMineAbout.setTextColor(ResourceHelper.getColor(R.color.colorTheme));
        tvMineService.setTextColor(ResourceHelper.getColor(R.color.colorTheme));
    }

    /**
     * Hides the current fragment and shows the target in one transaction. Example: going from 0 to
     * 2 for the first time adds fragment 2, hides 0, shows 2, and sets currentIndex to 2. Passing
     * the current index would hide and show the same fragment; onClick's isSelected checks keep
     * that from happening.
     */
    public final void switchFragment(int targetIndex){
        FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
        // The isAdded check stops a fragment from being passed to fm.add twice.
        if (!fragments.get(targetIndex).isAdded()){
            fm.add(R.id.fl_content,fragments.get(targetIndex));
        }
        fm.hide(fragments.get(currentIndex));
        fm.show(fragments.get(targetIndex));
        fm.commit();
        currentIndex = targetIndex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine);
        setupCutoutDisplay();
        ButterKnife.bind(this);
        // After a recreate, the fragment manager restores the earlier tab fragments. Removing them
        // before initFragments keeps those old instances from staying in fl_content alongside the
        // new ones.
        if (savedInstanceState != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof MineMsgFragment || fragment instanceof MineServiceFragment
                        || fragment instanceof MineAboutFragment) {
                    restored.remove(fragment);
                }
            }
            restored.commit();
        }
        initFragments();
    }

    @OnClick({R.id.iv_back, R.id.fl_about, R.id.fl_mine_msg, R.id.fl_mine_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_about:{
                // Returning on a tab that is already selected avoids a transaction that would hide
                // and show the same fragment.
                if (flAbout.isSelected()){
                    return;
                }
                // White text marks the selected tab and the theme colour marks the other two, the
                // same scheme initFragments sets for the message tab.
                flAbout.setSelected(true);
                flMineMsg.setSelected(false);
                flMineService.setSelected(false);
                tvMineAbout.setTextColor(ResourceHelper.getColor(R.color.colorWhite));
                tvMineMsg.setTextColor(ResourceHelper.getColor(R.color.colorTheme));
                tvMineService.setTextColor(ResourceHelper.getColor(R.color.colorTheme));
                switchFragment(2);
                break;
            }
            case R.id.fl_mine_msg:{
                if (flMineMsg.isSelected()){
                    return;
                }
                flMineMsg.setSelected(true);
                flAbout.setSelected(false);
                flMineService.setSelected(false);
                tvMineMsg.setTextColor(ResourceHelper.getColor(R.color.colorWhite));
                tvMineAbout.setTextColor(ResourceHelper.getColor(R.color.colorTheme));
                tvMineService.setTextColor(ResourceHelper.getColor(R.color.colorTheme));
                switchFragment(0);
                break;
            }
            case R.id.fl_mine_service:{
                if (flMineService.isSelected()){
                    return;
                }
                flMineService.setSelected(true);
                flMineMsg.setSelected(false);
                flAbout.setSelected(false);
                tvMineService.setTextColor(ResourceHelper.getColor(R.color.colorWhite));
                tvMineMsg.setTextColor(ResourceHelper.getColor(R.color.colorTheme));
                tvMineAbout.setTextColor(ResourceHelper.getColor(R.color.colorTheme));
                switchFragment(1);
                break;
            }
            default:
                break;
        }
    }
}
