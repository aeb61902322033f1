/*
 * Looks up eight views by id in a SalesDemo activity and stores them in its fields, then clears
 * those fields again on unbind. The one-argument constructor passes the window's decor view as the
 * root to search. The two-argument constructor finds each id under that root and casts it to the
 * field's type, throwing if a view is missing or of another type. unbind works only once.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class SalesDemo_ViewBinding implements Unbinder {
  private SalesDemo target;

  public SalesDemo_ViewBinding(SalesDemo target) {
    // The decor view is the top of the activity's whole window, so every id set by setContentView
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public SalesDemo_ViewBinding(SalesDemo target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.categoryList = Utils.findRequiredViewAsType(source, R.id.categoryList, "field 'categoryList'", RecyclerView.class);
    target.productList = Utils.findRequiredViewAsType(source, R.id.productList, "field 'productList'", RecyclerView.class);
    target.addToolbar = Utils.findRequiredViewAsType(source, R.id.addToolbar, "field 'addToolbar'", TextView.class);
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCategory, "field 'tvCategory'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivnodata = Utils.findRequiredViewAsType(source, R.id.ivnodata, "field 'ivnodata'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SalesDemo target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the check above throw on any later call.
    this.target = null;

    target.toolbar = null;
    target.categoryList = null;
    target.productList = null;
    target.addToolbar = null;
    target.tvCategory = null;
    target.progressBar = null;
    target.ivnodata = null;
    target.etSearch = null;
  }
}
