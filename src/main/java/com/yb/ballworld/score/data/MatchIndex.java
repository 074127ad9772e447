/*
 * Holds one odds record: a type id, handicap values in plain and slash form, home, away and draw
 * prices kept in Hong Kong form, and a change direction for each price. Prices are stored as
 * strings, and the two European getters derive their value on every call instead of storing it.
 * setOddsChange writes all three directions together.
 */
package com.yb.ballworld.score.data;

/**
 * One odds record (index) of a match for one company and play.
 */
public class MatchIndex {
    private String typeId;
    private String ovalueSlash;
    private String ovalue0Slash;

    public String getTypeId() {
        return typeId;
    }

    public String getOvalueSlash() {
        return ovalueSlash;
    }

    public void setOvalueSlash(String ovalueSlash) {
        this.ovalueSlash = ovalueSlash;
    }

    public String getOvalue0Slash() {
        return ovalue0Slash;
    }

    public void setOvalue0Slash(String ovalue0Slash) {
        this.ovalue0Slash = ovalue0Slash;
    }

    /** 盘口（主队） */
    public String ovalue;
    /** 盘口（客队），只有让球盘有 */
    public String value2;
    /** 主 / 客 / 平 赔率（港赔） */
    public String valueForType1;
    public String valueForType2;
    public String valueForTypeX;
    /** 赔率变化：1 升，-1 降，0 不变 */
    private int homeOddsChange;
    private int awayOddsChange;
    private int drawOddsChange;

    public String getOvalue() {
        return ovalue;
    }

    public String getValue2() {
        return value2;
    }

    public String getValueForTypeX() {
        return valueForTypeX;
    }

    /** 欧赔 = 港赔 + 1 */
    public String getValueForType1ForEurope() {
        return toEurope(valueForType1);
    }

    public String getValueForType2ForEurope() {
        return toEurope(valueForType2);
    }

    /**
     * Adds one to the decimal and rounds to two places half up after trimming spaces: "0.85" gives
     * "1.85", and "0.905" gives "1.905", which rounds to "1.91".
     */
    private static String toEurope(String value) {
        try {
            return new java.math.BigDecimal(value.trim()).add(java.math.BigDecimal.ONE)
                    .setScale(2, java.math.RoundingMode.HALF_UP).toString();
        } catch (Exception e) {
            // Any failure, including a null or non-numeric value, returns the input unchanged, so
            // null stays null and text such as "-" is shown as it is.
            return value;
        }
    }

    public int getHomeOddsChange() {
        return homeOddsChange;
    }

    public int getAwayOddsChange() {
        return awayOddsChange;
    }

    public int getDrawOddsChange() {
        return drawOddsChange;
    }

    public void setOddsChange(int home, int away, int draw) {
        homeOddsChange = home;
        awayOddsChange = away;
        drawOddsChange = draw;
    }
}
