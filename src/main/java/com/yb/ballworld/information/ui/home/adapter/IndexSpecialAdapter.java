/*
 * Binds match cards laid out two across. Each card gets half of the screen width minus 32dp, and
 * the first card gets a larger left margin. It also gets league and team names, logos, scores
 * coloured by who leads, a status line and a live-source icon, and a click that opens the match
 * detail. The screen width is read once in the constructor and reused for every bind.
 */
package com.yb.ballworld.information.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.yb.ballworld.base.ScreenUtils;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.utils.ImgLoadUtil;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.home.bean.MatchData;
import com.yb.ballworld.information.ui.home.utils.NavigateToDetailUtil;

public class IndexSpecialAdapter extends BaseQuickAdapter<MatchData, BaseViewHolder> {
    /**
     * Pixel width captured only at construction and reused by every bind.
     */
    int screenWidth;

    /**
     * 空串处理方法
     */
    private String emptyIfNull(String data) {
        // Turns null into an empty string so setText never receives null.
        return TextUtils.isEmpty(data) ? "" : data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchData item, int layoutPosition) {
        //首页热门综合
        int position = layoutPosition;
        TextView name = helper.getView(R.id.tv_match_name_special);//赛事名称
        TextView score = helper.getView(R.id.tv_time_index_special);//比分
        ImageView homeIcon = helper.getView(R.id.iv_host_name_index_hot);//主队logo
        TextView home = helper.getView(R.id.tv_title01_index_special);//主队名称
        TextView homeScoreTv = helper.getView(R.id.tv_host_score_special);//主队比分
        ImageView guestIcon = helper.getView(R.id.iv_gest_name_index_hot);//客队logo
        TextView guest = helper.getView(R.id.tv_gest_name_special);//客队
        TextView guestScoreTv = helper.getView(R.id.tv_gest_score_special);//客队比分
        ImageView source = helper.getView(R.id.iv_icon_index_special);//直播图标

        RecyclerView.LayoutParams layoutParamsRootView = (RecyclerView.LayoutParams) helper.getView(R.id.ll_root_view_sp).getLayoutParams();
        // 设置图片左右间距
        layoutParamsRootView.width = (screenWidth - DensityUtil.dp2px(32)) / 2;//根据间距设置宽度
        // Only the card at position 0 gets 12dp; every later card gets 8dp.
        if (position == 0) {//limit=2 判断是否是左边的界面
            layoutParamsRootView.leftMargin = DensityUtil.dp2px(12);//左边的设置为12dp
        } else {//否则设置为8dp
            layoutParamsRootView.leftMargin = DensityUtil.dp2px(8);
        }
        helper.getView(R.id.ll_root_view_sp).setLayoutParams(layoutParamsRootView);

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
        //主队名称
        home.setText(emptyIfNull(hostTeamName));
        //客队logo
        ImgLoadUtil.loadTeamLogo(mContext, guestTeamLogo, guestIcon);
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
        // Concatenating an int never yields an empty string, so a zero score shows as 0.
        guestScoreTv.setText(emptyIfNull("" + guestScore));
        //时间判断
        if (status == 1) { // 赛前
            source.setVisibility(View.GONE);
            score.setText("未开始");
        } else if (status == 2) {// 进行中
            source.setVisibility(View.VISIBLE);
            // Video takes priority over animation. When neither condition holds, no image is set
            // here, so the visible icon keeps whatever image the view last had.
            if (1 == item.getHasLive()) {
                source.setImageResource(R.drawable.ic_match_live_shipin);
            } else if (item.getHasLive() == 0 && item.getLmtMode() != 0) {
                source.setImageResource(R.drawable.ic_match_live_donghua);
            }
            // During play the text is the item's status description, or blank when it has none.
            score.setText(!TextUtils.isEmpty(statusDesc) ? statusDesc : "");
        } else if (status == 3) {
            source.setVisibility(View.GONE);
            score.setText(AppUtils.getString(R.string.info_match_complete));
        } else {
            source.setVisibility(View.GONE);
            score.setText("");
        }

        // matchId and sportId are captured on each bind, so the listener opens the match this cell
        // currently shows.
        helper.getView(R.id.ll_root_view_sp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateToDetailUtil.toMatchDetail(mContext, matchId, sportId);
            }
        });
    }

    protected IndexSpecialAdapter() {
        super(R.layout.item_index_special);
        screenWidth = ScreenUtils.getScreenWidth();
    }
}
