/*
 * Carries product data as plain strings and lets Android pass it between components through a
 * Parcel. writeToParcel writes the ten fields in a fixed order and the Parcel constructor reads
 * them back in that same order, which is the only thing tying each value to its field. The getters
 * and setters read and write the fields without checks, and toString builds a readable dump.
 */
package ralviro.com.onsightapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class Product implements Parcelable {

    /**
     * Every value, prices and identifiers included, is held as a String, so any numeric use needs
     * parsing by the caller.
     */
    private String NAME, COMPID, DESCRIPTION, CATEGORYID, MRP, PRODUCTID, IMAGEURL,PCODE;


    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    /**
     * Declared apart from the other fields but parcelled like them: CROSSMRP sits fifth and
     * DISCOUNT ninth in the write and read sequence.
     */
    private String DISCOUNT,CROSSMRP;

    public String getCROSSMRP() {
        return CROSSMRP;
    }

    public void setCROSSMRP(String CROSSMRP) {
        this.CROSSMRP = CROSSMRP;
    }

    public void setDISCOUNT(String DISCOUNT) {
        this.DISCOUNT = DISCOUNT;
    }

    public String getDISCOUNT() {
        return DISCOUNT;
    }

    /**
     * Returns the same static CREATOR instance the framework looks up by field name.
     */
    public static Creator<Product> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads must mirror writeToParcel exactly: a Parcel keeps no field names, so swapping two
     * lines here, such as CROSSMRP and MRP, would silently put each value into the other field.
     */
    protected Product(Parcel in) {
        NAME = in.readString();
        COMPID = in.readString();
        DESCRIPTION = in.readString();
        CATEGORYID = in.readString();
        CROSSMRP = in.readString();
        MRP = in.readString();
        PRODUCTID = in.readString();
        IMAGEURL = in.readString();
        DISCOUNT= in.readString();
        PCODE= in.readString();
    }

    /**
     * Android locates this public static field by the name CREATOR when rebuilding a Product from
     * a Parcel.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            // Used when an array of products is unparcelled; every slot starts null.
            return new Product[size];
        }
    };

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getCOMPID() {
        return COMPID;
    }

    public void setCOMPID(String COMPID) {
        this.COMPID = COMPID;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public String getCATEGORYID() {
        return CATEGORYID;
    }

    public void setCATEGORYID(String CATEGORYID) {
        this.CATEGORYID = CATEGORYID;
    }

    public String getMRP() {
        return MRP;
    }

    public void setMRP(String MRP) {
        this.MRP = MRP;
    }

    public String getPRODUCTID() {
        return PRODUCTID;
    }

    public void setPRODUCTID(String PRODUCTID) {
        this.PRODUCTID = PRODUCTID;
    }

    public String getIMAGEURL() {
        return IMAGEURL;
    }

    public void setIMAGEURL(String IMAGEURL) {
        this.IMAGEURL = IMAGEURL;
    }

    @Override
    public String toString() {
        return "ClassPojo [NAME = " + NAME + ", COMPID = " + COMPID + ", DESCRIPTION = " + DESCRIPTION + ", CATEGORYID = " + CATEGORYID + ", MRP = " + MRP + ", PRODUCTID = " + PRODUCTID + ", IMAGEURL = " + IMAGEURL + ",PCODE=" +PCODE+"]";
    }

    /**
     * Zero because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field as a nullable string in the order NAME, COMPID, DESCRIPTION, CATEGORYID,
     * CROSSMRP, MRP, PRODUCTID, IMAGEURL, DISCOUNT, PCODE; the int flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(NAME);
        parcel.writeString(COMPID);
        parcel.writeString(DESCRIPTION);
        parcel.writeString(CATEGORYID);
        parcel.writeString(CROSSMRP);
        parcel.writeString(MRP);
        parcel.writeString(PRODUCTID);
        parcel.writeString(IMAGEURL);
        parcel.writeString(DISCOUNT);
        parcel.writeString(PCODE);
    }
}
