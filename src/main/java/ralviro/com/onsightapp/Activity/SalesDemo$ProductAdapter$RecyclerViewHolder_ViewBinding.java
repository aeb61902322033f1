/*
 * Binds the eleven view fields of a product row holder to views found in its item view and clears
 * them on unbind, which may run only once per binding.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class SalesDemo$ProductAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private SalesDemo.ProductAdapter.RecyclerViewHolder target;

  public SalesDemo$ProductAdapter$RecyclerViewHolder_ViewBinding(
      SalesDemo.ProductAdapter.RecyclerViewHolder target, View source) {
    // The target is kept only so unbind can reach the holder; each lookup below throws if its id
    // is missing from the row or names a view of another type.
    this.target = target;

    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'ivProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    // Field and id names differ here: llCart takes the view with id llQty, and tvDesiredQty below
    // takes the view with id tvQty.
    target.llCart = Utils.findRequiredViewAsType(source, R.id.llQty, "field 'llCart'", LinearLayout.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.ivPlus, "field 'ivPlus'", ImageView.class);
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.ivMinus, "field 'ivMinus'", ImageView.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'llAdd'", LinearLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDesiredQty = Utils.findRequiredViewAsType(source, R.id.tvQty, "field 'tvDesiredQty'", TextView.class);
    target.tvDisPrice = Utils.findRequiredViewAsType(source, R.id.tvDisPrice, "field 'tvDisPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesDemo.ProductAdapter.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind hit the check above; nulling the fields
    // then drops the holder's hold on the row's views.
    this.target = null;

    target.ivProduct = null;
    target.tvProductName = null;
    target.llCart = null;
    target.ivPlus = null;
    target.ivMinus = null;
    target.llAdd = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.tvDesiredQty = null;
    target.tvDisPrice = null;
    target.tvDiscount = null;
  }
}
