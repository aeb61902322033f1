package ralviro.com.onsightapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * All three keys bind as text. TIMEID stays a String, so comparing it with numbers needs parsing.
 * Missing keys leave null.
 */
public class TimeMaster {
    @SerializedName("TIMEID")
    @Expose
    private String tIMEID;
    @SerializedName("TIMEDESC")
    @Expose
    private String tIMEDESC;
    /**
     * STATUS is held as raw text, with no check of its value.
     */
    @SerializedName("STATUS")
    @Expose
    private String sTATUS;

    /**
     * @return The tIMEID
     */
    public String getTIMEID() {
        return tIMEID;
    }

    /**
     * @param tIMEID The TIMEID
     */
    public void setTIMEID(String tIMEID) {
        this.tIMEID = tIMEID;
    }

    /**
     * @return The tIMEDESC
     */
    public String getTIMEDESC() {
        return tIMEDESC;
    }

    /**
     * @param tIMEDESC The TIMEDESC
     */
    public void setTIMEDESC(String tIMEDESC) {
        this.tIMEDESC = tIMEDESC;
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
