package ralviro.com.onsightapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Targets and achievements all arrive as Strings. Any ratio or comparison needs parsing first, and
 * a missing key leaves null.
 */
public class TargetModel {
    /**
     * MODE is passed through as text, with no check on its value.
     */
    @SerializedName("MODE")
    @Expose
    private String mODE;
    @SerializedName("VISITTARGET")
    @Expose
    private String vISITTARGET;
    @SerializedName("VISITACHIVE")
    @Expose
    private String vISITACHIVE;
    @SerializedName("SALESTARGET")
    @Expose
    private String sALESTARGET;
    @SerializedName("SALESACHIVE")
    @Expose
    private String sALESACHIVE;

    /**
     * @return The mODE
     */
    public String getMODE() {
        return mODE;
    }

    /**
     * @param mODE The MODE
     */
    public void setMODE(String mODE) {
        this.mODE = mODE;
    }

    /**
     * @return The vISITTARGET
     */
    public String getVISITTARGET() {
        return vISITTARGET;
    }

    /**
     * @param vISITTARGET The VISITTARGET
     */
    public void setVISITTARGET(String vISITTARGET) {
        this.vISITTARGET = vISITTARGET;
    }

    /**
     * @return The vISITACHIVE
     */
    public String getVISITACHIVE() {
        return vISITACHIVE;
    }

    /**
     * @param vISITACHIVE The VISITACHIVE
     */
    public void setVISITACHIVE(String vISITACHIVE) {
        this.vISITACHIVE = vISITACHIVE;
    }

    /**
     * @return The sALESTARGET
     */
    public String getSALESTARGET() {
        return sALESTARGET;
    }

    /**
     * @param sALESTARGET The SALESTARGET
     */
    public void setSALESTARGET(String sALESTARGET) {
        this.sALESTARGET = sALESTARGET;
    }

    /**
     * @return The sALESACHIVE
     */
    public String getSALESACHIVE() {
        return sALESACHIVE;
    }

    /**
     * @param sALESACHIVE The SALESACHIVE
     */
    public void setSALESACHIVE(String sALESACHIVE) {
        this.sALESACHIVE = sALESACHIVE;
    }
}
