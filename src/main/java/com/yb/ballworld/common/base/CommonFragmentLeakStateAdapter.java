/*
 * State pager adapter whose fragments live in an internal list that starts empty and changes only
 * through add, insert and remove, each of which notifies the pager at once. Titles are matched by
 * position and are not shifted when pages are inserted or removed.
 */
package com.yb.ballworld.common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题与页面成对的 ViewPager 适配器；页面可在运行中插入和移除
 */
public class CommonFragmentLeakStateAdapter extends FragmentStatePagerAdapter {
    private final List<String> titles;
    private final List<Fragment> fragments = new ArrayList<>();

    public CommonFragmentLeakStateAdapter(FragmentManager fm, List<String> titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    public void insertFragment(Fragment fragment, int index) {
        fragments.add(index, fragment);
        notifyDataSetChanged();
    }

    public void removeFragment(Fragment fragment) {
        fragments.remove(fragment);
        notifyDataSetChanged();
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

    @Override
    public int getItemPosition(@NonNull Object object) {
        int index = fragments.indexOf(object);
        // Returning the current index lets the pager move shifted pages, and POSITION_NONE makes
        // it drop a removed fragment.
        return index < 0 ? POSITION_NONE : index;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of the titles gives a null title instead of throwing.
        return position < titles.size() ? titles.get(position) : null;
    }
}
