/*
 * Holds the review as loaded; before each save or submit the form overwrites only code,
 * operateType and the two picture URL fields, and everything else goes back as it arrived. imgUrl
 * takes the first picture and otherImgUrls the rest in one string.
 */
package com.yb.ballworld.information.ui.auth.data;

/**
 * 特性认证资料：审核详情，也是保存/提交时发送的内容。operateType 为 "save" 时保存，否则提交。
 */
public class SpecialReviewBean {
    private String id;
    private String idCard;
    private String idUrl;
    private String imgUrl;
    /**
     * Comma-joined with no spaces by TextUtils.join; null when there is one picture or none.
     */
    private String otherImgUrls;
    private String name;
    private String phoneNum;
    private String code;
    private String bankCard;
    private String bankName;
    private String type;
    /**
     * The form sets this on every click, so a save never carries over into a later submit.
     */
    private String operateType;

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

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getOtherImgUrls() {
        return otherImgUrls;
    }

    public void setOtherImgUrls(String otherImgUrls) {
        this.otherImgUrls = otherImgUrls;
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

    public void setCode(String code) {
        this.code = code;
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

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }
}
