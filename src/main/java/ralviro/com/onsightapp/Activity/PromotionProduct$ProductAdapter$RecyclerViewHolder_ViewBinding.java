/*
 * Binds the image, name and price views of one product grid cell to the fields of a ProductAdapter
 * row holder, and clears them on unbind. The holder calls ButterKnife.bind when it is made, and
 * the fields are then set until unbind runs.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class PromotionProduct$ProductAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private PromotionProduct.ProductAdapter.RecyclerViewHolder target;

  public PromotionProduct$ProductAdapter$RecyclerViewHolder_ViewBinding(PromotionProduct.ProductAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // A view missing from the cell layout, or of another type, makes binding fail, and the error
    // names the quoted field.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'ivProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionProduct.ProductAdapter.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws instead of clearing the fields a second time.
    this.target = null;

    target.ivProduct = null;
    target.tvProductName = null;
    target.tvPrice = null;
  }
}
