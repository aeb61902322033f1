/*
 * A ButterKnife-style binder for one day row of PreferredVisitDays. The constructor looks up the
 * row's three views and stores them in the holder's fields. unbind() clears them.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class PreferredVisitDays$RecyclerViewHolder_ViewBinding implements Unbinder {
  private PreferredVisitDays.RecyclerViewHolder target;

  public PreferredVisitDays$RecyclerViewHolder_ViewBinding(PreferredVisitDays.RecyclerViewHolder target,
      View source) {
    // The kept reference lets unbind() find the holder later and tells it whether unbinding
    // already happened.
    this.target = target;

    // The quoted field name goes into the error message if the view is missing or has the wrong
    // type.
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tvImage, "field 'tvImage'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.llDay = Utils.findRequiredViewAsType(source, R.id.llDay, "field 'llDay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PreferredVisitDays.RecyclerViewHolder target = this.target;
    // A second unbind() call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImage = null;
    target.tvName = null;
    target.llDay = null;
  }
}
