/*
 * Holds one top-tab entry: Gson fills all seven fields from JSON, and the Parcelable methods let
 * the tab be passed between Android components. Only itemId and name go through the parcel.
 */
package com.yb.ballworld.information.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Describe:头部顶部bean
 */
public class HomeIndexTabBean implements Parcelable {
    /**
     * The JSON key "id" lands in itemId, so the Java field name differs from the wire name.
     */
    @SerializedName("id")
    private String itemId;
    @SerializedName("name")
    private String name;

    @SerializedName("sportType")
    private String sportType;

    @SerializedName("mediaType")
    private String mediaType;

    @SerializedName("lableType")
    private String lableType;

    @SerializedName("categoryId")
    private String categoryId;

    @SerializedName("jumpUrl")
    private String jumpUrl;

    /**
     * Reads must follow writeToParcel's order exactly: itemId, then name. The five fields not
     * written here come back null in a rebuilt copy.
     */
    protected HomeIndexTabBean(Parcel in) {
        itemId = in.readString();
        name = in.readString();
    }

    public HomeIndexTabBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(name);
    }

    /**
     * The Android framework uses this creator to rebuild instances. createFromParcel delegates to
     * the protected Parcel constructor, so the read order lives in one place.
     */
    public static final Creator<HomeIndexTabBean> CREATOR = new Creator<HomeIndexTabBean>() {
        @Override
        public HomeIndexTabBean createFromParcel(Parcel in) {
            return new HomeIndexTabBean(in);
        }

        @Override
        public HomeIndexTabBean[] newArray(int size) {
            return new HomeIndexTabBean[size];
        }
    };
}
