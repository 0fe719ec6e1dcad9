/*
 * Keeps the state of the logistic provider screen: the order, shipping info, a list of shipping
 * types and the current selection, all reached through getters and setters. initialize reads the
 * order from the bundle and then asks the view to build its UI. onPause cancels the subscriptions
 * of the profile use case.
 */
package de.melrefen.ui.component.ordersHistory.updateLogisticProvider;

import android.os.Bundle;

import de.melrefen.data.remote.dto.order.OrderDetail;
import de.melrefen.data.remote.dto.shipping.ExpandableListSelection;
import de.melrefen.data.remote.dto.shipping.ShippingInfo;
import de.melrefen.data.remote.dto.shipping.ShippingType;
import de.melrefen.ui.base.Presenter;
import de.melrefen.usecase.profile.ProfileUseCase;
import de.melrefen.utils.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UpdateLogisticProviderPresenter extends Presenter<UpdateLogisticProviderInteractor.View>
        implements UpdateLogisticProviderInteractor.CheckoutPresenter {

    private ShippingInfo shippingInfo;
    @Inject
    ProfileUseCase profileUseCase;
    /**
     * Starts as an empty list, so getShippingTypeList returns a list before any setter has run;
     * setShippingTypeList stores the list it is given.
     */
    private List<ShippingType> shippingTypeList = new ArrayList<>();
    private ExpandableListSelection shippingSelection;
    private OrderDetail order;

    @Inject
    public UpdateLogisticProviderPresenter(ProfileUseCase profileUseCase) {
        this.profileUseCase = profileUseCase;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
        // The order is read before initUI because the view's initUI asks getOrder for it; without
        // "order_key" the order stays null.
        if (!ObjectUtil.isNull(bundle) && bundle.containsKey("order_key")) {
            order = (OrderDetail) bundle.getParcelable("order_key");
        }
        getView().initUI();
    }

    @Override
    public ShippingInfo getShippingInfo() {
        return shippingInfo;
    }

    @Override
    public void setShippingInfo(ShippingInfo shippingInfo) {
        this.shippingInfo = shippingInfo;
    }

    public List<ShippingType> getShippingTypeList() {
        return shippingTypeList;
    }

    public void setShippingTypeList(List<ShippingType> shippingTypeList) {
        this.shippingTypeList = shippingTypeList;
    }

    public ExpandableListSelection getShippingSelection() {
        return shippingSelection;
    }

    public void setShippingSelection(ExpandableListSelection shippingSelection) {
        this.shippingSelection = shippingSelection;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs on every pause, so each return to the screen starts with no subscriptions left on
        // the profile use case.
        profileUseCase.unSubscribeAll();
    }

    public OrderDetail getOrder() {
        return order;
    }

}
