/*
 * Holds an employee id and name, plus an amount kept as text.
 */
package ralviro.com.onsightapp.Model;

import com.google.gson.annotations.SerializedName;

public class ExpenseEmp {

    /**
     * Read from key Column1. It is the only field with a setter, so callers can replace the amount
     * after parsing.
     */
    @SerializedName("Column1")
    String strAmount;
    String EMPNAME;
    String EMPID;

    public String getEMPID() {
        return EMPID;
    }

    public String getEMPNAME() {
        return EMPNAME;
    }

    public String getStrAmount() {
        return strAmount;
    }

    public void setStrAmount(String strAmount) {
        this.strAmount = strAmount;
    }
}
