/*
 * Holds a total count and a hot-tournament list parsed by Gson, with neither field exposed by an
 * accessor, plus a set of nested classes that declare no members. The @Deprecated mark makes the
 * compiler warn wherever the type is used.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Deprecated
public class OutSideIndexBean {
    @SerializedName("totalCount")
    private int totalCount;
    /**
     * The element type resolves to the empty nested HotTournamentListBean below, not the
     * Parcelable class of that name in OutSideIndexNewBean. Gson therefore creates one memberless
     * object per array element.
     */
    @SerializedName("hotTournamentList")
    private List<HotTournamentListBean> hotTournamentList;

    public static class ZBean {
    }

    public static class YBean {
    }

    public static class XBean {
    }

    public static class WBean {
    }

    public static class VBean {
    }

    public static class UBean {
    }

    public static class TBean {
    }

    public static class SBean {
    }

    public static class RBean {
    }

    public static class QBean {
    }

    public static class PBean {
    }

    public static class OBean {
    }

    public static class NBean {
    }

    public static class MBean {
    }

    public static class LBean {
    }

    public static class KBean {
    }

    public static class JBean {
    }

    public static class IBean {
    }

    public static class HBean {
    }

    public static class GBean {
    }

    public static class FBean {
    }

    public static class EBean {
    }

    public static class DBean {
    }

    public static class CBean {
    }

    public static class BBean {
    }

    public static class ABean {
    }

    public static class HotTournamentListBean {
    }
}
