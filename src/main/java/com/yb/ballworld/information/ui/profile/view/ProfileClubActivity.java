/*
 * Shows a club profile page with a header and four tabs. Team and season ids and a load mode come
 * from the launching intent, and loadData asks the view model for the club's basic info by one of
 * two paths. Two LiveData observers react to the results: one updates the team and season ids, the
 * other stores the team code, fills the header and rebroadcasts the bean on LiveEventBus. The four
 * fragments from createFragments pair by position with the four titles from getTabTitles.
 */
package com.yb.ballworld.information.ui.profile.view;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.common.livedata.LiveDataObserver;
import com.yb.ballworld.common.utils.ImgLoadUtil;
import com.yb.ballworld.common.widget.MultTextView;
import com.yb.ballworld.information.R;
import com.yb.ballworld.information.ui.personal.view.InfoDynamicFragment;
import com.yb.ballworld.information.ui.profile.data.ClubBasicsInfoBean;
import com.yb.ballworld.information.ui.profile.data.ClubTeamSeasonIdBean;
import com.yb.ballworld.information.ui.profile.presenter.ProfileClubVM;
import com.yb.ballworld.information.ui.profile.view.fragments.ClubDatumFragment;
import com.yb.ballworld.information.ui.profile.view.fragments.PlayerFragment;
import com.yb.ballworld.information.ui.profile.view.fragments.RaceFragment;

import java.util.ArrayList;
import java.util.List;

public class ProfileClubActivity extends ProfileBaseActivity {

    private String teamId, seasonId, teamCode;
    private ProfileClubVM viewModel;
    /**
     * The default of 2 selects loadClubInfo in loadData; any other value selects
     * loadClubInfoDirect.
     */
    private int profileType = 2;

    private ImageView logoView;
    private TextView nameView;
    private MultTextView titleView, briefView;

    /**
     * Header labels are always set, but the name, logo and stats are skipped when the team or rank
     * part of the bean is null.
     */
    private void showClubInfo(ClubBasicsInfoBean bean) {
        onHeaderInfoLoaded();
        titleView.setTexts(getString(R.string.info_current_match_rank), getString(R.string.info__current_match_result), getString(R.string.info_nearly_6match));
        ClubBasicsInfoBean.TeamBean teamInfo = bean.getTeam();
        ClubBasicsInfoBean.TeamRankBean rankInfo = bean.getTeamRank();
        if (null != teamInfo) {
            nameView.setText(teamInfo.getName());
        }

        if (null != rankInfo) {
            ImgLoadUtil.loadTeamLogo(mContext, rankInfo.getLogo(), logoView);
            int win = rankInfo.getWon();
            int draw = rankInfo.getDrawn();
            int lose = rankInfo.getLose();
            // The rank is turned into a string by concatenation, and the record is built from the
            // counts. For example, won 10, drawn 5 and lose 3 give "10胜5平3负".
            briefView.setTexts(rankInfo.getRank() + "", win + "胜" + draw + "平" + lose + "负", bean.getRecentMatches());
        }
    }

    @Override
    protected List<BaseFragment> createFragments() {
        List<BaseFragment> list = new ArrayList<>();

        // A null or empty teamCode becomes "", so the dynamic tab never receives null.
        list.add(InfoDynamicFragment.newInstance(TextUtils.isEmpty(teamCode) ? "" : teamCode));
        // Player and schedule tabs receive whatever teamId and seasonId hold at this point.
        list.add(PlayerFragment.newInstance(teamId, seasonId));
        list.add(RaceFragment.newInstance(teamId, seasonId));
        //球队数据
        list.add(new ClubDatumFragment());
        return list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile_club;
    }

    @Override
    protected String[] getTabTitles() {
        // The order must match createFragments, because titles and fragments pair by index.
        return new String[]{AppUtils.getString(R.string.info_dynamic), AppUtils.getString(R.string.info_ball_people), AppUtils.getString(R.string.info_schedule), AppUtils.getString(R.string.info_ball_info)};
    }

    @Override
    protected void loadData() {
        // Each observer's success and failure callbacks hide this loading state again.
        showPageLoading();
        if (2 == profileType) {
            viewModel.loadClubInfo(teamId);
        } else {
            viewModel.loadClubInfoDirect(teamId);
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // A non-null result replaces teamId and seasonId with the server's values. Null shows the
        // empty page instead.
        viewModel.teamSeasonIdData.observe(this, new LiveDataObserver<ClubTeamSeasonIdBean>() {
            @Override
            public void onSuccess(ClubTeamSeasonIdBean bean) {
                hidePageLoading();
                if (null != bean) {
                    teamId = bean.getTeamId();
                    seasonId = bean.getSeasonId();
                } else {
                    showPageEmpty("");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hidePageLoading();
                showPageError("");
            }
        });
        viewModel.basicsInfoData.observe(this, new LiveDataObserver<ClubBasicsInfoBean>() {
            @Override
            public void onSuccess(ClubBasicsInfoBean bean) {
                hidePageLoading();
                if (null != bean) {
                    // teamCode is updated only when the team part is present, so a missing team
                    // keeps the previous code.
                    ClubBasicsInfoBean.TeamBean teamInfo = bean.getTeam();
                    if (null != teamInfo) {
                        teamCode = teamInfo.getCode();
                    }
                    hidePageLoading();
                    // After the header is filled, the same bean is posted under a fixed key for
                    // any subscriber that needs the club's basic info.
                    showClubInfo(bean);
                    //分发球队基本信息事件
                    LiveEventBus.get("KEY_DISPATCH_CLUB_BASICS_INF0_EVENT", ClubBasicsInfoBean.class).post(bean);
                } else {
                    showPageEmpty("");
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                hidePageLoading();
                showPageError("");
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            teamId = intent.getStringExtra("teamId");
            seasonId = intent.getStringExtra("seasonId");
            // When the "type" extra is missing, the default of 2 keeps the loadClubInfo path.
            profileType = intent.getIntExtra("type", 2);
        }
        // Extras are read before delegating, so the fields are set before the base class's
        // initialization runs.
        super.initData();
    }

    @Override
    protected void initVM() {
        super.initVM();
        // bindEvent and loadData dereference viewModel, so it must be created here before they
        // run.
        viewModel = getViewModel(ProfileClubVM.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // These views must be bound before showClubInfo writes to them.
        logoView = findViewById(R.id.ivClubLogo);
        nameView = findViewById(R.id.tvClubName);
        titleView = findViewById(R.id.mtTitle);
        briefView = findViewById(R.id.mtClubBrief);
    }


}
