package ralviro.com.onsightapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Every field here binds as a String. That includes OUTLETID, which other models bind as Integer,
 * so the two cannot be compared without conversion.
 */
public class UserAllExpense {
    @SerializedName("LAID")
    @Expose
    private String lAID;
    @SerializedName("OUTLETID")
    @Expose
    private String oUTLETID;
    @SerializedName("OUTLETNAME")
    @Expose
    private String oUTLETNAME;
    @SerializedName("DESCRIPTION")
    @Expose
    private String dESCRIPTION;
    @SerializedName("NOTES")
    @Expose
    private String nOTES;
    /**
     * EXPDATE is stored as received. No date parsing happens here.
     */
    @SerializedName("EXPDATE")
    @Expose
    private String eXPDATE;
    /**
     * EXPENSEAMOUNT is text, so totals need parsing. A missing value gives null, and an empty one
     * fails Double parsing.
     */
    @SerializedName("EXPENSEAMOUNT")
    @Expose
    private String eXPENSEAMOUNT;
    /**
     * The JSON key has an underscore, EXPENSE_PATH, while the field and its accessors drop it.
     * Only the annotation links them.
     */
    @SerializedName("EXPENSE_PATH")
    @Expose
    private String eXPENSEPATH;
    /**
     * STATUS is raw text. No value is checked here.
     */
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;

    /**
     * @return The lAID
     */
    public String getLAID() {
        return lAID;
    }

    /**
     * @param lAID The LAID
     */
    public void setLAID(String lAID) {
        this.lAID = lAID;
    }

    /**
     * @return The oUTLETID
     */
    public String getOUTLETID() {
        return oUTLETID;
    }

    /**
     * @param oUTLETID The OUTLETID
     */
    public void setOUTLETID(String oUTLETID) {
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
     * @return The dESCRIPTION
     */
    public String getDESCRIPTION() {
        return dESCRIPTION;
    }

    /**
     * @param dESCRIPTION The DESCRIPTION
     */
    public void setDESCRIPTION(String dESCRIPTION) {
        this.dESCRIPTION = dESCRIPTION;
    }

    /**
     * @return The nOTES
     */
    public String getNOTES() {
        return nOTES;
    }

    /**
     * @param nOTES The NOTES
     */
    public void setNOTES(String nOTES) {
        this.nOTES = nOTES;
    }

    /**
     * @return The eXPDATE
     */
    public String getEXPDATE() {
        return eXPDATE;
    }

    /**
     * @param eXPDATE The EXPDATE
     */
    public void setEXPDATE(String eXPDATE) {
        this.eXPDATE = eXPDATE;
    }

    /**
     * @return The eXPENSEAMOUNT
     */
    public String getEXPENSEAMOUNT() {
        return eXPENSEAMOUNT;
    }

    /**
     * @param eXPENSEAMOUNT The EXPENSEAMOUNT
     */
    public void setEXPENSEAMOUNT(String eXPENSEAMOUNT) {
        this.eXPENSEAMOUNT = eXPENSEAMOUNT;
    }

    /**
     * @return The eXPENSEPATH
     */
    public String getEXPENSEPATH() {
        return eXPENSEPATH;
    }

    /**
     * @param eXPENSEPATH The EXPENSE_PATH
     */
    public void setEXPENSEPATH(String eXPENSEPATH) {
        this.eXPENSEPATH = eXPENSEPATH;
    }

    /**
     * @return The sTATUS
     */
    public String getSTATUS() {
        return sTATUS;
    }

    /**
     * @param sTATUS The STATUS
     */
    public void setSTATUS(String sTATUS) {
        this.sTATUS = sTATUS;
    }
}
