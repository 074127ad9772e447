/*
 * Carries pushed tennis statistics for host and guest: serve, break, rate and
 * hostDoubleHairMistake/guestDoubleHairMistake counts, all ints that stay 0 when a key is absent.
 * The host and guest sets are not mirrored: the guest side has guestBreakCount, while the host
 * side has hostBreakScore. No setters exist, so every value comes only from JSON.
 */
package com.yb.ballworld.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class TennisStat extends PushBean {
    @SerializedName("guestBreakCount")
    private int guestBreakCount;
    @SerializedName("hostServeScore")
    private int hostServeScore;
    @SerializedName("guestServeScore")
    private int guestServeScore;
    @SerializedName("hostServeDirectScore")
    private int hostServeDirectScore;
    @SerializedName("guestServeDirectScore")
    private int guestServeDirectScore;
    @SerializedName("hostServeCatchScore")
    private int hostServeCatchScore;
    @SerializedName("guestServeCatchScore")
    private int guestServeCatchScore;
    @SerializedName("hostBreakScore")
    private int hostBreakScore;
    /**
     * The rate fields are ints, so a push must send them as whole numbers; a value such as 62.5
     * would not parse into this field.
     */
    @SerializedName("hostFirstServeRate")
    private int hostFirstServeRate;
    @SerializedName("guestFirstServeRate")
    private int guestFirstServeRate;
    @SerializedName("hostBreakSuccessRate")
    private int hostBreakSuccessRate;
    @SerializedName("guestBreakSuccessRate")
    private int guestBreakSuccessRate;
    @SerializedName("hostDoubleHairMistake")
    private int hostDoubleHairMistake;
    @SerializedName("guestDoubleHairMistake")
    private int guestDoubleHairMistake;
    /**
     * Read from JSON but never exposed; Phrase, TennisMatchScore and ThermalMapSoccer hold an
     * mqttName field the same way.
     */
    @SerializedName("mqttName")
    private String mqttName;

    /**
     * Writes the inherited matchId, just as the PushBean setter does.
     */
    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }
    /**
     * These getters only read values; nothing in this class changes them after parsing.
     */
    public int getGuestBreakCount() {
        return guestBreakCount;
    }

    public int getGuestBreakSuccessRate() {
        return guestBreakSuccessRate;
    }

    public int getGuestDoubleHairMistake() {
        return guestDoubleHairMistake;
    }

    public int getGuestFirstServeRate() {
        return guestFirstServeRate;
    }

    public int getGuestServeCatchScore() {
        return guestServeCatchScore;
    }

    public int getGuestServeDirectScore() {
        return guestServeDirectScore;
    }

    public int getGuestServeScore() {
        return guestServeScore;
    }

    public int getHostBreakScore() {
        return hostBreakScore;
    }

    public int getHostBreakSuccessRate() {
        return hostBreakSuccessRate;
    }

    public int getHostDoubleHairMistake() {
        return hostDoubleHairMistake;
    }

    public int getHostFirstServeRate() {
        return hostFirstServeRate;
    }

    public int getHostServeCatchScore() {
        return hostServeCatchScore;
    }

    public int getHostServeDirectScore() {
        return hostServeDirectScore;
    }

    public int getHostServeScore() {
        return hostServeScore;
    }
}
