/*
 * Pages a caller-supplied list of fragments in a ViewPager2, one page per entry.
 */
package com.yb.ballworld.information.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MatchLibRedSlipsSubAdapter(fragment: Fragment, private val fragments: List<Fragment>) : FragmentStateAdapter(fragment) {
    //定义ViewPage2的数据源（多个fragment）
    override fun createFragment(position: Int): Fragment {

        // Returns the prebuilt instance at that index instead of a new one.
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
