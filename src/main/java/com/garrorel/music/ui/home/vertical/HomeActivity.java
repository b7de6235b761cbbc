/*
 * Main screen with a bottom bar of four tabs over a view pager that holds the home, Hwg, find and
 * mine fragments. onCreate builds the pager and selects tab 0. It then lets handleIntent dispatch
 * any push payload and switch to the tab given in the "index" extra; onNewIntent repeats this for
 * later launches. selectTab keeps the pager page, tab icons and label colours in step, and tab
 * taps, intents and setup all go through it. The screen also runs the daily update check and exits
 * the app on a second back press within 1.5 s.
 */
package com.garrorel.music.ui.home.vertical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrorel.music.ui.base.BaseActivity;
import com.garrorel.music.ui.home.vertical.fragment.FindFragment;
import com.garrorel.music.ui.home.vertical.fragment.HomeFragment;
import com.garrorel.music.ui.home.vertical.fragment.HwgFragment;
import com.garrorel.music.ui.home.vertical.fragment.MineFragment;
import com.garrorel.music.widget.NoneScrollViewPager;
import com.garrorel.music.R;

import app.ui.adapter2.FragmentListAdapter;
import shared.common.app.init.HomeInitializer;
import app.ui.base.BaseFragment;
import app.util.JsonActionDispatcher;
import app.util.ToastHelper;
import app.util.UpdateChecker;
import app.util.UserPrefs;
import app.core.helper.ActivityStack;
import shared.extension.setup.ActivitySetup;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {
    @BindView(2131297289)
    public TextView tvHome;
    @BindView(2131297117)
    public FrameLayout tabHome;
    @BindView(2131297281)
    public TextView tvFind;
    @BindView(2131297116)
    public FrameLayout tabFind;
    @BindView(2131297305)
    public TextView tvMine;
    @BindView(2131297119)
    public FrameLayout tabMine;
    @BindView(R.id.bottom)
    public LinearLayout bottom;
    @BindView(2131296894)
    public ConstraintLayout llRoot;
    @BindView(2131297404)
    public NoneScrollViewPager viewPager;
    @BindView(2131297290)
    public TextView tvHwg;
    @BindView(2131297118)
    public FrameLayout tabHwg;
    @BindView(2131296758)
    public ImageView ivMineSelect;
    @BindView(2131296759)
    public ImageView ivMineUnselected;
    @BindView(2131296720)
    public ImageView ivHomeSelect;
    @BindView(2131296721)
    public ImageView ivHomeUnselected;
    @BindView(2131296682)
    public ImageView ivFindSelect;
    @BindView(2131296683)
    public ImageView ivFindUnselected;
    @BindView(2131296722)
    public ImageView ivHwgSelect;
    @BindView(2131296723)
    public ImageView ivHwgUnselected;

    /**
     * List order is the page index: 0 HomeFragment, 1 HwgFragment, 2 FindFragment, 3 MineFragment;
     * selectTab and onClick use the same numbering.
     */
    public List<BaseFragment> fragments;
    public long lastBackPressTime = 0;
    /**
     * Index of the tab shown, written by selectTab and by handleIntent.
     */
    public int currentIndex;

    public void showDailyPopup() {
        // The stored time is compared directly with currentTimeMillis, e.g. a value from 30 hours
        // ago is past the 86400000 ms gate.
        long lastTime = UserPrefs.getUpdateTime();
        //time > 1 days
        if (System.currentTimeMillis() - lastTime > 86400000L) {
            UpdateChecker.checkUpdate(this, true);
        }
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * handleIntent reads this extra: 0 home, 1 Hwg, 2 find, 3 mine.
     */
    public static void launchAtIndex(Context context, int index) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("index", index);
        context.startActivity(intent);
    }

    public final void handleIntent() {
        // A non-empty push_json is dispatched before the tab switch, and a missing index extra
        // falls back to tab 0.
        String push_json = getIntent().getStringExtra("push_json");
        if (!TextUtils.isEmpty(push_json)) {
            JsonActionDispatcher.dispatchAction(this, push_json);
        }
        currentIndex = getIntent().getIntExtra("index", 0);
        selectTab(currentIndex);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent in handleIntent would still return the intent that created
        // the activity, and the new extras would be ignored.
        setIntent(intent);
        handleIntent();
    }

    @OnClick({2131297117, 2131297116, 2131297119, 2131297118})
    public void onClick(View view) {
        // Each tab id maps to its fragment's list position: tabHome 0, tabHwg 1, tabFind 2,
        // tabMine 3.
        switch (view.getId()) {
            case 2131297117:
                selectTab(0);
                break;
            case 2131297118:
                selectTab(1);
                break;
            case 2131297116:
                selectTab(2);
                break;
            case 2131297119:
                selectTab(3);
                break;
        }
    }

    public void selectTab(int index) {
        currentIndex = index;
        updateSelectedItem(fragments, currentIndex);
        // false switches the page without the scroll animation.
        viewPager.setCurrentItem(currentIndex, false);
        // All icons are first reset to unselected, then only the chosen tab is flipped; an index
        // outside 0 to 3 leaves every tab drawn unselected while the pager still gets that index.
        ivHomeUnselected.setVisibility(View.VISIBLE);
        ivHwgUnselected.setVisibility(View.VISIBLE);
        ivFindUnselected.setVisibility(View.VISIBLE);
        ivMineUnselected.setVisibility(View.VISIBLE);
        ivHomeSelect.setVisibility(View.GONE);
        ivHwgSelect.setVisibility(View.GONE);
        ivFindSelect.setVisibility(View.GONE);
        ivMineSelect.setVisibility(View.GONE);
        if (index == 0) {
            ivHomeSelect.setVisibility(View.VISIBLE);
            ivHomeUnselected.setVisibility(View.GONE);
        } else if (index == 1) {
            ivHwgSelect.setVisibility(View.VISIBLE);
            ivHwgUnselected.setVisibility(View.GONE);
        } else if (index == 2) {
            ivFindSelect.setVisibility(View.VISIBLE);
            ivFindUnselected.setVisibility(View.GONE);
        } else if (index == 3) {
            ivMineSelect.setVisibility(View.VISIBLE);
            ivMineUnselected.setVisibility(View.GONE);
        }
        // Each label gets the first colour resource when its tab is chosen and the second one
        // otherwise.
        tvHome.setTextColor(getResources().getColor(index == 0 ? 2131099745 : 2131099775));
        tvHwg.setTextColor(getResources().getColor(index == 1 ? 2131099745 : 2131099775));
        tvFind.setTextColor(getResources().getColor(index == 2 ? 2131099745 : 2131099775));
        tvMine.setTextColor(getResources().getColor(index == 3 ? 2131099745 : 2131099775));

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492932);
        applyFullScreen();
        FrameLayout frameLayout = this.findViewById(android.R.id.content);
        // initFragments must come before handleIntent because selectTab needs the fragment list
        // and the pager adapter; initFragments itself selects tab 0 before the intent can change
        // it.
        initFragments();
        reportAppLaunch();
        handleIntent();

        ActivitySetup.apply(this);
        new HomeInitializer(this);
        showDailyPopup();
    }

    public void initFragments() {
        HomeFragment homeFragment = new HomeFragment();
        HwgFragment findFragment = new HwgFragment();
        FindFragment mdHelperFragment = new FindFragment();
        MineFragment mineFragment = new MineFragment();
        fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(findFragment);
        fragments.add(mdHelperFragment);
        fragments.add(mineFragment);
        // A limit of 4 with four pages keeps every fragment alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(4);
        // Needs viewPager already bound; the adapter takes the list in the order built above.
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
        selectTab(0);
    }

    @Override
    public void onForeground() {
        // Logs and reports an app launch on each return to the foreground; onCreate also reports
        // once at startup.
        logDebug(getClass().getSimpleName() + " onBecameForeground");
        reportAppLaunch();
    }

    @Override
    public void onStart() {
        super.onStart();
        logDebug(getClass().getSimpleName() + " onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        logDebug(getClass().getSimpleName() + " onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        logDebug(getClass().getSimpleName() + " onPause");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long time = System.currentTimeMillis();
            // E.g. any first press after startup is more than 1500 ms past 0 and only shows the
            // toast; a press 800 ms after it exits.
            if (time - lastBackPressTime > 1500) {
                // press back again within 1.5s to exit app
                ToastHelper.showCenterToast(getString(2131689526));
                lastBackPressTime = time;
            } else {
                ActivityStack.getInstance().exitApp();
            }
            // Returning true consumes the back key so the activity is not finished by default
            // handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
