package com.yb.ballworld.information.ui.home.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapternew.base.BaseQuickAdapter
import com.chad.library.adapternew.base.viewholder.BaseViewHolder
import com.yb.ballworld.baselib.widget.drag.MatchLibGroup
import com.yb.ballworld.information.R

/**
 * Each row is one MatchLibGroup: its name, and its tournaments in a grid shown by
 * MatchLibFourthLeaguesAdapter (fourthTabItem), which the row's click expands or collapses.
 */
class MatchLibThirdLeaguesAdapter : BaseQuickAdapter<MatchLibGroup, BaseViewHolder>(R.layout.matchlib_third_list_item) {
    override fun convert(holder: BaseViewHolder, item: MatchLibGroup) {
        holder.setText(R.id.tvGroupName, item.name)
        val fourthList: RecyclerView = holder.getView(R.id.fourthTabItem)
        fourthList.layoutManager = GridLayoutManager(context, 3)
        val fourthAdapter = MatchLibFourthLeaguesAdapter()
        fourthList.adapter = fourthAdapter
        fourthAdapter.S(item.list ?: emptyList())
    }
}
