package com.bfw.tydomain.provider.bean;

/**
 * Stand-in for the private domain-provider library's mirror entry: a URL and its kind
 * (1 the environment's own config file, 2 a package mirror).
 */
public class OOSDomainUrl {

    private final String url;
    private final int type;

    public OOSDomainUrl(String url, int type) {
        this.url = url;
        this.type = type;
    }
}
