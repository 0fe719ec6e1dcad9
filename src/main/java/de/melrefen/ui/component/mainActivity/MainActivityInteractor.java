/*
 * Declares what the presenter may call on the main screen, an empty Presenter side, and the one
 * toolbar call a tab fragment may make on its host. MainActivity implements both View and
 * FragmentInteractor.
 */
package de.melrefen.ui.component.mainActivity;

import de.melrefen.ui.base.listeners.BaseView;

/**
 * Contracts between the main screen, its presenter and the fragments shown in its tabs.
 */
public interface MainActivityInteractor {

    interface View extends BaseView {

        void consentSuccess();

        void logoutSuccess();

        /**
         * The boolean tells whether the error came from an unauthorized session.
         */
        void showErrorDialog(String errorMessage, boolean isUnauthorized);
    }

    interface Presenter {
    }

    /**
     * Implemented by the main screen so a tab's fragment can change the shared toolbar.
     */
    interface FragmentInteractor {
        void showCartClearIcon(boolean show);
    }
}
