/*
 * Holds the domain and feature settings that ResourceConfigApi fetches from the server and saves
 * as JSON. Gson fills each field by the name given in @SerializedName. The show flags default to
 * true, and the live ad defaults to off with an empty link. Because the class has a no-argument
 * constructor, Gson keeps these defaults for any field the JSON omits.
 */
package com.yb.ballworld.common.api;

import com.google.gson.annotations.SerializedName;
import com.yb.ballworld.baselib.utils.DefaultV;

public class ResourceConfig {
    /**
     * When no saved config exists, ResourceConfigApi fills this from
     * BaseHttpApi.getShareAnchorRoomUrl.
     */
    @SerializedName("newsShareDomain")
    private String newsShareDomain;
    @SerializedName("no1VideoWhiteList")
    private String no1VideoWhiteList;
    @SerializedName("no2VideoRequestAddress")
    private String no2VideoRequestAddress;
    @SerializedName("no2VideoAppkey")
    private String no2VideoAppkey;
    @SerializedName("liveContractQq")
    private String liveContractQq;
    @SerializedName("onlineCustomerServiceQq")
    private String onlineCustomerServiceQq;
    /**
     * saveResourceConfig copies this value to the stored video referer that
     * HttpApiConstant.getVideoReferer reads.
     */
    @SerializedName("videoDomain")
    private String videoDomain;

    @SerializedName("isShowMatch")
    private boolean isShowMatch = true;

    @SerializedName("isShowAnchorLive")
    private boolean isShowAnchorLive = true;

    @SerializedName("isShowInformation")
    private boolean isShowInformation = true;

    @SerializedName("isShowYouLiao")
    private boolean isShowYouLiao = true;

    /**
     * Stays off unless the server sends true. liveAdLink holds the link that goes with it.
     */
    @SerializedName("isShowLiveAd")
    private boolean isShowLiveAd = false;
    @SerializedName("liveAdLink")
    private String liveAdLink = "";

    public String getNo1VideoWhiteList() {
        return no1VideoWhiteList;
    }

    public String getNo2VideoRequestAddress() {
        return no2VideoRequestAddress;
    }

    /**
     * The only getter that passes its value through DefaultV.safeString. Its result is what gets
     * saved as the video referer.
     */
    public String getVideoDomain() {
        return DefaultV.safeString(videoDomain);
    }

    /**
     * ResourceConfigApi uses these setters to build a fallback config when no saved one can be
     * parsed.
     */
    public void setLiveContractQq(String liveContractQq) {
        this.liveContractQq = liveContractQq;
    }

    public void setNewsShareDomain(String newsShareDomain) {
        this.newsShareDomain = newsShareDomain;
    }

    public void setNo2VideoAppkey(String no2VideoAppkey) {
        this.no2VideoAppkey = no2VideoAppkey;
    }

    public void setNo2VideoRequestAddress(String no2VideoRequestAddress) {
        this.no2VideoRequestAddress = no2VideoRequestAddress;
    }

    public void setOnlineCustomerServiceQq(String onlineCustomerServiceQq) {
        this.onlineCustomerServiceQq = onlineCustomerServiceQq;
    }

    @Override
    public String toString() {
        return "ResourceConfig{" +
                ", newsShareDomain='" + newsShareDomain + '\'' +
                ", no1VideoWhiteList='" + no1VideoWhiteList + '\'' +
                ", no2VideoRequestAddress='" + no2VideoRequestAddress + '\'' +
                ", no2VideoAppkey='" + no2VideoAppkey + '\'' +
                ", liveContractQq='" + liveContractQq + '\'' +
                ", onlineCustomerServiceQq='" + onlineCustomerServiceQq + '\'' +
                ", isShowMatch=" + isShowMatch +
                ", isShowAnchorLive=" + isShowAnchorLive +
                ", isShowInformation=" + isShowInformation +
                ", isShowYouLiao=" + isShowYouLiao +
                ", isShowLiveAd=" + isShowLiveAd +
                ", liveAdLink=" + liveAdLink +
                '}';
    }
}
