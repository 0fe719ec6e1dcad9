/*
 * Binds the note text view of the email row into its holder and clears it again on unbind,
 * throwing if unbind runs a second time.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melrefen.R;

public class AdapterHelper$emailViewHolder_ViewBinding implements Unbinder {
  private AdapterHelper.emailViewHolder target;

  public AdapterHelper$emailViewHolder_ViewBinding(AdapterHelper.emailViewHolder target,
      View source) {
    this.target = target;

    // Required lookup: construction throws if the layout has no view under this id.
    target.noteTextView = Utils.findRequiredViewAsType(source, R.id.note_tv, "field 'noteTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterHelper.emailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noteTextView = null;
  }
}
