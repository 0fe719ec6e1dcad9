/*
 * Contracts for the shipping option screen, grouped in one interface. LogisticProvidersPresenter
 * implements PickShippingProviderPresenter and drives a View. The View supplies the current
 * ShippingInfo and list selection and receives grouped provider lists, selectable pickup days,
 * loader and button state, and error dialogs. ExpandableListItemClick covers the actions raised
 * from rows of the expandable provider list: editing the address, opening a date picker for a
 * provider, and selecting a child row.
 */
package de.melrefen.ui.component.checkout.logisticProviders;

import de.melrefen.data.remote.dto.AvailableDates;
import de.melrefen.data.remote.dto.shipping.ExpandableListSelection;
import de.melrefen.data.remote.dto.shipping.LogisticProviderInfo;
import de.melrefen.data.remote.dto.shipping.ShippingInfo;
import de.melrefen.data.remote.dto.shipping.ShippingType;
import de.melrefen.ui.base.listeners.BaseView;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Provides the interface to the presenter and view for the Shipping option
 */
public interface LogisticProvidersInteractor {


    /**
     * Calls the view or its list may make on the presenter; formatDateString turns a pickup date
     * into display text.
     */
    interface PickShippingProviderPresenter {
        public void getLogisticProvider();
        public void getLogisticProvidersAvailableDates();
        public void updateShippingInfo();
        public String formatDateString(Date date);
    }

    /**
     * Screen callbacks. The presenter calls most of them after its asynchronous address, provider
     * and date requests return, and only while the view is alive.
     */
    interface View extends BaseView {


        public void initLogisticProvider();
        public void showErrorDialog(String message, boolean logout);
        public void setPackageNumberTextView(int value);
        public ShippingInfo getShippingInfo();
        public void setShippingInfo(ShippingInfo shippingInfo);
        public void initTitle();
        public void initAvailableDates(AvailableDates availableDates);
        /**
         * Month is passed as an int; whether it is zero-based follows the Calendar convention of
         * the caller.
         */
        public void initDatePicker(int year, int month, int day);
        public void selectDate(Calendar date);
        public ExpandableListSelection getSelection();
        public void onselectListItem(int groupPosition, int childPosition);
        public void setSelectabeDays(Calendar[] selectableDays);
        /**
         * Supplies the ordered group keys and, per key, the providers for that group; the adapter
         * needs both to match groups to children.
         */
        public void notifyShippingListAdapter(List<ShippingType> shippingTypeList, HashMap<ShippingType, List<LogisticProviderInfo>> shippingTypes);
        public void enableButton(boolean b);
        public void showLoader(boolean b);
        /**
         * Overload that takes two error strings instead of the grouped lists;
         * LogisticProvidersPresenter calls only the list form.
         */
        public void notifyShippingListAdapter(String availableDatesErrore, String dhlError);
    }

    /**
     * Row-level actions from the expandable list; onChildClicked uses the same group and child
     * indices as ExpandableListSelection.
     */
    interface ExpandableListItemClick {
        public android.view.View.OnClickListener onEditAddressScreen();
        public void openDatePicker(LogisticProviderInfo logisticProviderInfo);
        public void onChildClicked(int groupPosition, int childPosition);
    }
}
