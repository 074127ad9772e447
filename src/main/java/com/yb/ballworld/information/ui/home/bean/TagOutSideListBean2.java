/*
 * Has the same title-plus-list shape as TagOutSideListBean but with OutSideIndexListBean elements.
 * It is filled by Gson and passed between Android components as a Parcelable.
 */
package com.yb.ballworld.information.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Title and indexList both go into the Parcel, so a copy rebuilt through CREATOR keeps its entries.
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // writeList records each element together with its class so that readList can rebuild it.
        // This works only for element values that Parcel supports, such as Parcelable or
        // Serializable objects.
        dest.writeList(this.indexList);
    }

    protected TagOutSideListBean2(Parcel in) {
        this.title = in.readString();
        // A fresh list is needed because readList appends into an existing list. The class loader
        // lets Parcel find OutSideIndexListBean when it rebuilds the elements, and a list written
        // as null comes back empty.
        this.indexList = new ArrayList<OutSideIndexListBean>();
        in.readList(this.indexList, OutSideIndexListBean.class.getClassLoader());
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
