/*
 * Connects AddExpense's ten view fields to their layout views and releases them again. The
 * one-argument constructor searches the activity's decor view, so setContentView must come first.
 * Each lookup throws when an id is missing or its view has another type, and unbind may run only
 * once, nulling every field.
 */
package ralviro.com.onsightapp.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class AddExpense_ViewBinding implements Unbinder {
  private AddExpense target;

  @UiThread
  public AddExpense_ViewBinding(AddExpense target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddExpense_ViewBinding(AddExpense target, View source) {
    this.target = target;

    // Several fields use ids that differ from their names: toolbar uses dashMenuToolbar,
    // spExpenses uses spexpenses, etDate uses edexdate, etAttachment uses attachment and tvLimit
    // uses tvexpenseslimit. A renamed id must be changed here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.dashMenuToolbar, "field 'toolbar'", Toolbar.class);
    target.spExpenses = Utils.findRequiredViewAsType(source, R.id.spexpenses, "field 'spExpenses'", Spinner.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.edexdate, "field 'etDate'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EditText.class);
    target.etAttachment = Utils.findRequiredViewAsType(source, R.id.attachment, "field 'etAttachment'", EditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", EditText.class);
    target.ivAttach = Utils.findRequiredViewAsType(source, R.id.ivAttach, "field 'ivAttach'", ImageView.class);
    target.ivImageAttach = Utils.findRequiredViewAsType(source, R.id.ivImageAttach, "field 'ivImageAttach'", ImageView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", Button.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tvexpenseslimit, "field 'tvLimit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddExpense target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields makes a repeated call fail at the check above
    // rather than touching the activity again.
    this.target = null;

    target.toolbar = null;
    target.spExpenses = null;
    target.etDate = null;
    target.etDesc = null;
    target.etAttachment = null;
    target.etAmount = null;
    target.ivAttach = null;
    target.ivImageAttach = null;
    target.btnSave = null;
    target.tvLimit = null;
  }
}
