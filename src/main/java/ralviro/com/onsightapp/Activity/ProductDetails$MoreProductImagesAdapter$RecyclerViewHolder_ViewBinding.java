/*
 * Puts a thumbnail row's views into its holder and takes them out again. The constructor looks up
 * the image view and the tappable background layout by id in the inflated row, checking each one's
 * type. unbind sets both fields back to null, and it can do this only once.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class ProductDetails$MoreProductImagesAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private ProductDetails.MoreProductImagesAdapter.RecyclerViewHolder target;

  public ProductDetails$MoreProductImagesAdapter$RecyclerViewHolder_ViewBinding(ProductDetails.MoreProductImagesAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    target.ivMoreProduct = Utils.findRequiredViewAsType(source, R.id.ivMoreProduct, "field 'ivMoreProduct'", ImageView.class);
    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rlImage, "field 'rlBackground'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductDetails.MoreProductImagesAdapter.RecyclerViewHolder target = this.target;
    // Once target has been cleared, a second call to unbind throws here instead of clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMoreProduct = null;
    target.rlBackground = null;
  }
}
