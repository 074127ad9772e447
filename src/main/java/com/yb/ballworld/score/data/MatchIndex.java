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
}
