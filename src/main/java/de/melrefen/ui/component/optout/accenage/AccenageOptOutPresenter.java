/*
 * Presenter for the opt-out screen; its only work is to run base initialization and then ask the
 * view to set itself up.
 */
package de.melrefen.ui.component.optout.accenage;

import android.os.Bundle;

import de.melrefen.ui.base.Presenter;

import javax.inject.Inject;

public class AccenageOptOutPresenter extends Presenter<AccenageOptOutInteraction.View> implements AccenageOptOutInteraction.Presenter {

    @Inject
    public AccenageOptOutPresenter() {
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        getView().init();
    }
}
