/*
 * Opt-out screen contract: the view sets itself up and shows a saved-data toast; the presenter
 * declares nothing.
 */
package de.melrefen.ui.component.optout.accenage;

import de.melrefen.ui.base.listeners.BaseView;

public interface AccenageOptOutInteraction {

    interface View extends BaseView {
        void init();

        void showDataUpdatedToast();

    }

    interface Presenter {

    }
}
