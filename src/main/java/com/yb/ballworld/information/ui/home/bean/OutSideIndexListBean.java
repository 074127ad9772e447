package com.yb.ballworld.information.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Title and list both go into the Parcel, so a copy rebuilt through CREATOR keeps its entries.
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
        dest.writeList(this.list);
        dest.writeString(this.title);
    }

    /**
     * Reads list and title back in the order writeToParcel wrote them.
     */
    protected OutSideIndexListBean(Parcel in) {
        this.list = new ArrayList<OutSideIndexNewBean.IndexBean>();
        in.readList(this.list, OutSideIndexNewBean.IndexBean.class.getClassLoader());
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
