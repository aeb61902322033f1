/*
 * Connects the annotated view fields of ApprovalOutletDetails to the views of its layout and
 * clears them again. The one-argument constructor uses the activity window's decor view as the
 * search root and hands over to the two-argument one, which assigns every field in turn. unbind
 * sets them all back to null and drops the target, so an instance can be unbound only once. Fields
 * with no binding here, such as tvaddtoolbar and tvremark, are untouched.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class ApprovalOutletDetails_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what marks the bindings as cleared.
   */
  private ApprovalOutletDetails target;

  public ApprovalOutletDetails_ViewBinding(ApprovalOutletDetails target) {
    // The decor view is the window's root, so every view in the activity's layout can be reached
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public ApprovalOutletDetails_ViewBinding(ApprovalOutletDetails target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. ButterKnife
    // throws if the id is absent or the type differs, naming the field from the description
    // string, so a layout change shows up at bind time rather than later as a null.
    target.textPersonName = Utils.findRequiredViewAsType(source, R.id.finalApprovalPersonName, "field 'textPersonName'", TextView.class);
    target.textMobileNumber = Utils.findRequiredViewAsType(source, R.id.finalApprovalPersonMobile, "field 'textMobileNumber'", TextView.class);
    target.textOutletName = Utils.findRequiredViewAsType(source, R.id.finalApprovalName, "field 'textOutletName'", TextView.class);
    target.textRouteName = Utils.findRequiredViewAsType(source, R.id.finalroute, "field 'textRouteName'", TextView.class);
    target.textState = Utils.findRequiredViewAsType(source, R.id.finalState, "field 'textState'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.finalApprovalAddress, "field 'textAddress'", TextView.class);
    target.textCity = Utils.findRequiredViewAsType(source, R.id.finalcity, "field 'textCity'", TextView.class);
    target.textEmail = Utils.findRequiredViewAsType(source, R.id.outletAddPersonEmail, "field 'textEmail'", TextView.class);
    target.detailoutletpersonLandline = Utils.findRequiredViewAsType(source, R.id.finalApprovalPersonLandline, "field 'detailoutletpersonLandline'", TextView.class);
    target.tvZip = Utils.findRequiredViewAsType(source, R.id.FinalZip, "field 'tvZip'", TextView.class);
    target.tvgst = Utils.findRequiredViewAsType(source, R.id.finalGst, "field 'tvgst'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.finalApprovalAddress2, "field 'tvAddress2'", TextView.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.finalApprovalAccept, "field 'btnAccept'", Button.class);
    target.textWhatsApp = Utils.findRequiredViewAsType(source, R.id.outletAddPersonwhatsup, "field 'textWhatsApp'", TextView.class);
    target.btnDeny = Utils.findRequiredViewAsType(source, R.id.finalApprovalDeny, "field 'btnDeny'", Button.class);
    target.tvoutletType = Utils.findRequiredViewAsType(source, R.id.tvoutletType, "field 'tvoutletType'", TextView.class);
    target.outletPanCard = Utils.findRequiredViewAsType(source, R.id.outletPanCard, "field 'outletPanCard'", TextView.class);
    target.tvDOB = Utils.findRequiredViewAsType(source, R.id.tvDOB, "field 'tvDOB'", TextView.class);
    target.tvDOA = Utils.findRequiredViewAsType(source, R.id.tvDOA, "field 'tvDOA'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalOutletDetails target = this.target;
    // A second unbind fails loudly instead of nulling the fields of an activity already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references lets the views be collected with the destroyed layout even if the
    // activity object lives on.
    target.textPersonName = null;
    target.textMobileNumber = null;
    target.textOutletName = null;
    target.textRouteName = null;
    target.textState = null;
    target.textAddress = null;
    target.textCity = null;
    target.textEmail = null;
    target.detailoutletpersonLandline = null;
    target.tvZip = null;
    target.tvgst = null;
    target.tvAddress2 = null;
    target.btnAccept = null;
    target.textWhatsApp = null;
    target.btnDeny = null;
    target.tvoutletType = null;
    target.outletPanCard = null;
    target.tvDOB = null;
    target.tvDOA = null;
  }
}
