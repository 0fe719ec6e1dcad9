/*
 * Binds the Crashlytics opt-out screen's switch and hint text into its activity fields and clears
 * them on unbind. Both views are looked up from one source view, after the base binding has been
 * applied.
 */
package de.melrefen.ui.component.optout.crashlytics;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.base.BaseActivity_ViewBinding;

public class CrashlyticsOptOutActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CrashlyticsOptOutActivity target;

    public CrashlyticsOptOutActivity_ViewBinding(CrashlyticsOptOutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CrashlyticsOptOutActivity_ViewBinding(CrashlyticsOptOutActivity target, View source) {
        super(target, source);

        this.target = target;

        // Fails if no view with this id exists or if it is not a Switch.
        target.enableSwitch = Utils.findRequiredViewAsType(source, R.id.enable_switch, "field 'enableSwitch'", Switch.class);
        target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        CrashlyticsOptOutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated call throws instead of nulling them twice.
        this.target = null;

        target.enableSwitch = null;
        target.hintTextView = null;

        super.unbind();
    }
}
