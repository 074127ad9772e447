/*
 * State pager adapter over a caller-owned list: only the visible page is resumed, and off-screen
 * pages may be destroyed with their state saved. The list is stored as given, so later edits need
 * notifyDataSetChanged.
 */
package com.yb.ballworld.common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager: the given fragments, in order.
 */
public class CommonFragmentStateAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public CommonFragmentStateAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
