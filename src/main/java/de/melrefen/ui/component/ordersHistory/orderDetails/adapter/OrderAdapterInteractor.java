/*
 * Groups the callback interfaces that order-detail rows use to hand user actions back to their
 * owner: submitting edited bank data, a return decision or a payment decision, and deciding
 * whether to show an arrow before navigating to an address change.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails.adapter;

import de.melrefen.data.remote.dto.DecisionRequest;
import de.melrefen.data.remote.dto.ReturnDecisionRequest;
import de.melrefen.data.remote.dto.userdata.BankData;

public interface OrderAdapterInteractor {

    interface updateBankDateInteractor{
        void onUpdateClicked(BankData bankData);
    }
    interface returnDecisionInteractor{
        void updateReturnDecision(ReturnDecisionRequest returnDecisionRequest);
    }
    interface paymentDecisionInteractor{
        void onSubmitDecisionClicked(DecisionRequest  decisionRequest);
    }

    interface changeAddressInteractor{
        boolean showNextArrow();
        void navigateToChangeAddress();
    }
}
