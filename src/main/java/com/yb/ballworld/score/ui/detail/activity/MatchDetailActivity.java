/*
 * The base activity's hooks do the setup: getIntentData reads the id and sport, initVM gets the
 * view model, initView finds the text views, bindEvent observes the view model, and initData
 * starts loading. The match arrives through focusData, and showMatch then draws it, builds the
 * pages, subscribes the room push when a room id parses, and asks for related matches and the
 * video URL. Those results come back through the other observers. matchItem keeps the last match
 * shown, so a team click can find its team id.
 */
package com.yb.ballworld.score.ui.detail.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.yb.ballworld.baselib.constant.RouterIntent;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.data.response.MatchRelateResponse;
import com.yb.ballworld.baselib.utils.StringParser;
import com.yb.ballworld.common.base.CommonFragmentStateAdapter;
import com.yb.ballworld.common.livedata.LiveDataObserver;
import com.yb.ballworld.information.ui.profile.view.ProfileClubActivity;
import com.yb.ballworld.score.R;
import com.yb.ballworld.score.data.MatchItemBean;
import com.yb.ballworld.score.ui.detail.fragment.MatchLineupFragment;
import com.yb.ballworld.score.ui.detail.fragment.MatchPredictFragment;
import com.yb.ballworld.score.ui.detail.fragment.MatchTipsFragment;
import com.yb.ballworld.score.ui.detail.vm.MatchDetailVM;

import java.util.Arrays;
import java.util.List;

/**
 * Match detail: the match (teams, score, status, follow flag), its tips count and related matches,
 * and its pages: prediction, tips and line-up. Opened with the id and source (the sport) that
 * RouterIntent puts. A team name opens the club profile of that team; a match with a video shows
 * the video dialog, which plays its video.
 */
public class MatchDetailActivity extends BaseMatchActivity {

    private int matchId;
    private int sportType;
    private MatchItemBean matchItem;
    private MatchDetailVM viewModel;
    private TextView hostView, scoreView, guestView, statusView, focusView, tipsView, relateView;

    @Override
    protected void getIntentData() {
        // The id comes as a string extra and is parsed with StringParser.toInt; the sport defaults
        // to 1 when the source extra is absent.
        matchId = StringParser.toInt(getIntent().getStringExtra(RouterIntent.KEY_ID));
        sportType = getIntent().getIntExtra(RouterIntent.KEY_SOURCE, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.score_activity_match_detail;
    }

    @Override
    protected void initVM() {
        viewModel = getViewModel(MatchDetailVM.class);
    }

    @Override
    protected void initView() {
        hostView = findViewById(R.id.tv_host_name);
        scoreView = findViewById(R.id.tv_score);
        guestView = findViewById(R.id.tv_guest_name);
        statusView = findViewById(R.id.tv_match_status);
        focusView = findViewById(R.id.tv_focus);
        tipsView = findViewById(R.id.tv_tips_count);
        relateView = findViewById(R.id.tv_relate_matches);
    }

    @Override
    protected void bindEvent() {
        // Each match delivered here goes to showMatch, so each delivery rebuilds the pager adapter
        // and repeats the follow-up requests.
        viewModel.focusData.observe(this, new LiveDataObserver<MatchItemBean>() {
            @Override
            public void onSuccess(MatchItemBean match) {
                showMatch(match);
            }
        });
        viewModel.focusCountData.observe(this, new LiveDataObserver<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                tipsView.setText(getString(R.string.score_detail_tips_count, count));
            }
        });
        viewModel.relateMatchData.observe(this, new LiveDataObserver<MatchRelateResponse>() {
            @Override
            public void onSuccess(MatchRelateResponse relate) {
                // One line per related match, as "host VS guest"; trim drops the trailing newline,
                // and an empty list leaves the view blank.
                StringBuilder text = new StringBuilder();
                for (MatchScheduleListItemBean match : relate.matches) {
                    text.append(match.hostTeamName).append(" VS ").append(match.guestTeamName).append('\n');
                }
                relateView.setText(text.toString().trim());
            }
        });
        viewModel.getVideoPlayUrl().observe(this, new LiveDataObserver<String>() {
            @Override
            public void onSuccess(String url) {
                // A null or empty URL opens no dialog.
                if (!TextUtils.isEmpty(url)) {
                    showVideoDialog(url);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Only the tips and match load starts here; related matches and the video wait for a
        // match, because they need its status code and video ids.
        viewModel.loadTipsAndMatch(matchId);
    }

    private void showMatch(MatchItemBean match) {
        matchItem = match;
        hostView.setText(match.getHostTeamFullName());
        scoreView.setText(match.getHostTeamScore() + " - " + match.getGuestTeamScore());
        guestView.setText(match.getGuestTeamFullName());
        String[] status = getResources().getStringArray(R.array.score_match_status);
        // Indexes the status names by matchStatus and falls back to the first entry past the
        // array's end; with four names, status 2 shows the third name and status 7 shows the
        // first.
        statusView.setText(status[match.matchStatus < status.length ? match.matchStatus : 0]);
        // Only focus 1 counts as followed; any other value shows the unfollowed text.
        focusView.setText(match.getFocus() == 1 ? R.string.score_detail_followed : R.string.score_detail_unfollowed);
        // The team click listeners are set after matchItem is filled, so a team click finds it
        // set.
        hostView.setOnClickListener(this);
        guestView.setOnClickListener(this);
        showPages(match);
        // The room push is subscribed only when parseRoomId returns a non-zero id.
        if (viewModel.parseRoomId(match) != 0) {
            viewModel.subscribeRoomPush(match);
        }
        // Related matches are requested with the status code as a string, the id from the intent
        // and the sport.
        viewModel.loadMatchRelate(String.valueOf(match.matchStatusCode), matchId, sportType);
        // The video URL is requested when either the video id or the external id is present, and
        // both are passed.
        if (!TextUtils.isEmpty(match.vid) || !TextUtils.isEmpty(match.externalId)) {
            viewModel.loadVideoPlayUrl(match.vid, match.externalId);
        }
    }

    private void showPages(MatchItemBean match) {
        Bundle args = new Bundle();
        // The prediction page gets the whole match as a Parcelable under "matchItem" plus the
        // sport; the tips and line-up pages get only the id.
        args.putParcelable("matchItem", match);
        args.putInt("sportType", sportType);
        MatchPredictFragment predict = new MatchPredictFragment();
        predict.setArguments(args);
        List<Fragment> pages = Arrays.asList(predict, MatchTipsFragment.newInstance(matchId), MatchLineupFragment.newInstance(matchId));
        ViewPager pager = findViewById(R.id.vp_match_detail);
        pager.setAdapter(new CommonFragmentStateAdapter(getSupportFragmentManager(), pages));
        SlidingTabLayout tabs = findViewById(R.id.tab_match_detail);
        tabs.t(pager, Arrays.asList(getResources().getStringArray(R.array.score_detail_pages)));
    }

    @Override
    protected void processClick(View view) {
        // Any click that is not on the host name is taken as the guest; the team id goes to the
        // club profile as the string extra "teamId".
        int teamId = view == hostView ? matchItem.hostTeamId : matchItem.guestTeamId;
        startActivity(new Intent(this, ProfileClubActivity.class).putExtra("teamId", String.valueOf(teamId)));
    }
}
