/*
 * Groups the three checkout interfaces. View is what the presenter drives, CheckoutPresenter is
 * what the screen calls, and FragmentInteractor is how a step fragment reaches the screen. The
 * shipping choice travels from the provider step through setShippingInfo.
 * navigateFromShippingProviderToNext lets the presenter pick the bank data step or the summary
 * next.
 */
package de.melrefen.ui.component.checkout;

import de.melrefen.data.remote.dto.shipping.ExpandableListSelection;
import de.melrefen.data.remote.dto.shipping.ShippingInfo;
import de.melrefen.ui.base.listeners.BaseView;

/**
 * Contracts between the checkout screen, its presenter and the step fragments (logistic provider,
 * bank data, summary).
 */
public interface CheckoutInteractor {

    interface View extends BaseView {

        void showLoader(boolean visibility);

        /**
         * isUnauthorized is true when the failing call's code equals ServiceError's unauthorized
         * code, which is how CheckoutPresenter sets it.
         */
        void showErrorDialog(String errorMessage, boolean isUnauthorized);

        void initUI();

        void navigateToBankDataFragment();

        void navigateToSummaryFragment(ShippingInfo shippingInfo);
    }

    interface CheckoutPresenter {

        void setShippingInfo(ShippingInfo shippingInfo);

        ShippingInfo getShippingInfo();

        void navigateFromShippingProviderToNext();
    }

    /**
     * Implemented by the activity so the step fragments can share the shipping choice and move on.
     */
    interface FragmentInteractor {

        ShippingInfo getShippingInfo();

        void setShippingInfo(ShippingInfo shippingInfo);

        ExpandableListSelection getShippingSelection();

        void setShippingSelection(ExpandableListSelection shippingSelection);

        void navigateFromShippingProviderToNext(ShippingInfo shippingInfo);

        void navigateToBankDataFragment();

        void navigateToSummaryFragment(ShippingInfo shippingInfo);

        void setIndicatorToShippingProvider();

        void setIndicatorToBankData();

        void setIndicatorToSummary();
    }
}
