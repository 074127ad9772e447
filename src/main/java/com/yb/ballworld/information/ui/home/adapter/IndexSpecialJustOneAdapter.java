/*
 * Binds a single full-size match card with the same fields and rules as IndexSpecialAdapter, but
 * through its own layout. It does not change the card's width or margins, and the not-started text
 * comes from a string resource. Clicking the card root opens the match detail for the bound match
 * and sport ids.
 */
package com.yb.ballworld.information.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.utils.ImgLoadUtil;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.home.bean.MatchData;
import com.yb.ballworld.information.ui.home.utils.NavigateToDetailUtil;

public class IndexSpecialJustOneAdapter extends BaseQuickAdapter<MatchData, BaseViewHolder> {


    /**
     * 空串处理方法
     */
    private String emptyIfNull(String data) {
        // Maps null to an empty string before it reaches a TextView.
        return TextUtils.isEmpty(data) ? "" : data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchData item, int layoutPosition) {
        TextView name = helper.getView(R.id.tv_match_name_special);//赛事名称
        TextView score = helper.getView(R.id.tv_time_index_special);//比分
        ImageView homeIcon = helper.getView(R.id.iv_host_name_index_hot);//主队logo
        TextView home = helper.getView(R.id.tv_title01_index_special);//主队名称
        TextView homeScoreTv = helper.getView(R.id.tv_host_score_special);//主队比分
        // The guest score id differs from the one IndexSpecialAdapter looks up, so each adapter
        // needs its own layout.
        TextView guestScoreTv = helper.getView(R.id.tv_guest_score_special);//客队比分
        ImageView guestIcon = helper.getView(R.id.iv_gest_name_index_hot);//客队logo
        TextView guest = helper.getView(R.id.tv_gest_name_special);//客队
        ImageView source = helper.getView(R.id.iv_icon_index_special);//直播图标

        int status = item.getMatchStatus();//1未开，2进行中，3结束
        String statusDesc = item.getMatchStatusDesc();//显示获取改字段即可
        String matchTime = item.getMatchTime();

        String leagueName = item.getLeagueName();//赛事名称
        String hostIcon = item.getHostTeamLogo();//主队logo
        String hostTeamName = item.getHostTeamName();//主队名称
        int homeScore = item.getHostTeamScore();//主队比分
        String guestTeamLogo = item.getGuestTeamLogo();//客队logo
        String guestName = item.getGuestTeamName();//客队名称
        int guestScore = item.getGuestTeamScore();//客队比分
        int matchId = item.getMatchId();//拿到id之后进入详情
        int sportId = item.getSportId();

        //设置数据
        //赛事名称
        name.setText(emptyIfNull(leagueName));
        //主队logo
        ImgLoadUtil.loadTeamLogo(mContext, hostIcon, homeIcon);

        //客队logo
        ImgLoadUtil.loadTeamLogo(mContext, guestTeamLogo, guestIcon);
        //主队名称
        home.setText(emptyIfNull(hostTeamName));
        //客队名称
        guest.setText(emptyIfNull(guestName));
        //主队比分--高亮显示
        if (homeScore > guestScore) {
            homeScoreTv.setTextColor(mContext.getResources().getColor(R.color.color_1e1e1e));
            guestScoreTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        } else if (homeScore == guestScore) {//比分相同
            homeScoreTv.setTextColor(mContext.getResources().getColor(R.color.color_1e1e1e));
            guestScoreTv.setTextColor(mContext.getResources().getColor(R.color.color_1e1e1e));
        } else {
            homeScoreTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            guestScoreTv.setTextColor(mContext.getResources().getColor(R.color.color_1e1e1e));

        }
        //比分
        homeScoreTv.setText(emptyIfNull("" + homeScore));
        // Integer scores always render as text, including 0.
        guestScoreTv.setText(emptyIfNull("" + guestScore));
        //时间判断
        if (status == 1) { // 赛前
            source.setVisibility(View.GONE);
            // Pre-match hides the live icon and shows the localized not-started text.
            score.setText(AppUtils.getString(R.string.info_un_start));
        } else if (status == 2) {// 进行中
            source.setVisibility(View.VISIBLE);
            // A video stream picks the video icon, and no stream with a non-zero lmtMode picks the
            // animation icon. Otherwise the icon stays visible with its previous image.
            if (1 == item.getHasLive()) {
                source.setImageResource(R.drawable.ic_match_live_shipin);
            } else if (item.getHasLive() == 0 && item.getLmtMode() != 0) {
                source.setImageResource(R.drawable.ic_match_live_donghua);
            }
            score.setText(!TextUtils.isEmpty(statusDesc) ? statusDesc : "");
        } else if (status == 3) {
            source.setVisibility(View.GONE);
            score.setText(AppUtils.getString(R.string.info_match_complete));
        } else {
            // Unknown status values blank the text and hide the icon.
            source.setVisibility(View.GONE);
            score.setText("");
        }

        // The listener is set again on every bind, so the click follows the match the cell
        // currently holds.
        helper.getView(R.id.ll_root_view_sp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateToDetailUtil.toMatchDetail(mContext, matchId, sportId);
            }
        });
    }

    protected IndexSpecialJustOneAdapter() {
        // No screen width is read here; the card's size comes from the layout.
        super(R.layout.item_index_special_just_one);
    }

}
