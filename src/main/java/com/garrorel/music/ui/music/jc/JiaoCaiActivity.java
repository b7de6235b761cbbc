/*
 * Shows a two-tab page whose tabs are bound to the JiaoCaiMDFragment and JiaoCaiJSFragment pages
 * of a pager. The tab that opens first comes from the "position" extra. Launching with position 3
 * turns on the pager's scrollable flag and opens tab 0. Any other position leaves the flag off, so
 * tapping a tab shows a VIP prompt instead of switching. selectTab is the one place that keeps the
 * pager page, currentIndex, the tab styling and the answer button in step. The answer button opens
 * JiaoCaiAnswerActivity.
 */
package com.garrorel.music.ui.music.jc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.music.R;
import com.garrorel.music.ui.base.BaseActivity;
import com.garrorel.music.widget.NoneScrollViewPager;

import app.ui.adapter2.FragmentListAdapter;
import app.ui.base.BaseFragment;
import app.util.AppUtils;

import java.util.ArrayList;

public class JiaoCaiActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBackCourse;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.view_line_all)
    public View viewLineAll;
    @BindView(R.id.rl_all)
    public RelativeLayout rlAll;
    @BindView(R.id.tv_yg)
    public TextView tvYg;
    @BindView(R.id.view_line_yg)
    public View viewLineYg;
    @BindView(R.id.rl_yg)
    public RelativeLayout rlYg;
    @BindView(R.id.frame_layout)
    public FrameLayout frameLayout;

    @BindView(R.id.viewPager)
    public NoneScrollViewPager viewPager;
    @BindView(R.id.iv_jc_answer)
    public ImageView ivJcAnswer;

    /**
     * The list order sets the tab index: 0 is the MD fragment and 1 is the JS fragment.
     */
    public ArrayList<BaseFragment> fragments;
    /**
     * Starts as the launch extra and, once setupFragments has run, tracks the selected tab.
     */
    public int currentIndex;
    /**
     * Remembers setAnswerVisible's flag so that switching back to tab 0 restores the answer
     * button.
     */
    public boolean answerShown;

    /**
     * The position extra picks the first tab, and the value 3 also unlocks tab switching; see
     * onCreate.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, JiaoCaiActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @OnClick({R.id.rl_all, R.id.rl_yg, R.id.iv_back,R.id.iv_jc_answer})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_all:
                // Tab taps only switch while the pager's scrollable flag is on, which is only set
                // by launching with position 3; otherwise a VIP prompt toast is shown.
                if (viewPager.isScrollable()) {
                    selectTab(0);
                } else {
                    showToast("请去开通VIP");
                }
                break;
            case R.id.rl_yg:
                if (viewPager.isScrollable()) {
                    selectTab(1);
                } else {
                    showToast("请去开通VIP");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_jc_answer:
                startActivityOf(JiaoCaiAnswerActivity.class);
                break;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        applyFullScreen();
        // Binding must follow setContentView so the views exist, and it must come before the steps
        // below, which all use bound views.
        ButterKnife.bind(this);
        currentIndex = getIntent().getIntExtra("position", 0);
        // The flag is computed from the raw extra before setupFragments maps it: position 3 turns
        // paging on and opens tab 0, while position 1 leaves paging off and opens tab 1.
        setPagingEnabled(currentIndex == 3);
        applyTopMargin();
        setupFragments();
    }

    /**
     * Moves the frame down by the status bar height; the cast throws ClassCastException unless the
     * frame's parent is a ConstraintLayout.
     */
    public final void applyTopMargin() {
        ((ConstraintLayout.LayoutParams) frameLayout.getLayoutParams())
                .topMargin = AppUtils.getStatusBarHeight(activityContext);
    }

    public final void setupFragments() {
        JiaoCaiMDFragment mdFragment = new JiaoCaiMDFragment();
        JiaoCaiJSFragment jsFragment = new JiaoCaiJSFragment();
        fragments = new ArrayList<>();
        fragments.add(mdFragment);
        fragments.add(jsFragment);
        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Only two pages exist, so the value 3 is mapped to the first page.
        if (currentIndex == 3) currentIndex = 0;
        selectTab(currentIndex);
        // Swipes call selectTab so the tab styling follows the pager; selectTab's own
        // setCurrentItem then targets the page that is already current.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });

    }

    /**
     * Index 0 styles the first tab as selected; any other value styles the second tab, in bold
     * dark text with its underline shown, while the other tab turns grey and normal weight.
     */
    public void selectTab(int i) {
        viewPager.setCurrentItem(i);
        currentIndex = i;
        if (i == 0) {
            viewLineAll.setVisibility(View.VISIBLE);
            viewLineYg.setVisibility(View.INVISIBLE);
            tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvAll.setTextColor(0xFF333333);
            tvYg.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvYg.setTextColor(0xFF8998A6);
            // The answer button appears only on tab 0, and only after setAnswerVisible(true) has
            // been called.
            if (answerShown) {
                ivJcAnswer.setVisibility(View.VISIBLE);
            }else {
                ivJcAnswer.setVisibility(View.GONE);
            }
        } else {
            viewLineYg.setVisibility(View.VISIBLE);
            viewLineAll.setVisibility(View.INVISIBLE);
            tvAll.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvAll.setTextColor(0xFF8998A6);
            tvYg.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvYg.setTextColor(0xFF333333);
            ivJcAnswer.setVisibility(View.GONE);
        }
    }

    /**
     * Passing false only clears the flag and leaves a visible button showing until the next
     * selectTab call hides it.
     */
    public void setAnswerVisible(boolean isVisible) {
        this.answerShown = isVisible;
        if (isVisible) {
            ivJcAnswer.setVisibility(View.VISIBLE);
        }
    }

    public final void setPagingEnabled(boolean enabled) {
        viewPager.setScrollable(enabled);
    }
}
