/*
 * Connects the four @BindView fields of ViewEmployeeAllExpense to their views and clears them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * fills each field by ID from the given view, failing if a view is missing or has the wrong type.
 * unbind nulls the fields and can succeed only once.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class ViewEmployeeAllExpense_ViewBinding implements Unbinder {
  private ViewEmployeeAllExpense target;

  public ViewEmployeeAllExpense_ViewBinding(ViewEmployeeAllExpense target) {
    // The decor view is the window's root, so the lookups find the layout only after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ViewEmployeeAllExpense_ViewBinding(ViewEmployeeAllExpense target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.employeeExpenseList, "field 'rvList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addToolbar = Utils.findRequiredViewAsType(source, R.id.addToolbar, "field 'addToolbar'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewEmployeeAllExpense target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.progressBar = null;
    target.toolbar = null;
    target.addToolbar = null;
  }
}
