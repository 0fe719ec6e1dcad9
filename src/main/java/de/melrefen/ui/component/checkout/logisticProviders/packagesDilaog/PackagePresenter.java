/*
 * Keeps the selected package count for the dialog, starting at 1. On initialize it optionally
 * restores the count from the saved bundle, then has the view build its UI and show that count.
 */
package de.melrefen.ui.component.checkout.logisticProviders.packagesDilaog;

import android.os.Bundle;

import de.melrefen.ui.base.Presenter;
import de.melrefen.utils.ObjectUtil;

import javax.inject.Inject;

public class PackagePresenter extends Presenter<PackageInteractor.View> implements PackageInteractor.Presenter {
	private int numberOfSelectedPackage = 1;

	@Inject
	public PackagePresenter() {
	}

	@Override
	public void initialize(Bundle savedInstance) {
		super.initialize(savedInstance);
		// With no bundle, or no "package" key in it, the count stays at its current value, which
		// is 1 for a new presenter.
		if (!ObjectUtil.isNull(savedInstance)) {
			numberOfSelectedPackage = savedInstance.getInt("package", 1);
		}
		// initUI runs before setSelection, so the radio group's listener is in place before a
		// button is checked.
		getView().initUI();
		getView().setSelection(numberOfSelectedPackage);
	}

	public int getNumberOfSelectedPackage() {
		return numberOfSelectedPackage;
	}

	/**
	 * Any int is accepted. setSelection shows only 1 to 5.
	 */
	public void setNumberOfSelectedPackage(int numberOfSelectedPackage) {
		this.numberOfSelectedPackage = numberOfSelectedPackage;
	}
}
