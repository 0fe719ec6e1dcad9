/*
 * Declares the three contracts the provider-selection screen is split into. View is what the
 * presenter drives: loader, button state, list contents, selection, dates, errors and finishing.
 * ExpandableListItemClick is what list items call back into, and PickShippingProviderPresenter
 * lists the actions the screen can request from the presenter.
 */
package de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders;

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

public interface UpdateLogisticProvidersInteractor {
    interface View extends BaseView {
        void setSelectabeDays(Calendar[] calenderDaysArray);

        void selectDate(Calendar date);

        ShippingInfo getShippingInfo();

        void setShippingInfo(ShippingInfo shippingInfo);

        void showLoader(boolean visiblity);

        void enableButton(boolean isEnabled);

        void finishWithSuccess();

        void onselectListItem(int group, int child);

        /**
         * Two overloads: this one refreshes by a provider uid, while the next one hands over the
         * whole regrouped data, which is what the presenter sends after grouping providers.
         */
        void notifyShippingListAdapter(String uid);

        void notifyShippingListAdapter(List<ShippingType> shippingTypeList, HashMap<ShippingType, List<LogisticProviderInfo>> shippingTypes);

        void setPackageNumberTextView(int packageCount);

        void initTitle();

        void initLogisticProvider();

        ExpandableListSelection getSelection();

        void initAvailableDates(AvailableDates dates);

        /**
         * The presenter passes true here only when the error code equals the unauthorized code.
         */
        void showErrorDialog(String description, boolean isServerDown);

        void initDatePicker(int selectedYear, int selectedMonth, int selectedDay);

        void showSucessToast();
    }

    interface ExpandableListItemClick{
        void openDatePicker(LogisticProviderInfo logisticProviderInfo);
        void onChildClicked(int groupPosition, int childPosition);
        /**
         * Returns a listener instead of handling the click itself, so the adapter can attach it to
         * whichever view opens address editing.
         */
        android.view.View.OnClickListener onEditAddressScreen();
    }


    interface PickShippingProviderPresenter {
        void getLogisticProvider();
        void getLogisticProvidersAvailableDates();
        void updateShippingInfo();
        void updateLogisticProvider();
        String formatDateString(Date date);
    }
}
