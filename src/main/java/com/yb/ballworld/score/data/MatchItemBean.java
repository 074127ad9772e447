/*
 * Holds one match's detail: ids, teams, logos, scores, status, timing and video references. It is
 * Parcelable so it can travel in a Bundle, and the Parcel constructor and writeToParcel must read
 * and write the same fields in the same order. Only some of the fields travel that way; the others
 * come back at their defaults. Setters change score, status and timing in place after creation.
 */
package com.yb.ballworld.score.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 赛事详情
 */
public class MatchItemBean implements Parcelable {

    public int matchId;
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

    /** 主客队 id */
    public int hostTeamId;
    public int guestTeamId;
    /** 赛事视频：点播 id、外部播放地址 */
    public String vid;
    public String externalId;
    /** 主客队队徽 */
    public String hostTeamLogo;
    public String guestTeamLogo;
    /** 比赛状态：1 未开赛，2 进行中 */
    public int matchStatus;
    private String leagueName;
    private String hostTeamFullName;
    private String guestTeamFullName;
    private int hostTeamScore;
    private int guestTeamScore;

    public String getLeagueName() {
        return leagueName;
    }

    public String getHostTeamFullName() {
        return hostTeamFullName;
    }

    public String getGuestTeamFullName() {
        return guestTeamFullName;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public MatchItemBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; the values carry no tags, so a
     * swapped or added field shifts every later read. hostTeamId, guestTeamId, vid, externalId,
     * matchTime, timePlayed, matchStatusCode, timeRunning, updateTimestamp and roomId are neither
     * written nor read, so a copy rebuilt from a Parcel has them at 0 or null.
     */
    protected MatchItemBean(Parcel in) {
        matchId = in.readInt();
        sportId = in.readInt();
        focus = in.readInt();
        hostTeamLogo = in.readString();
        guestTeamLogo = in.readString();
        matchStatus = in.readInt();
        leagueName = in.readString();
        hostTeamFullName = in.readString();
        guestTeamFullName = in.readString();
        hostTeamScore = in.readInt();
        guestTeamScore = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be added at the same position in the Parcel constructor.
        dest.writeInt(matchId);
        dest.writeInt(sportId);
        dest.writeInt(focus);
        dest.writeString(hostTeamLogo);
        dest.writeString(guestTeamLogo);
        dest.writeInt(matchStatus);
        dest.writeString(leagueName);
        dest.writeString(hostTeamFullName);
        dest.writeString(guestTeamFullName);
        dest.writeInt(hostTeamScore);
        dest.writeInt(guestTeamScore);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * The Parcelable creator, looked up by this exact name when the object is rebuilt from a
     * Parcel.
     */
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

    /** 开赛时间、已进行时间、状态码、计时、数据更新时间、聊天室 id */
    public long matchTime;
    public long timePlayed;
    public int matchStatusCode;
    private int timeRunning;
    private long updateTimestamp;
    private String roomId;

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchStatusCode(int matchStatusCode) {
        this.matchStatusCode = matchStatusCode;
    }

    public void setTimeRunning(int timeRunning) {
        this.timeRunning = timeRunning;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    public String getRoomId() {
        return roomId;
    }
}
