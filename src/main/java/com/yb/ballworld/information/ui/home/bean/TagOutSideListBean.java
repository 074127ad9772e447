/*
 * Pairs a title with a list of index entries read from JSON, and can be passed as a Parcelable.
 * The @Deprecated mark makes compilers warn at every use.
 */
package com.yb.ballworld.information.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Deprecated
public class TagOutSideListBean implements Parcelable{
    @SerializedName("title")
    private String title;
    @SerializedName("list")
    private List<OutSideIndexNewBean.IndexBean> indexList;




    public TagOutSideListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a single string, and the Parcel constructor reads exactly that one string back. Any
     * field added to one side must be added to the other at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
    }

    protected TagOutSideListBean(Parcel in) {
        this.title = in.readString();
    }

    public static final Creator<TagOutSideListBean> CREATOR = new Creator<TagOutSideListBean>() {
        @Override
        public TagOutSideListBean createFromParcel(Parcel source) {
            return new TagOutSideListBean(source);
        }

        @Override
        public TagOutSideListBean[] newArray(int size) {
            return new TagOutSideListBean[size];
        }
    };
}
