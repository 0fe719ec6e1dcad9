/*
 * ButterKnife binding for LogisticProvidersFragment. The constructor looks up the list, loader,
 * next button and footer in the given root view and stores them in the fragment's fields. It also
 * wires the button's click to the fragment's onClick. unbind clears those fields and the click
 * listener, and may run only once per binding.
 */
package de.melrefen.ui.component.checkout.logisticProviders;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.views.CustomButton;

public class LogisticProvidersFragment_ViewBinding implements Unbinder {
  private LogisticProvidersFragment target;

  /**
   * Keeps the bound next button so that unbind can detach its click listener.
   */
  private View view7f0a032d;

  public LogisticProvidersFragment_ViewBinding(final LogisticProvidersFragment target,
      View source) {
    this.target = target;

    View view;
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.shipping_providers_Expandable_ListView, "field 'expandableListView'", ExpandableListView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.prgPickupProviders, "field 'loader'", ProgressBar.class);
    // findRequiredView fails if the id is missing from the layout, and the message names both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.shipping_info_update, "field 'nextButton' and method 'onClick'");
    target.nextButton = Utils.castView(view, R.id.shipping_info_update, "field 'nextButton'", CustomButton.class);
    view7f0a032d = view;
    // The debouncing listener drops clicks that come too close together before they reach the
    // fragment's onClick, so rapid taps do not run the next step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.scrollview_footer, "field 'footerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LogisticProvidersFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.loader = null;
    target.nextButton = null;
    target.footerLayout = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer keeps the fragment alive.
    view7f0a032d.setOnClickListener(null);
    view7f0a032d = null;
  }
}
