/*
 * Fills the five @BindView fields of EmployeeExpenseList by looking each id up in a root view and
 * casting it to the field's type; unbind sets them back to null. The one-argument constructor
 * takes the activity window's decor view as root, so the content view must already be set.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class EmployeeExpenseList_ViewBinding implements Unbinder {
  private EmployeeExpenseList target;

  public EmployeeExpenseList_ViewBinding(EmployeeExpenseList target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmployeeExpenseList_ViewBinding(EmployeeExpenseList target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from the layout
    // or the view is of another type.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.employeeExpenseList, "field 'rvList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivnodata = Utils.findRequiredViewAsType(source, R.id.ivnodata, "field 'ivnodata'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvaddtoolbar = Utils.findRequiredViewAsType(source, R.id.tvaddtoolbar, "field 'tvaddtoolbar'", TextView.class);
  }

  @Override
  public void unbind() {
    EmployeeExpenseList target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.progressBar = null;
    target.ivnodata = null;
    target.toolbar = null;
    target.tvaddtoolbar = null;
  }
}
