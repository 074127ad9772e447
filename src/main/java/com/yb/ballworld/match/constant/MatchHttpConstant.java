/*
 * Joins the API host, read on every call, to the path by plain concatenation. Any separating slash
 * must therefore be in one of the two.
 */
package com.yb.ballworld.match.constant;

import com.yb.ballworld.common.api.HttpApiConstant;

/**
 * URLs of the esports data services.
 */
public class MatchHttpConstant {

    /**
     * The full URL of an esports data path, under the API host.
     */
    public static String getUrl(String path) {
        return HttpApiConstant.getHttpApiHost() + path;
    }
}
