/*
 * Fills the four view fields of a category row holder from its item view by id and type through
 * ButterKnife, and unbind clears them again, once per binding.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class SalesDemo$CategoryListAdapter$RecyclerViewHolder_ViewBinding implements Unbinder {
  private SalesDemo.CategoryListAdapter.RecyclerViewHolder target;

  public SalesDemo$CategoryListAdapter$RecyclerViewHolder_ViewBinding(
      SalesDemo.CategoryListAdapter.RecyclerViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view has another type, so
    // the layout and the fields must match.
    target.ivCategory = Utils.findRequiredViewAsType(source, R.id.ivCategory, "field 'ivCategory'", ImageView.class);
    target.tvCName = Utils.findRequiredViewAsType(source, R.id.tvCName, "field 'tvCName'", TextView.class);
    target.cvCat = Utils.findRequiredViewAsType(source, R.id.cvCat, "field 'cvCat'", CardView.class);
    target.llCat = Utils.findRequiredViewAsType(source, R.id.llCat, "field 'llCat'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SalesDemo.CategoryListAdapter.RecyclerViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCategory = null;
    target.tvCName = null;
    target.cvCat = null;
    target.llCat = null;
  }
}
