package com.yb.ballworld.score.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 赛事详情
 */
public class MatchItemBean implements Parcelable {

    private int matchId;
    public int sportId;
    /** 是否关注：1 已关注，0 未关注 */
    private int focus;

    public int getMatchId() {
        return matchId;
    }

    public int getFocus() {
        return focus;
    }

    public int getSportId() {
        return sportId;
    }

    public void setFocus(int focus) {
        this.focus = focus;
    }

    public MatchItemBean() {
    }

    protected MatchItemBean(Parcel in) {
        matchId = in.readInt();
        sportId = in.readInt();
        focus = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(matchId);
        dest.writeInt(sportId);
        dest.writeInt(focus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MatchItemBean> CREATOR = new Creator<MatchItemBean>() {
        @Override
        public MatchItemBean createFromParcel(Parcel in) {
            return new MatchItemBean(in);
        }

        @Override
        public MatchItemBean[] newArray(int size) {
            return new MatchItemBean[size];
        }
    };
}
