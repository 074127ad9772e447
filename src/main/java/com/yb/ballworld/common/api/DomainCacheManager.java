/*
 * Gives both the domain and the Referer from HttpApiConstant's API host, so the two always match;
 * the instance keeps no state of its own.
 */
package com.yb.ballworld.common.api;

/**
 * The API domain in use.
 */
public class DomainCacheManager {

    private static final DomainCacheManager INSTANCE = new DomainCacheManager();

    public static DomainCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * The API host the app talks to (scheme://host[:port]).
     */
    public String getDomain() {
        return HttpApiConstant.getHttpApiHost();
    }

    /**
     * The Referer sent with robot anchors' streams: the API host in use.
     */
    public String getReferer() {
        return getDomain();
    }
}
