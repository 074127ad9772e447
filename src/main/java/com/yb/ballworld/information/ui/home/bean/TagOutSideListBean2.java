package com.yb.ballworld.information.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Only title is parceled. indexList never survives a parcel round trip and comes back null.
 */
public class TagOutSideListBean2 implements Parcelable{
    @SerializedName("title")
    private String title;
    @SerializedName("list")
    private List<OutSideIndexListBean> indexList;




    public TagOutSideListBean2() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must also be read, in the same order, in TagOutSideListBean2(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
    }

    protected TagOutSideListBean2(Parcel in) {
        this.title = in.readString();
    }

    public static final Creator<TagOutSideListBean2> CREATOR = new Creator<TagOutSideListBean2>() {
        @Override
        public TagOutSideListBean2 createFromParcel(Parcel source) {
            return new TagOutSideListBean2(source);
        }

        @Override
        public TagOutSideListBean2[] newArray(int size) {
            return new TagOutSideListBean2[size];
        }
    };
}
