/*
 * Connects the one title text view of a section heading row to an AdapterHelper.Title holder and
 * clears it on a single unbind.
 */
package de.melrefen.ui.component.checkout.summary.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melrefen.R;

public class AdapterHelper$Title_ViewBinding implements Unbinder {
  private AdapterHelper.Title target;

  public AdapterHelper$Title_ViewBinding(AdapterHelper.Title target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterHelper.Title target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line any further unbind call throws, because target is already null.
    this.target = null;

    target.titleTextView = null;
  }
}
