/*
 * Binds each group row from scratch: it sets the name, resets the expand state a recycled row may
 * carry, and puts a new three-column grid with a new MatchLibFourthLeaguesAdapter under it. The
 * collapse state lives on the row's views (the grid's visibility and tag, the line and the icon)
 * rather than on the group, so a group scrolled away and back shows expanded again.
 */
package com.yb.ballworld.information.ui.home.adapter

import android.view.View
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
        // A reused row may hold a collapsed group's state: the new group starts shown.
        fourthList.visibility = View.VISIBLE
        fourthList.tag = null
        holder.getView<View>(R.id.line2).visibility = View.VISIBLE
        holder.getView<View>(R.id.expandImage).setBackgroundResource(R.drawable.shape_our_inner_circle)
        // A fresh layout manager and adapter per bind keep no scroll or item state from the row's
        // previous group.
        fourthList.layoutManager = GridLayoutManager(context, 3)
        val fourthAdapter = MatchLibFourthLeaguesAdapter()
        fourthList.adapter = fourthAdapter
        // A null list is replaced by an empty one before being passed on, so such a group shows an
        // empty grid.
        fourthAdapter.S(item.list ?: emptyList())
    }
}
