/*
 * Parcelable model for a special section, parsed by Gson. imgUrl, specialType and specialImg go
 * through the Parcel in that order.
 */
package com.yb.ballworld.information.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @功能描述 专题数据类型
 */
public class HomeIndexSpecialBean implements Parcelable {

    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("specialType")
    private int specialType;
    @SerializedName("specialImg")
    private String specialImg;
    /**
     * matchList is not written to the Parcel, so it is null after a round trip.
     */
    @SerializedName("matchList")
    private List<HomeIndexSpecialMatchBean> matchList;

    /**
     * Must read the same types in the same order as writeToParcel, or specialType would be read
     * from a string slot.
     */
    protected HomeIndexSpecialBean(Parcel in) {
        imgUrl = in.readString();
        specialType = in.readInt();
        specialImg = in.readString();
    }

    public static final Creator<HomeIndexSpecialBean> CREATOR = new Creator<HomeIndexSpecialBean>() {
        @Override
        public HomeIndexSpecialBean createFromParcel(Parcel in) {
            return new HomeIndexSpecialBean(in);
        }

        @Override
        public HomeIndexSpecialBean[] newArray(int size) {
            return new HomeIndexSpecialBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeInt(specialType);
        dest.writeString(specialImg);
    }

    public HomeIndexSpecialBean() {
    }
}
