/*
 * Holds one row of a bonus-code list. The constructor binds the row's button and keeps the click
 * listener; bind() writes a title into the button and sends its taps to that listener with the row
 * position.
 */
package de.melrefen.ui.component.dialogs.BonusCodeDialog.adapter;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.melrefen.R;
import de.melrefen.ui.base.listeners.RecyclerItemListener;
import de.melrefen.utils.ObjectUtil;

public class BonusCodeViewHolder extends RecyclerView.ViewHolder
{

    @BindView(R.id.txt_bonus_code_value)
    Button tvVoucherTitle;
    private RecyclerItemListener onItemClickListener;

    public BonusCodeViewHolder(View itemView, RecyclerItemListener onItemClickListener) {
        super(itemView);
        this.onItemClickListener = onItemClickListener;
        ButterKnife.bind(this, itemView);
    }

    public void bind(String voucherTitle, boolean isSelected, int position) {

        // Only a title that ObjectUtil does not report as empty is written, so an empty title
        // leaves the button's earlier text in place.
        if (!ObjectUtil.isEmpty(voucherTitle)) {
            tvVoucherTitle.setText(voucherTitle);
        }

        // The lambda captures the position passed to this bind call, so a tap reports the position
        // from the most recent bind.
        tvVoucherTitle.setOnClickListener(view -> {

            onItemClickListener.onItemSelected(position);

        });

    }

}
