/*
 * Looks up the tvTotal view by id in a SalesOrderReceiveProduct activity, starting from its
 * window's decor view by default, and stores it in that field; unbind clears the field. A second
 * unbind throws.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class SalesOrderReceiveProduct_ViewBinding implements Unbinder {
  private SalesOrderReceiveProduct target;

  public SalesOrderReceiveProduct_ViewBinding(SalesOrderReceiveProduct target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalesOrderReceiveProduct_ViewBinding(SalesOrderReceiveProduct target, View source) {
    this.target = target;

    // Throws if R.id.tvTotal is missing under the given root or is not a TextView.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesOrderReceiveProduct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw.
    this.target = null;

    target.tvTotal = null;
  }
}
