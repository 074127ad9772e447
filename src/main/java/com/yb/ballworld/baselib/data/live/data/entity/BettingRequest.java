/*
 * Carries one bet to place and can be passed between Android components as a Parcelable. Its
 * setters fill it before it is sent, and the parcel constructor and writeToParcel must stay mirror
 * images of each other.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 投注请求体
 */
public class BettingRequest implements Parcelable {
    /** 投注项：主队/客队、胜/平/负、大/小 */
    private String bettingItem;
    /** 盘口 */
    private String oddsIndex;
    /** 赔率 */
    private String odds;
    /** 玩法："" 让球，"xx" 大小球，"独赢" */
    private String playType;
    private String typeId;
    private int sportId;
    private int matchId;
    private String anchorId;
    /** 1 球钻，2 球票 */
    private int bettingType;
    /**
     * Kept as a string as entered; nothing in this class checks that it is a number.
     */
    private String bettingAmount;
    /** 1 接受赔率变化，0 不接受 */
    private int acceptOddsChange;

    /**
     * Leaves strings null and ints 0, so a caller sets every field it needs before sending.
     */
    public BettingRequest() {
    }

    /**
     * Reads the fields in exactly the order and types that writeToParcel writes them. Adding,
     * removing or moving a field on one side but not the other misaligns every later read; for
     * example, an extra string written before sportId would be read back as sportId.
     */
    protected BettingRequest(Parcel in) {
        bettingItem = in.readString();
        oddsIndex = in.readString();
        odds = in.readString();
        playType = in.readString();
        typeId = in.readString();
        // sportId and matchId are ints while typeId and anchorId are strings; each read call must
        // match the type its write used.
        sportId = in.readInt();
        matchId = in.readInt();
        anchorId = in.readString();
        bettingType = in.readInt();
        bettingAmount = in.readString();
        acceptOddsChange = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bettingItem);
        dest.writeString(oddsIndex);
        dest.writeString(odds);
        dest.writeString(playType);
        dest.writeString(typeId);
        dest.writeInt(sportId);
        dest.writeInt(matchId);
        dest.writeString(anchorId);
        dest.writeInt(bettingType);
        dest.writeString(bettingAmount);
        dest.writeInt(acceptOddsChange);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * The Parcelable machinery looks up this static field to rebuild instances, so it must stay
     * public static final with this name.
     */
    public static final Creator<BettingRequest> CREATOR = new Creator<BettingRequest>() {
        @Override
        public BettingRequest createFromParcel(Parcel in) {
            return new BettingRequest(in);
        }

        @Override
        public BettingRequest[] newArray(int size) {
            // Returns an array of nulls of the given size, as the Creator contract expects.
            return new BettingRequest[size];
        }
    };

    public String getBettingItem() {
        return bettingItem;
    }

    public void setBettingItem(String bettingItem) {
        this.bettingItem = bettingItem;
    }

    public String getOddsIndex() {
        return oddsIndex;
    }

    public void setOddsIndex(String oddsIndex) {
        this.oddsIndex = oddsIndex;
    }

    public String getOdds() {
        return odds;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public int getSportId() {
        return sportId;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public int getBettingType() {
        return bettingType;
    }

    public void setBettingType(int bettingType) {
        this.bettingType = bettingType;
    }

    public String getBettingAmount() {
        return bettingAmount;
    }

    public void setBettingAmount(String bettingAmount) {
        this.bettingAmount = bettingAmount;
    }

    public int getAcceptOddsChange() {
        return acceptOddsChange;
    }

    public void setAcceptOddsChange(int acceptOddsChange) {
        this.acceptOddsChange = acceptOddsChange;
    }
}
