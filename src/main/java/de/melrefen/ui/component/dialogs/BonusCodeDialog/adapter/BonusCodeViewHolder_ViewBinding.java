/*
 * Connects a BonusCodeViewHolder to its row view. The constructor looks up the required button by
 * id and stores it in the holder's field. unbind() clears that field and this object's own
 * reference to the holder.
 */
package de.melrefen.ui.component.dialogs.BonusCodeDialog.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melrefen.R;

public class BonusCodeViewHolder_ViewBinding implements Unbinder
{

    private BonusCodeViewHolder target;

    public BonusCodeViewHolder_ViewBinding(BonusCodeViewHolder target, View source) {
        this.target = target;

        target.tvVoucherTitle = Utils.findRequiredViewAsType(source, R.id.txt_bonus_code_value, "field 'tvVoucherTitle'", Button.class);
    }

    @Override
    public void unbind() {
        BonusCodeViewHolder target = this.target;
        // A second unbind() finds target null and throws, so each binding can be cleared only
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvVoucherTitle = null;
    }
}
