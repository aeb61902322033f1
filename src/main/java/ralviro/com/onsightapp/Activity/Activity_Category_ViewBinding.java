/*
 * Connects each view field of Activity_Category to the view with its layout id, and later releases
 * those views. The one-argument constructor searches the activity's whole window, while the
 * two-argument one searches under any root it is given. unbind may run only once, after which the
 * activity holds none of these views.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class Activity_Category_ViewBinding implements Unbinder {
  private Activity_Category target;

  @UiThread
  public Activity_Category_ViewBinding(Activity_Category target) {
    // The search root is the window's decor view, so setContentView must already have run when
    // this is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Category_ViewBinding(Activity_Category target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the class given; a missing id or a wrong
    // view type makes it throw, naming the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Several field names differ from their ids: llSales uses sales, llVisit uses llDayTime,
    // llVisibility uses visibility and llLogExp uses llLog. Renaming a layout id means changing
    // its line here.
    target.llSales = Utils.findRequiredViewAsType(source, R.id.sales, "field 'llSales'", LinearLayout.class);
    target.llPromotion = Utils.findRequiredViewAsType(source, R.id.llPromotion, "field 'llPromotion'", LinearLayout.class);
    target.lnoRequire = Utils.findRequiredViewAsType(source, R.id.llnoRequire, "field 'lnoRequire'", LinearLayout.class);
    target.llVisit = Utils.findRequiredViewAsType(source, R.id.llDayTime, "field 'llVisit'", LinearLayout.class);
    target.llGetLocation = Utils.findRequiredViewAsType(source, R.id.llGetLocation, "field 'llGetLocation'", LinearLayout.class);
    target.llFav = Utils.findRequiredViewAsType(source, R.id.llFav, "field 'llFav'", LinearLayout.class);
    target.llVisibility = Utils.findRequiredViewAsType(source, R.id.visibility, "field 'llVisibility'", LinearLayout.class);
    target.llLogExp = Utils.findRequiredViewAsType(source, R.id.llLog, "field 'llLogExp'", LinearLayout.class);
    target.llview = Utils.findRequiredViewAsType(source, R.id.llview, "field 'llview'", LinearLayout.class);
    target.llspecialvisitset = Utils.findRequiredViewAsType(source, R.id.llspecialvisitset, "field 'llspecialvisitset'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Category target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind call fail at the check above
    // instead of running twice.
    this.target = null;

    target.toolbar = null;
    target.llSales = null;
    target.llPromotion = null;
    target.lnoRequire = null;
    target.llVisit = null;
    target.llGetLocation = null;
    target.llFav = null;
    target.llVisibility = null;
    target.llLogExp = null;
    target.llview = null;
    target.llspecialvisitset = null;
  }
}
