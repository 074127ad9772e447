/*
 * Carries one odds update pushed for a match, with the sport and match ids inherited from
 * PushBean. Gson fills it from keys such as ovalue, valueForType1/2/X, typeId, bookId and oddType.
 * The odds values stay as the raw strings sent, so callers parse them themselves. typeId and
 * bookId are ints and stay 0 when their keys are absent.
 */
package com.yb.ballworld.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * {"ovalue":"0.05","valueForType1":"-1.05","valueForType2":"0.96","valueForTypeX":"0","typeId":2,"bookId":501,"oddType":"A","matchId":42,"sportId":1}
 **/
public class OddsBean extends PushBean {

    @SerializedName("ovalue")
    private String ovalue;
    @SerializedName("valueForType1")
    private String valueForType1;
    @SerializedName("valueForType2")
    private String valueForType2;
    @SerializedName("valueForTypeX")
    private String valueForTypeX;
    @SerializedName("typeId")
    private int typeId;
    @SerializedName("bookId")
    private int bookId;
    @SerializedName("oddType")
    private String oddType;

    /**
     * Reads the PushBean matchId field, the same value the inherited getter gives.
     */
    @Override
    public int getMatchId() {
        return matchId;
    }

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getBookId() {
        return bookId;
    }

    public String getOvalue() {
        return ovalue;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getValueForType1() {
        return valueForType1;
    }

    public String getValueForType2() {
        return valueForType2;
    }

    /**
     * Lists only the odds fields; the match and sport ids from PushBean are left out.
     */
    @Override
    public String toString() {
        return "OddsBean{" +
                "ovalue='" + ovalue + '\'' +
                ", valueForType1='" + valueForType1 + '\'' +
                ", valueForType2='" + valueForType2 + '\'' +
                ", valueForTypeX='" + valueForTypeX + '\'' +
                ", typeId=" + typeId +
                ", bookId=" + bookId +
                ", oddType='" + oddType + '\'' +
                '}';
    }
}
