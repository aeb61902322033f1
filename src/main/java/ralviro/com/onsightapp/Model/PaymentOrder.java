package ralviro.com.onsightapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * SALESID and ORDERNUMBER bind as integers, TOTALAMOUNT as a number and OUTSTANDING as text.
 */
public class PaymentOrder {
    @SerializedName("SALESID")
    @Expose
    private Integer sALESID;
    /**
     * If ORDERNUMBER carries a fraction or a value beyond Integer range, Gson fails the whole
     * parse.
     */
    @SerializedName("ORDERNUMBER")
    @Expose
    private Integer oRDERNUMBER;
    @SerializedName("TOTALAMOUNT")
    @Expose
    private Double tOTALAMOUNT;
    /**
     * Being a String, OUTSTANDING must be parsed before it can be compared with TOTALAMOUNT.
     */
    @SerializedName("OUTSTANDING")
    @Expose
    private String oUTSTANDING;

    /**
     * @return The sALESID
     */
    public Integer getSALESID() {
        return sALESID;
    }

    /**
     * @param sALESID The SALESID
     */
    public void setSALESID(Integer sALESID) {
        this.sALESID = sALESID;
    }

    /**
     * @return The oRDERNUMBER
     */
    public Integer getORDERNUMBER() {
        return oRDERNUMBER;
    }

    /**
     * @param oRDERNUMBER The ORDERNUMBER
     */
    public void setORDERNUMBER(Integer oRDERNUMBER) {
        this.oRDERNUMBER = oRDERNUMBER;
    }

    /**
     * @return The tOTALAMOUNT
     */
    public Double getTOTALAMOUNT() {
        return tOTALAMOUNT;
    }

    /**
     * @param tOTALAMOUNT The TOTALAMOUNT
     */
    public void setTOTALAMOUNT(Double tOTALAMOUNT) {
        this.tOTALAMOUNT = tOTALAMOUNT;
    }

    /**
     * @return The oUTSTANDING
     */
    public String getOUTSTANDING() {
        return oUTSTANDING;
    }

    /**
     * @param oUTSTANDING The OUTSTANDING
     */
    public void setOUTSTANDING(String oUTSTANDING) {
        this.oUTSTANDING = oUTSTANDING;
    }
}
