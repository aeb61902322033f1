/*
 * Connects the Utilities fragment to its inflated layout for ButterKnife. The constructor finds
 * each tile view by id and writes it into the fragment's package-visible fields. unbind later sets
 * all those fields to null so the fragment stops holding the view tree. ButterKnife.bind in
 * Utilities creates the instance, and unbind may run only once.
 */
package ralviro.com.onsightapp.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class Utilities_ViewBinding implements Unbinder {
    /**
     * Set to null once unbind has run, which is how a second unbind is detected.
     */
    private Utilities target;

    public Utilities_ViewBinding(Utilities target, View source) {
        this.target = target;

        // Each lookup requires a view with the given id that is a LinearLayout, and otherwise
        // throws. The quoted field text goes into the error message, so a renamed id in
        // fragment_utilities fails at bind time rather than on click.
        target.llOutletStatus = Utils.findRequiredViewAsType(source, R.id.llOutletStatus, "field 'llOutletStatus'", LinearLayout.class);
        target.llApprove = Utils.findRequiredViewAsType(source, R.id.llApprove, "field 'llApprove'", LinearLayout.class);
        // From here on, the ids OutletList, llExpense, llOnlineUser and distributorList feed
        // fields with different names. Keep each pair matching its @BindView annotation.
        target.llOutletList = Utils.findRequiredViewAsType(source, R.id.OutletList, "field 'llOutletList'", LinearLayout.class);
        target.llMarkAttendance = Utils.findRequiredViewAsType(source, R.id.llMarkAttendance, "field 'llMarkAttendance'", LinearLayout.class);
        target.llViewAttendance = Utils.findRequiredViewAsType(source, R.id.llViewAttendance, "field 'llViewAttendance'", LinearLayout.class);
        target.llLogExpense = Utils.findRequiredViewAsType(source, R.id.llExpense, "field 'llLogExpense'", LinearLayout.class);
        target.llOrderconfirmstatus = Utils.findRequiredViewAsType(source, R.id.llOrderconfirmstatus, "field 'llOrderconfirmstatus'", LinearLayout.class);
        target.llshowcase = Utils.findRequiredViewAsType(source, R.id.llshowcase, "field 'llshowcase'", LinearLayout.class);
        target.llApproveExp = Utils.findRequiredViewAsType(source, R.id.llApproveExp, "field 'llApproveExp'", LinearLayout.class);
        target.llsalesapproval = Utils.findRequiredViewAsType(source, R.id.llsalesapproval, "field 'llsalesapproval'", LinearLayout.class);
        target.llOnlineUsers = Utils.findRequiredViewAsType(source, R.id.llOnlineUser, "field 'llOnlineUsers'", LinearLayout.class);
        target.llspecialvisit = Utils.findRequiredViewAsType(source, R.id.llspecialvisit, "field 'llspecialvisit'", LinearLayout.class);
        target.llDistributorList = Utils.findRequiredViewAsType(source, R.id.distributorList, "field 'llDistributorList'", LinearLayout.class);
        target.llPayment = Utils.findRequiredViewAsType(source, R.id.llPayment, "field 'llPayment'", LinearLayout.class);
        target.llEmpExpense = Utils.findRequiredViewAsType(source, R.id.llEmpExpense, "field 'llEmpExpense'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Utilities target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so the binder stops referencing the
        // fragment.
        this.target = null;

        // After these assignments the fragment must not touch any tile, because every tile field
        // is null.
        target.llOutletStatus = null;
        target.llApprove = null;
        target.llOutletList = null;
        target.llMarkAttendance = null;
        target.llViewAttendance = null;
        target.llLogExpense = null;
        target.llOrderconfirmstatus = null;
        target.llshowcase = null;
        target.llApproveExp = null;
        target.llsalesapproval = null;
        target.llOnlineUsers = null;
        target.llspecialvisit = null;
        target.llDistributorList = null;
        target.llPayment = null;
        target.llEmpExpense = null;
    }
}
