/*
 * A ButterKnife-style binder for PreferredVisitDays. It fills the activity's six bound view fields
 * from the window or from a given root view, and clears them again on unbind().
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class PreferredVisitDays_ViewBinding implements Unbinder {
  private PreferredVisitDays target;

  public PreferredVisitDays_ViewBinding(PreferredVisitDays target) {
    // With no root view given, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PreferredVisitDays_ViewBinding(PreferredVisitDays target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the view is missing or has the
    // wrong type.
    target.rvDays = Utils.findRequiredViewAsType(source, R.id.rvDays, "field 'rvDays'", RecyclerView.class);
    target.rvTime = Utils.findRequiredViewAsType(source, R.id.rvTime, "field 'rvTime'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llPrefer = Utils.findRequiredViewAsType(source, R.id.llPrefer, "field 'llPrefer'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.addToolbar = Utils.findRequiredViewAsType(source, R.id.addToolbar, "field 'addToolbar'", TextView.class);
  }

  @Override
  public void unbind() {
    PreferredVisitDays target = this.target;
    // Unbinding a second time fails, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDays = null;
    target.rvTime = null;
    target.toolbar = null;
    target.llPrefer = null;
    target.btnSave = null;
    target.addToolbar = null;
  }
}
