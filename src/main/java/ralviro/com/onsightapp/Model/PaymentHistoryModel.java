/*
 * Holds one payment record as Gson reads it from JSON: each field is filled from the key named in
 * its @SerializedName, and @Expose marks all three fields for inclusion when Gson is set to honour
 * that annotation. The getters and setters only read and write the fields, with no checks or
 * conversion.
 */
package ralviro.com.onsightapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentHistoryModel {
    /**
     * Kept as the raw string from JSON; nothing here parses it as a date.
     */
    @SerializedName("RECIVEDATE")
    @Expose
    private String rECIVEDATE;
    @SerializedName("CHEQUENO")
    @Expose
    private String cHEQUENO;
    /**
     * A boxed Double, so a JSON null or absent key leaves it null rather than 0.0, and unboxing it
     * unguarded throws NullPointerException.
     */
    @SerializedName("AMOUNTRECIVE")
    @Expose
    private Double aMOUNTRECIVE;

    /**
     * @return The rECIVEDATE
     */
    public String getRECIVEDATE() {
        return rECIVEDATE;
    }

    /**
     * @param rECIVEDATE The RECIVEDATE
     */
    public void setRECIVEDATE(String rECIVEDATE) {
        this.rECIVEDATE = rECIVEDATE;
    }

    /**
     * @return The cHEQUENO
     */
    public String getCHEQUENO() {
        return cHEQUENO;
    }

    /**
     * @param cHEQUENO The CHEQUENO
     */
    public void setCHEQUENO(String cHEQUENO) {
        this.cHEQUENO = cHEQUENO;
    }

    /**
     * @return The aMOUNTRECIVE
     */
    public Double getAMOUNTRECIVE() {
        return aMOUNTRECIVE;
    }

    /**
     * @param aMOUNTRECIVE The AMOUNTRECIVE
     */
    public void setAMOUNTRECIVE(Double aMOUNTRECIVE) {
        this.aMOUNTRECIVE = aMOUNTRECIVE;
    }
}
