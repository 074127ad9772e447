package com.chad.library.adapter.base.constant;

/**
 * Stand-in for the string table of the original build (it sat in the adapter-helper fork's
 * package). Its values are not recovered: a text or a key holds the field's own name; where a
 * caller needs a value of a given form, it holds the plainest value of that form (a date pattern,
 * a number, hosts on this machine).
 */
public final class BaseCommonConstant {

    /** Push log prefix. */
    public static String a = "a";
    /** Date pattern of stored launch images. */
    public static String k = "yyyy-MM-dd HH:mm:ss";
    /** System property names of the proxy host and port. */
    public static String z = "z";
    public static String A = "A";
    /** Default proxy port when the property is missing. */
    public static String V1 = "-1";
    /** Intent extra keys. */
    public static String j1 = "j1";
    public static String k1 = "k1";
    /** Push action names. */
    public static String N1 = "N1";
    public static String O1 = "O1";
    public static String P1 = "P1";
    /** Error and toast texts. */
    public static String W1 = "W1";
    public static String X1 = "X1";
    public static String O2 = "O2";
    public static String P2 = "P2";
    public static String Q2 = "Q2";
    public static String R2 = "R2";
    public static String S2 = "S2";
    /** Static hosts (dev, test, beta, production). */
    public static String p1 = "127.0.0.1";
    public static String q1 = "127.0.0.1";
    public static String r1 = "127.0.0.1";
    public static String s1 = "127.0.0.1";
    /** API hosts (dev, test, beta, production). */
    public static String t1 = "127.0.0.1";
    public static String u1 = "127.0.0.1";
    public static String v1 = "127.0.0.1";
    public static String w1 = "127.0.0.1";
    /** H5 static domain. */
    public static String x1 = "http://127.0.0.1";
    /** Page suffix of mobile URLs. */
    public static String U1 = "/";

    private BaseCommonConstant() {
    }
}
