/*
 * Connects the five annotated fields of Attendance to views found by id under the activity's decor
 * view, or under a given root, and unbind nulls them again. A missing view or a wrong type fails
 * at bind time, and a second unbind throws because target is already null.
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

public class Attendance_ViewBinding implements Unbinder {
  private Attendance target;

  public Attendance_ViewBinding(Attendance target) {
    this(target, target.getWindow().getDecorView());
  }

  public Attendance_ViewBinding(Attendance target, View source) {
    this.target = target;

    // The toolbar must exist here, since onCreate passes it to setSupportActionBar right after
    // binding.
    target.lvAttendance = Utils.findRequiredViewAsType(source, R.id.lvAttendance, "field 'lvAttendance'", ListView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivnodata = Utils.findRequiredViewAsType(source, R.id.ivnodata, "field 'ivnodata'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvaddtoolbar = Utils.findRequiredViewAsType(source, R.id.tvaddtoolbar, "field 'tvaddtoolbar'", TextView.class);
  }

  @Override
  public void unbind() {
    Attendance target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any later call.
    this.target = null;

    target.lvAttendance = null;
    target.progressBar = null;
    target.ivnodata = null;
    target.toolbar = null;
    target.tvaddtoolbar = null;
  }
}
