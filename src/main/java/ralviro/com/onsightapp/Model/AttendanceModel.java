/*
 * Carries six string values that Gson fills from the JSON keys DATE, DAY, IN, OUT, POSITIONIN and
 * POSITIONOUT, which each @SerializedName names. The getters and setters only read and write those
 * fields.
 */
package ralviro.com.onsightapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendanceModel {

    @SerializedName("DATE")
    @Expose
    private String dATE;
    @SerializedName("DAY")
    @Expose
    private String dAY;
    /**
     * IN and OUT are plain strings, so no time or position format is checked here. The JSON text
     * passes through unchanged, and a missing key leaves the field null.
     */
    @SerializedName("IN")
    @Expose
    private String iN;
    @SerializedName("OUT")
    @Expose
    private String oUT;
    @SerializedName("POSITIONIN")
    @Expose
    private String pOSITIONIN;
    @SerializedName("POSITIONOUT")
    @Expose
    private String pOSITIONOUT;

    public String getDATE() {
        return dATE;
    }

    public void setDATE(String dATE) {
        this.dATE = dATE;
    }

    public String getDAY() {
        return dAY;
    }

    public void setDAY(String dAY) {
        this.dAY = dAY;
    }

    public String getIN() {
        return iN;
    }

    public void setIN(String iN) {
        this.iN = iN;
    }

    public String getOUT() {
        return oUT;
    }

    public void setOUT(String oUT) {
        this.oUT = oUT;
    }

    public String getPOSITIONIN() {
        return pOSITIONIN;
    }

    public void setPOSITIONIN(String pOSITIONIN) {
        this.pOSITIONIN = pOSITIONIN;
    }

    public String getPOSITIONOUT() {
        return pOSITIONOUT;
    }

    public void setPOSITIONOUT(String pOSITIONOUT) {
        this.pOSITIONOUT = pOSITIONOUT;
    }

}
