/*
 * Receives the list of custom tabs from JSON through Gson. Each tab carries an id, a type, a name,
 * a jump link and sport, media and category strings.
 */
package com.yb.ballworld.information.ui.home.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TabEntity {
    /**
     * Returns null when the response has no customLables key.
     */
    public List<CustomLablesBean> getCustomLables() {
        return customLables;
    }

    @SerializedName("customLables")
    private List<CustomLablesBean> customLables;

    public static class CustomLablesBean {
        @SerializedName("id")
        private String lableId;
        @SerializedName("lableType")
        private int lableType;
        @SerializedName("name")
        private String name;
        @SerializedName("jumpUrl")
        private String jumpUrl;
        @SerializedName("sportType")
        private String sportType;
        @SerializedName("mediaType")
        private String mediaType;
        @SerializedName("categoryId")
        private String categoryId;

        public String getCategoryId() {
            return categoryId;
        }

        /**
         * Never returns null or empty. TextUtils.isEmpty treats both null and zero length as
         * empty, so a missing or empty id gives "0", while an id of 12 comes back as 12.
         */
        public String getLableId() {
            return TextUtils.isEmpty(lableId) ? "0" : lableId;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getLableType() {
            return lableType;
        }

        public String getMediaType() {
            return mediaType;
        }

        public String getName() {
            return name;
        }

        public String getSportType() {
            return sportType;
        }
    }
}
