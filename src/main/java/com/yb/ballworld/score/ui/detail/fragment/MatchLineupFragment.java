/*
 * Reads the match id from its arguments, asks MatchBattleArrayVM for the line-up, and fills a
 * plain ListView once the line-up arrives. Create it through newInstance, because initData reads
 * the id with requireArguments, which throws when no arguments were set.
 */
package com.yb.ballworld.score.ui.detail.fragment;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.yb.ballworld.baselib.api.data.MatchLineup;
import com.yb.ballworld.common.base.BaseFragment;
import com.yb.ballworld.common.livedata.LiveDataObserver;
import com.yb.ballworld.score.R;
import com.yb.ballworld.score.ui.detail.vm.MatchBattleArrayVM;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Line-up: the players of the match, the host team's then the guest team's, one a line.
 */
public class MatchLineupFragment extends BaseFragment {

    private MatchBattleArrayVM viewModel;

    public static MatchLineupFragment newInstance(int matchId) {
        MatchLineupFragment fragment = new MatchLineupFragment();
        Bundle args = new Bundle();
        args.putInt("matchId", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.score_fragment_match_list;
    }

    @Override
    protected void initVM() {
        viewModel = getViewModel(MatchBattleArrayVM.class);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void bindEvent() {
        viewModel.getLineup().observe(this, new LiveDataObserver<MatchLineup>() {
            @Override
            public void onSuccess(MatchLineup lineup) {
                List<String> lines = new ArrayList<>();
                // The host list is walked first, then the guest list; a null list is skipped, so a
                // side without players adds no lines.
                for (List<MatchLineup.Player> players : Arrays.asList(lineup.hostPlayers, lineup.guestPlayers)) {
                    if (players != null) {
                        for (MatchLineup.Player player : players) {
                            // Each line is the shirt number, two spaces, then the name.
                            lines.add(player.shirtNumber + "  " + player.name);
                        }
                    }
                }
                ListView listView = findView(R.id.list_view);
                // A new adapter is built on every delivery, so the rows are replaced, not appended
                // to.
                listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, lines));
            }
        });
    }

    @Override
    protected void initData() {
        // A missing "matchId" reads as 0.
        viewModel.loadLineup(requireArguments().getInt("matchId"));
    }
}
