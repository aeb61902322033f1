/*
 * Binds DaysFragment's rvList and btnSubmit by view ID from the inflated layout. unbind sets both
 * fields and the stored target to null. A second call to unbind finds no target and throws
 * IllegalStateException, so each binding can be cleared only once.
 */
package ralviro.com.onsightapp.Fragment;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class DaysFragment_ViewBinding implements Unbinder {
  private DaysFragment target;

  public DaysFragment_ViewBinding(DaysFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    DaysFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.btnSubmit = null;
  }
}
