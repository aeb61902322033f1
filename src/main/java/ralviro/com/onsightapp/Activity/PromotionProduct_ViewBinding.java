/*
 * Binds the eight views of the product screen layout to the activity's fields and clears them on
 * unbind. The one-argument constructor uses the window's decor view as the root for the lookups
 * and passes it to the two-argument constructor. The content view therefore has to be set before
 * binding, and PromotionProduct calls ButterKnife.bind(this) right after setContentView.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class PromotionProduct_ViewBinding implements Unbinder {
  private PromotionProduct target;

  public PromotionProduct_ViewBinding(PromotionProduct target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionProduct_ViewBinding(PromotionProduct target, View source) {
    this.target = target;

    // Each required view must exist in the layout with this id and type, or binding fails and the
    // message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.productList, "field 'productList'", RecyclerView.class);
    target.categoryList = Utils.findRequiredViewAsType(source, R.id.categoryList, "field 'categoryList'", RecyclerView.class);
    target.llbackcategory = Utils.findRequiredViewAsType(source, R.id.llbackcategory, "field 'llbackcategory'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.addToolbar = Utils.findRequiredViewAsType(source, R.id.addToolbar, "field 'addToolbar'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionProduct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the check above and throws.
    this.target = null;

    target.toolbar = null;
    target.tvCategory = null;
    target.etSearch = null;
    target.productList = null;
    target.categoryList = null;
    target.llbackcategory = null;
    target.progressBar = null;
    target.addToolbar = null;
  }
}
