/*
 * Binds the row views of an order review list item onto the holder's fields and clears them again.
 * The constructor looks up each view id under the given row view and stores it on the holder.
 * unbind drops its holder reference first and then nulls every field, so it can succeed only once
 * per binding.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class OrderReview$OrderReviewAdapter$OrderReviewHolder_ViewBinding implements Unbinder {
  private OrderReview.OrderReviewAdapter.OrderReviewHolder target;

  /**
   * Each lookup throws with the field name in its message if the id is absent from the row or the
   * view has another type, so the row layout must hold all fourteen views. Note that ivImage comes
   * from imgApproveHeader, and the two swipe layers come from view_background and view_foreground.
   */
  public OrderReview$OrderReviewAdapter$OrderReviewHolder_ViewBinding(OrderReview.OrderReviewAdapter.OrderReviewHolder target, View source) {
    this.target = target;

    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tvQty, "field 'tvQty'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.imgApproveHeader, "field 'ivImage'", ImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.ivPlus, "field 'ivPlus'", ImageView.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.ivMinus, "field 'ivMinus'", ImageView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    target.llQty = Utils.findRequiredViewAsType(source, R.id.llQty, "field 'llQty'", LinearLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvDisPrice = Utils.findRequiredViewAsType(source, R.id.tvDisPrice, "field 'tvDisPrice'", TextView.class);
    target.productcode = Utils.findRequiredViewAsType(source, R.id.productcode, "field 'productcode'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'rlBackground'", RelativeLayout.class);
    target.rlForeground = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'rlForeground'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OrderReview.OrderReviewAdapter.OrderReviewHolder target = this.target;
    // A second call finds the reference already null and throws instead of clearing the holder
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductName = null;
    target.tvQty = null;
    target.tvPrice = null;
    target.ivImage = null;
    target.ivPlus = null;
    target.ivMinus = null;
    target.llAdd = null;
    target.llQty = null;
    target.tvTotal = null;
    target.tvDisPrice = null;
    target.productcode = null;
    target.tvDiscount = null;
    target.rlBackground = null;
    target.rlForeground = null;
  }
}
