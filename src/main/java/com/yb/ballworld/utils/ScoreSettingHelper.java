/*
 * Each sport's settings are stored as one JSON list under its own SpUtil key. A set call replaces
 * the whole list, and the matching get parses it into a fresh map keyed by event type. Edits to a
 * returned map are therefore not saved until the list is set again.
 */
package com.yb.ballworld.utils;

import androidx.collection.SimpleArrayMap;

import com.yb.ballworld.baselib.data.SettingData;
import com.yb.ballworld.common.utils.JsonUtil;
import com.yb.ballworld.common.utils.SpUtil;

import java.util.List;

/**
 * The match-push settings of each sport, stored as JSON and read back keyed by event type.
 */
public class ScoreSettingHelper {
    private static final String KEY_FOOTBALL = "score_push_settings_football";
    private static final String KEY_BASKETBALL = "score_push_settings_basketball";
    private static final String KEY_TENNIS = "score_push_settings_tennis";
    private static final String KEY_BASEBALL = "score_push_settings_baseball";

    public static SimpleArrayMap<String, SettingData> getFootballSettings() {
        return load(KEY_FOOTBALL);
    }

    public static void setFootballSettings(List<SettingData> data) {
        SpUtil.putString(KEY_FOOTBALL, JsonUtil.toJson(data));
    }

    public static SimpleArrayMap<String, SettingData> getBasketballSettings() {
        return load(KEY_BASKETBALL);
    }

    public static void setBasketballSettings(List<SettingData> data) {
        SpUtil.putString(KEY_BASKETBALL, JsonUtil.toJson(data));
    }

    public static SimpleArrayMap<String, SettingData> getTennisSettings() {
        return load(KEY_TENNIS);
    }

    public static void setTennisSettings(List<SettingData> data) {
        SpUtil.putString(KEY_TENNIS, JsonUtil.toJson(data));
    }

    public static SimpleArrayMap<String, SettingData> getBaseballSettings() {
        return load(KEY_BASEBALL);
    }

    public static void setBaseballSettings(List<SettingData> data) {
        SpUtil.putString(KEY_BASEBALL, JsonUtil.toJson(data));
    }

    /**
     * A missing value reads as an empty string and yields an empty map rather than null, so
     * callers can look up keys straight away.
     */
    private static SimpleArrayMap<String, SettingData> load(String key) {
        SimpleArrayMap<String, SettingData> map = new SimpleArrayMap<>();
        String json = SpUtil.getString(key, "");
        if (!json.isEmpty()) {
            for (SettingData data : JsonUtil.parseList(json, SettingData.class)) {
                // Keys are the event type as text, so event type 3 is found under "3". When two
                // entries share a type, only the later one is kept.
                map.put(String.valueOf(data.getEventType()), data);
            }
        }
        return map;
    }
}
