/*
 * Connects the four @BindView fields of ViewExpenseDetails to their views and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one fills
 * each field by ID, failing if a view is missing or has the wrong type. unbind nulls the fields
 * and can succeed only once.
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

public class ViewExpenseDetails_ViewBinding implements Unbinder {
  private ViewExpenseDetails target;

  public ViewExpenseDetails_ViewBinding(ViewExpenseDetails target) {
    // The decor view holds the layout only after setContentView, so this must run after it.
    this(target, target.getWindow().getDecorView());
  }

  public ViewExpenseDetails_ViewBinding(ViewExpenseDetails target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.employeeExpenseList, "field 'rvList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addToolbar = Utils.findRequiredViewAsType(source, R.id.addToolbar, "field 'addToolbar'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewExpenseDetails target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.progressBar = null;
    target.toolbar = null;
    target.addToolbar = null;
  }
}
