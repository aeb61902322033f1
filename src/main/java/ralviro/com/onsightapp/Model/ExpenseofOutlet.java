/*
 * Carries seven string values that Gson maps from upper-case JSON keys: LAID, DESCRIPTION, NOTES,
 * EXPDATE, EXPENSEAMOUNT, EXPENSE_PATH and SENIOR_APPROVAL. These are the keys ExpenseApprove
 * reads, plus SENIOR_APPROVAL, and here every field also has a setter.
 */
package ralviro.com.onsightapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenseofOutlet {

    @SerializedName("LAID")
    @Expose
    private String lAID;
    @SerializedName("DESCRIPTION")
    @Expose
    private String dESCRIPTION;
    @SerializedName("NOTES")
    @Expose
    private String nOTES;
    @SerializedName("EXPDATE")
    @Expose
    private String eXPDATE;
    /**
     * The amount is kept as text, so parsing it to a number and handling empty or malformed values
     * is left to the caller.
     */
    @SerializedName("EXPENSEAMOUNT")
    @Expose
    private String eXPENSEAMOUNT;
    /**
     * The Java name drops the underscore, but the key still contains it, so the annotation is what
     * makes binding work. Removing it would leave this field null.
     */
    @SerializedName("EXPENSE_PATH")
    @Expose
    private String eXPENSEPATH;
    /**
     * A string, not a boolean, so whatever value the JSON sends is stored exactly as given.
     */
    @SerializedName("SENIOR_APPROVAL")
    @Expose
    private String sENIORAPPROVAL;

    public String getLAID() {
        return lAID;
    }

    public void setLAID(String lAID) {
        this.lAID = lAID;
    }

    public String getDESCRIPTION() {
        return dESCRIPTION;
    }

    public void setDESCRIPTION(String dESCRIPTION) {
        this.dESCRIPTION = dESCRIPTION;
    }

    public String getNOTES() {
        return nOTES;
    }

    public void setNOTES(String nOTES) {
        this.nOTES = nOTES;
    }

    public String getEXPDATE() {
        return eXPDATE;
    }

    public void setEXPDATE(String eXPDATE) {
        this.eXPDATE = eXPDATE;
    }

    public String getEXPENSEAMOUNT() {
        return eXPENSEAMOUNT;
    }

    public void setEXPENSEAMOUNT(String eXPENSEAMOUNT) {
        this.eXPENSEAMOUNT = eXPENSEAMOUNT;
    }

    public String getEXPENSEPATH() {
        return eXPENSEPATH;
    }

    public void setEXPENSEPATH(String eXPENSEPATH) {
        this.eXPENSEPATH = eXPENSEPATH;
    }

    public String getSENIORAPPROVAL() {
        return sENIORAPPROVAL;
    }

    public void setSENIORAPPROVAL(String sENIORAPPROVAL) {
        this.sENIORAPPROVAL = sENIORAPPROVAL;
    }
}
