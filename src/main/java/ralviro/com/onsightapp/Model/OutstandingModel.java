package ralviro.com.onsightapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OutstandingModel {

    @SerializedName("OUTLETID")
    @Expose
    private Integer oUTLETID;
    @SerializedName("OUTLETNAME")
    @Expose
    private String oUTLETNAME;
    /**
     * TOTAL is read as a number. It stays null when the key is missing, so unboxing it without a
     * check throws.
     */
    @SerializedName("TOTAL")
    @Expose
    private Double tOTAL;
    /**
     * OUTSTANDING is kept as a String, so any arithmetic with TOTAL needs parsing first.
     */
    @SerializedName("OUTSTANDING")
    @Expose
    private String oUTSTANDING;
    @SerializedName("PERSONNAME")
    @Expose
    private String pERSONNAME;
    @SerializedName("PERSONMOBILE")
    @Expose
    private String pERSONMOBILE;

    /**
     * @return The oUTLETID
     */
    public Integer getOUTLETID() {
        return oUTLETID;
    }

    /**
     * @param oUTLETID The OUTLETID
     */
    public void setOUTLETID(Integer oUTLETID) {
        this.oUTLETID = oUTLETID;
    }

    /**
     * @return The oUTLETNAME
     */
    public String getOUTLETNAME() {
        return oUTLETNAME;
    }

    /**
     * @param oUTLETNAME The OUTLETNAME
     */
    public void setOUTLETNAME(String oUTLETNAME) {
        this.oUTLETNAME = oUTLETNAME;
    }

    /**
     * @return The tOTAL
     */
    public Double getTOTAL() {
        return tOTAL;
    }

    /**
     * @param tOTAL The TOTAL
     */
    public void setTOTAL(Double tOTAL) {
        this.tOTAL = tOTAL;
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

    /**
     * @return The pERSONNAME
     */
    public String getPERSONNAME() {
        return pERSONNAME;
    }

    /**
     * @param pERSONNAME The PERSONNAME
     */
    public void setPERSONNAME(String pERSONNAME) {
        this.pERSONNAME = pERSONNAME;
    }

    /**
     * @return The pERSONMOBILE
     */
    public String getPERSONMOBILE() {
        return pERSONMOBILE;
    }

    /**
     * @param pERSONMOBILE The PERSONMOBILE
     */
    public void setPERSONMOBILE(String pERSONMOBILE) {
        this.pERSONMOBILE = pERSONMOBILE;
    }
}
