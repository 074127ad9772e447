/*
 * Keeps the football match list current from live pushes, one process-wide instance that
 * subscribes to LiveEventBus channels for status, score, statistics and in-match event messages.
 * Each push is matched by match id against the primary cache of soft-referenced list items. Fields
 * on that item are raised, never lowered, and the list row is refreshed through notifyItemChanged.
 * Score and statistics pushes run on MatchPushThreadPool, and the latest payload per match goes
 * into pushCache. startObserving must be called before any push arrives, and release undoes it and
 * drops the cached items.
 */
package com.yb.ballworld.score.ui.match.manager;

import android.util.Log;
import android.util.SparseIntArray;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.data.match.ConstantStatusCode;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.data.match.MatchScheduleTodayPeriodBean;
import com.yb.ballworld.baselib.data.match.MatchScheduleTodayPeriodItemScoreBean;
import com.yb.ballworld.baselib.data.match.MatchStatus;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayStatsResponseItemBean;
import com.yb.ballworld.common.im.entity.FootballEvent;
import com.yb.ballworld.common.im.entity.FootballScore;
import com.yb.ballworld.common.im.entity.PushScore;
import com.yb.ballworld.common.im.entity.PushStatus;
import com.yb.ballworld.common.threadpool.MatchPushThreadPool;
import com.yb.ballworld.common.utils.CollectionUtils;
import com.yb.ballworld.common.utils.JsonUtil;
import com.yb.ballworld.score.ui.match.scorelist.ui.anima.ScoreAnimationHelperFoot;
import com.yb.ballworld.score.ui.match.scorelist.vm.ScoreListUtil;

import java.lang.ref.SoftReference;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Football-specific manager; getSportType returns 1, and that filters pushes and feeds the
 * overtime status checks.
 */
public class FootballDataManager extends ScoreDataManager {
    private SparseIntArray intCache = new SparseIntArray();
    /**
     * Holds the most recent push per match under keys "FootballScore_" or "PushScore_" plus the
     * match id. It is written even when the match is not in the list cache.
     */
    private HashMap<String, Object> pushCache = new HashMap<>();
    /**
     * Plays the goal animation in updateScore. The update methods return early while this is null,
     * so nulling it stops all push handling.
     */
    protected ScoreAnimationHelperFoot scoreAnimationHelper = new ScoreAnimationHelperFoot();

    private static FootballDataManager instance;

    private boolean statusChanged;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static FootballDataManager getInstance() {
        if (instance == null) {
            synchronized (FootballDataManager.class) {
                if (instance == null) {
                    instance = new FootballDataManager();
                }
            }
        }
        return instance;
    }

    private FootballDataManager() {
    }

    /**
     * Moves status handling off the delivering thread onto the match push pool. Exceptions are
     * printed so a bad push does not break later deliveries.
     */
    Observer<PushStatus> statusObserver = new Observer<PushStatus>() {
        @Override
        public void onChanged(PushStatus pushStatus) {
            MatchPushThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (pushStatus != null) {
                            updateStatus(pushStatus);
                            // Stamped only after updateStatus has returned, so the time marks when
                            // the push was applied. If updateStatus throws, the push gets no
                            // stamp.
                            pushStatus.uiShowTime = dateTimeFormat.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * Same pattern as statusObserver, for goal pushes handled by updateScore.
     */
    Observer<PushScore> scoreObserver = new Observer<PushScore>() {
        @Override
        public void onChanged(PushScore pushScore) {
            MatchPushThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (pushScore != null) {
                            updateScore(pushScore);
                            pushScore.uiShowTime = dateTimeFormat.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };
    /**
     * One instance serves two channels, so a statistics push from either key goes through
     * updateFootballScore.
     */
    Observer<FootballScore> footballScoreObserver = new Observer<FootballScore>() {
        @Override
        public void onChanged(FootballScore footballScore) {
            MatchPushThreadPool.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (footballScore != null) {
                            updateFootballScore(footballScore);
                            footballScore.uiShowTime = dateTimeFormat.format(new Date());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };
    /**
     * Unlike the other observers, this one does not hand off to the pool: onEventMessage runs on
     * whichever thread LiveEventBus delivers on.
     */
    Observer<String> eventMessageObserver = eventMessage -> {
        onEventMessage(eventMessage);
    };

    /**
     * Both "statisticsSoccer" and "soccerScoreStatic" carry FootballScore and share
     * footballScoreObserver. unregisterObservers must remove the same observer objects from the
     * same keys.
     */
    private void registerObservers() {
        LiveEventBus.get("status_football", PushStatus.class).observeForever(statusObserver);
        LiveEventBus.get("score_football", PushScore.class).observeForever(scoreObserver);
        LiveEventBus.get("statisticsSoccer", FootballScore.class).observeForever(footballScoreObserver);
        LiveEventBus.get("soccerScoreStatic", FootballScore.class).observeForever(footballScoreObserver);
        LiveEventBus.get("eventMessageList", String.class).observeForever(eventMessageObserver);
    }

    /**
     * Replaces the per-slot event markers of a listed match. Malformed JSON, a null result or
     * missing status maps end up in the catch and are only logged.
     */
    private void onEventMessage(String eventMessage) {
        Log.e("test_push", "eventMessageList : " + eventMessage);
        try {
            FootballEvent footballEvent = JsonUtil.fromJson(eventMessage, FootballEvent.class);
            // Event messages from other sports share the channel, so anything whose sport id is
            // not 1 is dropped.
            if (footballEvent.getSportId() != getSportType()) {
                return;
            }
            if (getCurrentPrimaryCache() == null) {
                return;
            }
            SoftReference<MatchScheduleListItemBean> cache = getCurrentPrimaryCache().get(footballEvent.getMatchId());
            if (cache == null) {
                return;
            }

            // The list item is softly held, so the collector may have cleared it; a cleared
            // reference is treated like an unlisted match.
            MatchScheduleListItemBean matchScheduleListItemBean = cache.get();
            if (matchScheduleListItemBean == null) {
                return;
            }
            if (CollectionUtils.isEmpty(footballEvent.getEventList())) {
                return;
            }
            boolean hasChanged = false;
            LinkedHashMap<String, MatchStatus> matchStatus1 = matchScheduleListItemBean.getAwayStatus();
            LinkedHashMap<String, MatchStatus> matchStatus2 = matchScheduleListItemBean.getHostStatus();
            int size = footballEvent.getEventList().size();
            for (int i = 0; i < size; i++) {
                MatchStatus matchStatus = footballEvent.getEventList().get(i);
                // The slot key is the event's position in the whole pushed list, not a per-team
                // count. With teamIds [1, 2, 1], host gets keys "0" and "2" and away gets "1".
                String index = String.valueOf(i);
                // teamId 1 goes to the host map; every other value, 0 included, goes to the away
                // map.
                if (matchStatus.getTeamId() == 1) {
                    MatchStatus m2 = matchStatus2.get(index);
                    // Uses equals, so re-sending an identical event list changes nothing and
                    // triggers no refresh.
                    if (Objects.equals(m2, matchStatus)) {
                        continue;
                    }
                    matchStatus2.put(index, matchStatus);
                    hasChanged = true;
                } else {
                    MatchStatus m1 = matchStatus1.get(index);
                    if (Objects.equals(m1, matchStatus)) {
                        continue;
                    }
                    matchStatus1.put(index, matchStatus);
                    hasChanged = true;
                }
            }
            if (hasChanged) {
                Log.e("test_push", "eventMessageList changed: 通知列表界面刷新");
                notifyItemChanged(matchScheduleListItemBean, false);
            }
        } catch (Exception e) {
            Log.e("test_push", "eventMessageList error: ", e);
        }
    }

    /**
     * Removes the exact observer instances added in registerObservers. Without this the forever
     * observers would keep this singleton receiving pushes after release.
     */
    private void unregisterObservers() {
        LiveEventBus.get("status_football", PushStatus.class).removeObserver(statusObserver);
        LiveEventBus.get("score_football", PushScore.class).removeObserver(scoreObserver);
        LiveEventBus.get("statisticsSoccer", FootballScore.class).removeObserver(footballScoreObserver);
        LiveEventBus.get("soccerScoreStatic", FootballScore.class).removeObserver(footballScoreObserver);
        LiveEventBus.get("eventMessageList", String.class).removeObserver(eventMessageObserver);
    }

    /**
     * Compared against each push's sport id, and passed to ConstantStatusCode.isOverTime in both
     * update paths.
     */
    @Override
    public int getSportType() {
        return 1;
    }

    public SparseIntArray getIntCache() {
        return intCache;
    }

    public HashMap<String, Object> getPushCache() {
        return pushCache;
    }

    public ScoreAnimationHelperFoot getScoreAnimationHelper() {
        return scoreAnimationHelper;
    }

    /**
     * Registers the bus observers. Until this runs, no push reaches the update methods.
     */
    public void startObserving() {
        registerObservers();
    }

    /**
     * Unsubscribes first, so no new push comes in while the caches are cleared. Then it empties
     * both match caches and drops the four group header items, so a later startObserving begins
     * with empty state.
     */
    public void release() {
        unregisterObservers();
        if (getCurrentPrimaryCache() != null) {
            getCurrentPrimaryCache().clear();
        }
        if (getCurrentSecondaryCache() != null) {
            getCurrentSecondaryCache().clear();
        }
        goingItem = null;
        uncomingItem = null;
        finishedItem = null;
        unknownItem = null;
    }

    /**
     * Merges a statistics push into the listed match. Each counter only moves upward, so a late or
     * repeated push cannot undo a newer value. Whatever path it takes, the finally block drops the
     * match from FootballPushManager once it is finished or abnormal.
     */
    public void updateFootballScore(FootballScore footballScore) {
        if (scoreAnimationHelper == null) {
            return;
        }
        MatchScheduleListItemBean matchScheduleListItemBean = null;
        try {
            // Cached before any lookup, so the payload is kept even for matches that are not in
            // the current list.
            getInstance().getPushCache().put("FootballScore_" + footballScore.matchId, footballScore);
            if (getCurrentPrimaryCache() == null) {
                return;
            }
            SoftReference<MatchScheduleListItemBean> cache = getCurrentPrimaryCache().get(footballScore.getMatchId());
            if (cache == null) {
                return;
            }
            matchScheduleListItemBean = cache.get();
            if (matchScheduleListItemBean == null) {
                return;
            }
            // Guards against a cache entry stored under one id but holding an item for another
            // match. That case is ignored, but the finally block still sees the item.
            if (matchScheduleListItemBean.matchId != footballScore.getMatchId()) {
                return;
            }
            // Team names are copied onto the push object, so later readers of pushCache get names
            // with the statistics.
            footballScore.hostTeamName = matchScheduleListItemBean.hostTeamName;
            footballScore.guestTeamName = matchScheduleListItemBean.guestTeamName;
            boolean hasChanged = false;
            // Each side is raised only when the pushed value is higher. With stored host half
            // score 1, a push of 0 or 1 leaves it, and a push of 2 sets it to 2 and flags a
            // refresh.
            if (footballScore.getHalfScore() != null) {
                if (footballScore.getHalfScore().getHostValue() > matchScheduleListItemBean.hostHalfScore) {
                    matchScheduleListItemBean.hostHalfScore = footballScore.getHalfScore().getHostValue();
                    hasChanged = true;
                }
                if (footballScore.getHalfScore().getGuestValue() > matchScheduleListItemBean.guestHalfScore) {
                    matchScheduleListItemBean.guestHalfScore = footballScore.getHalfScore().getGuestValue();
                    hasChanged = true;
                }
            }
            if (footballScore.getCornerScore() != null) {
                // Corners, yellow cards and red cards all share one stats bean. A missing bean
                // starts at zeros, and it is written back onto the item even when no value rose.
                MatchScheduleTodayStatsResponseItemBean penalty = matchScheduleListItemBean.penalty;
                if (penalty == null) {
                    penalty = new MatchScheduleTodayStatsResponseItemBean(footballScore.getMatchId(), 0, 0, 0, 0, 0, 0);
                }
                if (footballScore.getCornerScore().getHostValue() > penalty.getHostCorner()) {
                    penalty.setHostCorner(footballScore.getCornerScore().getHostValue());
                    hasChanged = true;
                }
                if (footballScore.getCornerScore().getGuestValue() > penalty.getGuestCorner()) {
                    penalty.setGuestCorner(footballScore.getCornerScore().getGuestValue());
                    hasChanged = true;
                }
                matchScheduleListItemBean.penalty = penalty;
            }

            if (footballScore.getYellowCardScore() != null) {
                MatchScheduleTodayStatsResponseItemBean penalty = matchScheduleListItemBean.penalty;
                if (penalty == null) {
                    penalty = new MatchScheduleTodayStatsResponseItemBean(footballScore.getMatchId(), 0, 0, 0, 0, 0, 0);
                }
                if (footballScore.getYellowCardScore().getHostValue() > penalty.getHostYellow()) {
                    hasChanged = true;
                    penalty.setHostYellow(footballScore.getYellowCardScore().getHostValue());
                }
                if (footballScore.getYellowCardScore().getGuestValue() > penalty.getGuestYellow()) {
                    hasChanged = true;
                    penalty.setGuestYellow(footballScore.getYellowCardScore().getGuestValue());
                }
                matchScheduleListItemBean.penalty = penalty;
            }
            if (footballScore.getRedCardScore() != null) {

                MatchScheduleTodayStatsResponseItemBean penalty = matchScheduleListItemBean.penalty;
                if (penalty == null) {
                    penalty = new MatchScheduleTodayStatsResponseItemBean(footballScore.getMatchId(), 0, 0, 0, 0, 0, 0);
                }
                // mergeRedCards returns the host and guest counts in slots 0 and 1. Slot 2 decides
                // whether anything changed, and the counts are applied only when that slot is
                // positive.
                int[] arr = ScoreListUtil.mergeRedCards(
                        penalty.getHostRed(),
                        footballScore.getRedCardScore().getHostValue(),
                        penalty.getGuestRed(),
                        footballScore.getRedCardScore().getGuestValue());
                if (arr[2] > 0) {
                    hasChanged = true;

                    penalty.setHostRed(arr[0]);
                    penalty.setGuestRed(arr[1]);
                }
                matchScheduleListItemBean.penalty = penalty;
            }
            // Entered when the row's status code says penalties or overtime, or when the push
            // carries overtime or penalty scores. Any period part that has to be created counts as
            // a change.
            if (ConstantStatusCode.isPenalties(matchScheduleListItemBean.statusCode) || ConstantStatusCode.isOverTime(getSportType(), matchScheduleListItemBean.statusCode)
                    || footballScore.getOvertimeScore() != null || footballScore.getPenaltyScore() != null) {
                //加时赛
                MatchScheduleTodayPeriodBean period = matchScheduleListItemBean.period;
                if (period == null) {
                    period = new MatchScheduleTodayPeriodBean();
                    hasChanged = true;
                }

                // The normal-time entry starts from the row's current team scores and then only
                // rises to match them. For example, stored 1–1 with row score 2–1 becomes 2–1.
                MatchScheduleTodayPeriodItemScoreBean item1 = period.Normaltime;
                if (item1 == null) {
                    item1 = new MatchScheduleTodayPeriodItemScoreBean(matchScheduleListItemBean.hostTeamScore, matchScheduleListItemBean.guestTeamScore);
                    hasChanged = true;
                } else {
                    if (item1.getTeam1() < matchScheduleListItemBean.hostTeamScore) {
                        item1.setTeam1(matchScheduleListItemBean.hostTeamScore);
                        hasChanged = true;
                    }
                    if (item1.getTeam2() < matchScheduleListItemBean.guestTeamScore) {
                        item1.setTeam2(matchScheduleListItemBean.guestTeamScore);
                        hasChanged = true;
                    }
                }
                period.Normaltime = item1;

                // The overtime entry starts at 0–0 and takes each pushed side only if it is
                // higher, like the half-time rule.
                MatchScheduleTodayPeriodItemScoreBean item2 = period.Overtime;
                if (item2 == null) {
                    item2 = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                    hasChanged = true;
                }
                if (footballScore.getOvertimeScore() != null) {
                    if (item2.getTeam1() < footballScore.getOvertimeScore().getHostValue()) {
                        item2.setTeam1(footballScore.getOvertimeScore().getHostValue());
                        hasChanged = true;
                    }
                    if (item2.getTeam2() < footballScore.getOvertimeScore().getGuestValue()) {
                        item2.setTeam2(footballScore.getOvertimeScore().getGuestValue());
                        hasChanged = true;
                    }
                }
                period.Overtime = item2;

                // The penalty entry follows the same start-at-zero, raise-only rule, using the
                // pushed penalty score.
                MatchScheduleTodayPeriodItemScoreBean item3 = period.Penalties;
                if (item3 == null) {
                    item3 = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                    hasChanged = true;
                }
                if (footballScore.getPenaltyScore() != null) {
                    if (item3.getTeam1() < footballScore.getPenaltyScore().getHostValue()) {
                        item3.setTeam1(footballScore.getPenaltyScore().getHostValue());
                        hasChanged = true;
                    }
                    if (item3.getTeam2() < footballScore.getPenaltyScore().getGuestValue()) {
                        item3.setTeam2(footballScore.getPenaltyScore().getGuestValue());
                        hasChanged = true;
                    }
                }
                period.Penalties = item3;
                matchScheduleListItemBean.period = period;
            }

            if (hasChanged) {
                // Flags the row as refreshed by a score push before notifying, passing false where
                // updateStatus passes true.
                matchScheduleListItemBean.isScorePush = true;
                notifyItemChanged(matchScheduleListItemBean, false);
            }
        } catch (Exception e) {
            Log.e("test_push", "updateBallScore: ", e);
        } finally {
            // Runs even after an early return or an exception, but only once a list item was
            // found.
            if (matchScheduleListItemBean != null) {
                if (matchScheduleListItemBean.isFinished() || matchScheduleListItemBean.isAbnormal()) {
                    FootballPushManager.getInstance().removeMatch(matchScheduleListItemBean.matchId);
                }
            }
        }
    }

    /**
     * Applies a goal push to the listed match and plays the goal animation when a side's score
     * rose. The finally block fills team names and match time into the push even when the match is
     * not listed, using FootballPushManager's stored PushScore as the fallback source.
     */
    public void updateScore(PushScore data) {
        if (data.sportId != getSportType()) {
            return;
        }

        if (scoreAnimationHelper == null) {
            return;
        }

        MatchScheduleListItemBean matchScheduleListItemBean = null;
        boolean hasChanged = false;
        try {
            // Kept under "PushScore_" plus the match id before the lookup. An unlisted match still
            // gets its latest goal push stored.
            getInstance().getPushCache().put("PushScore_" + data.matchId, data);
            if (getCurrentPrimaryCache() == null) {
                return;
            }
            SoftReference<MatchScheduleListItemBean> cache = getCurrentPrimaryCache().get(data.getMatchId());
            if (cache == null) {
                return;
            }

            matchScheduleListItemBean = cache.get();
            if (matchScheduleListItemBean == null) {
                return;
            }

            if (matchScheduleListItemBean.matchId != data.matchId) {
                return;
            }
            // Names and match time are copied early, so the push object carries them even if an
            // exception hits before the finally block.
            data.enHostTeamName = matchScheduleListItemBean.enHostTeamName;
            data.enGuestTeamName = matchScheduleListItemBean.enGuestTeamName;
            data.hostTeamName = matchScheduleListItemBean.hostTeamName;
            data.guestTeamName = matchScheduleListItemBean.guestTeamName;

            data.matchTime = matchScheduleListItemBean.matchTime;

            // Current and pushed normal-time scores are merged together with both timePlayed
            // values. The result gives host and guest in slots 0 and 1 and a change code in slot
            // 2, where 0 means no change.
            int[] arr = ScoreListUtil.mergeScores(
                    matchScheduleListItemBean.hostTeamScore,
                    data.hostTeamNormalTimeScore,
                    matchScheduleListItemBean.guestTeamScore,
                    data.guestTeamNormalTimeScore,
                    matchScheduleListItemBean.timePlayed,
                    data.timePlayed);
            Logan.log("footballScore", "tempMatch.timePlayed=" + matchScheduleListItemBean.timePlayed + ", data.timePlayed=" + data.timePlayed +
                    ", tempMatch.hostTeamScore=" + matchScheduleListItemBean.hostTeamScore +
                    ", data.hostTeamNormalTimeScore=" + data.hostTeamNormalTimeScore +
                    ", data.hostTeamScore=" + data.hostTeamScore +
                    ", tempMatch.guestTeamScore=" + matchScheduleListItemBean.guestTeamScore +
                    ", data.guestTeamNormalTimeScore=" + data.guestTeamNormalTimeScore +
                    ", data.guestTeamScore=" + data.guestTeamScore);
            if (arr[2] > 0) {
                data.matchTime = matchScheduleListItemBean.matchTime;
                hasChanged = true;
                // A change code of 1 marks the host as the scoring side, and any other positive
                // code marks the guest. The animation uses this flag.
                data.setHostScore(arr[2] == 1);
                matchScheduleListItemBean.hostTeamScore = arr[0];
                matchScheduleListItemBean.guestTeamScore = arr[1];
            }
            if (hasChanged) {
                matchScheduleListItemBean.isScorePush = true;
                // After the merged values are applied, the row scores are set to the pushed
                // normal-time scores. Those pushed values are what the refreshed row shows.
                matchScheduleListItemBean.hostTeamScore = data.hostTeamNormalTimeScore;
                matchScheduleListItemBean.guestTeamScore = data.guestTeamNormalTimeScore;
                notifyItemChanged(matchScheduleListItemBean, false);
            }


        } catch (Exception e) {
            Log.e("test_push", "updateScore: ", e);
        } finally {
            // Looked up before the branch, so a push for a match missing from the list can still
            // borrow names and match time from the stored push.
            PushScore pushScore = FootballPushManager.getInstance().getPushScore(data.matchId);
            if (matchScheduleListItemBean != null) {
                data.hostTeamName = matchScheduleListItemBean.hostTeamName;
                data.enHostTeamName = matchScheduleListItemBean.enHostTeamName;
                data.guestTeamName = matchScheduleListItemBean.guestTeamName;
                data.enGuestTeamName = matchScheduleListItemBean.enGuestTeamName;
                data.matchTime = matchScheduleListItemBean.matchTime;
                data.tcHostTeamName = matchScheduleListItemBean.getTcHostTeamName();
                data.tcGuestTeamName = matchScheduleListItemBean.getTcGuestTeamName();
            } else if (pushScore != null) {
                data.hostTeamName = pushScore.hostTeamName;
                data.enHostTeamName = pushScore.enHostTeamName;
                data.guestTeamName = pushScore.guestTeamName;
                data.enGuestTeamName = pushScore.enGuestTeamName;
                data.matchTime = pushScore.matchTime;
                data.tcHostTeamName = pushScore.getTcHostTeamName();
                data.tcGuestTeamName = pushScore.getTcGuestTeamName();
            }
            // Shown only when the push raised a side's score in the match's row; a stale or
            // repeated push, or one for a match not listed, shows nothing.
            if (hasChanged) {
                scoreAnimationHelper.showScoreAnimation(data, data.isHostScore(), true);
            }
            // Finished or abnormal matches are taken out of FootballPushManager after the
            // animation decision, whether or not the score changed.
            if (matchScheduleListItemBean != null) {
                if (matchScheduleListItemBean.isFinished() || matchScheduleListItemBean.isAbnormal()) {
                    FootballPushManager.getInstance().removeMatch(matchScheduleListItemBean.matchId);
                }
            }
        }
    }

    /**
     * Applies a status push to the listed match. Unlike the score paths, exceptions propagate to
     * the caller, which in statusObserver only prints them.
     */
    public void updateStatus(PushStatus data) {
        if (data.getSportId() != getSportType()) {
            return;
        }

        if (scoreAnimationHelper == null) {
            return;
        }
        if (getCurrentPrimaryCache() == null) {
            return;
        }
        SoftReference<MatchScheduleListItemBean> cache = getCurrentPrimaryCache().get(data.getMatchId());
        if (cache == null) {
            return;
        }
        MatchScheduleListItemBean matchScheduleListItemBean = cache.get();
        if (matchScheduleListItemBean == null) {
            return;
        }
        // A push with less played time than the row is dropped as stale. With the row at 45 and a
        // push at 44, nothing changes; a push at 45 or more replaces time, code, label and status.
        if (matchScheduleListItemBean.timePlayed <= data.getTimePlayed()) {
            matchScheduleListItemBean.timePlayed = data.getTimePlayed();
            matchScheduleListItemBean.statusCode = data.getStatusCode();
            matchScheduleListItemBean.statusLable = data.getStatusDesc();
            matchScheduleListItemBean.status = data.getStatus();
            // When the game moves into overtime or penalties, the missing period parts are created
            // so the row can show them before any score push arrives. Normal time starts from the
            // current scores.
            if (ConstantStatusCode.isPenalties(data.getStatusCode()) || ConstantStatusCode.isOverTime(getSportType(), data.getStatusCode())) {
                //加时赛
                MatchScheduleTodayPeriodBean period = matchScheduleListItemBean.period;
                if (period == null) {
                    period = new MatchScheduleTodayPeriodBean();
                    matchScheduleListItemBean.period = period;
                }
                if (period.Normaltime == null) {
                    period.Normaltime = new MatchScheduleTodayPeriodItemScoreBean(matchScheduleListItemBean.hostTeamScore, matchScheduleListItemBean.guestTeamScore);
                }
                if (period.Overtime == null) {
                    period.Overtime = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                }
                // The penalties entry is created only for a penalties status, not for plain
                // overtime.
                if (ConstantStatusCode.isPenalties(data.getStatusCode())) {
                    if (period.Penalties == null) {
                        period.Penalties = new MatchScheduleTodayPeriodItemScoreBean(0, 0);
                    }
                }
            }
            // Refreshes the row for every accepted status push, even if no field actually changed.
            notifyItemChanged(matchScheduleListItemBean, true);
        }
        // This compares after the update above, so after an accepted push the two match. The flag
        // is set only when a stale push carried a different status, and this method never clears
        // it.
        if (matchScheduleListItemBean.status != data.getStatus()) {
            if (!statusChanged) {
                statusChanged = true;
            }
        }
    }
}
