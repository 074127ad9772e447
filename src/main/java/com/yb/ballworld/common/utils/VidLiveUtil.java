/*
 * Builds the text to sign for a video play-URL request by joining map entries in ascending key
 * order, hashes text through MD5Utils, and holds the play URL of the answer. The two methods share
 * no state, so either can be called alone.
 */
package com.yb.ballworld.common.utils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Signing of the video play-URL request, and its answer.
 */
public class VidLiveUtil {

    /** The fields in key order as "k1=v1&k2=v2". */
    public String buildSignString(Map<String, String> map) {
        StringBuilder sign = new StringBuilder();
        // Copying into a TreeMap sorts the keys, so {b=2, a=1} becomes "a=1&b=2" whatever order
        // the input map has.
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            if (sign.length() > 0) {
                sign.append('&');
            }
            sign.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sign.toString();
    }

    public String md5(String text) {
        return MD5Utils.md5(text);
    }

    /** The answer: the play URL of the video. */
    public static class LiveBean {
        private String playUrl;

        public String getPlayUrl() {
            return playUrl;
        }
    }
}
