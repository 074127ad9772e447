package com.yb.ballworld.information.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Only title goes into the Parcel; list is never written. A copy rebuilt through CREATOR has a
 * null list.
 */
public class OutSideIndexListBean implements Parcelable {

    @SerializedName("list")
    private List<OutSideIndexNewBean.IndexBean> list;
    @SerializedName("title")
    private String title;

    public OutSideIndexListBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write fields in the same order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
    }

    /**
     * Reads title back in the order writeToParcel wrote it.
     */
    protected OutSideIndexListBean(Parcel in) {
        this.title = in.readString();
    }

    public static final Creator<OutSideIndexListBean> CREATOR = new Creator<OutSideIndexListBean>() {
        @Override
        public OutSideIndexListBean createFromParcel(Parcel source) {
            return new OutSideIndexListBean(source);
        }

        @Override
        public OutSideIndexListBean[] newArray(int size) {
            return new OutSideIndexListBean[size];
        }
    };
}
