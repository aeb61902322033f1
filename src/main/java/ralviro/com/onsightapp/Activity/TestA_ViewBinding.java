/*
 * Looks up seven views of a TestA screen by ID and assigns them to its fields through
 * ButterKnife's Utils, then clears those fields again in unbind.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class TestA_ViewBinding implements Unbinder {
  private TestA target;

  public TestA_ViewBinding(TestA target) {
    // With no root view given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public TestA_ViewBinding(TestA target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is not found or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.spState = Utils.findRequiredViewAsType(source, R.id.outletAddState, "field 'spState'", Spinner.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.detailoutletstate, "field 'tvState'", TextView.class);
    target.tvOutletType = Utils.findRequiredViewAsType(source, R.id.detailoutletType, "field 'tvOutletType'", TextView.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.outletAddAddress3, "field 'etArea'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvShopNo = Utils.findRequiredViewAsType(source, R.id.tvShopno, "field 'tvShopNo'", TextView.class);
    target.etShopNo = Utils.findRequiredViewAsType(source, R.id.etShopNumber, "field 'etShopNo'", EditText.class);
  }

  @Override
  public void unbind() {
    TestA target = this.target;
    // The binding clears its own target before clearing the fields, so a second call to unbind
    // reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spState = null;
    target.tvState = null;
    target.tvOutletType = null;
    target.etArea = null;
    target.tvArea = null;
    target.tvShopNo = null;
    target.etShopNo = null;
  }
}
