/*
 * Shows a list of bonus codes in a RecyclerView, inflating one row per code and handing the click
 * listener to each BonusCodeViewHolder. Each row is bound with a highlight flag that is true for
 * every row except the last. A list with one entry shows a fixed resource text instead of the
 * code. Removal and replacement both swap in a new list and refresh the whole view.
 */
package de.melrefen.ui.component.dialogs.BonusCodeDialog.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import de.melrefen.R
import de.melrefen.data.remote.dto.cart.BonusCode
import de.melrefen.ui.base.listeners.RecyclerItemListener
import de.melrefen.utils.ResourcesUtil

class BonusCodeAdapter(
    private var bonuseCodes: List<BonusCode>?,
    private val onItemClickListener: RecyclerItemListener
) :RecyclerView.Adapter<BonusCodeViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BonusCodeViewHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.push_notification_bonus_code_item, parent, false)

        return BonusCodeViewHolder(view, onItemClickListener)
    }

    override fun onBindViewHolder(holder: BonusCodeViewHolder, position: Int)
    {
        var shouldHighLight = true;
        // With three codes, positions 0 and 1 get true and position 2 gets false; a single code
        // always gets false.
        if (position < bonuseCodes!!.size - 1) shouldHighLight = true
        else shouldHighLight = false

        // A one-item list shows the alert_bonus_single_cta string, so the code value itself is
        // never displayed in that case.
        if(bonuseCodes!!.size > 1)
          holder.bind(bonuseCodes!![position].code, shouldHighLight, position)
        else
          holder.bind(ResourcesUtil.getString(R.string.alert_bonus_single_cta), shouldHighLight, position)

    }

    /**
     * The list must be non-null whenever the RecyclerView asks for a count; passing null to
     * notifyDataChanged makes this throw.
     */
    override fun getItemCount() = bonuseCodes!!.size

    fun notifyRemovedItem(position: Int) {
        // Edits a copy rather than the held list, and the copy becomes the new list. A position
        // outside 0..size-1 empties the whole list, e.g. position 5 on three codes leaves none.
        var cloneList = ArrayList<BonusCode>(bonuseCodes)
        bonuseCodes = null
        if(position<=cloneList.size-1 && position >=0) cloneList.removeAt(position)
        else cloneList.clear()
        bonuseCodes = cloneList
        notifyDataSetChanged()
    }

    fun notifyDataChanged(newBonuseCodes: List<BonusCode>?) {
        bonuseCodes = null
        bonuseCodes = newBonuseCodes
        notifyDataSetChanged()
    }
}
