/*
 * Holds one outlet's details, read by Gson from the JSON keys named in @SerializedName, and lets
 * Android pass the object between components through a Parcel. writeToParcel and the Parcel
 * constructor form a matched pair: the outlet id goes first behind a one-byte presence flag, then
 * nine strings follow in a fixed order. Both sides must change together, since a Parcel keeps no
 * field names and a mismatch shifts every later value into the wrong field. The getters and
 * setters read and write the fields without checks.
 */
package ralviro.com.onsightapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SpecialSetOutlet implements Parcelable {

    /**
     * A boxed Integer, so a missing or null id from JSON stays null; the Parcel code encodes that
     * null explicitly because writeInt takes a primitive int.
     */
    @SerializedName("OUTLETID")
    @Expose
    private Integer oUTLETID;
    @SerializedName("OUTLETNAME")
    @Expose
    private String oUTLETNAME;
    @SerializedName("ROUTENAME")
    @Expose
    private String rOUTENAME;
    @SerializedName("CITYNAME")
    @Expose
    private String cITYNAME;
    @SerializedName("STATENAME")
    @Expose
    private String sTATENAME;
    @SerializedName("PERSONMOBILE")
    @Expose
    private String pERSONMOBILE;
    @SerializedName("PERSONNAME")
    @Expose
    private String pERSONNAME;
    @SerializedName("AREA")
    @Expose
    private String aREA;
    /**
     * VDATE and VTIME stay as the raw strings from JSON; nothing here parses or validates them.
     */
    @SerializedName("VDATE")
    @Expose
    private String vDATE;
    @SerializedName("VTIME")
    @Expose
    private String vTIME;

    /**
     * Reverses writeToParcel step by step and is reached through CREATOR.
     */
    protected SpecialSetOutlet(Parcel in) {
        // Flag byte 0 means the id was null when written; any other value means an int follows.
        // Reading the int without first consuming the flag would misalign every read after it.
        if (in.readByte() == 0) {
            oUTLETID = null;
        } else {
            oUTLETID = in.readInt();
        }
        // Strings come back in the order they were written: outlet name, route, city, state,
        // mobile, person, area, date, time.
        oUTLETNAME = in.readString();
        rOUTENAME = in.readString();
        cITYNAME = in.readString();
        sTATENAME = in.readString();
        pERSONMOBILE = in.readString();
        pERSONNAME = in.readString();
        aREA = in.readString();
        vDATE = in.readString();
        vTIME = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Creator<SpecialSetOutlet> CREATOR = new Creator<SpecialSetOutlet>() {
        @Override
        public SpecialSetOutlet createFromParcel(Parcel in) {
            return new SpecialSetOutlet(in);
        }

        @Override
        public SpecialSetOutlet[] newArray(int size) {
            // Every slot of the new array starts null.
            return new SpecialSetOutlet[size];
        }
    };

    /**
     * @return The oUTLETID
     */
    public Integer getOUTLETID() {
        return oUTLETID;
    }

    /**
     * @param oUTLETID The OUTLETID
     */
    public void setOUTLETID(Integer oUTLETID) {
        this.oUTLETID = oUTLETID;
    }

    /**
     * @return The oUTLETNAME
     */
    public String getOUTLETNAME() {
        return oUTLETNAME;
    }

    /**
     * @param oUTLETNAME The OUTLETNAME
     */
    public void setOUTLETNAME(String oUTLETNAME) {
        this.oUTLETNAME = oUTLETNAME;
    }

    /**
     * @return The rOUTENAME
     */
    public String getROUTENAME() {
        return rOUTENAME;
    }

    /**
     * @param rOUTENAME The ROUTENAME
     */
    public void setROUTENAME(String rOUTENAME) {
        this.rOUTENAME = rOUTENAME;
    }

    /**
     * @return The cITYNAME
     */
    public String getCITYNAME() {
        return cITYNAME;
    }

    /**
     * @param cITYNAME The CITYNAME
     */
    public void setCITYNAME(String cITYNAME) {
        this.cITYNAME = cITYNAME;
    }

    /**
     * @return The sTATENAME
     */
    public String getSTATENAME() {
        return sTATENAME;
    }

    /**
     * @param sTATENAME The STATENAME
     */
    public void setSTATENAME(String sTATENAME) {
        this.sTATENAME = sTATENAME;
    }

    /**
     * @return The pERSONMOBILE
     */
    public String getPERSONMOBILE() {
        return pERSONMOBILE;
    }

    /**
     * @param pERSONMOBILE The PERSONMOBILE
     */
    public void setPERSONMOBILE(String pERSONMOBILE) {
        this.pERSONMOBILE = pERSONMOBILE;
    }

    /**
     * @return The pERSONNAME
     */
    public String getPERSONNAME() {
        return pERSONNAME;
    }

    /**
     * @param pERSONNAME The PERSONNAME
     */
    public void setPERSONNAME(String pERSONNAME) {
        this.pERSONNAME = pERSONNAME;
    }

    /**
     * @return The aREA
     */
    public String getAREA() {
        return aREA;
    }

    /**
     * @param aREA The AREA
     */
    public void setAREA(String aREA) {
        this.aREA = aREA;
    }

    /**
     * @return The vDATE
     */
    public String getVDATE() {
        return vDATE;
    }

    /**
     * @param vDATE The VDATE
     */
    public void setVDATE(String vDATE) {
        this.vDATE = vDATE;
    }

    /**
     * @return The vTIME
     */
    public String getVTIME() {
        return vTIME;
    }

    /**
     * @param vTIME The VTIME
     */
    public void setVTIME(String vTIME) {
        this.vTIME = vTIME;
    }

    /**
     * Zero because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored, so the layout is the same for every write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, an id of 42 writes byte 1 then int 42, while a null id writes only byte 0
        // and the reader then leaves oUTLETID null without reading an int.
        if (oUTLETID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(oUTLETID);
        }
        // Null strings are allowed here: writeString records the null and readString hands it
        // back.
        dest.writeString(oUTLETNAME);
        dest.writeString(rOUTENAME);
        dest.writeString(cITYNAME);
        dest.writeString(sTATENAME);
        dest.writeString(pERSONMOBILE);
        dest.writeString(pERSONNAME);
        dest.writeString(aREA);
        dest.writeString(vDATE);
        dest.writeString(vTIME);
    }
}
