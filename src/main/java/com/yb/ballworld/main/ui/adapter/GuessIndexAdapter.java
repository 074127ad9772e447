/*
 * Binds the odds rows for one match in a list: each row shows a market's play name, its line
 * value, team names with logos, and two sets of odds cells, the Chu cells filled by
 * bindPreMatchOdds and the Ji cells by bindLiveOdds. The shared matchItem's status decides which
 * set shows odds: 1 for Chu and 2 for Ji. A reported rise or fall flashes a cell for three seconds
 * before a delayed action resets it. While binding, convert stores each cell's bet data as view
 * tags; a tap reads them back into a BettingRequest posted on the event bus, or opens login first.
 * A button in each row collapses or expands it by flipping view visibility, and setMatchItem
 * should be called before rows bind, since every bind and tap reads that match.
 */
package com.yb.ballworld.main.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.skin.support.content.res.SkinCompatResources;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.main.R;
import com.yb.ballworld.baselib.data.live.data.entity.BettingRequest;
import com.yb.ballworld.baselib.data.live.data.entity.DetailsIndexItem;
import com.yb.ballworld.baselib.helper.span.TextSpanHelper;
import com.yb.ballworld.common.manager.LoginManager;
import com.yb.ballworld.score.data.MatchItemBean;
import com.yb.ballworld.widget.PowerImageLoader;
import com.yb.ballworld.widget.PowerTextView;
import com.yb.ballworld.widget.TwoTextView;

import java.lang.ref.WeakReference;
import java.util.Collections;

public class GuessIndexAdapter extends BaseMultiItemQuickAdapter<DetailsIndexItem, BaseViewHolder> {
    /**
     * Match shared by every row and read on each bind and each odds tap. setMatchItem does not
     * rebind, so rows already shown keep what they were bound with until their next bind.
     */
    private MatchItemBean matchItem;
    /**
     * One factory serves all team-name views; each createImageLoader call returns a new
     * PowerImageLoader that shows the league placeholder until a logo loads.
     */
    private PowerTextView.ImageLoaderFactory imageLoaderFactory;

    public GuessIndexAdapter() {
        // Starts with no rows; the base adapter picks each row's layout from the item's type,
        // registered below.
        super(Collections.emptyList());
        imageLoaderFactory = new PowerTextView.ImageLoaderFactory() {
            @Override
            public PowerTextView.ImageLoader createImageLoader() {
                PowerImageLoader imageLoader = new PowerImageLoader();
                imageLoader.setPlaceholderRes(com.yb.ballworld.baselib.R.drawable.common_placeholder_league);
                return imageLoader;
            }
        };
        // Item types 0 and 1 share the two-column layout and type 2 gets the three-column one. The
        // draw cells are null-checked throughout, so a layout without them still binds.
        addItemType(0, R.layout.layout_guess_index_two_col);
        addItemType(1, R.layout.layout_guess_index_two_col);
        addItemType(2, R.layout.layout_guess_index_three_col);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsIndexItem item, int position) {
        ImageView ivDoOpenOrClose = helper.getView(R.id.ivDoOpenOrClose);
        PowerTextView tvHomeName = helper.getView(R.id.tvHomeTeam);
        PowerTextView tvAwayName = helper.getView(R.id.tvAwayTeam);
        TextView tvIndexValue = helper.getView(R.id.tvIndexValue);

        TextView tvChu = helper.getView(R.id.tvChu);
        TwoTextView odvHomeChu = helper.getView(R.id.odvHomeChu);
        TwoTextView odvAwayChu = helper.getView(R.id.odvAwayChu);
        TwoTextView odvDrawChu = helper.getView(R.id.odvDrawChu);

        TextView tvJi = helper.getView(R.id.tvJi);
        TwoTextView odvHomeJi = helper.getView(R.id.odvHomeJi);
        TwoTextView odvAwayJi = helper.getView(R.id.odvAwayJi);
        TwoTextView odvDrawJi = helper.getView(R.id.odvDrawJi);

        View divider = helper.getView(R.id.divider);

        // Set on every bind so the logos assigned further down load through the shared factory.
        tvAwayName.setImageLoaderFactory(imageLoaderFactory);
        tvHomeName.setImageLoaderFactory(imageLoaderFactory);
        if(matchItem != null){
            // Sport "1" shows the draw cells, unless the row is collapsed, and "2" hides them. Any
            // other sportId leaves their visibility unchanged.
            if(String.valueOf(matchItem.sportId).equals("1") && tvHomeName.getVisibility() == View.VISIBLE){
                if (null != odvDrawChu)
                    odvDrawChu.setVisibility(View.VISIBLE);
                if (null != odvDrawJi)
                    odvDrawJi.setVisibility(View.VISIBLE);
            }else if(String.valueOf(matchItem.sportId).equals("2")){
                if (null != odvDrawChu)
                    odvDrawChu.setVisibility(View.GONE);
                if (null != odvDrawJi)
                    odvDrawJi.setVisibility(View.GONE);

            }
        }

        tvIndexValue.setTypeface(TextSpanHelper.getDinFont());

        helper.setText(R.id.tvPlayType, item.playName);

        // Ji cells get odds only for matchStatus 2 and Chu cells only for matchStatus 1, so for
        // any one status at most one of the two sets shows odds.
        bindLiveOdds(odvHomeJi, odvAwayJi, odvDrawJi, item);
        bindPreMatchOdds(odvHomeChu, odvAwayChu, odvDrawChu, item);

        // With no data this block is skipped; the bind calls above have already hidden every odds
        // cell.
        if (null != item.data) {
            if(!TextUtils.isEmpty(item.data.ovalue)){
                // Minus signs are stripped for display, e.g. "-0.5" shows as "0.5"; a null or
                // empty value shows "-".
                tvIndexValue.setText(item.data.ovalue.replace("-", ""));
            }else{
                tvIndexValue.setText("-");
            }
            // Both typeIds of a market pair tag the cells alike. In each of the three markets the
            // Chu cells get the first code ("1", "2", "3") and the Ji cells the second ("121",
            // "128", "122"), and onOddsClick sends that code as the request's typeId. A cell that
            // the market lacks has its listener removed.
            switch (item.data.getTypeId()) {
                case "1"://让球
                case "121":
                    // Arguments are bet label, play-type label, typeId code and line value; e.g.
                    // typeId "121" with ovalue "-0.5" tags the home Chu cell with ("主队", "", "1",
                    // "-0.5").
                    bindClickTags(odvHomeChu, "主队", "", "1", item.data.getOvalue());
                    bindClickTags(odvAwayChu, "客队", "", "1", item.data.getOvalue());
                    bindClickTags(odvDrawChu, null, null, null, null);

                    bindClickTags(odvHomeJi, "主队", "", "121", item.data.getOvalue());
                    bindClickTags(odvAwayJi, "客队", "", "121", item.data.getOvalue());
                    bindClickTags(odvDrawJi, null, null, null, null);
                    break;
                case "2":
                case "128"://独赢
                    bindClickTags(odvHomeChu, "胜", "独赢", "2", item.data.getOvalue());
                    bindClickTags(odvAwayChu, "负", "独赢", "2", item.data.getOvalue());
                    bindClickTags(odvDrawChu, "平", "独赢", "2", item.data.getOvalue());

                    bindClickTags(odvHomeJi, "胜", "独赢", "128", item.data.getOvalue());
                    bindClickTags(odvAwayJi, "负", "独赢", "128", item.data.getOvalue());
                    bindClickTags(odvDrawJi, "平", "独赢", "128", item.data.getOvalue());
                    break;
                case "3":
                case "122"://大小球
                    bindClickTags(odvHomeChu, "大", "xx", "3", item.data.getOvalue());
                    bindClickTags(odvAwayChu, "小", "xx", "3", item.data.getOvalue());
                    bindClickTags(odvDrawChu, null, null, null, null);

                    bindClickTags(odvHomeJi, "大", "xx", "122", item.data.getOvalue());
                    bindClickTags(odvAwayJi, "小", "xx", "122", item.data.getOvalue());
                    bindClickTags(odvDrawJi, null, null, null, null);
                    break;
                // Unknown market types leave every cell without a listener, so taps do nothing.
                default:
                    bindClickTags(odvHomeChu, null, null, null, null);
                    bindClickTags(odvAwayChu, null, null, null, null);
                    bindClickTags(odvDrawChu, null, null, null, null);

                    bindClickTags(odvHomeJi, null, null, null, null);
                    bindClickTags(odvAwayJi, null, null, null, null);
                    bindClickTags(odvDrawJi, null, null, null, null);
                    break;
            }

        }



        // Each logo goes on the inner side of its name: right of the home team and left of the
        // away team.
        if (null != matchItem) {
            tvHomeName.setDrawableRight(matchItem.hostTeamLogo);
            tvHomeName.setText(matchItem.getHostTeamFullName());
            tvAwayName.setDrawableLeft(matchItem.guestTeamLogo);
            tvAwayName.setText(matchItem.getGuestTeamFullName());
        }
        // The listener is replaced on each bind so that it captures this row's current views.
        ivDoOpenOrClose.setOnClickListener(v ->
                toggleLists(tvHomeName, ivDoOpenOrClose, tvAwayName, tvIndexValue,
                tvChu, odvHomeChu, odvAwayChu, odvDrawChu,
                tvJi, odvHomeJi, odvAwayJi, odvDrawJi,
                divider)
        );

    }

    public void setMatchItem(MatchItemBean matchItem) {
        this.matchItem = matchItem;
    }

    /**
     * Labels and the home and away odds cells are used without null checks, so every layout must
     * contain them; only the draw cells may be missing.
     */
    private void toggleLists(PowerTextView tvHomeName, ImageView ivDoOpenOrClose, PowerTextView tvAwayName, TextView tvIndexValue,
                                    TextView tvChu, TwoTextView odvHomeChu, TwoTextView odvAwayChu, TwoTextView odvDrawChu,
                                    TextView tvJi, TwoTextView odvHomeJi, TwoTextView odvAwayJi, TwoTextView odvDrawJi,
                                    View divider) {
        // tvHomeName's visibility is the expanded flag. Every view in the row flips together so
        // the flag stays in step, except that a sport without a draw keeps its draw cells hidden.
        if (tvHomeName.getVisibility() == View.VISIBLE) {
            // guess_close marks the collapsed state and guess_open the expanded one, both loaded
            // through the skin resources so they follow the active skin.
            ivDoOpenOrClose.setImageDrawable(SkinCompatResources.getDrawable(ivDoOpenOrClose.getContext(), R.drawable.guess_close));
            tvHomeName.setVisibility(View.GONE);
            tvAwayName.setVisibility(View.GONE);
            tvIndexValue.setVisibility(View.GONE);
            tvChu.setVisibility(View.GONE);
            odvHomeChu.setVisibility(View.GONE);
            odvAwayChu.setVisibility(View.GONE);
            if (null != odvDrawChu)
            odvDrawChu.setVisibility(View.GONE);
            tvJi.setVisibility(View.GONE);
            odvHomeJi.setVisibility(View.GONE);
            odvAwayJi.setVisibility(View.GONE);
            if (null != odvDrawJi)
             odvDrawJi.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            ivDoOpenOrClose.setImageDrawable(SkinCompatResources.getDrawable(ivDoOpenOrClose.getContext(), R.drawable.guess_open));
            tvHomeName.setVisibility(View.VISIBLE);
            tvAwayName.setVisibility(View.VISIBLE);
            tvIndexValue.setVisibility(View.VISIBLE);
            tvChu.setVisibility(View.VISIBLE);
            odvHomeChu.setVisibility(View.VISIBLE);
            odvAwayChu.setVisibility(View.VISIBLE);
            // Sport "2" has no draw, so its draw cells stay hidden.
            boolean showDraw = matchItem == null || !String.valueOf(matchItem.sportId).equals("2");
            if (null != odvDrawChu && showDraw)
                odvDrawChu.setVisibility(View.VISIBLE);
            tvJi.setVisibility(View.VISIBLE);
            odvHomeJi.setVisibility(View.VISIBLE);
            odvAwayJi.setVisibility(View.VISIBLE);
            if (null != odvDrawJi && showDraw)
                odvDrawJi.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the cells passed in with the market label (text1) and, while matchStatus is 1, the
     * odds (text2). The parameters are named Ji, but convert passes the Chu cells here.
     */
    private void bindPreMatchOdds(TwoTextView odvHomeJi, TwoTextView odvAwayJi, TwoTextView odvDrawJi, DetailsIndexItem data) {
        // No market: all odds are hidden and the labels keep what they had.
        if (data.data == null) {
            odvHomeJi.hideOdds();
            odvAwayJi.hideOdds();
            if (null != odvDrawJi)
            odvDrawJi.hideOdds();
            return;
        }
        // Checked before value2, so over/under keeps its 大/小 labels even when value2 is set.
        if ("3".equals(data.data.getTypeId())) {//大小盘
            odvHomeJi.setText1("大");
            odvAwayJi.setText1("小");
        } else if (!TextUtils.isEmpty(data.data.getValue2())) { //让球盘
            String homeOvalue = data.data.getOvalue();
            String awayOvalue = data.data.getValue2();
            if (!homeOvalue.contains("-") && !homeOvalue.equals("0")) {
                homeOvalue = "+" + homeOvalue;
            }
            odvHomeJi.setText1(homeOvalue);


            if (!awayOvalue.contains("-") && !awayOvalue.equals("0")) {
                awayOvalue = "+" + awayOvalue;
            }
            odvAwayJi.setText1(awayOvalue);
        } else if ("2".equals(data.data.getTypeId())) { //独赢盘
            odvHomeJi.setText1("主胜");
            odvAwayJi.setText1("客胜");
            if (null != odvDrawJi)
            odvDrawJi.setText1("平");
        } else {
            odvHomeJi.setText1(null);
            odvAwayJi.setText1(null);
        }
        // A side shows odds only when the match status is 1 and that side's value exists. Home and
        // away use the Europe-format getters, while the draw uses getValueForTypeX directly; a
        // change of -1 or 1 then flashes the cell.
        if (matchItem != null && matchItem.matchStatus == 1
                && data.data.valueForType1 != null) {
            odvHomeJi.showOdds();
            odvHomeJi.setText2(data.data.getValueForType1ForEurope());
            applyOddsChange(odvHomeJi, data.data.getHomeOddsChange());
        } else {
            odvHomeJi.hideOdds();
        }

        if (matchItem != null && matchItem.matchStatus == 1
                && data.data.valueForType2 != null) {
            odvAwayJi.showOdds();
            odvAwayJi.setText2(data.data.getValueForType2ForEurope());
            applyOddsChange(odvAwayJi, data.data.getAwayOddsChange());
        } else {
            odvAwayJi.hideOdds();
        }

        if (null != odvDrawJi) {
            if (matchItem != null && matchItem.matchStatus == 1
                    && data.data.valueForTypeX != null) {
                odvDrawJi.showOdds();
                odvDrawJi.setText2(data.data.getValueForTypeX());
                applyOddsChange(odvDrawJi, data.data.getDrawOddsChange());
            } else {
                odvDrawJi.hideOdds();
            }
        }

    }

    /**
     * Works like bindPreMatchOdds but is keyed to the codes "122" and "128" and to matchStatus 2.
     */
    private void bindLiveOdds(TwoTextView odvHomeJi, TwoTextView odvAwayJi, TwoTextView odvDrawJi, DetailsIndexItem data) {
        if (data.data == null) {
            odvHomeJi.hideOdds();
            odvAwayJi.hideOdds();
            if (null != odvDrawJi)
                odvDrawJi.hideOdds();
            return;
        }
        if ("122".equals(data.data.getTypeId())) {//大小盘
            odvHomeJi.setText1("大");
            odvAwayJi.setText1("小");
        } else if (!TextUtils.isEmpty(data.data.getValue2())) { //让球盘
            String homeOvalue = data.data.getOvalue();
            if (!homeOvalue.contains("-") && !homeOvalue.equals("0")) {
                homeOvalue = "+" + homeOvalue;
            }
            odvHomeJi.setText1(homeOvalue);


            String awayOvalue = data.data.getValue2();
            if (!awayOvalue.contains("-") && !awayOvalue.equals("0")) {
                awayOvalue = "+" + awayOvalue;
            }
            odvAwayJi.setText1(awayOvalue);
        } else if ("128".equals(data.data.getTypeId())) { //独赢盘
            odvHomeJi.setText1("主胜");
            odvAwayJi.setText1("客胜");
            if (null != odvDrawJi)
                odvDrawJi.setText1("平");
        } else {
            odvHomeJi.setText1(null);
            odvAwayJi.setText1(null);
        }
        // When the status is 1 these cells stay hidden and the Chu cells carry the odds instead.
        if (matchItem != null && matchItem.matchStatus == 2
                && data.data.valueForType1 != null) {
            odvHomeJi.showOdds();
            odvHomeJi.setText2(data.data.getValueForType1ForEurope());
            applyOddsChange(odvHomeJi, data.data.getHomeOddsChange());
        } else {
            odvHomeJi.hideOdds();
        }

        if (matchItem != null && matchItem.matchStatus == 2
                && data.data.valueForType2 != null) {
            odvAwayJi.showOdds();
            odvAwayJi.setText2(data.data.getValueForType2ForEurope());
            applyOddsChange(odvAwayJi, data.data.getAwayOddsChange());
        } else {
            odvAwayJi.hideOdds();
        }

        if (null != odvDrawJi) {
            if (matchItem != null && matchItem.matchStatus == 2
                    && data.data.valueForTypeX != null) {
                odvDrawJi.showOdds();
                odvDrawJi.setText2(data.data.getValueForTypeX());
                applyOddsChange(odvDrawJi, data.data.getDrawOddsChange());
            } else {
                odvDrawJi.hideOdds();
            }
        }
    }

    /**
     * Stores bet data as view tags that onOddsClick reads back: tag_second holds the bet label,
     * tag_third the play-type label, tag_fourth the typeId code and tag_fifth the line value. A
     * null view, such as an absent draw cell, is skipped.
     */
    private void bindClickTags(TwoTextView odvHomeJi, String tag1, String tag2, String playType, String expect) {
        if (odvHomeJi == null) {
            return;
        }
        // A null label marks a cell that can't be bet on: its listener is removed and its old tags
        // are left in place.
        if (tag1 == null) {
            odvHomeJi.setOnClickListener(null);
            return;
        }
        odvHomeJi.setTag(R.id.tag_second, tag1);
        odvHomeJi.setTag(R.id.tag_third, tag2);
        odvHomeJi.setTag(R.id.tag_fourth, playType);
        odvHomeJi.setTag(R.id.tag_fifth, expect);
        odvHomeJi.setOnClickListener(this::onOddsClick);
    }

    private boolean isLoggedIn() {
        return LoginManager.getUserInfo() != null;
    }

    private void onOddsClick(View v) {
        // A tap while logged out opens login and builds no request.
        if (!isLoggedIn()) {
            navigateToLogin(v);
            return;
        }
        // The odds come from the cell's text2 at tap time, not from the item, so the request
        // carries the value the cell showed.
        if (v instanceof TwoTextView) {
            TwoTextView two = (TwoTextView) v;
            BettingRequest bettingRequest = new BettingRequest();
            bettingRequest.setBettingItem((String) two.getTag(R.id.tag_second));
            bettingRequest.setOddsIndex((String) two.getTag(R.id.tag_fifth));
            bettingRequest.setOdds(two.getText2());
            bettingRequest.setPlayType((String) two.getTag(R.id.tag_third));

            bettingRequest.setTypeId((String) two.getTag(R.id.tag_fourth));
            // Without a match the request is posted with no sport or match id.
            if(matchItem != null){
                bettingRequest.setSportId(matchItem.getSportId());
                bettingRequest.setMatchId(matchItem.getMatchId());
            }
            // Posted under the key "KEY_GUESS_BET"; whatever observes that key handles the bet,
            // not this adapter.
            LiveEventBus.get("KEY_GUESS_BET", BettingRequest.class).post(bettingRequest);
        }
    }

    /**
     * 跳转登录页
     */
    private void navigateToLogin(View two) {
        // Opens the login route for a result with request code 3000; the cast requires the view's
        // context to be an Activity.
        ARouter.getInstance()
                .build("/USER/LoginRegisterActivity")
                .navigation((Activity) two.getContext(), 3000);
    }

    /**
     * 赔率变化UI处理
     */
    private void applyOddsChange(TwoTextView two, int changeType) {
        // Only -1 and 1 change the cell. Any other value, such as 0, leaves the current look and
        // any pending reset in place.
        switch (changeType) {
            case -1:
                showOddsDown(two);
                break;
            case 1:
                showOddsUp(two);
                break;
        }
    }

    /**
     * 赔率上升UI处理
     */
    private void showOddsUp(com.yb.ballworld.widget.TwoTextView two) {
        // A reset still pending from an earlier change is cancelled first, so each change restarts
        // the three-second window: a rise at 0 s followed by a fall at 2 s resets at 5 s, not 3 s.
        Object tagFirst = two.getTag(R.id.tag_first);
        if (tagFirst instanceof ResetOddsUiAction) {
            two.removeCallbacks((ResetOddsUiAction) tagFirst);
        }
        two.setTextColorRes(R.color.odds_up, false);
        two.setDrawableRes(R.drawable.odds_up, false);
        two.setBackgroundResource(R.drawable.bg_corners5_fad6d6);

        // The pending reset is kept in tag_first so that the next change can find and cancel it.
        ResetOddsUiAction resetOddsUiAction = new ResetOddsUiAction(two);
        two.postDelayed(resetOddsUiAction, 3000L);
        two.setTag(R.id.tag_first, resetOddsUiAction);
    }

    /**
     * 赔率下降UI处理
     */
    private void showOddsDown(com.yb.ballworld.widget.TwoTextView two) {
        // Same cancel-and-restart as showOddsUp, using the falling colors and background.
        Object tagFirst = two.getTag(R.id.tag_first);
        if (tagFirst instanceof ResetOddsUiAction) {
            two.removeCallbacks((ResetOddsUiAction) tagFirst);
        }
        two.setTextColorRes(R.color.odds_down, false);
        two.setDrawableRes(R.drawable.odds_down, false);
        two.setBackgroundResource(R.drawable.bg_corners5_d2ebda);

        ResetOddsUiAction resetOddsUiAction = new ResetOddsUiAction(two);
        two.postDelayed(resetOddsUiAction, 3000L);
        two.setTag(R.id.tag_first, resetOddsUiAction);
    }

    /**
     * Returns a flashed odds cell to its neutral text color, drawable and background once the
     * delay has passed.
     */
    private static class ResetOddsUiAction implements Runnable {
        /**
         * Held weakly so the queued action does not itself keep the view reachable; if the view is
         * gone, run does nothing.
         */
        private WeakReference<TwoTextView> viewRef;

        public ResetOddsUiAction(TwoTextView two) {
            super();
            this.viewRef = new WeakReference<>(two);
        }

        @Override
        public void run() {
            try {
                if (viewRef != null && viewRef.get() != null) {
                    TwoTextView two = viewRef.get();
                    two.setTextColorRes(R.color.skin_74829B_99ffffff, false);
                    two.setDrawableRes(0, false);
                    two.setBackgroundResource(R.drawable.bg_corners_b6bfd1);
                }
            } catch (Exception e) {
                // Errors are logged and swallowed, so a failed reset does not propagate out of the
                // posted callback.
                Log.e("ResetOddsUiAction", "run() error ", e);
            }
        }
    }

}
