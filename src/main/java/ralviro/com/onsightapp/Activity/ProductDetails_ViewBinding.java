/*
 * Puts the product details screen's widgets into the activity's fields. Each of the thirteen
 * fields is filled by looking up its id in a root view and checking the view's type, and unbind
 * sets all of them back to null. A missing view, or one of the wrong type, fails at bind time
 * instead of later in onCreate.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ralviro.com.onsightapp.R;

public class ProductDetails_ViewBinding implements Unbinder {
  private ProductDetails target;

  public ProductDetails_ViewBinding(ProductDetails target) {
    // The root here is the window's decor view, which holds the layout only after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetails_ViewBinding(ProductDetails target, View source) {
    this.target = target;

    // Ids and field names differ in places: tvDescription fills tvDesc, moreImages fills rvMore
    // and rvHightlights fills rvHighlights. The quoted string names the field in the error
    // message.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDesc'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'ivProduct'", ImageView.class);
    target.rvMore = Utils.findRequiredViewAsType(source, R.id.moreImages, "field 'rvMore'", RecyclerView.class);
    target.rvHighlights = Utils.findRequiredViewAsType(source, R.id.rvHightlights, "field 'rvHighlights'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pricetag = Utils.findRequiredViewAsType(source, R.id.pricetag, "field 'pricetag'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productname, "field 'productName'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tvDiscount, "field 'tvDiscount'", TextView.class);
    target.tvDisPrice = Utils.findRequiredViewAsType(source, R.id.tvDisPrice, "field 'tvDisPrice'", TextView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.addToolbar = Utils.findRequiredViewAsType(source, R.id.addToolbar, "field 'addToolbar'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.cvheighlights = Utils.findRequiredViewAsType(source, R.id.cvheighlights, "field 'cvheighlights'", CardView.class);
  }

  @Override
  public void unbind() {
    ProductDetails target = this.target;
    // target is cleared before the fields, so a later call to unbind throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDesc = null;
    target.ivProduct = null;
    target.rvMore = null;
    target.rvHighlights = null;
    target.toolbar = null;
    target.pricetag = null;
    target.productName = null;
    target.tvDiscount = null;
    target.tvDisPrice = null;
    target.fab = null;
    target.addToolbar = null;
    target.tvUnit = null;
    target.cvheighlights = null;
  }
}
