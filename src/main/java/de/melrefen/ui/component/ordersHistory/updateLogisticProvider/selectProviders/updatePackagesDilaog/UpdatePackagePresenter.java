/*
 * Holds the package count chosen in the dialog, starting at 1. initialize takes a starting count
 * from the bundle's "package" entry when a bundle is given, then has the view set up its UI and
 * check the matching button. After that, the dialog writes changes through the setter and reads
 * the result through the getter.
 */
package de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders.updatePackagesDilaog;

import android.os.Bundle;

import de.melrefen.ui.base.Presenter;
import de.melrefen.utils.ObjectUtil;

import javax.inject.Inject;

public class UpdatePackagePresenter extends Presenter<UpdatePackageInteractor.View> implements UpdatePackageInteractor.Presenter   {

    private int numberOfSelectedPackage = 1;

    @Inject
    public UpdatePackagePresenter() {
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        // A null bundle, or one without "package", keeps the count at 1; a bundle with package=3
        // makes setSelection check the third button.
        if(!ObjectUtil.isNull(bundle)){
            numberOfSelectedPackage = bundle.getInt("package", 1);
        }
        getView().initUI();
        getView().setSelection(numberOfSelectedPackage);
    }

    public int getNumberOfSelectedPackage() {
        return numberOfSelectedPackage;
    }

    public void setNumberOfSelectedPackage(int numberOfSelectedPackage) {
        this.numberOfSelectedPackage = numberOfSelectedPackage;
    }

}
