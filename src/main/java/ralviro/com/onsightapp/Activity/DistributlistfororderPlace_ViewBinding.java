/*
 * Fills the three @BindView fields of DistributlistfororderPlace by looking each id up in a root
 * view and casting it to the field's type, and clears them again in unbind. The one-argument
 * constructor uses the activity window's decor view as that root.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class DistributlistfororderPlace_ViewBinding implements Unbinder {
  private DistributlistfororderPlace target;

  public DistributlistfororderPlace_ViewBinding(DistributlistfororderPlace target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistributlistfororderPlace_ViewBinding(DistributlistfororderPlace target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'progressBar'", ProgressBar.class);
    target.tvaddtoolbar = Utils.findRequiredViewAsType(source, R.id.tvaddtoolbar, "field 'tvaddtoolbar'", TextView.class);
  }

  @Override
  public void unbind() {
    DistributlistfororderPlace target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.progressBar = null;
    target.tvaddtoolbar = null;
  }
}
