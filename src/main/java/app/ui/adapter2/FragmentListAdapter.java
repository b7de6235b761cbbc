/*
 * Pages a list of BaseFragment instances through FragmentStatePagerAdapter. getItem and getCount
 * read the list passed in, and getItemPosition makes every page count as changed.
 */
package app.ui.adapter2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.base.BaseFragment;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentStatePagerAdapter {
    public final List<BaseFragment> fragments;

    public FragmentListAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Because no page keeps its position, notifyDataSetChanged makes the pager drop and re-add
     * every page, so edits to the fragments list appear after that call.
     */
    @Override
    public int getItemPosition(Object object) {
        // Returns POSITION_NONE for every fragment, whatever the list holds now.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
