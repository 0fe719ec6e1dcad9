/*
 * Binds the Firebase opt-out screen's switch and hint text into its activity fields and clears
 * them on unbind. A second unbind throws.
 */
package de.melrefen.ui.component.optout.firebase;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.base.BaseActivity_ViewBinding;

public class FirebaseOptOutActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FirebaseOptOutActivity target;

    public FirebaseOptOutActivity_ViewBinding(FirebaseOptOutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FirebaseOptOutActivity_ViewBinding(FirebaseOptOutActivity target, View source) {
        // The base binding is applied before this class's two fields are looked up.
        super(target, source);

        this.target = target;

        target.enableSwitch = Utils.findRequiredViewAsType(source, R.id.enable_switch, "field 'enableSwitch'", Switch.class);
        target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FirebaseOptOutActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Drops this binding's reference to the activity and marks the binding as spent.
        this.target = null;

        target.enableSwitch = null;
        target.hintTextView = null;

        // The base class clears its own bindings last, after this class's fields.
        super.unbind();
    }
}
