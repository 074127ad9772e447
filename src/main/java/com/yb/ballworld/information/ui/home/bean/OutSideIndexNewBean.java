/*
 * Three Parcelable holders share one pattern: writeToParcel writes each field in a fixed order,
 * and the protected Parcel constructor, reached through CREATOR, reads them back in that same
 * order. IndexBean is the element type that OutSideIndexListBean writes with writeList and reads
 * back using IndexBean's class loader. The outer class carries only an int value, while IndexBean
 * and HotTournamentListBean carry the Gson-mapped tournament fields, with IndexBean adding the
 * isCheck flag. None of them has a public constructor or accessors here, so Gson fills them
 * reflectively and only parceling moves their data.
 */
package com.yb.ballworld.information.ui.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OutSideIndexNewBean implements Parcelable {
    private int value;

    protected OutSideIndexNewBean(Parcel in) {
        value = in.readInt();
    }

    public static final Creator<OutSideIndexNewBean> CREATOR = new Creator<OutSideIndexNewBean>() {
        @Override
        public OutSideIndexNewBean createFromParcel(Parcel in) {
            return new OutSideIndexNewBean(in);
        }

        @Override
        public OutSideIndexNewBean[] newArray(int size) {
            return new OutSideIndexNewBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
    }

    public static class IndexBean implements Parcelable {
        @SerializedName("id")
        private int id;
        @SerializedName("matchCount")
        private int matchCount;
        @SerializedName("cnAlias")
        private String cnAlias;
        @SerializedName("headLetter")
        private String headLetter;
        @SerializedName("isHot")
        private int isHot;
        @SerializedName("isCheck")
        private boolean isCheck;

        protected IndexBean(Parcel in) {
            id = in.readInt();
            matchCount = in.readInt();
            cnAlias = in.readString();
            headLetter = in.readString();
            isHot = in.readInt();
            // Reads the byte that writeToParcel wrote for isCheck: 1 becomes true and 0 false, and
            // any other nonzero byte also counts as true.
            isCheck = in.readByte() != 0;
        }

        public static final Creator<IndexBean> CREATOR = new Creator<IndexBean>() {
            @Override
            public IndexBean createFromParcel(Parcel in) {
                return new IndexBean(in);
            }

            @Override
            public IndexBean[] newArray(int size) {
                return new IndexBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order id, matchCount, cnAlias, headLetter, isHot, isCheck must match the
         * constructor's reads. Swapping the two strings or two of the ints would silently exchange
         * values rather than fail.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(matchCount);
            dest.writeString(cnAlias);
            dest.writeString(headLetter);
            dest.writeInt(isHot);
            dest.writeByte((byte) (isCheck ? 1 : 0));
        }
    }

    public static class HotTournamentListBean implements Parcelable {
        @SerializedName("id")
        private int id;
        @SerializedName("matchCount")
        private int matchCount;
        @SerializedName("cnAlias")
        private String cnAlias;
        @SerializedName("headLetter")
        private String headLetter;
        @SerializedName("isHot")
        private int isHot;

        /**
         * Same layout as IndexBean minus the trailing isCheck byte, so parcels from the two
         * classes are not interchangeable.
         */
        protected HotTournamentListBean(Parcel in) {
            id = in.readInt();
            matchCount = in.readInt();
            cnAlias = in.readString();
            headLetter = in.readString();
            isHot = in.readInt();
        }

        public static final Creator<HotTournamentListBean> CREATOR = new Creator<HotTournamentListBean>() {
            @Override
            public HotTournamentListBean createFromParcel(Parcel in) {
                return new HotTournamentListBean(in);
            }

            @Override
            public HotTournamentListBean[] newArray(int size) {
                return new HotTournamentListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(matchCount);
            dest.writeString(cnAlias);
            dest.writeString(headLetter);
            dest.writeInt(isHot);
        }
    }
}
