package ralviro.com.onsightapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Route {
    @SerializedName("ROUTEID")
    @Expose
    private Integer rOUTEID;
    @SerializedName("CITYNAME")
    @Expose
    private String cITYNAME;
    @SerializedName("ROUTENAME")
    @Expose
    private String rOUTENAME;
    /**
     * COUNT is bound as text, so numeric use needs parsing. A missing key leaves it null.
     */
    @SerializedName("COUNT")
    @Expose
    private String cOUNT;

    /**
     * 
     * @return
     *     The rOUTEID
     */
    public Integer getROUTEID() {
        return rOUTEID;
    }

    /**
     * 
     * @param rOUTEID
     *     The ROUTEID
     */
    public void setROUTEID(Integer rOUTEID) {
        this.rOUTEID = rOUTEID;
    }

    /**
     * 
     * @return
     *     The cITYNAME
     */
    public String getCITYNAME() {
        return cITYNAME;
    }

    /**
     * 
     * @param cITYNAME
     *     The CITYNAME
     */
    public void setCITYNAME(String cITYNAME) {
        this.cITYNAME = cITYNAME;
    }

    /**
     * 
     * @return
     *     The rOUTENAME
     */
    public String getROUTENAME() {
        return rOUTENAME;
    }

    /**
     * 
     * @param rOUTENAME
     *     The ROUTENAME
     */
    public void setROUTENAME(String rOUTENAME) {
        this.rOUTENAME = rOUTENAME;
    }

    /**
     * @return The cOUNT
     */
    public String getCOUNT() {
        return cOUNT;
    }

    /**
     * @param cOUNT The cOUNT
     */
    public void setCOUNT(String cOUNT) {
        this.cOUNT = cOUNT;
    }
}
