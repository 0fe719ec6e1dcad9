/*
 * Connects UpdatePackageDialog to its inflated layout. The constructor finds the radio group, the
 * five radio buttons and the confirm button in the source view, stores them in the dialog's fields
 * and routes confirm clicks to onClick. unbind reverses this by clearing those fields and the
 * click listener, and it can run only once per binding.
 */
package de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders.updatePackagesDilaog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;

public class UpdatePackageDialog_ViewBinding implements Unbinder {
  private UpdatePackageDialog target;

  private View view7f0a00b9;

  public UpdatePackageDialog_ViewBinding(UpdatePackageDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is absent or the view has another
    // type, so a layout change fails when the dialog binds rather than later as a null field.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.packet_radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioButtonPackage1 = Utils.findRequiredViewAsType(source, R.id.packet_number_1, "field 'radioButtonPackage1'", RadioButton.class);
    target.radioButtonPackage2 = Utils.findRequiredViewAsType(source, R.id.packet_number_2, "field 'radioButtonPackage2'", RadioButton.class);
    target.radioButtonPackage3 = Utils.findRequiredViewAsType(source, R.id.packet_number_3, "field 'radioButtonPackage3'", RadioButton.class);
    target.radioButtonPackage4 = Utils.findRequiredViewAsType(source, R.id.packet_number_4, "field 'radioButtonPackage4'", RadioButton.class);
    target.radioButtonPackage5 = Utils.findRequiredViewAsType(source, R.id.packet_number_5, "field 'radioButtonPackage5'", RadioButton.class);
    view7f0a00b9 = Utils.findRequiredView(source, R.id.btn_select_number_of_packages, "method 'onClick'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not report the count twice.
    view7f0a00b9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePackageDialog target = this.target;
    // A second unbind throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.radioButtonPackage1 = null;
    target.radioButtonPackage2 = null;
    target.radioButtonPackage3 = null;
    target.radioButtonPackage4 = null;
    target.radioButtonPackage5 = null;

    view7f0a00b9.setOnClickListener(null);
    view7f0a00b9 = null;
  }
}
