/*
 * Binds GeneralDialog's title, message and two button fields to views found by id in the given
 * layout, and sends clicks on both buttons to the same onClick, which tells them apart by view id.
 * Lookups fail when a view is missing or has the wrong type. Both button views are kept so unbind
 * can remove their listeners; unbind also nulls every bound field and throws if called twice.
 */
package de.melrefen.ui.component.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoLightTextView;

public class GeneralDialog_ViewBinding implements Unbinder {
    private GeneralDialog target;

    /**
     * Held only so unbind can detach the listener set on each button.
     */
    private View view2131361957;
    private View view2131361956;

    public GeneralDialog_ViewBinding(final GeneralDialog target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, 2131362784, "field 'title'", RobotoBoldTextView.class);
        target.message = Utils.findRequiredViewAsType(source, 2131362782, "field 'message'", RobotoLightTextView.class);
        view = Utils.findRequiredView(source, 2131361957, "field 'positiveButton' and method 'onClick'");
        target.positiveButton = Utils.castView(view, 2131361957, "field 'positiveButton'", Button.class);
        view2131361957 = view;
        // Debouncing drops a second click that arrives too soon after the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same handler for the negative button; onClick branches on the view id.
        view = Utils.findRequiredView(source, 2131361956, "field 'negativeButton' and method 'onClick'");
        target.negativeButton = Utils.castView(view, 2131361956, "field 'negativeButton'", Button.class);
        view2131361956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind() {
        GeneralDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.message = null;
        target.positiveButton = null;
        target.negativeButton = null;

        view2131361957.setOnClickListener(null);
        view2131361957 = null;
        view2131361956.setOnClickListener(null);
        view2131361956 = null;
    }
}
