/*
 * The contract between the package-count dialog and its presenter; the presenter side declares
 * nothing.
 */
package de.melrefen.ui.component.checkout.logisticProviders.packagesDilaog;

import de.melrefen.ui.base.listeners.BaseView;

public interface PackageInteractor {

	interface View extends BaseView {
		void initUI();

		void setSelection(int numberOfPackages);

		void dismissDialog();
	}

	interface Presenter {

	}
}
