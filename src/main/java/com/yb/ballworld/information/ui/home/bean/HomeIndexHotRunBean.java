/*
 * Parcelable model for one hot item, parsed by Gson from nine keys. Only id and title go through a
 * Parcel.
 */
package com.yb.ballworld.information.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @功能描述 热行数据对象
 */
public class HomeIndexHotRunBean implements Parcelable {

    @SerializedName("jumpId")
    private String jumpId;
    @SerializedName("id")
    private String id;
    @SerializedName("jumpType")
    private int jumpType;
    @SerializedName("jumpUrl")
    private String jumpUrl;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("sportId")
    private int sportId;
    @SerializedName("matchId")
    private int matchId;
    @SerializedName("sportType")
    private int sportType;


    /**
     * Reads id and then title, matching writeToParcel. After a round trip the jump fields, the
     * image and the sport and match ids are null or 0.
     */
    protected HomeIndexHotRunBean(Parcel in) {
        id = in.readString();
        title = in.readString();
    }

    public static final Creator<HomeIndexHotRunBean> CREATOR = new Creator<HomeIndexHotRunBean>() {
        @Override
        public HomeIndexHotRunBean createFromParcel(Parcel in) {
            return new HomeIndexHotRunBean(in);
        }

        @Override
        public HomeIndexHotRunBean[] newArray(int size) {
            return new HomeIndexHotRunBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor, or the two strings come back swapped.
        dest.writeString(id);
        dest.writeString(title);
    }

    public HomeIndexHotRunBean() {
    }
}
