/*
 * Connects the dialog's fields to views in an inflated layout and routes the confirm button's taps
 * to the dialog's onClick. unbind later nulls those fields and removes the tap handler.
 */
package de.melrefen.ui.component.checkout.logisticProviders.packagesDilaog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.melrefen.R;

public class PackageDialog_ViewBinding implements Unbinder {
	private PackageDialog target;
	/**
	 * The confirm button is kept here so unbind can detach its click listener.
	 */
	private View view7f0a00b9;

	public PackageDialog_ViewBinding(PackageDialog target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is missing or the view is of another type, so a layout
		// without any of these views fails at bind time, not later.
		target.radioGroup = Utils.findRequiredViewAsType(source, R.id.packet_radio_group, "field 'radioGroup'", RadioGroup.class);
		target.radioButtonPackage1 = Utils.findRequiredViewAsType(source, R.id.packet_number_1, "field 'radioButtonPackage1'", RadioButton.class);
		target.radioButtonPackage2 = Utils.findRequiredViewAsType(source, R.id.packet_number_2, "field 'radioButtonPackage2'", RadioButton.class);
		target.radioButtonPackage3 = Utils.findRequiredViewAsType(source, R.id.packet_number_3, "field 'radioButtonPackage3'", RadioButton.class);
		target.radioButtonPackage4 = Utils.findRequiredViewAsType(source, R.id.packet_number_4, "field 'radioButtonPackage4'", RadioButton.class);
		target.radioButtonPackage5 = Utils.findRequiredViewAsType(source, R.id.packet_number_5, "field 'radioButtonPackage5'", RadioButton.class);
		view = Utils.findRequiredView(source, R.id.btn_select_number_of_packages, "method 'onClick'");
		view7f0a00b9 = view;
		// The debouncing listener ignores taps that come too quickly after one already handled, so
		// a fast double tap gives one onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		PackageDialog target = this.target;
		// A second unbind throws, because target was set to null on the first call.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.radioGroup = null;
		target.radioButtonPackage1 = null;
		target.radioButtonPackage2 = null;
		target.radioButtonPackage3 = null;
		target.radioButtonPackage4 = null;
		target.radioButtonPackage5 = null;

		// Removing the listener means a late tap cannot reach a dialog whose fields are now null.
		view7f0a00b9.setOnClickListener(null);
		view7f0a00b9 = null;
	}
}
