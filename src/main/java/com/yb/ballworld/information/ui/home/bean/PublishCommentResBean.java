/*
 * Holds the server's reply to a posted comment, filled by Gson from the JSON keys named in each
 * @SerializedName, and lets that result move between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor form a pair that must list the same fields in the same
 * order with matching int and string calls, because a Parcel carries no field names. The parent
 * comment crosses the Parcel through Java serialization, not as a nested Parcelable.
 */
package com.yb.ballworld.information.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PublishCommentResBean implements Parcelable {

    @SerializedName("commentType")
    private int commentType;
    @SerializedName("content")
    private String content;
    @SerializedName("createdBy")
    private String createdBy;
    @SerializedName("createdDate")
    private String createdDate;
    /**
     * The JSON key "id" lands in commentId, so the field can be renamed without affecting Gson,
     * but the annotation value cannot.
     */
    @SerializedName("id")
    private int commentId;
    @SerializedName("imgUrl1")
    private String imgUrl1;
    @SerializedName("imgUrl2")
    private String imgUrl2;
    @SerializedName("imgUrl3")
    private String imgUrl3;
    @SerializedName("lastModifiedBy")
    private String lastModifiedBy;
    @SerializedName("lastModifiedDate")
    private String lastModifiedDate;
    @SerializedName("likeCount")
    private int likeCount;
    @SerializedName("mainCommentId")
    private int mainCommentId;
    @SerializedName("newsId")
    private String newsId;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("replyId")
    private int replyId;
    @SerializedName("userId")
    private int userId;
    @SerializedName("videoCoverUrl")
    private String videoCoverUrl;
    @SerializedName("videoUrl")
    private String videoUrl;
    /**
     * Gson leaves this null when the JSON has no parent key, and getParent then returns null.
     */
    @SerializedName("parent")
    private CommentBean.ListBean.ParentBeanX parent;


    public CommentBean.ListBean.ParentBeanX getParent() {
        return parent;
    }




    public int getCommentType() {
        return commentType;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getMainCommentId() {
        return mainCommentId;
    }


    public String getNewsId() {
        return newsId;
    }

    public String getNickName() {
        return nickName;
    }


    public int getReplyId() {
        return replyId;
    }


    public int getUserId() {
        return userId;
    }


    /**
     * When Gson builds an instance it uses this no-argument constructor, so every field starts at
     * null or 0 until the JSON fills it.
     */
    public PublishCommentResBean() {}



    /**
     * Fields are written in declaration order, except that videoUrl goes before videoCoverUrl, and
     * parent goes last. Adding a field means adding it at the same position here and in the
     * constructor below, or every value after it shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.commentType);
        dest.writeString(this.content);
        dest.writeString(this.createdBy);
        dest.writeString(this.createdDate);
        dest.writeInt(this.commentId);
        dest.writeString(this.imgUrl1);
        dest.writeString(this.imgUrl2);
        dest.writeString(this.imgUrl3);
        dest.writeString(this.lastModifiedBy);
        dest.writeString(this.lastModifiedDate);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.mainCommentId);
        dest.writeString(this.newsId);
        dest.writeString(this.nickName);
        dest.writeInt(this.replyId);
        dest.writeInt(this.userId);
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoCoverUrl);

        dest.writeSerializable(this.parent);
    }


    /**
     * Reads the values back in exactly the sequence writeToParcel used. A null string written with
     * writeString comes back as null. The final cast matches the ParentBeanX that
     * writeSerializable wrote.
     */
    protected PublishCommentResBean(Parcel in) {
        this.commentType = in.readInt();
        this.content = in.readString();
        this.createdBy = in.readString();
        this.createdDate = in.readString();
        this.commentId = in.readInt();
        this.imgUrl1 = in.readString();
        this.imgUrl2 = in.readString();
        this.imgUrl3 = in.readString();
        this.lastModifiedBy = in.readString();
        this.lastModifiedDate = in.readString();
        this.likeCount = in.readInt();
        this.mainCommentId = in.readInt();
        this.newsId = in.readString();
        this.nickName = in.readString();
        this.replyId = in.readInt();
        this.userId = in.readInt();
        this.videoUrl = in.readString();
        this.videoCoverUrl = in.readString();

        this.parent = (CommentBean.ListBean.ParentBeanX) in.readSerializable();
    }

    /**
     * Android finds this static field by name to rebuild the object on the receiving side, and it
     * calls newArray to allocate typed arrays of these beans.
     */
    public static final Creator<PublishCommentResBean> CREATOR = new Creator<PublishCommentResBean>() {
        @Override
        public PublishCommentResBean createFromParcel(Parcel source) {
            return new PublishCommentResBean(source);
        }

        @Override
        public PublishCommentResBean[] newArray(int size) {
            return new PublishCommentResBean[size];
        }
    };



    /**
     * Zero declares that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
