package ralviro.com.onsightapp.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductMessage {
    @SerializedName("MSG")
    @Expose
    private String mSG;
    @SerializedName("MNO")
    @Expose
    private String mNO;

    /**
     * @return The mSG
     */
    public String getMSG() {
        return mSG;
    }

    /**
     * @param mSG The MSG
     */
    public void setMSG(String mSG) {
        this.mSG = mSG;
    }

    /**
     * @return The mNO
     */
    public String getMNO() {
        return mNO;
    }

    /**
     * @param mNO The MNO
     */
    public void setMNO(String mNO) {
        this.mNO = mNO;
    }
}
