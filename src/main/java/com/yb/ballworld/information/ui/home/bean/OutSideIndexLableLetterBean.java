/*
 * Gson fills one list of IndexLableLetterBean for each single-letter JSON key from A to Z, plus a
 * total count and a second list under lableFilterCountList, and the getters return the letter
 * lists. A letter key absent from the response leaves its field null, so callers must check each
 * getter's result for null rather than assume an empty list. Each getter returns the stored list
 * itself, so a caller's changes to it are visible through the bean. The class implements
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape, and
 * a change to the fields makes previously serialized instances unreadable.
 */
package com.yb.ballworld.information.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OutSideIndexLableLetterBean implements Serializable {
    /**
     * Gson builds an ArrayList for a List field. Java serialization of this bean succeeds only if
     * every IndexLableLetterBean element is itself serializable; otherwise writeObject throws
     * NotSerializableException.
     */
    @SerializedName("A")
    private List<IndexLableLetterBean> A;
    @SerializedName("B")
    private List<IndexLableLetterBean> B;
    @SerializedName("C")
    private List<IndexLableLetterBean> C;
    @SerializedName("D")
    private List<IndexLableLetterBean> D;
    @SerializedName("E")
    private List<IndexLableLetterBean> E;
    @SerializedName("F")
    private List<IndexLableLetterBean> F;
    @SerializedName("G")
    private List<IndexLableLetterBean> G;
    @SerializedName("H")
    private List<IndexLableLetterBean> H;
    @SerializedName("I")
    private List<IndexLableLetterBean> I;
    @SerializedName("J")
    private List<IndexLableLetterBean> J;
    @SerializedName("K")
    private List<IndexLableLetterBean> K;
    @SerializedName("L")
    private List<IndexLableLetterBean> L;
    @SerializedName("M")
    private List<IndexLableLetterBean> M;
    @SerializedName("N")
    private List<IndexLableLetterBean> N;
    @SerializedName("O")
    private List<IndexLableLetterBean> O;
    @SerializedName("P")
    private List<IndexLableLetterBean> P;
    @SerializedName("Q")
    private List<IndexLableLetterBean> Q;
    @SerializedName("R")
    private List<IndexLableLetterBean> R;
    @SerializedName("S")
    private List<IndexLableLetterBean> S;
    @SerializedName("T")
    private List<IndexLableLetterBean> T;
    @SerializedName("U")
    private List<IndexLableLetterBean> U;
    @SerializedName("V")
    private List<IndexLableLetterBean> V;
    @SerializedName("W")
    private List<IndexLableLetterBean> W;
    @SerializedName("X")
    private List<IndexLableLetterBean> X;
    @SerializedName("Y")
    private List<IndexLableLetterBean> Y;
    @SerializedName("Z")
    private List<IndexLableLetterBean> Z;
    /**
     * totalCount and lableFilterCountList have no getters, so only Gson or other reflection reads
     * them. A missing totalCount stays 0.
     */
    @SerializedName("totalCount")
    private int totalCount;
    @SerializedName("lableFilterCountList")
    private List<IndexLableLetterBean> lableFilterCountList;

    /**
     * getA through getZ each return their field directly, with no copying and no conversion of
     * null to an empty list.
     */
    public List<IndexLableLetterBean> getA() {
        return A;
    }

    public List<IndexLableLetterBean> getB() {
        return B;
    }

    public List<IndexLableLetterBean> getC() {
        return C;
    }

    public List<IndexLableLetterBean> getD() {
        return D;
    }

    public List<IndexLableLetterBean> getE() {
        return E;
    }

    public List<IndexLableLetterBean> getF() {
        return F;
    }

    public List<IndexLableLetterBean> getG() {
        return G;
    }

    public List<IndexLableLetterBean> getH() {
        return H;
    }

    public List<IndexLableLetterBean> getI() {
        return I;
    }

    public List<IndexLableLetterBean> getJ() {
        return J;
    }

    public List<IndexLableLetterBean> getK() {
        return K;
    }

    public List<IndexLableLetterBean> getL() {
        return L;
    }

    public List<IndexLableLetterBean> getM() {
        return M;
    }

    public List<IndexLableLetterBean> getN() {
        return N;
    }

    public List<IndexLableLetterBean> getO() {
        return O;
    }

    public List<IndexLableLetterBean> getP() {
        return P;
    }

    public List<IndexLableLetterBean> getQ() {
        return Q;
    }

    public List<IndexLableLetterBean> getR() {
        return R;
    }

    public List<IndexLableLetterBean> getS() {
        return S;
    }

    public List<IndexLableLetterBean> getT() {
        return T;
    }

    public List<IndexLableLetterBean> getU() {
        return U;
    }

    public List<IndexLableLetterBean> getV() {
        return V;
    }

    public List<IndexLableLetterBean> getW() {
        return W;
    }

    public List<IndexLableLetterBean> getX() {
        return X;
    }

    public List<IndexLableLetterBean> getY() {
        return Y;
    }

    public List<IndexLableLetterBean> getZ() {
        return Z;
    }
}
