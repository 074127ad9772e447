/*
 * Base for profile screens. initView finds the three views, bindEvent sends placeholder retries to
 * loadData, and initData makes the first loadData call. Subclasses call onHeaderInfoLoaded
 * whenever header data arrives. The tabsCreated flag makes every call after the first, for example
 * after a retry, leave the existing pager and tabs untouched.
 */
package com.yb.ballworld.information.ui.profile.view;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.common.base.CommonFragmentStateAdapter;
import com.yb.ballworld.common.base.SystemBarActivity;
import com.yb.ballworld.information.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 资料页基类：头部信息加上分 tab 的页面。布局里要有 profileTabLayout、profileViewPager、placeholder；
 * 头部信息第一次到达时（onHeaderInfoLoaded）才按 createFragments / getTabTitles 建 tab，
 * 这样子类可以先用加载到的 id 建页面。
 */
public abstract class ProfileBaseActivity extends SystemBarActivity {

    private PlaceholderView placeholderView;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Set on the first onHeaderInfoLoaded and never cleared, so each activity instance builds its
     * pager exactly once.
     */
    private boolean tabsCreated;

    /** 各 tab 的页面，顺序同 getTabTitles */
    protected abstract List<BaseFragment> createFragments();

    protected abstract String[] getTabTitles();

    /** 加载头部信息；重试也走这里 */
    protected abstract void loadData();

    @Override
    protected void initView() {
        placeholderView = findViewById(R.id.placeholder);
        tabLayout = findViewById(R.id.profileTabLayout);
        viewPager = findViewById(R.id.profileViewPager);
    }

    @Override
    protected void bindEvent() {
        placeholderView.setPageErrorRetryListener(v -> loadData());
    }

    @Override
    protected void initData() {
        loadData();
    }

    /**
     * 头部信息已显示：第一次时建好各个 tab 页
     */
    protected void onHeaderInfoLoaded() {
        if (tabsCreated) {
            return;
        }
        tabsCreated = true;
        // The list is copied into a List<Fragment> because the adapter takes that type, while
        // createFragments returns List<BaseFragment>, and Java generics do not convert one into
        // the other.
        List<Fragment> fragments = new ArrayList<>(createFragments());
        // The adapter keeps the list built here; createFragments is not called again for this
        // activity.
        viewPager.setAdapter(new CommonFragmentStateAdapter(getSupportFragmentManager(), fragments));
        tabLayout.t(viewPager, new ArrayList<>(Arrays.asList(getTabTitles())));
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Left empty so that subclasses handle their own clicks.
     */
    @Override
    protected void processClick(View view) {
    }
}
