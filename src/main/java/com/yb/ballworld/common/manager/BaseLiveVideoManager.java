/*
 * Keeps a live room's stream URLs keyed by definition name in insertion order, and resolves a
 * chosen name, or AUTO, to a URL. parse fills the map from the pull address, and updateSpeed
 * stores the latest measured speed in bytes per second. getUrl with AUTO uses that speed to pick
 * the best definition whose range holds it.
 */
package com.yb.ballworld.common.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yb.ballworld.common.data.bean.RangeL;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播拉流地址：清晰度名到地址；"自动" 按最近一次网速（字节/秒）选清晰度
 */
public class BaseLiveVideoManager {
    public static final String AUTO = "自动";
    public static final String ORIGINAL = "原画质";
    public static final String HD = "高清";
    public static final String SD = "标清";

    protected final Map<String, String> urls = new LinkedHashMap<>();
    /**
     * -1 means no speed has been measured yet, so getAutoDefinition skips the speed check.
     */
    protected long speed = -1;

    /**
     * 网速范围（字节/秒）：原画质 1MB 以上，高清 500KB 以上，标清不限
     */
    public static RangeL getSpeedRange(String definition) {
        if (ORIGINAL.equals(definition)) {
            // The lower bounds are 1048576 bytes per second for ORIGINAL and 512000 for HD, and SD
            // starts at 0. An unknown name gives null.
            return new RangeL(1024 * 1024, Long.MAX_VALUE);
        } else if (HD.equals(definition)) {
            return new RangeL(500 * 1024, Long.MAX_VALUE);
        } else if (SD.equals(definition)) {
            return new RangeL(0, Long.MAX_VALUE);
        }
        return null;
    }

    /**
     * pullUrl 为清晰度名到地址的 JSON 对象，或只有一个地址（原画质）
     */
    public void parse(String pullUrl) {
        urls.clear();
        if (TextUtils.isEmpty(pullUrl)) {
            return;
        }
        try {
            // A JSON object of names to URLs fills the map in its own order. Anything Gson cannot
            // read that way, such as a bare URL, is stored as the single ORIGINAL entry.
            Map<String, String> map = new Gson().fromJson(pullUrl, new TypeToken<LinkedHashMap<String, String>>() {
            }.getType());
            urls.putAll(map);
        } catch (Exception e) {
            urls.put(ORIGINAL, pullUrl);
        }
    }

    public void updateSpeed(long speed) {
        this.speed = speed;
    }

    public String getUrl(String definition) {
        if (AUTO.equals(definition)) {
            return urls.get(getAutoDefinition());
        }
        return urls.get(definition);
    }

    /** 网速落在范围内的最高清晰度；还没有网速时用原画质 */
    protected String getAutoDefinition() {
        if (speed >= 0) {
            // Definitions are checked from best to worst, so the first one that exists and whose
            // range holds the speed wins. For example, 600000 bytes per second is below 1048576,
            // so ORIGINAL is skipped and HD is picked if present.
            for (String definition : new String[]{ORIGINAL, HD, SD}) {
                RangeL range = getSpeedRange(definition);
                if (urls.containsKey(definition) && range.contains(speed)) {
                    return definition;
                }
            }
        }
        // With no speed yet, or no match, ORIGINAL is used if present. Otherwise the first
        // definition in insertion order is used, or null when the map is empty.
        return urls.containsKey(ORIGINAL) ? ORIGINAL : getFirstDefinition();
    }

    private String getFirstDefinition() {
        return urls.isEmpty() ? null : urls.keySet().iterator().next();
    }

    public String getDefaultUrl() {
        String definition = getFirstDefinition();
        return definition == null ? null : urls.get(definition);
    }

    public void addUrl(String url) {
        urls.put(HD, url);
    }

    public String getDefinitionName(String url) {
        for (Map.Entry<String, String> entry : urls.entrySet()) {
            if (entry.getValue() != null && entry.getValue().equals(url)) {
                return entry.getKey();
            }
        }
        // A URL that is not in the map is reported as ORIGINAL.
        return ORIGINAL;
    }

    /** 可选的清晰度；多于一种时加上 "自动" */
    public List<String> getDefinitions() {
        List<String> list = new ArrayList<>(urls.keySet());
        if (list.size() > 1) {
            // AUTO is offered only when there are at least two definitions to choose between, and
            // it goes first in the list.
            list.add(0, AUTO);
        }
        return list;
    }
}
