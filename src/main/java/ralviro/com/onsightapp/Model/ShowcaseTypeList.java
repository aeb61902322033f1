/*
 * Holds a single description string that Gson fills from the JSON key SHOWDESC, with a plain
 * getter and setter and no checks.
 */
package ralviro.com.onsightapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShowcaseTypeList {
    @SerializedName("SHOWDESC")
    @Expose
    private String sHOWDESC;

    /**
     * @return The sHOWDESC
     */
    public String getsHOWDESC() {
        return sHOWDESC;
    }

    /**
     * @param sHOWDESC The SHOWDESC
     */
    public void setsHOWDESC(String sHOWDESC) {
        this.sHOWDESC = sHOWDESC;
    }
}
