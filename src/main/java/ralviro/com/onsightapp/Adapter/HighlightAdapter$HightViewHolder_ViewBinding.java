/*
 * Connects a HighlightAdapter.HightViewHolder to its row view. The constructor finds the required
 * tvHighlight TextView in the source view and stores it in the holder. unbind clears that field
 * and the target, so a second unbind throws IllegalStateException.
 */
package ralviro.com.onsightapp.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ralviro.com.onsightapp.R;

public class HighlightAdapter$HightViewHolder_ViewBinding implements Unbinder {
    private HighlightAdapter.HightViewHolder target;

    @UiThread
    public HighlightAdapter$HightViewHolder_ViewBinding(HighlightAdapter.HightViewHolder target, View source) {
        this.target = target;

        target.tvHightlight = (TextView) Utils.findRequiredViewAsType(source, R.id.tvHighlight, "field 'tvHightlight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HighlightAdapter.HightViewHolder target = this.target;
        // The target is nulled on the first unbind, which is how a repeated call is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHightlight = null;
    }
}
