/*
 * Holds the signing settings returned by the sign key request: a public key, an on/off flag that
 * defaults to false, a time threshold and an app id. Gson fills them from the named JSON fields,
 * and they are exposed through getters only.
 */
package com.yb.ballworld.common.api;

import com.google.gson.annotations.SerializedName;

public class SignKeyData {
    @SerializedName("infoOpenFlag")
    private boolean infoOpenFlag = false;
    @SerializedName("infoPublicKey")
    private String infoPublicKey;
    @SerializedName("timeThreshold")
    private int timeThreshold;
    @SerializedName("appId")
    private String appId;

    public String getAppId() {
        return appId;
    }

    public String getInfoPublicKey() {
        return infoPublicKey;
    }

    public int getTimeThreshold() {
        return timeThreshold;
    }

    public boolean isInfoOpenFlag() {
        return infoOpenFlag;
    }

    @Override
    public String toString() {
        return "SignKeyData{" +
                "infoOpenFlag=" + infoOpenFlag +
                ", infoPublicKey='" + infoPublicKey + '\'' +
                ", timeThreshold=" + timeThreshold +
                ", appId='" + appId + '\'' +
                '}';
    }
}
