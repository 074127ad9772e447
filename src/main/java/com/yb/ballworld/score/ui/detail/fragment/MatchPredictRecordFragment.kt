/*
 * Shows prediction history as two tabs, each a MatchPredictHIstoryFragment created with sport type
 * 1 or 2. It then preselects the tab that matches the sportType argument. newInstance stores that
 * argument, and initView reads it back once the adapter and titles are attached. Tab order and
 * sport type values must stay aligned, because the selected index is computed from the sport type.
 */
package com.yb.ballworld.score.ui.detail.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.flyco.tablayout.SlidingTabLayout
import com.yb.ballworld.common.base.BaseFragment
import com.yb.ballworld.common.base.CommonFragmentStateAdapter
import com.yb.ballworld.common.widget.viewpager.NoScrollViewPager
import com.yb.ballworld.score.R

class MatchPredictRecordFragment : BaseFragment() {
    private var tabLayout: SlidingTabLayout? = null
    private var viewPager: NoScrollViewPager? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_match_predict_record
    }

    override fun initView() {
        tabLayout = findView(R.id.x_tab)
        viewPager = findView(R.id.view_pager)
        val titles = ArrayList<String>().apply {
            add("\u8db3\u7403")
            add("\u7bee\u7403")
        }
        val frags = ArrayList<Fragment>()

        // Page index equals sport type minus one: index 0 holds type 1 and index 1 holds type 2,
        // which the currentTab calculation below depends on.
        frags.add(MatchPredictHIstoryFragment.newInstance(1))
        frags.add(MatchPredictHIstoryFragment.newInstance(2))

        val adapter = CommonFragmentStateAdapter(childFragmentManager, frags)
        viewPager!!.offscreenPageLimit = 2
        viewPager!!.adapter = adapter
        tabLayout?.t(viewPager, titles)
        // Converts the 1-based sport type into a 0-based tab index, so sportType 2 selects tab 1.
        // If the arguments are null it falls back to 1 and selects tab 0.
        tabLayout?.currentTab = (arguments?.getInt("sportType")?:1) -1
    }

    override fun bindEvent() {

    }


    override fun initData() {
    }

    companion object {
        /**
         * Stores sportType under the same key that initView reads to choose the initial tab.
         */
        fun newInstance(sportType: Int): MatchPredictRecordFragment {
            val args = Bundle().apply {
                putInt("sportType", sportType)
            }
            val fragment = MatchPredictRecordFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
