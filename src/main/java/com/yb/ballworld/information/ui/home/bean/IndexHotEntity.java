/*
 * Holds the hot-index response that Gson maps from JSON: an update count, a news list, special and
 * bullet blocks, and top-block lists. News items work out their own adapter view type from the
 * author's type, mediaType and showType. While doing so they may fill in coverImg from the first
 * image, taken either from a comma-separated imgUrls string or from the newsImgs list.
 */
package com.yb.ballworld.information.ui.home.bean;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.yb.ballworld.information.ui.home.bean.hot.BulletBlocks;
import com.yb.ballworld.information.ui.home.bean.hot.SpecialBlocks;

import java.util.ArrayList;
import java.util.List;

public class IndexHotEntity {

    /**
     * updateNum, topBlocks and newsTopBlocks have no getters here; only Gson writes them.
     */
    @SerializedName("updateNum")
    private int updateNum;
    @SerializedName("news")
    private NewsBean news;
    @SerializedName("specialBlocks")
    private SpecialBlocks specialBlocks;
    @SerializedName("bulletBlocks")
    private List<BulletBlocks> bulletBlocks;
    @SerializedName("topBlocks")
    private List<TopBlocksBean> topBlocks;
    @SerializedName("newsTopBlocks")
    private List<NewsTopBlocksBean> newsTopBlocks;

    /**
     * isEmpty is public and starts false. Gson overwrites it only when the JSON carries an
     * "isEmpty" key.
     */
    @SerializedName("isEmpty")
    public boolean isEmpty = false;

    public NewsBean getNews() {
        return news;
    }

    public SpecialBlocks getSpecialBlocks() {
        return specialBlocks;
    }

    public List<BulletBlocks> getBulletBlocks() {
        return bulletBlocks;
    }

    /**
     * Has no annotations, so Gson matches the JSON key "list" by field name.
     */
    public static class NewsBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One news row. Its fields are also matched by Java name, so the JSON keys must be exactly
         * id, title, coverImg, mediaType, showType, imgUrls, newsImgs and user.
         */
        public static class ListBean implements MultiItemEntity {

            private String id;
            private String title;
            private String coverImg;
            private int mediaType;
            private int showType;
            /**
             * Images may come either as a comma-joined string in imgUrls or as structured
             * newsImgs. getImgList prefers imgUrls whenever it is non-empty.
             */
            private String imgUrls;
            private List<NewsImgsBean> newsImgs;
            private UserBean user;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImgUrls() {
                return imgUrls;
            }

            public String getCoverImg() {
                return coverImg;
            }

            /**
             * Returns newsImgs unchanged, which can be null, when imgUrls is null or "". Otherwise
             * it builds a new list from imgUrls. For example, "a.jpg,b.jpg" gives two beans,
             * "a.jpg" gives one, and "a.jpg," gives one, because String.split drops trailing empty
             * parts. Any exception yields an empty list instead.
             */
            public List<NewsImgsBean> getImgList() {
                try {
                    if (TextUtils.isEmpty(getImgUrls())) {
                        return newsImgs;
                    }
                    List<NewsImgsBean> list = new ArrayList<>();
                    String imgUrls = getImgUrls();
                    // The comma test only avoids calling split for a single URL. Splitting "a.jpg"
                    // would also give one element.
                    if (imgUrls.contains(",")) {
                        String[] split = imgUrls.split(",");
                        for (String url : split) {
                            NewsImgsBean newsImgsBean = new NewsImgsBean();
                            newsImgsBean.setImgUrl(url);
                            list.add(newsImgsBean);
                        }
                    } else {
                        NewsImgsBean newsImgsBean = new NewsImgsBean();
                        newsImgsBean.setImgUrl(imgUrls);
                        list.add(newsImgsBean);
                    }
                    return list;
                } catch (Exception e) {
                    return new ArrayList<>();
                }
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }


            /**
             * Maps this row to an adapter type. If user is null, the result is 1. If user type is
             * 1, mediaType 1 gives 6, otherwise showType 0, 1 or anything else gives 2, 3 or 4.
             * For any other user type, mediaType 1 gives 5 and everything else gives 1. Calling it
             * can change coverImg, so it is not side-effect free.
             */
            @Override
            public int getItemType() {
                if (user == null) {
                    return 1;
                }
                // For example, a user with type 1, mediaType 0 and showType 7 falls through to the
                // last else and returns 4.
                if (user.getType() == 1) {
                    if (mediaType == 1) {
                        return 6;
                    } else {
                        if (showType == 0) {
                            //无图模式
                            return 2;
                        } else if (showType == 1) {
                            //单图模式
                            return 3;
                        } else {
                            //多图模式
                            return 4;
                        }
                    }
                } else {
                    if (mediaType == 1) {
                        return 5;
                    }
                    // With showType 0, coverImg is only filled if it is currently empty. For
                    // example, an empty coverImg with imgUrls "x,y" becomes "x", and the method
                    // returns 1.
                    if (showType == 0) {
                        //无图模式
                        if (TextUtils.isEmpty(getCoverImg())) {
                            List<NewsImgsBean> listImgs = getImgList();
                            if (listImgs != null && listImgs.size() != 0) {
                                NewsImgsBean newsImgsBean = listImgs.get(0);
                                if (newsImgsBean != null) {
                                    setCoverImg(newsImgsBean.getImgUrl());
                                }
                            }
                        }
                        return 1;
                    } else {
                        // Any non-zero showType overwrites coverImg with the first image, even if
                        // coverImg was already set. If the list is null or empty, coverImg stays
                        // as it was.
                        List<NewsImgsBean> listImgs = getImgList();
                        if (listImgs != null && listImgs.size() != 0) {
                            NewsImgsBean newsImgsBean = listImgs.get(0);
                            if (newsImgsBean != null) {
                                setCoverImg(newsImgsBean.getImgUrl());
                            }
                        }
                    }
                    //普通图文
                    return 1;
                }
            }

            public static class NewsImgsBean {
                private String imgUrl;

                public String getImgUrl() {
                    return imgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    this.imgUrl = imgUrl;
                }
            }
        }
    }

    public static class SpecialBlocksBean {

        public static class SpecialBlockVoBean {
        }
    }

    /**
     * Its type value selects the first branch of ListBean.getItemType when it equals 1. Gson
     * matches the JSON key "type" by field name.
     */
    public static class UserBean{

        private int type;

        public int getType() {
            return type;
        }
    }

    /**
     * Inherits all ListBean fields and its getItemType and getImgList behaviour, so newsTopBlocks
     * entries are typed the same way as news rows.
     */
    public static class NewsTopBlocksBean extends NewsBean.ListBean {
    }

    public static class BulletBlocksBean {
    }

    public static class TopBlocksBean {
    }
}
