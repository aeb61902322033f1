/*
 * Holds one outlet record that Gson fills from JSON, where each @SerializedName gives the
 * upper-case key for its field, and that Android can pass between components as a Parcelable.
 * writeToParcel writes a fixed sequence of fields, and the Parcel constructor reads the same
 * sequence back in the same order, so the two must be edited together. Nullable Integers and
 * Booleans are written with a leading marker byte so that null survives the round trip. The fields
 * sTATUS, aPPROVEBY, aPPROVEWHEN, rEMARK, sHOPPICURL, fAVOURITETIME, lOCATION1, lOCATION2 and
 * iMAGEURL are never written to the parcel, so a copy rebuilt from a Parcel has them null.
 */
package ralviro.com.onsightapp.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each field is boxed (Integer, Boolean) or a reference type rather than a primitive, so a key
 * missing from the JSON leaves the field null instead of 0 or false, and the parcel code keeps
 * that null.
 */
public class Outlet implements Parcelable {

    @SerializedName("OUTLETID")
    @Expose
    private Integer oUTLETID;
    @SerializedName("COMPID")
    @Expose
    private Integer cOMPID;
    @SerializedName("OUTLETNAME")
    @Expose
    private String oUTLETNAME;
    @SerializedName("OUTLETCODE")
    @Expose
    private String oUTLETCODE;
    @SerializedName("SHOPNO")
    @Expose
    private String sHOPNO;
    @SerializedName("BUILDING")
    @Expose
    private String bUILDING;
    @SerializedName("AREA")
    @Expose
    private String aREA;
    @SerializedName("STATEID")
    @Expose
    private Integer sTATEID;
    @SerializedName("CITYID")
    @Expose
    private Integer cITYID;
    @SerializedName("ROUTEID")
    @Expose
    private Integer rOUTEID;
    @SerializedName("ZIP")
    @Expose
    private String zIP;
    @SerializedName("PERSONNAME")
    @Expose
    private String pERSONNAME;
    @SerializedName("PERSONMOBILE")
    @Expose
    private String pERSONMOBILE;
    @SerializedName("PERSONWHATSAPP")
    @Expose
    private String pERSONWHATSAPP;
    @SerializedName("PERSONEMAIL")
    @Expose
    private String pERSONEMAIL;
    /**
     * Declared as Object, so Gson stores whatever JSON type arrives: a string, a Double for
     * numbers, a Boolean, a list or a map. Callers must check the runtime type before casting.
     */
    @SerializedName("STATUS")
    @Expose
    private Object sTATUS;
    @SerializedName("LOGBY")
    @Expose
    private Integer lOGBY;
    @SerializedName("LOGWHEN")
    @Expose
    private String lOGWHEN;
    /**
     * This field and aPPROVEWHEN, rEMARK, sHOPPICURL, fAVOURITETIME, lOCATION1, lOCATION2 and
     * iMAGEURL are filled by Gson but skipped by writeToParcel, so they are lost when the object
     * crosses a Parcel.
     */
    @SerializedName("APPROVEBY")
    @Expose
    private Object aPPROVEBY;
    @SerializedName("APPROVEWHEN")
    @Expose
    private Object aPPROVEWHEN;
    @SerializedName("REMARK")
    @Expose
    private String rEMARK;
    @SerializedName("SHOPPIC")
    @Expose
    private String sHOPPIC;
    @SerializedName("SHOPPIC_URL")
    @Expose
    private Object sHOPPICURL;
    @SerializedName("GSTNUMBER")
    @Expose
    private String gSTNUMBER;
    @SerializedName("ISDEALER")
    @Expose
    private Boolean iSDEALER;
    @SerializedName("FAVOURITE")
    @Expose
    private Boolean fAVOURITE;
    @SerializedName("FAVOURITE_TIME")
    @Expose
    private Object fAVOURITETIME;
    @SerializedName("LOCATION1")
    @Expose
    private Object lOCATION1;
    @SerializedName("LOCATION2")
    @Expose
    private Object lOCATION2;
    @SerializedName("IMAGEURL")
    @Expose
    private Object iMAGEURL;
    @SerializedName("DOB")
    @Expose
    private String dOB;
    @SerializedName("DOA")
    @Expose
    private String dOA;
    @SerializedName("PAN")
    @Expose
    private String pAN;
    @SerializedName("SHOPTYPEID")
    @Expose
    private Integer sHOPTYPEID;
    /**
     * The suffixed fields such as STATEID1, COMPID1, CITYID1 and STATUS1 map to separate JSON keys
     * and are stored independently of their unsuffixed counterparts. No code here copies values
     * between them.
     */
    @SerializedName("STATEID1")
    @Expose
    private Integer sTATEID1;
    @SerializedName("COMPID1")
    @Expose
    private Integer cOMPID1;
    @SerializedName("STATENAME")
    @Expose
    private String sTATENAME;
    @SerializedName("OUTLETTYPENAME")
    @Expose
    private String oUTLETTYPENAME;
    @SerializedName("STATUS1")
    @Expose
    private Boolean sTATUS1;
    @SerializedName("CITYID1")
    @Expose
    private Integer cITYID1;
    @SerializedName("COMPID2")
    @Expose
    private Integer cOMPID2;
    @SerializedName("STATEID2")
    @Expose
    private Integer sTATEID2;
    @SerializedName("CITYNAME")
    @Expose
    private String cITYNAME;
    @SerializedName("STATUS2")
    @Expose
    private Boolean sTATUS2;
    @SerializedName("ROUTEID1")
    @Expose
    private Integer rOUTEID1;
    @SerializedName("COMPID3")
    @Expose
    private Integer cOMPID3;
    @SerializedName("STATEID3")
    @Expose
    private Integer sTATEID3;
    @SerializedName("CITYID2")
    @Expose
    private Integer cITYID2;
    @SerializedName("ROUTENAME")
    @Expose
    private String rOUTENAME;
    @SerializedName("STATUS3")
    @Expose
    private Boolean sTATUS3;
    @SerializedName("ROAD")
    @Expose
    private String rOAD;

    /**
     * Gson uses this no-argument constructor when it is present, so a parsed Outlet starts with
     * every field null before the JSON values are assigned.
     */
    public Outlet() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Parcel has no field names, so
     * any change in order or type in either method shifts every later read onto the wrong bytes.
     */
    protected Outlet(Parcel in) {
        // A marker byte of 0 means the Integer was null and no int follows. Any other value means
        // an int follows, so skipping the readInt would misalign every later field.
        if (in.readByte() == 0) {
            oUTLETID = null;
        } else {
            oUTLETID = in.readInt();
        }
        if (in.readByte() == 0) {
            cOMPID = null;
        } else {
            cOMPID = in.readInt();
        }
        // readString returns null for a string that was written as null, so no marker byte is
        // needed for String fields.
        oUTLETNAME = in.readString();
        oUTLETCODE = in.readString();
        sHOPNO = in.readString();
        bUILDING = in.readString();
        aREA = in.readString();
        if (in.readByte() == 0) {
            sTATEID = null;
        } else {
            sTATEID = in.readInt();
        }
        if (in.readByte() == 0) {
            cITYID = null;
        } else {
            cITYID = in.readInt();
        }
        if (in.readByte() == 0) {
            rOUTEID = null;
        } else {
            rOUTEID = in.readInt();
        }
        zIP = in.readString();
        pERSONNAME = in.readString();
        pERSONMOBILE = in.readString();
        pERSONWHATSAPP = in.readString();
        pERSONEMAIL = in.readString();
        if (in.readByte() == 0) {
            lOGBY = null;
        } else {
            lOGBY = in.readInt();
        }
        lOGWHEN = in.readString();
        sHOPPIC = in.readString();
        gSTNUMBER = in.readString();
        // Booleans use three states in one byte: 0 is null, 1 is true and 2 is false. For example,
        // a stored 2 is not 0, so the field becomes 2 == 1, which is false.
        byte tmpISDEALER = in.readByte();
        iSDEALER = tmpISDEALER == 0 ? null : tmpISDEALER == 1;
        byte tmpFAVOURITE = in.readByte();
        fAVOURITE = tmpFAVOURITE == 0 ? null : tmpFAVOURITE == 1;
        dOB = in.readString();
        dOA = in.readString();
        pAN = in.readString();
        if (in.readByte() == 0) {
            sHOPTYPEID = null;
        } else {
            sHOPTYPEID = in.readInt();
        }
        if (in.readByte() == 0) {
            sTATEID1 = null;
        } else {
            sTATEID1 = in.readInt();
        }
        if (in.readByte() == 0) {
            cOMPID1 = null;
        } else {
            cOMPID1 = in.readInt();
        }
        sTATENAME = in.readString();
        oUTLETTYPENAME = in.readString();
        // This byte belongs to sTATUS1, not to sTATUS, because sTATUS is never written to the
        // parcel.
        byte tmpSTATUS = in.readByte();
        sTATUS1 = tmpSTATUS == 0 ? null : tmpSTATUS == 1;
        if (in.readByte() == 0) {
            cITYID1 = null;
        } else {
            cITYID1 = in.readInt();
        }
        if (in.readByte() == 0) {
            cOMPID2 = null;
        } else {
            cOMPID2 = in.readInt();
        }
        if (in.readByte() == 0) {
            sTATEID2 = null;
        } else {
            sTATEID2 = in.readInt();
        }
        cITYNAME = in.readString();
        byte tmpSTATUS2 = in.readByte();
        sTATUS2 = tmpSTATUS2 == 0 ? null : tmpSTATUS2 == 1;
        if (in.readByte() == 0) {
            rOUTEID1 = null;
        } else {
            rOUTEID1 = in.readInt();
        }
        if (in.readByte() == 0) {
            cOMPID3 = null;
        } else {
            cOMPID3 = in.readInt();
        }
        if (in.readByte() == 0) {
            sTATEID3 = null;
        } else {
            sTATEID3 = in.readInt();
        }
        if (in.readByte() == 0) {
            cITYID2 = null;
        } else {
            cITYID2 = in.readInt();
        }
        rOUTENAME = in.readString();
        byte tmpSTATUS3 = in.readByte();
        sTATUS3 = tmpSTATUS3 == 0 ? null : tmpSTATUS3 == 1;
        // This is the final read and pairs with the final writeString in writeToParcel. Adding a
        // field means appending it at the same position in both methods.
        rOAD = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild Outlet objects and
     * arrays from a Parcel, so the name and modifiers must stay as they are.
     */
    public static final Creator<Outlet> CREATOR = new Creator<Outlet>() {
        @Override
        public Outlet createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes this object's bytes from the
            // Parcel's current position.
            return new Outlet(in);
        }

        @Override
        public Outlet[] newArray(int size) {
            // Returns an array of nulls of the requested length, which Android fills when it
            // unparcels typed arrays.
            return new Outlet[size];
        }
    };

    public Integer getOUTLETID() {
        return oUTLETID;
    }

    public void setOUTLETID(Integer oUTLETID) {
        this.oUTLETID = oUTLETID;
    }

    public Integer getCOMPID() {
        return cOMPID;
    }

    public void setCOMPID(Integer cOMPID) {
        this.cOMPID = cOMPID;
    }

    public String getOUTLETNAME() {
        return oUTLETNAME;
    }

    public void setOUTLETNAME(String oUTLETNAME) {
        this.oUTLETNAME = oUTLETNAME;
    }

    public String getOUTLETCODE() {
        return oUTLETCODE;
    }

    public void setOUTLETCODE(String oUTLETCODE) {
        this.oUTLETCODE = oUTLETCODE;
    }

    public String getSHOPNO() {
        return sHOPNO;
    }

    public void setSHOPNO(String sHOPNO) {
        this.sHOPNO = sHOPNO;
    }

    public String getBUILDING() {
        return bUILDING;
    }

    public void setBUILDING(String bUILDING) {
        this.bUILDING = bUILDING;
    }

    public String getAREA() {
        return aREA;
    }

    public void setAREA(String aREA) {
        this.aREA = aREA;
    }

    public Integer getSTATEID() {
        return sTATEID;
    }

    public void setSTATEID(Integer sTATEID) {
        this.sTATEID = sTATEID;
    }

    public Integer getCITYID() {
        return cITYID;
    }

    public void setCITYID(Integer cITYID) {
        this.cITYID = cITYID;
    }

    public Integer getROUTEID() {
        return rOUTEID;
    }

    public void setROUTEID(Integer rOUTEID) {
        this.rOUTEID = rOUTEID;
    }

    public String getZIP() {
        return zIP;
    }

    public void setZIP(String zIP) {
        this.zIP = zIP;
    }

    public String getPERSONNAME() {
        return pERSONNAME;
    }

    public void setPERSONNAME(String pERSONNAME) {
        this.pERSONNAME = pERSONNAME;
    }

    public String getPERSONMOBILE() {
        return pERSONMOBILE;
    }

    public void setPERSONMOBILE(String pERSONMOBILE) {
        this.pERSONMOBILE = pERSONMOBILE;
    }

    public String getPERSONWHATSAPP() {
        return pERSONWHATSAPP;
    }

    public void setPERSONWHATSAPP(String pERSONWHATSAPP) {
        this.pERSONWHATSAPP = pERSONWHATSAPP;
    }

    public String getPERSONEMAIL() {
        return pERSONEMAIL;
    }

    public void setPERSONEMAIL(String pERSONEMAIL) {
        this.pERSONEMAIL = pERSONEMAIL;
    }

    /**
     * Returns the raw Object that Gson produced. This value is null after a parcel round trip,
     * because it is not parceled.
     */
    public Object getSTATUS() {
        return sTATUS;
    }

    public void setSTATUS(Object sTATUS) {
        this.sTATUS = sTATUS;
    }

    public Integer getLOGBY() {
        return lOGBY;
    }

    public void setLOGBY(Integer lOGBY) {
        this.lOGBY = lOGBY;
    }

    public String getLOGWHEN() {
        return lOGWHEN;
    }

    public void setLOGWHEN(String lOGWHEN) {
        this.lOGWHEN = lOGWHEN;
    }

    public Object getAPPROVEBY() {
        return aPPROVEBY;
    }

    public void setAPPROVEBY(Object aPPROVEBY) {
        this.aPPROVEBY = aPPROVEBY;
    }

    public Object getAPPROVEWHEN() {
        return aPPROVEWHEN;
    }

    public void setAPPROVEWHEN(Object aPPROVEWHEN) {
        this.aPPROVEWHEN = aPPROVEWHEN;
    }

    public String getREMARK() {
        return rEMARK;
    }

    public void setREMARK(String rEMARK) {
        this.rEMARK = rEMARK;
    }

    public String getSHOPPIC() {
        return sHOPPIC;
    }

    public void setSHOPPIC(String sHOPPIC) {
        this.sHOPPIC = sHOPPIC;
    }

    public Object getSHOPPICURL() {
        return sHOPPICURL;
    }

    public void setSHOPPICURL(Object sHOPPICURL) {
        this.sHOPPICURL = sHOPPICURL;
    }

    public String getGSTNUMBER() {
        return gSTNUMBER;
    }

    public void setGSTNUMBER(String gSTNUMBER) {
        this.gSTNUMBER = gSTNUMBER;
    }

    public Boolean getISDEALER() {
        return iSDEALER;
    }

    public void setISDEALER(Boolean iSDEALER) {
        this.iSDEALER = iSDEALER;
    }

    public Boolean getFAVOURITE() {
        return fAVOURITE;
    }

    public void setFAVOURITE(Boolean fAVOURITE) {
        this.fAVOURITE = fAVOURITE;
    }

    public Object getFAVOURITETIME() {
        return fAVOURITETIME;
    }

    public void setFAVOURITETIME(Object fAVOURITETIME) {
        this.fAVOURITETIME = fAVOURITETIME;
    }

    public Object getLOCATION1() {
        return lOCATION1;
    }

    public void setLOCATION1(Object lOCATION1) {
        this.lOCATION1 = lOCATION1;
    }

    public Object getLOCATION2() {
        return lOCATION2;
    }

    public void setLOCATION2(Object lOCATION2) {
        this.lOCATION2 = lOCATION2;
    }

    public Object getIMAGEURL() {
        return iMAGEURL;
    }

    public void setIMAGEURL(Object iMAGEURL) {
        this.iMAGEURL = iMAGEURL;
    }

    public String getDOB() {
        return dOB;
    }

    public void setDOB(String dOB) {
        this.dOB = dOB;
    }

    public String getDOA() {
        return dOA;
    }

    public void setDOA(String dOA) {
        this.dOA = dOA;
    }

    public String getPAN() {
        return pAN;
    }

    public void setPAN(String pAN) {
        this.pAN = pAN;
    }

    public Integer getSHOPTYPEID() {
        return sHOPTYPEID;
    }

    public void setSHOPTYPEID(Integer sHOPTYPEID) {
        this.sHOPTYPEID = sHOPTYPEID;
    }

    public Integer getSTATEID1() {
        return sTATEID1;
    }

    public void setSTATEID1(Integer sTATEID1) {
        this.sTATEID1 = sTATEID1;
    }

    public Integer getCOMPID1() {
        return cOMPID1;
    }

    public void setCOMPID1(Integer cOMPID1) {
        this.cOMPID1 = cOMPID1;
    }

    public String getSTATENAME() {
        return sTATENAME;
    }

    public void setSTATENAME(String sTATENAME) {
        this.sTATENAME = sTATENAME;
    }

    /**
     * sTATUS1 survives parcelling, unlike the Object-typed sTATUS.
     */
    public Boolean getSTATUS1() {
        return sTATUS1;
    }

    public void setSTATUS1(Boolean sTATUS1) {
        this.sTATUS1 = sTATUS1;
    }

    public Integer getCITYID1() {
        return cITYID1;
    }

    public void setCITYID1(Integer cITYID1) {
        this.cITYID1 = cITYID1;
    }

    public Integer getCOMPID2() {
        return cOMPID2;
    }

    public void setCOMPID2(Integer cOMPID2) {
        this.cOMPID2 = cOMPID2;
    }

    public Integer getSTATEID2() {
        return sTATEID2;
    }

    public void setSTATEID2(Integer sTATEID2) {
        this.sTATEID2 = sTATEID2;
    }

    public String getCITYNAME() {
        return cITYNAME;
    }

    public void setCITYNAME(String cITYNAME) {
        this.cITYNAME = cITYNAME;
    }

    public Boolean getSTATUS2() {
        return sTATUS2;
    }

    public void setSTATUS2(Boolean sTATUS2) {
        this.sTATUS2 = sTATUS2;
    }

    public Integer getROUTEID1() {
        return rOUTEID1;
    }

    public void setROUTEID1(Integer rOUTEID1) {
        this.rOUTEID1 = rOUTEID1;
    }

    public Integer getCOMPID3() {
        return cOMPID3;
    }

    public void setCOMPID3(Integer cOMPID3) {
        this.cOMPID3 = cOMPID3;
    }

    public Integer getSTATEID3() {
        return sTATEID3;
    }

    public void setSTATEID3(Integer sTATEID3) {
        this.sTATEID3 = sTATEID3;
    }

    public Integer getCITYID2() {
        return cITYID2;
    }

    public void setCITYID2(Integer cITYID2) {
        this.cITYID2 = cITYID2;
    }

    public String getROUTENAME() {
        return rOUTENAME;
    }

    public void setROUTENAME(String rOUTENAME) {
        this.rOUTENAME = rOUTENAME;
    }

    public Boolean getSTATUS3() {
        return sTATUS3;
    }

    public void setSTATUS3(Boolean sTATUS3) {
        this.sTATUS3 = sTATUS3;
    }

    /**
     * These last two accessors use a lower-case letter after get or set, unlike the other
     * accessors. Reflection-based tools that derive property names from accessors therefore see
     * different names for them.
     */
    public String getoUTLETTYPENAME() {
        return oUTLETTYPENAME;
    }

    public void setoUTLETTYPENAME(String oUTLETTYPENAME) {
        this.oUTLETTYPENAME = oUTLETTYPENAME;
    }

    public String getrOAD() {
        return rOAD;
    }

    public void setrOAD(String rOAD) {
        this.rOAD = rOAD;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 0 for null, or writes 1 followed by the int. For example, oUTLETID = 42 writes
        // bytes 1 then int 42, and null writes only 0. The constructor relies on this to decide
        // whether to call readInt.
        if (oUTLETID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(oUTLETID);
        }
        if (cOMPID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(cOMPID);
        }
        // writeString accepts null and encodes it, so String fields need no marker byte.
        dest.writeString(oUTLETNAME);
        dest.writeString(oUTLETCODE);
        dest.writeString(sHOPNO);
        dest.writeString(bUILDING);
        dest.writeString(aREA);
        if (sTATEID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(sTATEID);
        }
        if (cITYID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(cITYID);
        }
        if (rOUTEID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(rOUTEID);
        }
        dest.writeString(zIP);
        dest.writeString(pERSONNAME);
        dest.writeString(pERSONMOBILE);
        dest.writeString(pERSONWHATSAPP);
        dest.writeString(pERSONEMAIL);
        // After lOGBY, the fields aPPROVEBY, aPPROVEWHEN, rEMARK and sHOPPICURL are skipped, and
        // the next field written is lOGWHEN.
        if (lOGBY == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(lOGBY);
        }
        dest.writeString(lOGWHEN);
        dest.writeString(sHOPPIC);
        dest.writeString(gSTNUMBER);
        // Maps null to 0, true to 1 and false to 2. False cannot use 0, because the reader treats
        // 0 as null.
        dest.writeByte((byte) (iSDEALER == null ? 0 : iSDEALER ? 1 : 2));
        dest.writeByte((byte) (fAVOURITE == null ? 0 : fAVOURITE ? 1 : 2));
        dest.writeString(dOB);
        dest.writeString(dOA);
        dest.writeString(pAN);
        if (sHOPTYPEID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(sHOPTYPEID);
        }
        if (sTATEID1 == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(sTATEID1);
        }
        if (cOMPID1 == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(cOMPID1);
        }
        // oUTLETTYPENAME follows sTATENAME here, matching the read order in the constructor.
        dest.writeString(sTATENAME);
        dest.writeString(oUTLETTYPENAME);
        // Only sTATUS1 is written at this point, and the unsuffixed sTATUS is never written.
        dest.writeByte((byte) (sTATUS1 == null ? 0 : sTATUS1 ? 1 : 2));
        if (cITYID1 == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(cITYID1);
        }
        if (cOMPID2 == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(cOMPID2);
        }
        if (sTATEID2 == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(sTATEID2);
        }
        dest.writeString(cITYNAME);
        dest.writeByte((byte) (sTATUS2 == null ? 0 : sTATUS2 ? 1 : 2));
        if (rOUTEID1 == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(rOUTEID1);
        }
        if (cOMPID3 == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(cOMPID3);
        }
        if (sTATEID3 == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(sTATEID3);
        }
        if (cITYID2 == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(cITYID2);
        }
        // rOUTENAME, sTATUS3 and rOAD are the last three entries. The constructor must read them
        // in this same order.
        dest.writeString(rOUTENAME);
        dest.writeByte((byte) (sTATUS3 == null ? 0 : sTATUS3 ? 1 : 2));
        dest.writeString(rOAD);
    }
}
