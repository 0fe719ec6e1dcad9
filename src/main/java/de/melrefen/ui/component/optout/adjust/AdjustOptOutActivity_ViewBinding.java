/*
 * Binds the Adjust opt-out screen's switch and hint text into its activity fields and clears them
 * on unbind. The base binding runs first, and unbind may run only once per binding.
 */
package de.melrefen.ui.component.optout.adjust;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.base.BaseActivity_ViewBinding;

public class AdjustOptOutActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AdjustOptOutActivity target;

    public AdjustOptOutActivity_ViewBinding(AdjustOptOutActivity target) {
        // Searches the window's decor view, so the layout must already be set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    public AdjustOptOutActivity_ViewBinding(AdjustOptOutActivity target, View source) {
        super(target, source);

        this.target = target;

        target.enableSwitch = Utils.findRequiredViewAsType(source, R.id.enable_switch, "field 'enableSwitch'", Switch.class);
        target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        AdjustOptOutActivity target = this.target;
        if (target == null) {
            // A second unbind lands here because the first one nulled the target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.enableSwitch = null;
        target.hintTextView = null;

        super.unbind();
    }
}
