/*
 * Sets each view field of VisibilityPage from the layout by its resource ID, and clears them again
 * in unbind. The one-argument constructor searches the activity window's decor view.
 * findRequiredViewAsType fails when a view is absent or has another type, and names the field in
 * the message. unbind clears the stored target before the fields, so a second call throws instead
 * of running twice.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flaviofaria.kenburnsview.KenBurnsView;

import ralviro.com.onsightapp.R;

public class VisibilityPage_ViewBinding implements Unbinder {
    private VisibilityPage target;

    public VisibilityPage_ViewBinding(VisibilityPage target) {
        // Looking up under the decor view means setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public VisibilityPage_ViewBinding(VisibilityPage target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.kenBurnsView = Utils.findRequiredViewAsType(source, R.id.visibilityImg1, "field 'kenBurnsView'", KenBurnsView.class);
        target.lvVisibility = Utils.findRequiredViewAsType(source, R.id.visibilitylist, "field 'lvVisibility'", ListView.class);
        target.llAddNew = Utils.findRequiredViewAsType(source, R.id.llAddNew, "field 'llAddNew'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
        target.spCompetitor = Utils.findRequiredViewAsType(source, R.id.spCompetitor, "field 'spCompetitor'", Spinner.class);
        target.llCompetitor = Utils.findRequiredViewAsType(source, R.id.llCompetitor, "field 'llCompetitor'", LinearLayout.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
        target.addToolbar = Utils.findRequiredViewAsType(source, R.id.addToolbar, "field 'addToolbar'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        VisibilityPage target = this.target;
        // The target is cleared on the next line, so this check rejects any repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the fields set in the constructor; a field bound there must also be
        // cleared here.
        target.toolbar = null;
        target.kenBurnsView = null;
        target.lvVisibility = null;
        target.llAddNew = null;
        target.etName = null;
        target.btnAdd = null;
        target.spCompetitor = null;
        target.llCompetitor = null;
        target.tvMobile = null;
        target.addToolbar = null;
        target.progressBar = null;
    }
}
