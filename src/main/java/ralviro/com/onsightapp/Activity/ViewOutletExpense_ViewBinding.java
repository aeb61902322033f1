/*
 * Connects the four view fields of ViewOutletExpense to their layout ids and clears them on
 * unbind. Lookups search the activity window's decor view and throw if an id is missing or has the
 * wrong type. unbind nulls every field and throws IllegalStateException on a second call.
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

public class ViewOutletExpense_ViewBinding implements Unbinder {
  private ViewOutletExpense target;

  public ViewOutletExpense_ViewBinding(ViewOutletExpense target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewOutletExpense_ViewBinding(ViewOutletExpense target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.employeeExpenseList, "field 'rvList'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.addToolbar = Utils.findRequiredViewAsType(source, R.id.addToolbar, "field 'addToolbar'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewOutletExpense target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.progressBar = null;
    target.toolbar = null;
    target.addToolbar = null;
  }
}
