/*
 * Binds the fragment's views from its inflated layout and routes the next button's clicks to the
 * fragment's onClick; unbind undoes all of it. The constructor looks up four required views by id,
 * and a missing or wrongly typed view makes the lookup throw rather than leave a field null. The
 * button view is kept in a field so unbind can detach its listener later. unbind may run only
 * once, because it clears target and a second call finds it null and throws IllegalStateException.
 */
package de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;
import de.melrefen.ui.views.CustomButton;

public class UpdateLogisticProvidersFragment_ViewBinding implements Unbinder {
  private UpdateLogisticProvidersFragment target;

  private View view7f0a032d;

  public UpdateLogisticProvidersFragment_ViewBinding(UpdateLogisticProvidersFragment target,
      View source) {
    this.target = target;

    View view;
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.shipping_providers_Expandable_ListView, "field 'expandableListView'", ExpandableListView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.pickup_service_loading_progress, "field 'loader'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.shipping_info_update, "field 'nextButton' and method 'onClick'");
    target.nextButton = Utils.castView(view, R.id.shipping_info_update, "field 'nextButton'", CustomButton.class);
    view7f0a032d = view;
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.footerLayout = Utils.findRequiredViewAsType(source, R.id.scrollview_footer, "field 'footerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdateLogisticProvidersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expandableListView = null;
    target.loader = null;
    target.nextButton = null;
    target.footerLayout = null;

    view7f0a032d.setOnClickListener(null);
    view7f0a032d = null;
  }
}
