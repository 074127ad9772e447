/*
 * Binds each MatchLib row of the right-hand list layout: its cnName goes into tvName and its logo
 * into the imgLeagues image view.
 */
package com.yb.ballworld.information.ui.home.adapter

import androidx.constraintlayout.utils.widget.ImageFilterView
import com.chad.library.adapternew.base.BaseQuickAdapter
import com.chad.library.adapternew.base.viewholder.BaseViewHolder
import com.yb.ballworld.baselib.widget.drag.MatchLib
import com.yb.ballworld.common.utils.ImgLoadUtil
import com.yb.ballworld.information.R

class MatchLibFourthLeaguesAdapter : BaseQuickAdapter<MatchLib, BaseViewHolder>(R.layout.matchlib_right_list_item) {
    override fun convert(holder: BaseViewHolder, item: MatchLib) {
        val imgView: ImageFilterView = holder.getView(R.id.imgLeagues)
        holder.setText(R.id.tvName, item.cnName)
        // Loads the logo through ImgLoadUtil, with ic_placeholder_match_event passed as the
        // placeholder drawable.
        ImgLoadUtil.load(context, item.logo, imgView, R.mipmap.ic_placeholder_match_event)
    }
}
