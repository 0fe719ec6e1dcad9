/*
 * Declares the view and presenter contracts for the Adjust opt-out screen.
 */
package de.melrefen.ui.component.optout.adjust;

import de.melrefen.ui.base.listeners.BaseView;

public interface AdjustOptOuttInteraction {

    public interface View extends BaseView {
        void init();

        void showDataUpdatedToast();
    }

    public interface Presenter {

    }
}
