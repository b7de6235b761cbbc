/*
 * Binds a LinearLayout screen holding a TabLayout, an included title bar and a ViewPager,
 * requiring all three and exposing each as a field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.garrorel.music.R;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final TabLayout tabs;

    public final TitleBarBinding titleBar;

    public final ViewPager pager;

    public TabPagerBinding(LinearLayout rootView, TabLayout tabLayout, TitleBarBinding titleBar, ViewPager viewPager) {
        this.rootView = rootView;
        this.tabs = tabLayout;
        this.titleBar = titleBar;
        this.pager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TabPagerBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Lookups run tabs, title bar, pager; the title bar is bound before the pager is
            // searched, so missing title bar children throw even when the pager is missing as
            // well.
            id = 2131297114;
            TabLayout tabLayout = rootView.findViewById(2131297114);
            if (tabLayout != null) {
                id = R.id.title;
                View titleView = rootView.findViewById(R.id.title);
                if (titleView != null) {
                    TitleBarBinding titleBar = TitleBarBinding.bind(titleView);
                    id = 2131297410;
                    ViewPager pager = rootView.findViewById(2131297410);
                    if (pager != null) {
                        // The root cast comes last, after all required views are found.
                        return new TabPagerBinding((LinearLayout) rootView, tabLayout, titleBar, pager);
                    }
                    // Reached only when the pager is missing, with id holding the pager's id.
                    break missingId;
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
