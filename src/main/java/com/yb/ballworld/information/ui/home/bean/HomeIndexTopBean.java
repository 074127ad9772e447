/*
 * Holds a header article item mapped by Gson, including a nested author and an image list. The
 * item can cross Android component boundaries as a Parcelable. writeToParcel and the Parcel
 * constructor must agree field by field, because Parcel data has no keys and is read back purely
 * by position. userBean and imgList are not written, so a copy rebuilt from a parcel has both
 * null.
 */
package com.yb.ballworld.information.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Describe:头部顶部bean
 */
public class HomeIndexTopBean implements Parcelable {

    /**
     * The JSON key "id" is stored as articleId.
     */
    @SerializedName("id")
    private String articleId;
    @SerializedName("title")
    private String title;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("preview")
    private String preview;
    @SerializedName("commentNumber")
    private String commentNumber;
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
     * Mirrors writeToParcel step for step. Swapping any two reads, such as appShowType and
     * mediaType, would silently put one int value into the other field.
     */
    protected HomeIndexTopBean(Parcel in) {
        articleId = in.readString();
        title = in.readString();
        imgUrl = in.readString();
        preview = in.readString();
        commentNumber = in.readString();
        showType = in.readInt();
        // appShowType is read before mediaType because writeToParcel writes it in that position,
        // not in declaration order.
        appShowType = in.readInt();
        mediaType = in.readInt();
        playUrl = in.readString();
        likeCount = in.readInt();
        commentCount = in.readInt();
        itemViewType = in.readInt();
        // Parcel has no boolean method here, so the flag travels as one byte: 1 for true, 0 for
        // false. Any nonzero byte reads back as true.
        hasFocus = in.readByte() != 0;
    }

    public static final Creator<HomeIndexTopBean> CREATOR = new Creator<HomeIndexTopBean>() {
        @Override
        public HomeIndexTopBean createFromParcel(Parcel in) {
            return new HomeIndexTopBean(in);
        }

        @Override
        public HomeIndexTopBean[] newArray(int size) {
            return new HomeIndexTopBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in lockstep with the Parcel constructor. A new parcelled field has to be added at
     * the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(articleId);
        dest.writeString(title);
        dest.writeString(imgUrl);
        dest.writeString(preview);
        dest.writeString(commentNumber);
        dest.writeInt(showType);
        dest.writeInt(appShowType);
        dest.writeInt(mediaType);
        dest.writeString(playUrl);
        dest.writeInt(likeCount);
        dest.writeInt(commentCount);
        dest.writeInt(itemViewType);
        dest.writeByte((byte) (hasFocus ? 1 : 0));
    }
}
