/*
 * Parcelable banner model parsed by Gson. writeToParcel and the Parcel constructor must read and
 * write the same fields in the same order, and only six of the eight fields take part.
 */
package com.yb.ballworld.information.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @功能描述 banner数据对象
 */
public class HomeIndexBannerBean implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("jumpType")
    private int jumpType;
    @SerializedName("jumpId")
    private String jumpId;
    @SerializedName("jumpUrl")
    private String jumpUrl;
    @SerializedName("sportId")
    private int sportId;
    @SerializedName("matchId")
    private int matchId;

    /**
     * Reads in the exact order writeToParcel writes: id, title, imgUrl, jumpType, jumpId, jumpUrl.
     * sportId and matchId are not read, so they are 0 after a round trip.
     */
    protected HomeIndexBannerBean(Parcel in) {
        id = in.readString();
        title = in.readString();
        imgUrl = in.readString();
        jumpType = in.readInt();
        jumpId = in.readString();
        jumpUrl = in.readString();
    }

    /**
     * Android uses this to rebuild banners from a Parcel, one at a time or as a sized array.
     */
    public static final Creator<HomeIndexBannerBean> CREATOR = new Creator<HomeIndexBannerBean>() {
        @Override
        public HomeIndexBannerBean createFromParcel(Parcel in) {
            return new HomeIndexBannerBean(in);
        }

        @Override
        public HomeIndexBannerBean[] newArray(int size) {
            return new HomeIndexBannerBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing this order without changing the constructor to match would shift every later
        // value into the wrong field.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(imgUrl);
        dest.writeInt(jumpType);
        dest.writeString(jumpId);
        dest.writeString(jumpUrl);
    }


    public HomeIndexBannerBean() {
    }
}
