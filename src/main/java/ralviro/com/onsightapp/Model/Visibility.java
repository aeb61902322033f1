/*
 * Plain holder for two string values, TRANSID and POSTERTYPE, with package-private fields, public
 * accessors, and no serialization annotations.
 */
package ralviro.com.onsightapp.Model;

public class Visibility {
    String TRANSID;

    public String getTRANSID() {
        return TRANSID;
    }

    public String getPOSTERTYPE() {
        return POSTERTYPE;
    }

    public void setTRANSID(String TRANSID) {
        this.TRANSID = TRANSID;
    }

    public void setPOSTERTYPE(String POSTERTYPE) {
        this.POSTERTYPE = POSTERTYPE;
    }

    String POSTERTYPE;
}
