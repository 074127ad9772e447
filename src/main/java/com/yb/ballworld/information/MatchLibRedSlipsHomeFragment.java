/*
 * Builds one sub-page per title in the matchlib_home_tabs string array, hands them to a
 * ViewPager2, and keeps the tab strip and pager in step both ways: a tab choice moves the pager
 * and a page change moves the tab. The search view opens the match search screen through ARouter.
 */
package com.yb.ballworld.information;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.information.ui.home.adapter.MatchLibRedSlipsSubAdapter;
import com.yb.ballworld.information.ui.home.view.MatchLibRedSlipsSubFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 首页资讯 tab：按球类分页，每页是一个 MatchLibRedSlipsSubFragment（页序即 tabIndex）
 */
@Route(path = "/INFORMATION/MatchLibRedSlipsHomeFragment")
public class MatchLibRedSlipsHomeFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager2 viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.matchlib_redslips_home_fragment;
    }

    @Override
    protected void initView() {
        tabLayout = findViewById(R.id.homeTabLayout);
        viewPager = findViewById(R.id.homeViewPager);
        // The titles set the page count, so tabs and pages always have the same length; three
        // titles give pages 0, 1 and 2.
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.matchlib_home_tabs));
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // The loop index is the page's tabIndex, so reordering the string array reorders the
            // indexes the pages receive.
            fragments.add(MatchLibRedSlipsSubFragment.Companion.newInstance(i));
        }
        viewPager.setAdapter(new MatchLibRedSlipsSubAdapter(this, fragments));
        tabLayout.setTitles(titles);
    }

    @Override
    protected void bindEvent() {
        findViewById(R.id.tvMatchLibSearch).setOnClickListener(this);
        // b moves the pager to the given position; a does nothing.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void b(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void a(int position) {
            }
        });
        // Feeds page changes back to the tab strip; with the tab listener above, each view follows
        // the other whichever one the user touches.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void processClick(View view) {
        // Only the search view is routed here, since it alone was given this fragment as its click
        // listener.
        if (view.getId() == R.id.tvMatchLibSearch) {
            ARouter.getInstance().build("/SCORE/MatchSearchActivity").navigation(getActivity());
        }
    }
}
