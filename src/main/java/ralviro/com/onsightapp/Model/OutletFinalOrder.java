/*
 * Holds one row parsed by Gson from JSON with the keys OUTLETID, OUTLETNAME and ORDERCOUNT, read
 * through plain getters and setters. It is not Parcelable.
 */
package ralviro.com.onsightapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutletFinalOrder {

    @SerializedName("OUTLETID")
    @Expose
    private Integer oUTLETID;
    @SerializedName("OUTLETNAME")
    @Expose
    private String oUTLETNAME;
    /**
     * Typed as String, so callers must parse this value before doing any numeric comparison or
     * arithmetic on it.
     */
    @SerializedName("ORDERCOUNT")
    @Expose
    private String oRDERCOUNT;

    public Integer getOUTLETID() {
        return oUTLETID;
    }

    public void setOUTLETID(Integer oUTLETID) {
        this.oUTLETID = oUTLETID;
    }

    public String getOUTLETNAME() {
        return oUTLETNAME;
    }

    public void setOUTLETNAME(String oUTLETNAME) {
        this.oUTLETNAME = oUTLETNAME;
    }

    public String getORDERCOUNT() {
        return oRDERCOUNT;
    }

    public void setORDERCOUNT(String oRDERCOUNT) {
        this.oRDERCOUNT = oRDERCOUNT;
    }

}
