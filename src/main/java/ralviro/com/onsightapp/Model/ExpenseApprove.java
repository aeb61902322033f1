/*
 * Exposes six strings through getters only, with no setters or constructor arguments, so values
 * arrive only through reflective filling such as Gson's.
 */
package ralviro.com.onsightapp.Model;

import com.google.gson.annotations.SerializedName;

public class ExpenseApprove {

    /**
     * Filled from JSON key LAID rather than LeadID. The other fields have no annotation and bind
     * to keys equal to their own names.
     */
    @SerializedName("LAID")
    String LeadID;

    String EXPENSE_PATH;
    String DESCRIPTION;
    String NOTES;
    String EXPDATE;
    String EXPENSEAMOUNT;

    public String getLeadID() {
        return LeadID;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public String getNOTES() {
        return NOTES;
    }

    public String getEXPDATE() {
        return EXPDATE;
    }

    public String getEXPENSEAMOUNT() {
        return EXPENSEAMOUNT;
    }

    public String getEXPENSE_PATH() {
        return EXPENSE_PATH;
    }
}
