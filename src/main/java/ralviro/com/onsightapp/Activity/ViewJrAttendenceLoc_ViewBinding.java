/*
 * Connects the five view fields of ViewJrAttendenceLoc to their layout ids and clears them again
 * on unbind. The one-argument constructor searches under the activity window's decor view, so the
 * layout must already be set. Each lookup throws if its id is missing or the view has a different
 * type.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class ViewJrAttendenceLoc_ViewBinding implements Unbinder {
  private ViewJrAttendenceLoc target;

  public ViewJrAttendenceLoc_ViewBinding(ViewJrAttendenceLoc target) {
    this(target, target.getWindow().getDecorView());
  }

  public ViewJrAttendenceLoc_ViewBinding(ViewJrAttendenceLoc target, View source) {
    this.target = target;

    target.lvAttendance = Utils.findRequiredViewAsType(source, R.id.lvAttendance, "field 'lvAttendance'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivnodata = Utils.findRequiredViewAsType(source, R.id.ivnodata, "field 'ivnodata'", ImageView.class);
    target.addToolbar = Utils.findRequiredViewAsType(source, R.id.addToolbar, "field 'addToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ViewJrAttendenceLoc target = this.target;
    // Nulling target below makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvAttendance = null;
    target.progressBar = null;
    target.ivnodata = null;
    target.addToolbar = null;
    target.toolbar = null;
  }
}
