/*
 * Binds the review screen's seven views onto the activity's fields and releases them. Lookups run
 * under the window's decor view unless another root is passed. unbind nulls the stored target
 * before clearing the fields, so a repeated call throws.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ralviro.com.onsightapp.R;

public class OrderReview_ViewBinding implements Unbinder {
  private OrderReview target;

  public OrderReview_ViewBinding(OrderReview target) {
    // Using the decor view as root lets ids anywhere in the activity's window be found.
    this(target, target.getWindow().getDecorView());
  }

  public OrderReview_ViewBinding(OrderReview target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the field name in its
    // message, so binding stops at the first absent view.
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.outletReviewList, "field 'rvOrderList'", RecyclerView.class);
    target.btnPlace = Utils.findRequiredViewAsType(source, R.id.btnOutletReview, "field 'btnPlace'", Button.class);
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tvTotalValue, "field 'tvTotalValue'", TextView.class);
    target.orderReviewToolbar = Utils.findRequiredViewAsType(source, R.id.orderReviewToolbar, "field 'orderReviewToolbar'", Toolbar.class);
    target.clOrderReview = Utils.findRequiredViewAsType(source, R.id.clOrderReview, "field 'clOrderReview'", CoordinatorLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.fabPlace = Utils.findRequiredViewAsType(source, R.id.fabPlaceOrder, "field 'fabPlace'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    OrderReview target = this.target;
    // Reading the target into a local first lets the fields be cleared after the stored reference
    // is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrderList = null;
    target.btnPlace = null;
    target.tvTotalValue = null;
    target.orderReviewToolbar = null;
    target.clOrderReview = null;
    target.tvTotal = null;
    target.fabPlace = null;
  }
}
