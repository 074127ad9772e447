/*
 * Describes one bottom-navigation tab: a drawable for the normal state, one for the selected
 * state, an optional selected animation resource and a title. Five shared preset tabs are built
 * when the class is first loaded. The @SerializedName keys also let Gson store and rebuild tabs.
 */
package com.pelrorex.douqiu.xmsport.entity;

import com.google.gson.annotations.SerializedName;
import com.pelrorex.douqiu.R;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.baselib.utils.DefaultV;

public class MainTab {

    /**
     * The title strings are looked up once, during class initialization, and are not looked up
     * again. Every preset passes -1 as selectGifRes.
     */
    public static final MainTab match = new MainTab(R.drawable.ic_main_tab_match_normal,
            R.drawable.ic_main_tab_match_select, -1, AppUtils.getString(R.string.title_match));

    public static final MainTab news = new MainTab(R.drawable.ic_main_tab_info_normal,
            R.drawable.ic_main_tab_info_select, -1, AppUtils.getString(R.string.title_matchlib));

    public static final MainTab anchor = new MainTab(R.drawable.ic_main_tab_live_normal,
            R.drawable.ic_main_tab_live_select, -1, AppUtils.getString(R.string.title_live));

    /**
     * These presets are shared mutable objects. A setter call on one changes it for every caller
     * holding it.
     */
    public static final MainTab material = new MainTab(R.drawable.ic_main_tab_material_normal,
            R.drawable.ic_main_tab_material_select, -1, AppUtils.getString(R.string.title_main));

    public static final MainTab user = new MainTab(R.drawable.ic_main_tab_me_normal,
            R.drawable.ic_main_tab_me_select, -1, AppUtils.getString(R.string.title_user));


    /**
     * Each JSON key equals its field name, so renaming a field keeps the serialized form
     * unchanged.
     */
    @SerializedName("normalImageRes")
    private int normalImageRes;
    @SerializedName("selectGifRes")
    private int selectGifRes;
    @SerializedName("selectImageRes")
    private int selectImageRes;
    @SerializedName("name")
    private String name;

    /**
     * The parameter order is normal, selected image, then gif, which differs from the field order
     * above. In match, for example, the second argument is the selected image and -1 is the gif.
     */
    public MainTab(int normalImageRes, int selectImageRes, int selectGifRes, String name) {
        this.normalImageRes = normalImageRes;
        this.selectImageRes = selectImageRes;
        this.selectGifRes = selectGifRes;
        this.name = name;
    }

    /**
     * The stored name may be null, because setName accepts any value. Reads go through
     * DefaultV.safeString instead of returning the field directly.
     */
    public String getName() {
        return DefaultV.safeString(name);
    }

    public int getNormalImageRes() {
        return normalImageRes;
    }

    public int getSelectGifRes() {
        return selectGifRes;
    }

    public int getSelectImageRes() {
        return selectImageRes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNormalImageRes(int normalImageRes) {
        this.normalImageRes = normalImageRes;
    }

    public void setSelectGifRes(int selectGifRes) {
        this.selectGifRes = selectGifRes;
    }

    public void setSelectImageRes(int selectImageRes) {
        this.selectImageRes = selectImageRes;
    }
}
