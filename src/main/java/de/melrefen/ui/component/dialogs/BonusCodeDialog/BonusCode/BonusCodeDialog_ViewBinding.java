/*
 * Connects BonusCodeDialog's view fields to views found by id in a layout and routes the cancel
 * button's clicks to the dialog's onClick. The constructor fails when a view is missing or has the
 * wrong type, and keeps the button view so unbind can detach its listener. unbind nulls the fields
 * and that listener, and may run only once per binding.
 */
package de.melrefen.ui.component.dialogs.BonusCodeDialog.BonusCode;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.views.RobotoBoldTextView;
import de.melrefen.ui.views.RobotoLightTextView;

public class BonusCodeDialog_ViewBinding implements Unbinder {
    private BonusCodeDialog target;

    /**
     * Kept only so unbind can remove the click listener set below.
     */
    private View view2131361956;

    public BonusCodeDialog_ViewBinding(final BonusCodeDialog target, View source) {
        this.target = target;

        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, 2131362784,
                "field 'titleTextView'", RobotoBoldTextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, 2131362782,
                "field 'descriptionTextView'", RobotoLightTextView.class);
        target.bonusCodeRecycleView = Utils.findRequiredViewAsType(source, R.id.bonus_code_rv,
                "field 'bonusCodeRecycleView'", RecyclerView.class);
        view = Utils.findRequiredView(source, 2131361956,
                "field 'cancelButton' and method 'onClick'");
        target.cancelButton =
                Utils.castView(view, 2131361956, "field 'cancelButton'", Button.class);
        view2131361956 = view;
        // The debouncing listener drops a click that comes too soon after the previous one, so a
        // fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind() {
        BonusCodeDialog target = this.target;
        // A second unbind throws because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.descriptionTextView = null;
        target.bonusCodeRecycleView = null;
        target.cancelButton = null;

        view2131361956.setOnClickListener(null);
        view2131361956 = null;
    }
}
