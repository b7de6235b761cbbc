/*
 * Pager adapter over fragment and title lists kept in public fields. Until setFragments is called,
 * it reports no pages and getItem returns null. Page titles come from titles when that field is
 * set and are null otherwise. Both getters index the lists directly, so titles needs at least as
 * many entries as fragments.
 */
package app.ui.adapter2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class TabFragmentAdapter extends FragmentPagerAdapter {

    public ArrayList<Fragment> fragments;

    public ArrayList<String> titles;

    public TabFragmentAdapter(FragmentManager paramFragmentManager) {
        super(paramFragmentManager);
    }

    public void setFragments(ArrayList<Fragment> paramArrayList) {
        this.fragments = paramArrayList;
    }

    public int getCount() {
        if (this.fragments == null) {
            return 0;
        }
        return this.fragments.size();
    }

    public Fragment getItem(int paramInt) {
        if (this.fragments == null) {
            return null;
        }
        return this.fragments.get(paramInt);
    }

    public CharSequence getPageTitle(int paramInt) {
        if (this.titles == null) {
            return null;
        }
        return this.titles.get(paramInt);
    }
}
