/*
 * Holds one news-list row. Gson fills it, it can be parcelled between components, and it reports
 * its own row layout through MultiItemEntity. A multi-type adapter calls getItemType to pick a
 * layout, so the server-sent itemViewType decides how the row is drawn. The parcel carries
 * thirteen scalar fields in a fixed order.
 */
package com.yb.ballworld.information.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Describe:资讯列表bean
 */
public class HomeInfoListBean implements Parcelable, MultiItemEntity {

    @SerializedName("id")
    private String infoId;
    @SerializedName("title")
    private String title;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("preview")
    private String preview;
    @SerializedName("commentNumber")
    private String commentNumber;
    @SerializedName("newsId")
    private String newsId;
    @SerializedName("showType")
    private int showType;
    @SerializedName("mediaType")
    private int mediaType;
    @SerializedName("playUrl")
    private String playUrl;
    @SerializedName("likeCount")
    private int likeCount;
    @SerializedName("commentCount")
    private int commentCount;
    @SerializedName("itemViewType")
    private int itemViewType;
    @SerializedName("appShowType")
    private int appShowType;
        @SerializedName("hasFocus")
    private boolean hasFocus;

    @SerializedName("userBean")
    private HomeIndexUserBean userBean;
    @SerializedName("imgList")
    private List<HomeIndexImgBean> imgList;


    /**
     * Reads follow writeToParcel's exact order, in which newsId comes after playUrl rather than
     * where it is declared. hasFocus, userBean and imgList are not written, so a rebuilt copy has
     * false, null and null for them.
     */
    protected HomeInfoListBean(Parcel in) {
        infoId = in.readString();
        title = in.readString();
        imgUrl = in.readString();
        preview = in.readString();
        commentNumber = in.readString();
        showType = in.readInt();
        mediaType = in.readInt();
        playUrl = in.readString();
        newsId = in.readString();
        likeCount = in.readInt();
        commentCount = in.readInt();
        itemViewType = in.readInt();
        appShowType = in.readInt();
    }

    /**
     * The no-arg constructor lets Gson or callers create an empty instance. Every field starts at
     * its default: null, 0 or false.
     */
    public HomeInfoListBean() {
    }

    public static final Creator<HomeInfoListBean> CREATOR = new Creator<HomeInfoListBean>() {
        @Override
        public HomeInfoListBean createFromParcel(Parcel in) {
            return new HomeInfoListBean(in);
        }

        @Override
        public HomeInfoListBean[] newArray(int size) {
            return new HomeInfoListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(infoId);
        dest.writeString(title);
        dest.writeString(imgUrl);
        dest.writeString(preview);
        dest.writeString(commentNumber);
        dest.writeInt(showType);
        dest.writeInt(mediaType);
        dest.writeString(playUrl);
        dest.writeString(newsId);
        dest.writeInt(likeCount);
        dest.writeInt(commentCount);
        dest.writeInt(itemViewType);
        dest.writeInt(appShowType);
    }

    /**
     * Returns the deserialized itemViewType unchanged. For example, JSON with itemViewType 3 makes
     * the adapter use whatever layout is registered for type 3.
     */
    @Override
    public int getItemType() {
        return itemViewType;
    }
}
