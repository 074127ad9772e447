/*
 * Builds the information home screen's tab pager from server-supplied label data. initData shows a
 * loading placeholder and asks InfoTabVM to load tabs, and the LiveData observer registered in
 * bindEvent either shows an empty or error placeholder or hands the labels to setupTabs. setupTabs
 * fills parallel lists of page fragments and titles in a background task, choosing a fragment
 * class from each label's id, type, media type and config switches. It then wires the adapter,
 * page and tab listeners on the UI thread and selects the first tab. The fragments and titles
 * fields are shared by both phases and must stay index-aligned.
 */
package com.yb.ballworld.information;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView;
import com.yb.ballworld.common.base.BaseRefreshFragment;
import com.yb.ballworld.common.base.CommonFragmentStateAdapter;
import com.yb.ballworld.common.base.H5WebFragment;
import com.yb.ballworld.common.base.LifecycleHandler;
import com.yb.ballworld.common.livedata.LiveDataObserver;
import com.yb.ballworld.config.index.IndexConfig;
import com.yb.ballworld.config.index.IndexInfoConfig;
import com.yb.ballworld.information.ui.home.bean.TabEntity;
import com.yb.ballworld.information.ui.home.bean.TabEntity.CustomLablesBean;
import com.yb.ballworld.information.ui.home.view.InfoHotListFragment;
import com.yb.ballworld.information.ui.home.view.InfoNewsListFragment;
import com.yb.ballworld.information.ui.home.view.InfoVideoListFragment;
import com.yb.ballworld.information.ui.home.vm.InfoTabVM;
import com.yb.ballworld.manager.VibratorManager;
import com.yb.ballworld.micro_video.fragment.MicroVideoHomeFragment;
import com.yb.ballworld.rxjava.RxJavaUtils;
import com.yb.ballworld.rxjava.task.RxAsyncTask;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/INFORMATION/MainInformationFragment")
public class MainInformationFragment extends BaseRefreshFragment {
    private LifecycleHandler lifecycleHandler = new LifecycleHandler(this);
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    private PlaceholderView placeholderView;
    /**
     * Pages for the ViewPager, where page i belongs to titles entry i; both selection listeners
     * look pages up by that index. setupTabs replaces it with a new list each time it runs.
     */
    private ArrayList<Fragment> fragments;
    private CommonFragmentStateAdapter pagerAdapter;

    /**
     * Assigned only in initVM; bindEvent and initData both dereference it.
     */
    private InfoTabVM viewModel;
    private ArrayList<String> titles;

    @Override
    public void initView() {
        bindViews();
    }

    @Override
    protected void bindEvent() {
        initPlaceholderRetry();
        initListeners();
        // A non-null entity with at least one label hides the placeholder and builds tabs. A null
        // entity, or a null or empty label list, shows the empty page, and a failed load shows the
        // network error page.
        viewModel.tabData.observe(this, new LiveDataObserver<TabEntity>() {
            @Override
            public void onSuccess(TabEntity tabEntity) {
                if (tabEntity != null) {
                    List<CustomLablesBean> customLables = tabEntity.getCustomLables();
                    if (customLables != null && customLables.size() != 0) {
                        placeholderView.hide();
                        setupTabs(customLables);
                    } else {
                        showPageEmpty(AppUtils.getString(R.string.info_place_holder_no_data));
                    }
                } else {
                    showPageEmpty(AppUtils.getString(R.string.info_place_holder_no_data));
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                showPageError(AppUtils.getString(R.string.info_place_holder_no_net));
            }
        });
    }

    /**
     * Runs the fragment and title building in doInThread and the view wiring in doInUIThread,
     * handing data between them through the fragments and titles fields rather than through the
     * task's String result.
     */
    private void setupTabs(List<CustomLablesBean> customLables) {
        try {
            RxJavaUtils.executeAsyncTask(new RxAsyncTask<List<CustomLablesBean>, String>(customLables) {

                @Override
                public String doInThread(List<CustomLablesBean> list) {
                    // Both lists are allocated before the null check, so even a null input leaves
                    // empty, non-null lists for doInUIThread.
                    fragments = new ArrayList<>();
                    titles = new ArrayList<>();
                    if (list == null) return "";
                    //创建fragment集合
                    for (CustomLablesBean bean : list) {
                        String name = bean.getName();
                        String lableId = bean.getLableId();
                        int lableType = bean.getLableType();
                        String categoryId = bean.getCategoryId();
                        String mediaType = bean.getMediaType();
                        String sportType = bean.getSportType();
                        String jumpUrl = bean.getJumpUrl();
                        //29 短视频
                        if ("29".equalsIgnoreCase(bean.getLableId())) {
                            //是否显示短视频
                            if (IndexConfig.isShowMicroVideo()) {
                                titles.add(bean.getName());
                                fragments.add(MicroVideoHomeFragment.newInstance());
                            }
                        } else {
                            // Every branch that adds a title adds exactly one fragment right after
                            // it, which keeps the two lists aligned for the adapter and the
                            // listeners.
                            switch (lableType) {
                                case 0:
                                    // A mediaType of "1" picks the video list, shown only when its
                                    // switch is on; any other value, including null, goes to
                                    // addNewsTab.
                                    if ("1".equals(mediaType)) {//视频
                                        if (IndexInfoConfig.isShowVideoList()) {
                                            titles.add(emptyIfNull(name));
                                            fragments.add(InfoVideoListFragment.newInstance(lableId,
                                                    emptyIfNull(categoryId),
                                                    emptyIfNull(mediaType), emptyIfNull(sportType)));
                                        }
                                    } else {
                                        addNewsTab(titles, name, lableId, lableType, categoryId, mediaType, sportType);
                                    }
                                    break;
                                case 1:
                                    titles.add(emptyIfNull(name));
                                    // No config switch guards this branch, and jumpUrl is passed
                                    // as is, without emptyIfNull.
                                    fragments.add(H5WebFragment.newInstance(jumpUrl));
                                    break;
                                default:
                                    // Any lableType other than 0 or 1 lands here and is shown only
                                    // when the hot list switch is on.
                                    if (IndexInfoConfig.isShowHotList()) {
                                        titles.add(emptyIfNull(name));
                                        fragments.add(InfoHotListFragment.newInstance(lableId,
                                                lableType, emptyIfNull(categoryId),
                                                emptyIfNull(mediaType), emptyIfNull(sportType)));
                                    }
                                    break;
                            }
                        }
                    }
                    // doInUIThread ignores this value.
                    return "";
                }

                @Override
                public void doInUIThread(String s) {
                    //创建Adapter类
                    pagerAdapter = new CommonFragmentStateAdapter(getChildFragmentManager(), fragments);
                    viewPager.setAdapter(pagerAdapter);
                    //监听切换
                    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            // When the current page is a news list, its onResume is called
                            // directly; other page types get no call.
                            if (fragments.get(i) instanceof InfoNewsListFragment) {
                                ((InfoNewsListFragment) fragments.get(i)).onResume();
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                    //当前缓存个数
                    int offscreen = titles.size() / 3 > 0 ? titles.size() / 3 : 3;
                    // The limit is a third of the tab count, falling back to 3 when that third is
                    // zero: 12 tabs give 4, 10 give 3, and 2 tabs give 2 / 3 = 0, so 3.
                    viewPager.setOffscreenPageLimit(offscreen);
                    // titles must be complete by this point; it goes in together with the pager,
                    // whose adapter holds the matching fragments.
                    tabLayout.t(viewPager, titles);
                    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
                        @Override
                        public void b(int i) {
                            // Repeats the same news-list onResume call that onPageSelected makes.
                            if (fragments.get(i) instanceof InfoNewsListFragment) {
                                ((InfoNewsListFragment) fragments.get(i)).onResume();
                            }
                        }

                        @Override
                        public void a(int i) {

                        }
                    });
                    // Always starts on the first tab after a rebuild.
                    tabLayout.setCurrentTab(0);
                    VibratorManager.INSTANCE.bindTabLayout(tabLayout);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds a news-list tab for type-0 labels that are not video. Ten fixed names each have their
     * own IndexInfoConfig switch, and a switch that is off drops that label entirely. Any other
     * name, including null, is always added. It writes to the titles parameter but to the
     * fragments field, so both must come from the same setupTabs run.
     */
    private void addNewsTab(ArrayList<String> titles, String name, String lableId, int lableType,
                            String categoryId, String mediaType, String sportType) {
        // Matching is exact and case-sensitive, so a name that differs even by whitespace falls
        // through to the unconditional branch at the end.
        if ("英超".equals(name)) {//英超
            if (IndexInfoConfig.isShowPremierLeague()) {
                titles.add(emptyIfNull(name));
                fragments.add(InfoNewsListFragment.newInstance(lableId,
                        lableType, emptyIfNull(categoryId),
                        emptyIfNull(mediaType), emptyIfNull(sportType)));
            }
        } else if ("意甲".equals(name)) {//意甲
            if (IndexInfoConfig.isShowSerieA()) {
                titles.add(emptyIfNull(name));
                fragments.add(InfoNewsListFragment.newInstance(lableId,
                        lableType, emptyIfNull(categoryId),
                        emptyIfNull(mediaType), emptyIfNull(sportType)));
            }
        } else if ("德甲".equals(name)) {//德甲
            if (IndexInfoConfig.isShowBundesliga()) {
                titles.add(emptyIfNull(name));
                fragments.add(InfoNewsListFragment.newInstance(lableId,
                        lableType, emptyIfNull(categoryId),
                        emptyIfNull(mediaType), emptyIfNull(sportType)));
            }
        } else if ("法甲".equals(name)) {//法甲
            if (IndexInfoConfig.isShowLigue1()) {
                titles.add(emptyIfNull(name));
                fragments.add(InfoNewsListFragment.newInstance(lableId,
                        lableType, emptyIfNull(categoryId),
                        emptyIfNull(mediaType), emptyIfNull(sportType)));
            }
        } else if ("国内".equals(name)) {//国内
            if (IndexInfoConfig.isShowDomestic()) {
                titles.add(emptyIfNull(name));
                fragments.add(InfoNewsListFragment.newInstance(lableId,
                        lableType, emptyIfNull(categoryId),
                        emptyIfNull(mediaType), emptyIfNull(sportType)));
            }
        } else if ("西甲".equals(name)) {//西甲
            if (IndexInfoConfig.isShowLaLiga()) {
                titles.add(emptyIfNull(name));
                fragments.add(InfoNewsListFragment.newInstance(lableId,
                        lableType, emptyIfNull(categoryId),
                        emptyIfNull(mediaType), emptyIfNull(sportType)));
            }
        } else if ("国际".equals(name)) {//国际
            if (IndexInfoConfig.isShowInternational()) {
                titles.add(emptyIfNull(name));
                fragments.add(InfoNewsListFragment.newInstance(lableId,
                        lableType, emptyIfNull(categoryId),
                        emptyIfNull(mediaType), emptyIfNull(sportType)));
            }
        } else if ("篮球".equals(name)) {//篮球
            if (IndexInfoConfig.isShowBasketball()) {
                titles.add(emptyIfNull(name));
                fragments.add(InfoNewsListFragment.newInstance(lableId,
                        lableType, emptyIfNull(categoryId),
                        emptyIfNull(mediaType), emptyIfNull(sportType)));
            }
        } else if ("有料".equals(name)) {//有料
            if (IndexInfoConfig.isShowYouLiao()) {
                titles.add(emptyIfNull(name));
                fragments.add(InfoNewsListFragment.newInstance(lableId,
                        lableType, emptyIfNull(categoryId),
                        emptyIfNull(mediaType), emptyIfNull(sportType)));
            }
        } else if ("精选".equals(name)) {//精选
            if (IndexInfoConfig.isShowFeatured()) {
                titles.add(emptyIfNull(name));
                fragments.add(InfoNewsListFragment.newInstance(lableId,
                        lableType, emptyIfNull(categoryId),
                        emptyIfNull(mediaType), emptyIfNull(sportType)));
            }
        } else {
            // Names outside the fixed list need no switch.
            titles.add(emptyIfNull(name));
            fragments.add(InfoNewsListFragment.newInstance(lableId,
                    lableType, emptyIfNull(categoryId),
                    emptyIfNull(mediaType), emptyIfNull(sportType)));
        }
    }

    @Override
    protected void processClick(View v) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_info;
    }

    private void initListeners() {
    }

    @Override
    protected void initData() {
        // The observer in bindEvent later replaces this loading state with tabs, the empty page or
        // the error page.
        showPageLoading();
        viewModel.loadTabs();
    }

    private void initPlaceholderRetry() {
        // Retrying from the error page reruns initData, which shows loading again and reloads the
        // tabs.
        placeholderView.setPageErrorRetryListener(v -> onRetryClicked(v));
    }

    @Override
    protected void initVM() {
        super.initVM();
        // super.initVM runs first, before this fragment's own view model is fetched.
        viewModel = getViewModel(InfoTabVM.class);
    }

    private void bindViews() {
        tabLayout = (SlidingTabLayout) findView(R.id.xtablayout_info);
        viewPager = (ViewPager) findView(R.id.viewPager_info);
        placeholderView = (PlaceholderView) findView(R.id.placeholder_new);
    }

    @Override
    public boolean enableLazyData() {
        return true;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        // Returns the view assigned in bindViews, so this is null until bindViews has run.
        return placeholderView;
    }

    private String emptyIfNull(String str) {
        // TextUtils.isEmpty treats null and "" alike, so both become "". Any other string,
        // including one made only of whitespace, is returned unchanged.
        return TextUtils.isEmpty(str) ? "" : str;
    }

    ///===============================RESPONSE_TO_CLICK_EVENT===================================///
    private void onRetryClicked(View v) {
        // Reuses the initial load path, so a retry behaves exactly like the first load.
        initData();
    }

    public static MainInformationFragment newInstance() {
        return new MainInformationFragment();
    }
}
