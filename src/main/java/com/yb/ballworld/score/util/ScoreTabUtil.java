/*
 * Stores the four per-sport tab lists as JSON strings in SpUtil under fixed keys and parses them
 * back into lists. A save writes all four keys together, so the getters read the tabs of the last
 * whole MatchTabBean. The changed flags are plain fields on the singleton, set through their
 * setters and not stored.
 */
package com.yb.ballworld.score.util;

import com.yb.ballworld.common.api.bean.MatchTabBean;
import com.yb.ballworld.common.api.bean.ScoreLeagueTabBean;
import com.yb.ballworld.common.utils.JsonUtil;
import com.yb.ballworld.common.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub-navigation cache: the league tabs of each sport as last saved, and whether they changed.
 */
public final class ScoreTabUtil {

    /**
     * The one shared instance; the constructor is private.
     */
    public static final ScoreTabUtil INSTANCE = new ScoreTabUtil();

    private static final String KEY_FOOTBALL = "SP_SCORE_TAB_FOOTBALL";
    private static final String KEY_BASKETBALL = "SP_SCORE_TAB_BASKETBALL";
    private static final String KEY_ESPORT = "SP_SCORE_TAB_ESPORT";
    private static final String KEY_OTHER = "SP_SCORE_TAB_OTHER";

    /**
     * In memory only, so every flag starts false in a new process.
     */
    private boolean footballTabChanged;
    private boolean basketballTabChanged;
    private boolean esportTabChanged;
    private boolean otherTabChanged;

    private ScoreTabUtil() {
    }

    /**
     * All four keys are overwritten on each call. A sport that is missing from tabBean still
     * replaces that sport's earlier saved text.
     */
    public void saveMatchTab(MatchTabBean tabBean) {
        SpUtil.putString(KEY_FOOTBALL, JsonUtil.toJson(tabBean.getFootball()));
        SpUtil.putString(KEY_BASKETBALL, JsonUtil.toJson(tabBean.getBasketball()));
        SpUtil.putString(KEY_ESPORT, JsonUtil.toJson(tabBean.getEsport()));
        SpUtil.putString(KEY_OTHER, JsonUtil.toJson(tabBean.getOther()));
    }

    public List<ScoreLeagueTabBean> getFootballTabs() {
        return load(KEY_FOOTBALL);
    }

    public List<ScoreLeagueTabBean> getBasketballTabs() {
        return load(KEY_BASKETBALL);
    }

    public List<ScoreLeagueTabBean> getEsportTabs() {
        return load(KEY_ESPORT);
    }

    public List<ScoreLeagueTabBean> getOtherTabs() {
        return load(KEY_OTHER);
    }

    /** The saved tabs, an empty list when none are saved. */
    private List<ScoreLeagueTabBean> load(String key) {
        // The "[]" default makes a missing key read as an empty list. If parsing yields null, a
        // new empty list is returned instead, so callers never receive null.
        List<ScoreLeagueTabBean> tabs = JsonUtil.parseList(SpUtil.getString(key, "[]"), ScoreLeagueTabBean.class);
        return tabs == null ? new ArrayList<>() : tabs;
    }

    public void setFootballTabChanged(boolean changed) {
        footballTabChanged = changed;
    }

    public void setBasketballTabChanged(boolean changed) {
        basketballTabChanged = changed;
    }

    public void setEsportTabChanged(boolean changed) {
        esportTabChanged = changed;
    }

    public void setOtherTabChanged(boolean changed) {
        otherTabChanged = changed;
    }
}
