/*
 * Binds the three views of one category row (image, name text and clickable layout) to the fields
 * of a CategoryListAdapter row holder, and clears them again on unbind. The constructor fills the
 * fields and unbind empties them, and unbind works once for each binding.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class PromotionProduct$CategoryListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private PromotionProduct.CategoryListAdapter.RecyclerViewHolder target;

  public PromotionProduct$CategoryListAdapter$RecyclerViewHolder_ViewBinding(PromotionProduct.CategoryListAdapter.RecyclerViewHolder target,
      View source) {
    this.target = target;

    // Each view must exist in the row layout with this id and type, or binding fails and the error
    // message names the field.
    target.ivCategory = Utils.findRequiredViewAsType(source, R.id.ivCategory, "field 'ivCategory'", ImageView.class);
    target.tvCName = Utils.findRequiredViewAsType(source, R.id.tvCName, "field 'tvCName'", TextView.class);
    target.llCat = Utils.findRequiredViewAsType(source, R.id.llCat, "field 'llCat'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PromotionProduct.CategoryListAdapter.RecyclerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws
    // instead of clearing again.
    this.target = null;

    target.ivCategory = null;
    target.tvCName = null;
    target.llCat = null;
  }
}
