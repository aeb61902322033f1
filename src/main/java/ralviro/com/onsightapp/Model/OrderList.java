/*
 * Carries an order id, number, status and total as strings that Gson maps from ORDERID,
 * ORDERNUMBER, STATUS and TOTALAMOUNT.
 */
package ralviro.com.onsightapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderList {

    @SerializedName("ORDERID")
    @Expose
    private String oRDERID;
    @SerializedName("ORDERNUMBER")
    @Expose
    private String oRDERNUMBER;
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;


    /**
     * Accessors for status use a lower-case s, as getsTATUS and setsTATUS.
     */
    public String getsTATUS() {
        return sTATUS;
    }

    public void setsTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }

    public String getORDERNUMBER() {
        return oRDERNUMBER;
    }

    public void setORDERNUMBER(String oRDERNUMBER) {
        this.oRDERNUMBER = oRDERNUMBER;
    }

    /**
     * JSON key TOTALAMOUNT binds to this field, whose Java name differs from the key.
     */
    @SerializedName("TOTALAMOUNT")
    @Expose
    private String oRDERTOTALAMOUNT;

    public String getORDERTOTALAMOUNT() {
        return oRDERTOTALAMOUNT;
    }

    /**
     * This overload takes a value and stores it, so it is the only method here that writes the
     * total. No setORDERTOTALAMOUNT exists.
     */
    public void getORDERTOTALAMOUNT(String oRDERTOTALAMOUNT) {
        this.oRDERTOTALAMOUNT = oRDERTOTALAMOUNT;
    }

    public String getORDERID() {
        return oRDERID;
    }

    public void setORDERID(String oRDERID) {
        this.oRDERID = oRDERID;
    }
}
