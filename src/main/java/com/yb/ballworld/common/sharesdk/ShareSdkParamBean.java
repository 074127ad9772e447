/*
 * Carries a share's title, text, image address and link in one object. The values cannot change
 * after construction, because only the constructor sets the fields and the class has no setters.
 */
package com.yb.ballworld.common.sharesdk;

/**
 * 分享参数：标题、内容、图片和链接
 */
public class ShareSdkParamBean {
    private String title;
    private String content;
    private String imageUrl;
    private String url;

    public ShareSdkParamBean(String title, String content, String imageUrl, String url) {
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }
}
