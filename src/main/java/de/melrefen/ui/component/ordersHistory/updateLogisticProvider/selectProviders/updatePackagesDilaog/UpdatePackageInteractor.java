/*
 * Contract between the package-count dialog and its presenter; only the View side declares
 * methods, for setup, selection and dismissal.
 */
package de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders.updatePackagesDilaog;

import de.melrefen.ui.base.listeners.BaseView;

public interface UpdatePackageInteractor {

    interface Presenter{

    }

    interface View extends BaseView {

        void dismissDialog();

        void initUI();

        void setSelection(int numberOfPackage);

    }

}
