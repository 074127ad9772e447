package com.yb.ballworld.information.ui.auth.data;

/**
 * A special-feature review application.
 */
public class SpecialReviewBean {
    private String id;
    private String idCard;
    private String idUrl;
    private String imgUrl;
    private String name;
    private String phoneNum;
    private String code;
    private String bankCard;
    private String bankName;
    private String type;

    public String getId() {
        return id;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdUrl() {
        return idUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getCode() {
        return code;
    }

    public String getBankCard() {
        return bankCard;
    }

    public String getBankName() {
        return bankName;
    }

    public String getType() {
        return type;
    }
}
