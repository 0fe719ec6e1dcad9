/*
 * Binds the four views of the bonus code row to an AdapterHelper.BonusCodeViewHolder. Its bind
 * method then switches between two states: an applied code with its value, or an add prompt with
 * an arrow. unbind clears the views once.
 */
package de.melrefen.ui.component.checkout.summary.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melrefen.R;

public class AdapterHelper$BonusCodeViewHolder_ViewBinding implements Unbinder {
  private AdapterHelper.BonusCodeViewHolder target;

  public AdapterHelper$BonusCodeViewHolder_ViewBinding(AdapterHelper.BonusCodeViewHolder target, View source) {
    this.target = target;

    target.bonusCodeTextView = Utils.findRequiredViewAsType(source, R.id.bonus_code_tv, "field 'bonusCodeTextView'", TextView.class);
    target.bonusCodeValueTextView = Utils.findRequiredViewAsType(source, R.id.txt_bonus_code_value, "field 'bonusCodeValueTextView'", TextView.class);
    // The root id must resolve to a ConstraintLayout, which the holder makes the tappable area of
    // the row.
    target.bonusCodeRelativeView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'bonusCodeRelativeView'", ConstraintLayout.class);
    target.arrowImageView = Utils.findRequiredViewAsType(source, R.id.next_iv, "field 'arrowImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterHelper.BonusCodeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Resetting target here turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.bonusCodeTextView = null;
    target.bonusCodeValueTextView = null;
    target.bonusCodeRelativeView = null;
    target.arrowImageView = null;
  }
}
