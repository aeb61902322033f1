/*
 * Pairs an Integer read from key COMPITUTORID with a string from key COMPUTATORNAME.
 */
package ralviro.com.onsightapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Competitor {

    /**
     * When a no-argument constructor exists, Gson calls it to create each instance before it sets
     * the fields.
     */
    public Competitor() {

    }

    @SerializedName("COMPITUTORID")
    @Expose
    private Integer cOMPITUTORID;
    @SerializedName("COMPUTATORNAME")
    @Expose
    private String cOMPUTATORNAME;

    public Integer getCOMPITUTORID() {
        return cOMPITUTORID;
    }

    public void setCOMPITUTORID(Integer cOMPITUTORID) {
        this.cOMPITUTORID = cOMPITUTORID;
    }

    public String getCOMPUTATORNAME() {
        return cOMPUTATORNAME;
    }

    public void setCOMPUTATORNAME(String cOMPUTATORNAME) {
        this.cOMPUTATORNAME = cOMPUTATORNAME;
    }

}
