/*
 * Binds views to OutletDealerListSpecialVisit in the way ButterKnife.bind expects. It looks up the
 * progress bar, toolbar and title text by id and assigns them to the activity's fields. Any view
 * that is missing or of the wrong type makes the lookup fail. The one-argument constructor uses
 * the window's decor view as the root. unbind clears those fields and can run only once.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class OutletDealerListSpecialVisit_ViewBinding implements Unbinder {
  private OutletDealerListSpecialVisit target;

  public OutletDealerListSpecialVisit_ViewBinding(OutletDealerListSpecialVisit target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutletDealerListSpecialVisit_ViewBinding(OutletDealerListSpecialVisit target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvaddtoolbar = Utils.findRequiredViewAsType(source, R.id.tvaddtoolbar, "field 'tvaddtoolbar'", TextView.class);
  }

  @Override
  public void unbind() {
    OutletDealerListSpecialVisit target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released just
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.toolbar = null;
    target.tvaddtoolbar = null;
  }
}
