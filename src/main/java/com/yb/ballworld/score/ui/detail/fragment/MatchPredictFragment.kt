/*
 * Builds a two-page prediction screen whose pages switch by tab. The match item and sport type
 * come from the fragment arguments. They are handed to a result page and a record page, which sit
 * in a non-swipeable view pager through a fragment state adapter. The pager and the two titles are
 * then passed to the tab layout. All setup happens in initView, and bindEvent and initData do
 * nothing.
 */
package com.yb.ballworld.score.ui.detail.fragment

import androidx.fragment.app.Fragment
import com.flyco.tablayout.SlidingTabLayout
import com.yb.ballworld.common.base.BaseFragment
import com.yb.ballworld.common.base.CommonFragmentStateAdapter
import com.yb.ballworld.common.widget.viewpager.NoScrollViewPager
import com.yb.ballworld.score.R
import com.yb.ballworld.score.data.MatchItemBean

class MatchPredictFragment : BaseFragment() {
    private var tabLayout: SlidingTabLayout? = null
    private var viewPager: NoScrollViewPager? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_match_predict
    }

    override fun initView() {
        tabLayout = findView(R.id.x_tab)
        viewPager = findView(R.id.view_pager)

        val titles = ArrayList<String>().apply {
            add("\u9884\u6d4b\u7ed3\u679c")
            add("\u9884\u6d4b\u8bb0\u5f55")
        }

        val frags = ArrayList<Fragment>()
        // Both children receive sportType, but only the result page receives the match item, from
        // which it takes the match id.
        val matchItem = arguments?.get("matchItem") as MatchItemBean?
        val sportType = arguments?.get("sportType") as Int

        frags.add(MatchPredictResultFragment.newInstance(matchItem, sportType))
        frags.add(MatchPredictRecordFragment.newInstance(sportType))

        val adapter = CommonFragmentStateAdapter(childFragmentManager, frags)
        // With exactly two pages, a limit of 2 keeps both child fragments alive while the user
        // switches tabs.
        viewPager!!.offscreenPageLimit = 2
        viewPager!!.adapter = adapter
        tabLayout?.t(viewPager, titles)
    }

    override fun bindEvent() {
    }

    override fun initData() {
    }

    companion object {

    }
}
