/*
 * Gson-mapped request body for the conversion report that VivoADUtil posts: an outer object with
 * source and package fields wrapping a list of DataItem records. Each record carries one
 * conversion type, time and user id. The @SerializedName keys fix the JSON names, so renaming a
 * Java field does not change the payload.
 */
package com.yb.ballworld.common.thirdparty.vivo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadDeviceInfo {
    @SerializedName("srcId")
    private String srcId;//渠道来源
    @SerializedName("clientId")
    private String clientId;//渠道广告主账号
    @SerializedName("advertiserId")
    private String advertiserId;//广告主id
    @SerializedName("pkgName")
    private String pkgName;//包名
    @SerializedName("srcType")
    private String srcType;//渠道类型
    @SerializedName("dataList")
    private List<DataItem> dataList;//上报数据列表

    public void setDataList(List<DataItem> dataList) {
        this.dataList = dataList;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSrcType(String srcType) {
        this.srcType = srcType;
    }

    /**
     * One conversion record; VivoADUtil fills cvType, cvTime, userIdType and userId and puts
     * exactly one item in dataList.
     */
    public static class DataItem{
        @SerializedName("dlrSrc")
        private String dlrSrc;//注册来源
        @SerializedName("cvType")
        private String cvType;//转化类型
        @SerializedName("cvTime")
        private String cvTime;//转化时间
        @SerializedName("cvCustom")
        private String cvCustom;//自定义参数
        @SerializedName("userIdType")
        private String userIdType;//用户ID类型
        @SerializedName("cvParam")
        private String cvParam;//转化参数
        @SerializedName("userId")
        private String userId;//用户ID

        public void setCvTime(String cvTime) {
            this.cvTime = cvTime;
        }

        public void setCvType(String cvType) {
            this.cvType = cvType;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserIdType(String userIdType) {
            this.userIdType = userIdType;
        }
    }
}
