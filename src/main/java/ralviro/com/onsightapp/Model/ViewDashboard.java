package ralviro.com.onsightapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * ISOUTLETADD, ISEXPENSEADD and ISMARKATTENDANCE arrive as Strings rather than booleans. Callers
 * must compare their text, and a missing key gives null.
 */
public class ViewDashboard {
    /**
     * Gson matches by key, not by declaration order, so the field order here is free.
     */
    @SerializedName("ISOUTLETADD")
    @Expose
    private String iSOUTLETADD;
    @SerializedName("ISEXPENSEADD")
    @Expose
    private String iSEXPENSEADD;
    @SerializedName("ISMARKATTENDANCE")
    @Expose
    private String iSMARKATTENDANCE;
    /**
     * TOTAL is text here, unlike TOTAL in OutstandingModel, which binds as a number.
     */
    @SerializedName("TOTAL")
    @Expose
    private String tOTAL;
    @SerializedName("VISIT")
    @Expose
    private String vISIT;

    /**
     * @return The vISIT
     */
    public String getVISIT() {
        return vISIT;
    }

    /**
     * @param vISIT The VISIT
     */
    public void setVISIT(String vISIT) {
        this.vISIT = vISIT;
    }

    /**
     * @return The tOTAL
     */
    public String getTOTAL() {
        return tOTAL;
    }

    /**
     * @param tOTAL The TOTAL
     */
    public void setTOTAL(String tOTAL) {
        this.tOTAL = tOTAL;
    }

    /**
     * @return The iSOUTLETADD
     */
    public String getISOUTLETADD() {
        return iSOUTLETADD;
    }

    /**
     * @param iSOUTLETADD The ISOUTLETADD
     */
    public void setISOUTLETADD(String iSOUTLETADD) {
        this.iSOUTLETADD = iSOUTLETADD;
    }

    /**
     * @return The iSEXPENSEADD
     */
    public String getISEXPENSEADD() {
        return iSEXPENSEADD;
    }

    /**
     * @param iSEXPENSEADD The ISEXPENSEADD
     */
    public void setISEXPENSEADD(String iSEXPENSEADD) {
        this.iSEXPENSEADD = iSEXPENSEADD;
    }

    /**
     * @return The iSMARKATTENDANCE
     */
    public String getISMARKATTENDANCE() {
        return iSMARKATTENDANCE;
    }

    /**
     * @param iSMARKATTENDANCE The ISMARKATTENDANCE
     */
    public void setISMARKATTENDANCE(String iSMARKATTENDANCE) {
        this.iSMARKATTENDANCE = iSMARKATTENDANCE;
    }
}
