/*
 * Holds twelve boolean flags and three ints (soundType, delay, duration) and carries them between
 * Android components as a Parcelable. writeToParcel flattens the fields in a fixed sequence, and
 * the protected Parcel constructor reads them back in exactly that sequence. CREATOR is the hook
 * Android uses to call that constructor. The getters and setters are plain field access with no
 * checks, so any int value is accepted.
 */
package com.yb.ballworld.config;

import android.os.Parcel;
import android.os.Parcelable;

public class NoticeConfig  implements Parcelable {
    private boolean firstBlood;//一血
    private boolean tenKill;//10杀
    private boolean firstTower;//首塔
    private boolean fiveKills;//连续5杀
    private boolean smallWin;//小优
    /**
     * wholeWin and soundType have no getter or setter in this class. They are filled only by the
     * Parcel constructor, but they are still written out and printed.
     */
    private boolean wholeWin;//全面优势
    private int soundType;//音效选择

    private boolean firstGun;//首枪
    private boolean secondGun;//次枪
    private boolean firstFiveRound;//前5局
    private boolean firstTenRound;//前10局
    private boolean firstBigDragon;//第一条大龙
    private boolean firstSmallDragon;//第一条小龙
    /**
     * delay and duration are the last two ints written to the parcel, and toString leaves them
     * out.
     */
    private int delay;
    private int duration;

    /**
     * Leaves every flag false and every int 0 until setters run; restoring from a Parcel goes
     * through the protected constructor instead.
     */
    public NoticeConfig() {
    }

    public void setSmallWin(boolean smallWin) {
        this.smallWin = smallWin;
    }

    public void setTenKill(boolean tenKill) {
        this.tenKill = tenKill;
    }

    public int getDuration() {
        return duration;
    }

    public int getDelay() {
        return delay;
    }

    public boolean getFirstBigDragon() {
        return firstBigDragon;
    }

    public boolean getFirstBlood() {
        return firstBlood;
    }

    public boolean getFirstFiveRound() {
        return firstFiveRound;
    }

    public boolean getFirstGun() {
        return firstGun;
    }

    public boolean getFirstSmallDragon() {
        return firstSmallDragon;
    }

    public boolean getFirstTenRound() {
        return firstTenRound;
    }

    public boolean getFirstTower() {
        return firstTower;
    }

    public boolean getFiveKills() {
        return fiveKills;
    }

    public boolean getSecondGun() {
        return secondGun;
    }

    public boolean getSmallWin() {
        return smallWin;
    }

    public boolean getTenKill() {
        return tenKill;
    }

    public void setFirstBigDragon(boolean firstBigDragon) {
        this.firstBigDragon = firstBigDragon;
    }

    public void setFirstBlood(boolean firstBlood) {
        this.firstBlood = firstBlood;
    }

    public void setFirstFiveRound(boolean firstFiveRound) {
        this.firstFiveRound = firstFiveRound;
    }

    public void setFirstGun(boolean firstGun) {
        this.firstGun = firstGun;
    }

    public void setFirstSmallDragon(boolean firstSmallDragon) {
        this.firstSmallDragon = firstSmallDragon;
    }

    public void setFirstTenRound(boolean firstTenRound) {
        this.firstTenRound = firstTenRound;
    }

    public void setFirstTower(boolean firstTower) {
        this.firstTower = firstTower;
    }

    public void setFiveKills(boolean fiveKills) {
        this.fiveKills = fiveKills;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setSecondGun(boolean secondGun) {
        this.secondGun = secondGun;
    }

    @Override
    public String toString() {
        // Lists every field except delay and duration, in the same order the parcel uses.
        return "NoticeConfig{" +
                ", firstBlood=" + firstBlood +
                ", tenKill=" + tenKill +
                ", firstTower=" + firstTower +
                ", fiveKills=" + fiveKills +
                ", smallWin=" + smallWin +
                ", wholeWin=" + wholeWin +
                ", soundType=" + soundType +
                ", firstGun=" + firstGun +
                ", secondGun=" + secondGun +
                ", firstFiveRound=" + firstFiveRound +
                ", firstTenRound=" + firstTenRound +
                ", firstBigDragon=" + firstBigDragon +
                ", firstSmallDragon=" + firstSmallDragon +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean becomes one byte, 1 for true and 0 for false. The Parcel constructor must
        // read the same types in the same order, or every later field is read from the wrong
        // position.
        dest.writeByte(this.firstBlood ? (byte) 1 : (byte) 0);
        dest.writeByte(this.tenKill ? (byte) 1 : (byte) 0);
        dest.writeByte(this.firstTower ? (byte) 1 : (byte) 0);
        dest.writeByte(this.fiveKills ? (byte) 1 : (byte) 0);
        dest.writeByte(this.smallWin ? (byte) 1 : (byte) 0);
        dest.writeByte(this.wholeWin ? (byte) 1 : (byte) 0);
        // soundType is written as an int between the sixth and seventh flags. The read in the
        // constructor must sit at that same place.
        dest.writeInt(this.soundType);
        dest.writeByte(this.firstGun ? (byte) 1 : (byte) 0);
        dest.writeByte(this.secondGun ? (byte) 1 : (byte) 0);
        dest.writeByte(this.firstFiveRound ? (byte) 1 : (byte) 0);
        dest.writeByte(this.firstTenRound ? (byte) 1 : (byte) 0);
        dest.writeByte(this.firstBigDragon ? (byte) 1 : (byte) 0);
        dest.writeByte(this.firstSmallDragon ? (byte) 1 : (byte) 0);
        dest.writeInt(this.delay);
        dest.writeInt(this.duration);
    }

    protected NoticeConfig(Parcel in) {
        // Any nonzero byte counts as true, so the 1 or 0 written by writeToParcel comes back as
        // the original value.
        this.firstBlood = in.readByte() != 0;
        this.tenKill = in.readByte() != 0;
        this.firstTower = in.readByte() != 0;
        this.fiveKills = in.readByte() != 0;
        this.smallWin = in.readByte() != 0;
        this.wholeWin = in.readByte() != 0;
        this.soundType = in.readInt();
        this.firstGun = in.readByte() != 0;
        this.secondGun = in.readByte() != 0;
        this.firstFiveRound = in.readByte() != 0;
        this.firstTenRound = in.readByte() != 0;
        this.firstBigDragon = in.readByte() != 0;
        this.firstSmallDragon = in.readByte() != 0;
        this.delay = in.readInt();
        this.duration = in.readInt();
    }

    /**
     * Android finds this static field named CREATOR to rebuild instances. createFromParcel hands
     * the parcel to the protected constructor.
     */
    public static final Creator<NoticeConfig> CREATOR = new Creator<NoticeConfig>() {
        @Override
        public NoticeConfig createFromParcel(Parcel source) {
            return new NoticeConfig(source);
        }

        @Override
        public NoticeConfig[] newArray(int size) {
            // Returns an array of the requested length filled with nulls, for unparcelling arrays
            // of NoticeConfig.
            return new NoticeConfig[size];
        }
    };
}
