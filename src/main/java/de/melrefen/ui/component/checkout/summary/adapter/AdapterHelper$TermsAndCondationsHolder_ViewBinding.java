/*
 * Attaches the single terms text view to an AdapterHelper.TermsAndCondationsHolder, whose bind
 * turns two phrases in it into styled links. unbind frees the view once.
 */
package de.melrefen.ui.component.checkout.summary.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.melrefen.R;

public class AdapterHelper$TermsAndCondationsHolder_ViewBinding implements Unbinder {
  private AdapterHelper.TermsAndCondationsHolder target;

  public AdapterHelper$TermsAndCondationsHolder_ViewBinding(
      AdapterHelper.TermsAndCondationsHolder target, View source) {
    this.target = target;

    // Throws, naming titleTextView, if the layout lacks txt_terms_and_cond or that view is not a
    // TextView.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.txt_terms_and_cond, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterHelper.TermsAndCondationsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
  }
}
