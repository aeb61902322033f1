/*
 * Represents one product line with id, name, amount, image URL, quantity and code, all as strings.
 * It is built either through the six-argument constructor or by Gson from the annotated keys.
 */
package ralviro.com.onsightapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinalOrderProductList {

    /**
     * All parameters are Strings taken by position, so swapping two arguments, for example QTY and
     * AMOUNT, still compiles and silently stores the wrong values.
     */
    public FinalOrderProductList(String PRODUCTID, String NAME, String AMOUNT, String IMAGEURL, String QTY, String PCODE) {

        this.pRODUCTID = PRODUCTID;
        this.nAME = NAME;
        this.aMOUNT = AMOUNT;
        this.IMAGEURL = IMAGEURL;
        this.qTY = QTY;
        this.pCODE = PCODE;
    }

    @SerializedName("PRODUCTID")
    @Expose
    private String pRODUCTID;
    @SerializedName("NAME")
    @Expose
    private String nAME;
    @SerializedName("AMOUNT")
    @Expose
    private String aMOUNT;

    /**
     * Unlike the other fields this one is package-private, so classes in the Model package can
     * read or write it directly, bypassing the accessors.
     */
    @SerializedName("IMAGEURL")
    @Expose
    String IMAGEURL;

    /**
     * Quantity stays as text, for example "3", so any arithmetic needs a parse first.
     */
    @SerializedName("QTY")
    @Expose
    private String qTY;

    @SerializedName("PCODE")
    @Expose
    private String pCODE;


    public String getIMAGEURL() {
        return IMAGEURL;
    }

    public void setIMAGEURL(String IMAGEURL) {
        this.IMAGEURL = IMAGEURL;
    }

    public String getPRODUCTID() {
        return pRODUCTID;
    }

    public void setPRODUCTID(String pRODUCTID) {
        this.pRODUCTID = pRODUCTID;
    }

    public String getNAME() {
        return nAME;
    }

    public void setNAME(String nAME) {
        this.nAME = nAME;
    }

    public String getQTY() {
        return qTY;
    }

    public void setQTY(String qTY) {
        this.qTY = qTY;
    }

    public String getAMOUNT() {
        return aMOUNT;
    }

    public void setAMOUNT(String aMOUNT) {
        this.aMOUNT = aMOUNT;
    }

    /**
     * The getter is named with a lower-case p, so callers must use getpCODE rather than getPCODE.
     */
    public String getpCODE() {
        return pCODE;
    }

    public void setpCODE(String pCODE) {
        this.pCODE = pCODE;
    }

}
