/*
 * Pairs a TRANSID string with a NOTREQUIRED string, each with a getter and setter.
 */
package ralviro.com.onsightapp.Model;

public class NotRequirement {

    private String TRANSID;
    /**
     * Kept as a string, so whatever flag text arrives is stored unconverted.
     */
    private String NOTREQUIRED;

    public String getTRANSID() {
        return TRANSID;
    }

    public String getNOTREQUIRED() {
        return NOTREQUIRED;
    }

    public void setTRANSID(String TRANSID) {
        this.TRANSID = TRANSID;
    }

    public void setNOTREQUIRED(String NOTREQUIRED) {
        this.NOTREQUIRED = NOTREQUIRED;
    }
}
