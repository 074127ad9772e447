/*
 * Gson model holding two follow flags read from "isAttention" and "isHotReadyAttention".
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

public class CommunityAttentionBean {
    @SerializedName("isAttention")
    private boolean attention;//是否关注
    @SerializedName("isHotReadyAttention")
    private boolean hotReadyAttention = true;//是否是热门头条关注
}
