/*
 * Stores eight product values as strings, set through an eight-argument constructor or through
 * setters. There are no Gson annotations, so any reflective binding uses the upper-case field
 * names as keys.
 */
package ralviro.com.onsightapp.Model;

public class Order {
    /**
     * All eight fields are package-private Strings, so MRP, CROSSMRP and DISCOUNT carry no numeric
     * checks. A value such as "120.50" must be parsed before any price is computed.
     */
    String PRODUCTID, PNAME, MRP, IMAGEURL, QUANTITY, CROSSMRP, DISCOUNT, PCODE;

    public String getPCODE() {
        return PCODE;
    }

    public void setPCODE(String PCODE) {
        this.PCODE = PCODE;
    }

    /**
     * Arguments are positional Strings in the order id, name, MRP, image URL, quantity, cross MRP,
     * discount, code. Passing them in another order compiles but stores the wrong values.
     */
    public Order(String PRODUCTID, String PNAME, String MRP, String IMAGEURL, String QUANTITY, String CROSSMRP, String DISCOUNT, String PCODE) {
        this.PRODUCTID = PRODUCTID;
        this.PNAME = PNAME;
        this.MRP = MRP;
        this.IMAGEURL = IMAGEURL;
        this.QUANTITY = QUANTITY;
        this.CROSSMRP = CROSSMRP;
        this.DISCOUNT = DISCOUNT;
        this.PCODE = PCODE;

    }

    public String getCROSSMRP() {
        return CROSSMRP;
    }

    public String getDISCOUNT() {
        return DISCOUNT;
    }

    public void setCROSSMRP(String CROSSMRP) {
        this.CROSSMRP = CROSSMRP;
    }

    public void setDISCOUNT(String DISCOUNT) {
        this.DISCOUNT = DISCOUNT;
    }

    public String getPRODUCTID() {
        return PRODUCTID;
    }

    public String getPNAME() {
        return PNAME;
    }

    public String getMRP() {
        return MRP;
    }

    public String getIMAGEURL() {
        return IMAGEURL;
    }

    public String getQUANTITY() {
        return QUANTITY;
    }

    public void setPRODUCTID(String PRODUCTID) {
        this.PRODUCTID = PRODUCTID;
    }

    public void setPNAME(String PNAME) {
        this.PNAME = PNAME;
    }

    public void setMRP(String MRP) {
        this.MRP = MRP;
    }

    public void setIMAGEURL(String IMAGEURL) {
        this.IMAGEURL = IMAGEURL;
    }

    public void setQUANTITY(String QUANTITY) {
        this.QUANTITY = QUANTITY;
    }


}
