package com.yb.ballworld.information.ui.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MatchLibRedSlipsSubAdapter protected constructor() : FragmentStateAdapter(null as Fragment?) {
    //定义ViewPage2的数据源（多个fragment）
    private lateinit var fragments: List<Fragment>
    /**
     * Returns the stored instance itself, so position must stay below getItemCount().
     */
    override fun createFragment(position: Int): Fragment {

        return fragments[position]
    }

    override fun getItemCount(): Int {
        // fragments is lateinit, so it must be assigned before the pager asks for a count.
        return fragments.size
    }
}
