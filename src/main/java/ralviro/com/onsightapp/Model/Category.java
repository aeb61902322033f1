/*
 * Holds six string fields with upper-case names and one getter and setter for each. Because no
 * @SerializedName is present, reflective binding such as Gson's matches JSON keys to these exact
 * field names, so renaming a field changes the key it binds to.
 */
package ralviro.com.onsightapp.Model;

public class Category {

    /**
     * Every field starts null and stays null until its setter runs or a binder fills it. IMAGEURL
     * and CATPHOTO are independent here, and nothing copies one into the other.
     */
    private String CATEGORY;
    private String COMPID;
    private String CATEGORYID;
    private String IMAGEURL;
    private String CATPHOTO;
    private String STATUS;

    public String getCATEGORY() {
        return CATEGORY;
    }

    public void setCATEGORY(String CATEGORY) {
        this.CATEGORY = CATEGORY;
    }

    public String getCOMPID() {
        return COMPID;
    }

    public void setCOMPID(String COMPID) {
        this.COMPID = COMPID;
    }

    public String getCATEGORYID() {
        return CATEGORYID;
    }

    public void setCATEGORYID(String CATEGORYID) {
        this.CATEGORYID = CATEGORYID;
    }

    public String getIMAGEURL() {
        return IMAGEURL;
    }

    public void setIMAGEURL(String IMAGEURL) {
        this.IMAGEURL = IMAGEURL;
    }


    public String getCATPHOTO() {
        return CATPHOTO;
    }

    public void setCATPHOTO(String CATPHOTO) {
        this.CATPHOTO = CATPHOTO;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
}
