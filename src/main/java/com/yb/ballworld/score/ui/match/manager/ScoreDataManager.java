/*
 * Turns a day's schedule response into flat adapter rows for a score list, and keeps per-sport
 * caches of the match beans it shows. refreshAll or refreshGoing store the response sections in
 * instance fields. getAllDataList and the other getters then run the static builders, which insert
 * date headers between days and wrap each match in a MatchScheduleScoreBean whose view type and
 * status depend on its section. Building the top, going or full list replaces the static
 * soft-reference caches for this manager's sport, and updateFocus later sets the focus flag
 * through those references. Subclasses supply the sport number, and getManagerForSport picks the
 * matching singleton.
 */
package com.yb.ballworld.score.ui.match.manager;

import android.util.Log;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.api.data.NotifyItemChangedEvent;
import com.yb.ballworld.baselib.data.match.MatchScheduleListItemBean;
import com.yb.ballworld.baselib.data.response.MatchScheduleTodayResponse;
import com.yb.ballworld.baselib.data.response.MathScheduleTodayResponseItem;
import com.yb.ballworld.baselib.entity.MatchExtendsEntity;
import com.yb.ballworld.baselib.repository.FollowedRepository;
import com.yb.ballworld.baselib.repository.MatchExtendsRepository;
import com.yb.ballworld.baselib.utils.ListUtil;
import com.yb.ballworld.baselib.utils.TimeUtils;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.utils.CollectionUtils;
import com.yb.ballworld.score.data.MatchScheduleScoreBean;
import com.yb.ballworld.score.data.MatchTimeBean;
import com.yb.ballworld.score.ui.match.scorelist.vm.MergeDataUtil;
import com.yb.ballworld.score.ui.match.scorelist.vm.RefreshType;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Subclasses only supply getSportType. That number selects the cache maps and is passed to follow
 * lookups and change events.
 */
public abstract class ScoreDataManager {
    /**
     * Day key shared by all builders: two matches fall in the same group when their times format
     * to the same string in the device's default locale and time zone. It also forms the first
     * part of each header title.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy_MM_dd HH:mm:ss");

    /**
     * Response sections held from refreshAll or refreshGoing until the next list build. They are
     * only read when a list is built, so a refresh alone changes no rows.
     */
    protected MathScheduleTodayResponseItem goingItem;

    protected MathScheduleTodayResponseItem uncomingItem;
    protected MathScheduleTodayResponseItem finishedItem;
    protected MathScheduleTodayResponseItem unknownItem;
    /**
     * Set by refreshAll from resp.top, but unlike the other sections it is left as is when a null
     * response clears them.
     */
    public MathScheduleTodayResponseItem topItem;
    protected boolean flagEnabled = false;
    /**
     * Stamped on every refreshAll and refreshGoing call, even when the response is null or a CACHE
     * refresh keeps the old data.
     */
    protected long lastRefreshTime;
    protected long cacheTime = 0;
    public long syncTime = 0;
    /**
     * Time of the last event notifyItemChanged actually posted; zero means none yet, which lets
     * the first call through.
     */
    protected long lastNotifyTime = 0;
    /**
     * Keyed first by sport number, then by match id. Values are soft references, so the beans can
     * still be reclaimed by the garbage collector. Primary is rewritten by full, going and top
     * builds; secondary only by going and top builds.
     */
    public static Map<Integer, Map<Integer, SoftReference<MatchScheduleListItemBean>>> primaryCache = new HashMap<>();
    public static Map<Integer, Map<Integer, SoftReference<MatchScheduleListItemBean>>> secondaryCache = new HashMap<>();

    static {
        // Only sports 1, 2, 5 and 3 get maps. getPrimaryCache and getSecondaryCache return null
        // for any other number.
        primaryCache.put(1, new HashMap<>());
        primaryCache.put(2, new HashMap<>());
        primaryCache.put(5, new HashMap<>());
        primaryCache.put(3, new HashMap<>());

        secondaryCache.put(1, new HashMap<>());
        secondaryCache.put(2, new HashMap<>());
        secondaryCache.put(5, new HashMap<>());
        secondaryCache.put(3, new HashMap<>());
    }

    public static List<MultiItemEntity> buildFinishedList(MathScheduleTodayResponseItem finishedItem) {
        return buildFinishedListDetailed(finishedItem, true, false);
    }

    /**
     * isStatus only controls whether day headers are added; the day tracking still advances when
     * they are not. Every match becomes a viewType 1, status 3 row, with its stored extends merged
     * in when present.
     */
    public static List<MultiItemEntity> buildFinishedListDetailed(MathScheduleTodayResponseItem finishedItem, boolean isStatus, boolean isHotItem) {
        List<MultiItemEntity> finishList = new ArrayList<>();
        // A null finishedItem yields an empty list, as in the uncoming and unknown builders.
        if (finishedItem == null) {
            return finishList;
        }
        // Extends are looked up before the match list is checked.
        final HashMap<Integer, MatchExtendsEntity> matchId2Extends = MatchExtendsRepository.getMatchExtendsByIds(finishedItem.getMatchIds());
        if (finishedItem.getMatches() != null && finishedItem.getCount() != 0) {
            String finishedDate = null;
            for (MatchScheduleListItemBean match : finishedItem.getMatches()) {
                String matchDate = dateFormat.format(match.matchTime);
                if (isNewDay(match, finishedDate, matchDate)) {
                    MatchTimeBean MatchTimeBean = buildTimeHeader(match, matchDate);
                    if (isStatus) {
                        finishList.add(MatchTimeBean);
                    }
                    // Updated only when a header is due. A leading run of today's matches
                    // therefore leaves it null, and each of them is compared against today again.
                    finishedDate = matchDate;
                }
                // Merging writes the stored extra data into the match bean itself, so anything
                // else holding this bean sees the change too.
                final MatchExtendsEntity matchExtendsEntity = matchId2Extends.get(match.matchId);
                if (matchExtendsEntity != null) {
                    MergeDataUtil.mergeExtends(matchExtendsEntity, match);
                }
                final MatchScheduleScoreBean scoreBean = new MatchScheduleScoreBean(match, 1, 3);
                scoreBean.isHotItem = isHotItem;
                finishList.add(scoreBean);
            }
        }
        return finishList;
    }

    /**
     * Status codes 40 to 43 take precedence: the bean's own status is rewritten to 4 before
     * wrapping, so the caller's itemBean changes as well. Otherwise status 1 maps to viewType 2,
     * statuses 2 and 3 to viewType 1, and anything else to viewType 2 with status 4. For example,
     * status 2 with statusCode 10 gives viewType 1, status 2.
     */
    public static MatchScheduleScoreBean convertToScoreBean(MatchScheduleListItemBean itemBean) {
        int viewType;
        int status;
        if (itemBean.statusCode == 40 || itemBean.statusCode == 41 || itemBean.statusCode == 42 || itemBean.statusCode == 43){
            itemBean.status = 4;
            viewType = 2;
            status = 4;
        }else {
            switch (itemBean.status) {
                case 1:
                    viewType = 2;
                    status = 1;
                    break;
                case 2:
                    viewType = 1;
                    status = 2;
                    break;
                case 3:
                    viewType = 1;
                    status = 3;
                    break;
                default:
                    viewType = 2;
                    status = 4;
                    break;
            }
        }
        MatchScheduleScoreBean scoreBean = new MatchScheduleScoreBean(itemBean,viewType ,status );
        return scoreBean;
    }

    /**
     * Uncoming rows without headers and without the hot flag.
     */
    public static List<MultiItemEntity> buildUncomingList(MathScheduleTodayResponseItem uncomingItem) {
        return buildUncomingListDetailed(uncomingItem, false, false);
    }



    /**
     * Every row gets status 1. Matches whose own status is already 2 or 3 use viewType 1, the rest
     * viewType 2. A null item, null matches or a zero count yield an empty list.
     */
    public static List<MultiItemEntity> buildUncomingListDetailed(MathScheduleTodayResponseItem uncomingItem, boolean isStatus, boolean isHotItem) {
        List<MultiItemEntity> uncomingList = new ArrayList<>();
        if (uncomingItem != null && uncomingItem.getMatches() != null && uncomingItem.getCount() != 0) {
            String uncomingDate = null;
            for (MatchScheduleListItemBean match : uncomingItem.getMatches()) {
                String matchDate = dateFormat.format(match.matchTime);
                if (isNewDay(match, uncomingDate, matchDate)) {
                    MatchTimeBean MatchTimeBean = buildTimeHeader(match, matchDate);
                    if (isStatus) {
                        uncomingList.add(MatchTimeBean);
                    }
                    uncomingDate = matchDate;
                }
                if (match.status == 3 || match.status == 2) {
                    final MatchScheduleScoreBean scoreBean = new MatchScheduleScoreBean(match, 1, 1);
                    scoreBean.isHotItem = isHotItem;
                    uncomingList.add(scoreBean);
                } else {
                    final MatchScheduleScoreBean scoreBean = new MatchScheduleScoreBean(match, 2, 1);
                    scoreBean.isHotItem = isHotItem;
                    uncomingList.add(scoreBean);
                }
            }
        }
        return uncomingList;
    }

    /**
     * Unknown rows without headers and without the hot flag.
     */
    public static List<MultiItemEntity> buildUnknownList(MathScheduleTodayResponseItem unknownItem) {
        return buildUnknownListDetailed(unknownItem, false, false);
    }

    /**
     * Same header handling as the other builders. Every match becomes viewType 1, status 4,
     * whatever its own status.
     */
    public static List<MultiItemEntity> buildUnknownListDetailed(MathScheduleTodayResponseItem unknownItem, boolean isStatus, boolean isHotItem) {
        List<MultiItemEntity> unknownList = new ArrayList<>();
        if (unknownItem != null && unknownItem.getMatches() != null && unknownItem.getCount() != 0) {
            String unknownDate = null;
            for (MatchScheduleListItemBean match : unknownItem.getMatches()) {
                String matchDate = dateFormat.format(match.matchTime);
                if (isNewDay(match, unknownDate, matchDate)) {
                    MatchTimeBean MatchTimeBean = buildTimeHeader(match, matchDate);
                    if (isStatus) {
                        unknownList.add(MatchTimeBean);
                    }
                    unknownDate = matchDate;
                }
                final MatchScheduleScoreBean scoreBean = new MatchScheduleScoreBean(match, 1, 4);
                scoreBean.isHotItem = isHotItem;
                unknownList.add(scoreBean);
            }
        }
        return unknownList;
    }

    /**
     * The first match gets a header only if it is not on today's date, so today's leading games
     * sit under no header. After that, a header is due whenever the date changes. For matches on
     * today, today, D and D, only the third gets one.
     */
    static boolean isNewDay(MatchScheduleListItemBean match, String lastMatchDate, String matchDate) {
        String currentDate = dateFormat.format(System.currentTimeMillis());
        if (lastMatchDate == null) {
            return !matchDate.equals(currentDate);
        } else {
            return !lastMatchDate.equals(matchDate);
        }
    }

    /**
     * The title is the day key, four spaces, then TimeUtils' time text for the match. The header
     * also carries the match's time and status.
     */
    static MatchTimeBean buildTimeHeader(MatchScheduleListItemBean match, String matchDate) {
        String matchTime = TimeUtils.formatTime(match.matchTime);
        String title = matchDate + "    " + matchTime;
        return new MatchTimeBean(title, match.matchTime, match.status);
    }

    /**
     * Concatenates the sections in the fixed order top, going, uncoming, finished, unknown, with
     * each flag choosing where day headers appear. Locking the instance keeps refreshAll, which
     * takes the same monitor, from swapping sections mid-build.
     */
    private synchronized List<MultiItemEntity> collectAllDataList(boolean hotlistMode, boolean firstPage, boolean tomorrow, boolean status, boolean isHotItem) {
        List<MultiItemEntity> lst = new ArrayList<>();

        // buildTopList and buildGoingList each rewrite both caches for this sport as a side
        // effect. The primary cache is overwritten again at the end of this method.
        final List<MultiItemEntity> topList = buildTopList(getSportType(), topItem, false, isHotItem);
        if (!CollectionUtils.isEmpty(topList)) {
            lst.addAll(topList);
        }

        List<MultiItemEntity> goingList = buildGoingList(getSportType(), goingItem, hotlistMode, isHotItem);
        if (goingList != null && goingList.size() > 0) {
            // The going section never opens with a header here: a leading one is dropped even when
            // hotlistMode asked for headers.
            if (goingList.get(0) instanceof MatchTimeBean) {
                goingList.remove(0);
            }
            lst.addAll(goingList);
        }

        List<MultiItemEntity> uncomingList = buildUncomingListDetailed(uncomingItem, firstPage, isHotItem);
        if (uncomingList != null) {
            lst.addAll(uncomingList);
        }

        final List<MultiItemEntity> finishedList = buildFinishedListDetailed(finishedItem, tomorrow, isHotItem);
        if (finishedList != null && finishedList.size() > 0) {
            // The separator appears only on the first page and only when earlier rows exist, so a
            // list of finished matches alone starts without it.
            if (firstPage && !ListUtil.isEmpty(lst)) {
                lst.add(new MatchTimeBean("已结束", System.currentTimeMillis(), 3));
            }
            lst.addAll(finishedList);
        }
        final List<MultiItemEntity> unknownList = buildUnknownListDetailed(unknownItem, status, isHotItem);
        if (unknownList != null) {
            lst.addAll(unknownList);
        }

        Logan.log("scorelist--> getAllDataList");

        // Follow lookups here pass an empty device id, whereas the going and top builders pass
        // BaseHttpApi.getDeviceId().
        String uid = BaseHttpApi.getUidStr();
        Map<Integer, SoftReference<MatchScheduleListItemBean>> secondary = new HashMap<>();
        // Every score row from every section goes into a fresh map, which then replaces the
        // primary cache. Afterwards that cache matches exactly the rows returned, and a duplicate
        // match id keeps the later row's bean.
        for (MultiItemEntity multiItemEntity : lst) {
            if (multiItemEntity instanceof MatchScheduleScoreBean) {
                final MatchScheduleScoreBean matchScheduleScoreBean = (MatchScheduleScoreBean) multiItemEntity;
                if (matchScheduleScoreBean != null && matchScheduleScoreBean.match != null) {
                    secondary.put(matchScheduleScoreBean.match.matchId, new SoftReference<>(matchScheduleScoreBean.match));
                }
                // Only ever sets focus to 1, so a flag set earlier is never cleared here.
                if (FollowedRepository.isCached(uid, "", String.valueOf(matchScheduleScoreBean.match.matchId), getSportType())) {
                    matchScheduleScoreBean.match.setFocus(1);
                }
            }
        }

        replacePrimaryCache(secondary);
        return lst;
    }

    /**
     * Finished rows with day headers, followed by unknown rows without them.
     */
    public static List<MultiItemEntity> buildFinishedAndUnknownList(MathScheduleTodayResponseItem finishedItem, MathScheduleTodayResponseItem unknownItem) {
        List<MultiItemEntity> finishedList = new ArrayList<>();

        final List<MultiItemEntity> builtFinishedList = buildFinishedList(finishedItem);
        if (builtFinishedList != null) {
            finishedList.addAll(builtFinishedList);
        }
        final List<MultiItemEntity> builtUnknownList = buildUnknownList(unknownItem);
        if (builtUnknownList != null) {
            finishedList.addAll(builtUnknownList);
        }
        return finishedList;
    }

    /**
     * Static synchronized methods lock the class, not a manager instance, so they don't exclude
     * the instance-synchronized refresh and build methods.
     */
    public static synchronized Map<Integer , SoftReference<MatchScheduleListItemBean>> getPrimaryCache(int sportType){
        return primaryCache.get(sportType);
    }

    public static synchronized Map<Integer, SoftReference<MatchScheduleListItemBean>> getSecondaryCache(int sportType){
        return secondaryCache.get(sportType);
    }

    /**
     * Numbers 1, 2, 5 and 3 pick their sport's singleton; any other number falls back to the
     * football manager.
     */
    public static ScoreDataManager getManagerForSport(int sport) {
        if (sport == 1) {
            return FootballDataManager.getInstance();
        } else if (sport == 2) {
            return BasketballDataManager.getInstance();
        }else if (sport == 5) {
            return TennisDataManager.getInstance();
        }else if (sport == 3) {
            return BaseballDataManager.getInstance();
        } else {
            return FootballDataManager.getInstance();
        }
    }

    /**
     * Drops calls arriving within 400 ms of the last posted event, and the timer restarts only on
     * a post: calls at 0, 300 and 450 ms post at 0 and 450. Dropped calls are not retried.
     * Listeners on key_notifyItemChanged receive the bean, this manager's sport and the status
     * flag.
     */
    public void notifyItemChanged(MatchScheduleListItemBean newMatchDetailBean, boolean status) {
        if (lastNotifyTime != 0 && (System.currentTimeMillis() - lastNotifyTime) < 400) {
            return;
        }
        lastNotifyTime = System.currentTimeMillis();
        NotifyItemChangedEvent notifyItemChangedEvent = new NotifyItemChangedEvent(newMatchDetailBean, getSportType());
        notifyItemChangedEvent.setStatus(status);
        LiveEventBus.get("key_notifyItemChanged").post(notifyItemChangedEvent);
    }


    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }


    public void setFlagEnabled(boolean enabled) {
        flagEnabled = enabled;
    }


    /**
     * A non-null response replaces all five sections, null entries included. A null response
     * clears going, uncoming, finished and unknown, unless the refresh type is CACHE, in which
     * case the previous data stays.
     */
    public synchronized void refreshAll(MatchScheduleTodayResponse resp, RefreshType type) {
        lastRefreshTime = System.currentTimeMillis();
        if (resp != null) {
            topItem = resp.top;
            goingItem = resp.going;
            uncomingItem = resp.uncoming;
            finishedItem = resp.finished;
            unknownItem = resp.unknown;
        } else {
            if (RefreshType.CACHE != type) {
                goingItem = null;
                uncomingItem = null;
                finishedItem = null;
                unknownItem = null;
            }
        }


    }

    /**
     * The long id is narrowed to int to match the cache keys. Both caches may reference the same
     * bean, which is then simply set twice. Cleared references and missing ids are skipped, and
     * any exception is printed and swallowed.
     */
    public void updateFocus(long matchId, int focus) {
        try {
            // caches are keyed by Integer match ids
            final Map<Integer, SoftReference<MatchScheduleListItemBean>> matchScheduleListItemBeanMap = getCurrentPrimaryCache();
            SoftReference<MatchScheduleListItemBean> ref = matchScheduleListItemBeanMap.get((int) matchId);
            if (ref != null) {
                MatchScheduleListItemBean bean = ref.get();
                if (bean != null) {
                    bean.setFocus(focus);
                }
            }


            final Map<Integer, SoftReference<MatchScheduleListItemBean>> matchScheduleListItemBeanMap2 = getCurrentSecondaryCache();
            SoftReference<MatchScheduleListItemBean> ref2 = matchScheduleListItemBeanMap2.get((int) matchId);
            if (ref2 != null) {
                MatchScheduleListItemBean bean = ref2.get();
                if (bean != null) {
                    bean.setFocus(focus);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Replaces only the going section, leaving the others and topItem from the last refreshAll.
     */
    public synchronized void refreshGoing(MatchScheduleTodayResponse resp, RefreshType type) {
        lastRefreshTime = System.currentTimeMillis();
        if (resp != null) {
            goingItem = resp.going;
        } else {
            if (RefreshType.CACHE != type) {
                goingItem = null;
            }
        }
    }

    /**
     * Clears and refills the existing map rather than swapping it, so maps already handed out by
     * getPrimaryCache see the new contents. A null argument leaves it empty. Uses this manager's
     * sport, not any sport passed to a builder.
     */
    public synchronized void replacePrimaryCache(Map<Integer, SoftReference<MatchScheduleListItemBean>> cache) {
        getPrimaryCache(getSportType()).clear();
        if (cache != null) {
            getPrimaryCache(getSportType()).putAll(cache);
        }
    }

    /**
     * Same clear-and-refill rule as replacePrimaryCache, applied to the secondary map of this
     * manager's sport.
     */
    public synchronized void replaceSecondaryCache(Map<Integer, SoftReference<MatchScheduleListItemBean>> cache) {
        getSecondaryCache(getSportType()).clear();
        if (cache != null) {
            getSecondaryCache(getSportType()).putAll(cache);
        }
    }

    public abstract int getSportType();

    public List<MultiItemEntity> buildGoingListDefault(int sportType, MathScheduleTodayResponseItem goingItem) {
        return buildGoingList(sportType, goingItem, false,false);
    }

    /**
     * isStatus controls headers. Status 1 matches become viewType 2, status 1; everything else
     * becomes viewType 1, status 2.
     */
    public List<MultiItemEntity> buildGoingList(int sportType, MathScheduleTodayResponseItem goingItem, boolean isStatus, boolean isHotItem) {
        List<MultiItemEntity> goingList = new ArrayList<>();
        List<Integer> toBeRemoveFromCache = new ArrayList<>();
        // The first pass records the ids of cached beans whose status is 2. Those ids are removed
        // only after the new rows are built.
        for (Map.Entry<Integer, SoftReference<MatchScheduleListItemBean>> item : getPrimaryCache(sportType).entrySet()) {
            if (item != null && item.getValue() != null) {
                try {
                    SoftReference<MatchScheduleListItemBean> ref = item.getValue();
                    if (ref != null) {
                        MatchScheduleListItemBean bean = ref.get();
                        if (bean != null) {
                            if (bean.status == 2) {
                                toBeRemoveFromCache.add(bean.matchId);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("ScoreDataManager", "buildGoingDataList: ", e);
                }
            }

        }

        // This one map becomes the contents of both caches, so both end up holding the same soft
        // references.
        Map<Integer, SoftReference<MatchScheduleListItemBean>> secondary = new HashMap<>();
        if (goingItem != null && goingItem.getMatches() != null) {
            String currentDate = null;
            String uid = BaseHttpApi.getUidStr();
            for (MatchScheduleListItemBean match : goingItem.getMatches()) {
                String matchDate = dateFormat.format(match.matchTime);
                if (isNewDay(match, currentDate, matchDate)) {
                    MatchTimeBean MatchTimeBean = buildTimeHeader(match, matchDate);
                    currentDate = matchDate;
                    if (isStatus) {
                        goingList.add(MatchTimeBean);
                    }
                }
                MatchScheduleScoreBean scoreBean;
                if (match.status == 1) {
                    scoreBean = new MatchScheduleScoreBean(match, 2, 1);
                    scoreBean.isHotItem = isHotItem;
                }else {
                    scoreBean = new MatchScheduleScoreBean(match, 1, 2);
                    scoreBean.isHotItem = isHotItem;
                }
                goingList.add(scoreBean);
                secondary.put(scoreBean.match.matchId, new SoftReference<>(scoreBean.match));
                if (FollowedRepository.isCached(uid, BaseHttpApi.getDeviceId(), String.valueOf(scoreBean.match.matchId), sportType)) {
                    scoreBean.match.setFocus(1);
                }
            }
        }

        // replaceSecondary
        replaceSecondaryCache(secondary);

        // Removal uses the sportType argument, while the replace calls around it use
        // getSportType(). The final replace clears the primary map again and refills it with
        // exactly the built rows.
        try {
            for (Integer k : toBeRemoveFromCache) {
                getPrimaryCache(sportType).remove(k);
            }
        } catch (Exception e) {
            Log.e("ScoreDataManager", "buildGoingDataList: ", e);
        }

        replacePrimaryCache(secondary);
        return goingList;
    }

    /**
     * A null item returns an empty list before the caches are touched. Each status gets its own
     * row type: 1 gives viewType 2, status 1; 2 gives 1, 2; 3 gives 1, 3; anything else gives 1,
     * 4. The cache steps follow the same order as buildGoingList.
     */
    public List<MultiItemEntity> buildTopList(int sportType, MathScheduleTodayResponseItem goingItem, boolean isStatus, boolean isHotItem) {
        List<MultiItemEntity> goingList = new ArrayList<>();
        if (goingItem == null) {
            return goingList;
        }
        List<Integer> toBeRemoveFromCache = new ArrayList<>();
        for (Map.Entry<Integer, SoftReference<MatchScheduleListItemBean>> item : getPrimaryCache(sportType).entrySet()) {
            if (item != null && item.getValue() != null) {
                try {
                    SoftReference<MatchScheduleListItemBean> ref = item.getValue();
                    if (ref != null) {
                        MatchScheduleListItemBean bean = ref.get();
                        if (bean != null) {
                            if (bean.status == 2) {
                                toBeRemoveFromCache.add(bean.matchId);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("ScoreDataManager", "buildTopDataList: ", e);
                }
            }

        }

        Map<Integer, SoftReference<MatchScheduleListItemBean>> secondary = new HashMap<>();
        if (goingItem.getMatches() != null) {
            String currentDate = null;
            String uid = BaseHttpApi.getUidStr();
            for (MatchScheduleListItemBean match : goingItem.getMatches()) {
                String matchDate = dateFormat.format(match.matchTime);
                if (isNewDay(match, currentDate, matchDate)) {
                    MatchTimeBean MatchTimeBean = buildTimeHeader(match, matchDate);
                    currentDate = matchDate;
                    if (isStatus) {
                        goingList.add(MatchTimeBean);
                    }
                }
                MatchScheduleScoreBean scoreBean;
                switch (match.status) {
                    case 1:
                        scoreBean = new MatchScheduleScoreBean(match, 2, 1);
                        break;
                    case 2:
                        scoreBean = new MatchScheduleScoreBean(match, 1, 2);
                        scoreBean.isHotItem = isHotItem;
                        break;
                    case 3:
                        scoreBean = new MatchScheduleScoreBean(match, 1, 3);
                        scoreBean.isHotItem = isHotItem;
                        break;
                    default:
                        scoreBean = new MatchScheduleScoreBean(match, 1, 4);
                        break;
                }


                // Applied after the switch for every case, so status 1 and default rows also get
                // the hot flag.
                scoreBean.isHotItem = isHotItem;
                goingList.add(scoreBean);
                secondary.put(scoreBean.match.matchId, new SoftReference<>(scoreBean.match));
                if (FollowedRepository.isCached(uid, BaseHttpApi.getDeviceId(), String.valueOf(scoreBean.match.matchId), sportType)) {
                    scoreBean.match.setFocus(1);
                }
            }
        }

        // replaceSecondary
        replaceSecondaryCache(secondary);

        for (Integer k : toBeRemoveFromCache) {
            getPrimaryCache(sportType).remove(k);
        }

        replacePrimaryCache(secondary);
        return goingList;
    }

    /**
     * Only whichDay 0 outside hot mode counts as the first page, which turns on uncoming headers
     * and the finished separator. Finished and unknown headers are always off here. For example,
     * whichDay 0 with isHotItem false gives firstPage true, while whichDay 1 gives false.
     */
    public synchronized List<MultiItemEntity> getAllDataList(int whichDay, boolean isHotItem) {
        return collectAllDataList(false, whichDay == 0 && !isHotItem, false, false, isHotItem);
    }


    public long getCacheTime() {
        return cacheTime;
    }

    /**
     * Finished section with headers, then unknown section, both taken from the last stored
     * response.
     */
    public List<MultiItemEntity> getFinishedAndUnknownList() {
        return buildFinishedAndUnknownList(finishedItem, unknownItem);
    }

    /**
     * Builds going rows without headers or the hot flag, and rewrites this sport's caches as a
     * side effect of the build.
     */
    public synchronized List<MultiItemEntity> getGoingList() {
        List<MultiItemEntity> goingList = buildGoingListDefault(getSportType(), goingItem);
        if (goingList != null) {
            for (MultiItemEntity multiItemEntity : goingList) {
                if (multiItemEntity instanceof MatchScheduleScoreBean) {
                    MatchScheduleScoreBean matchScheduleScoreBean = (MatchScheduleScoreBean) multiItemEntity;

                }
            }
        }
        return goingList;
    }


    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    /**
     * Resolves the cache maps for this manager's sport; updateFocus goes through these.
     */
    public synchronized Map<Integer , SoftReference<MatchScheduleListItemBean>> getCurrentPrimaryCache() {
        return getPrimaryCache(getSportType());
    }

    public synchronized Map<Integer, SoftReference<MatchScheduleListItemBean>> getCurrentSecondaryCache(){
       return getSecondaryCache(getSportType());
    }

    /**
     * Uncoming rows without headers, read from the last stored section.
     */
    public List<MultiItemEntity> getUncomingList() {
        return buildUncomingList(uncomingItem);
    }


}
