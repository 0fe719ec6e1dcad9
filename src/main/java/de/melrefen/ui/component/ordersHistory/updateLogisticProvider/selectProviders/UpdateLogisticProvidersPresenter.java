/*
 * Drives the screen that changes the logistic provider of an existing order. initialize reads the
 * order from the saved bundle and seeds a ShippingInfo with the order's provider, pickup date and
 * times, and label count. initUI then requests providers, and initListProviders sorts them into up
 * to three groups, rebinds the current provider to its list entry, renders, and restores the
 * selection. When pickup providers exist it also fetches their dates, stored by provider id.
 * updateLogisticProvider sends the choice to the server, and every callback touches the view only
 * while it is alive.
 */
package de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders;

import android.os.Bundle;

import de.melrefen.data.remote.ServiceError;
import de.melrefen.data.remote.dto.AvailableDates;
import de.melrefen.data.remote.dto.DateV4;
import de.melrefen.data.remote.dto.cart.PickupInfo;
import de.melrefen.data.remote.dto.order.OrderDetail;
import de.melrefen.data.remote.dto.order.UpdateLogisticProvider;
import de.melrefen.data.remote.dto.shipping.ExpandableListSelection;
import de.melrefen.data.remote.dto.shipping.LogisticProviderInfo;
import de.melrefen.data.remote.dto.shipping.ShippingInfo;
import de.melrefen.data.remote.dto.shipping.ShippingType;
import de.melrefen.data.remote.dto.userdata.Address;
import de.melrefen.ui.base.Presenter;
import de.melrefen.ui.base.listeners.BaseCallback;
import de.melrefen.usecase.checkout.CheckoutUsecase;
import de.melrefen.usecase.order.OrderUseCase;
import de.melrefen.usecase.profile.ProfileUseCase;
import de.melrefen.utils.DateUtil;
import de.melrefen.utils.ObjectUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class UpdateLogisticProvidersPresenter extends Presenter<UpdateLogisticProvidersInteractor.View> implements UpdateLogisticProvidersInteractor.PickShippingProviderPresenter {
    private OrderDetail order;
    private ShippingInfo shippingInfo;
    private CheckoutUsecase checkoutUsecase;
    private Address address;
    /**
     * Group order shown in the list; its positions are the group indices that getSelection reports
     * to the view.
     */
    private List<ShippingType> shippingTypeList = new ArrayList<>();
    private List<LogisticProviderInfo> shippingTypesPaketaufkleber = new ArrayList<>();
    private List<LogisticProviderInfo> shippingTypesAbholService = new ArrayList<>();
    private List<LogisticProviderInfo> shippingTypesVersandDurcKunde = new ArrayList<>();
    /**
     * Maps each non-empty group to the same list objects held in the three fields above;
     * initListProviders clears both before regrouping.
     */
    private HashMap<ShippingType, List<LogisticProviderInfo>> shippingTypes = new HashMap<>();
    /**
     * Pickup dates keyed by provider id. The whole map is replaced by each successful dates
     * response and is empty until then, so getAvailablePickupTimes returns null before dates
     * arrive.
     */
    private HashMap<String, AvailableDates> availableDatesMap = new HashMap<>();
    private ProfileUseCase profileUseCase;
    private LogisticProviderInfo selectedShippingProvider;
    private boolean initialExpand = false;
    private String orderId;
    private OrderUseCase orderUseCase;

    @Inject
    public UpdateLogisticProvidersPresenter(CheckoutUsecase checkoutUsecase, ProfileUseCase profileUseCase, OrderUseCase orderUseCase) {
        this.checkoutUsecase = checkoutUsecase;
        this.profileUseCase = profileUseCase;
        this.orderUseCase = orderUseCase;
    }


    public List<ShippingType> getShippingTypeList() {
        return shippingTypeList;
    }

    public List<LogisticProviderInfo> getShippingTypesVersandDurcKunde() {
        return shippingTypesVersandDurcKunde;
    }

    public HashMap<ShippingType, List<LogisticProviderInfo>> getShippingTypes() {
        return shippingTypes;
    }

    /**
     * Group and child index of the current provider in the list, recomputed by initListProviders;
     * it is null when the provider is in no group.
     */
    private ExpandableListSelection expandableListSelection;


    @Override
    public void initialize(Bundle savedState) {
        super.initialize(savedState);
        getView().initTitle();
        // Without an order in the bundle, shippingInfo keeps its previous value (null on first
        // use) and the view receives that.
        if (!ObjectUtil.isNull(savedState) &&
                savedState.containsKey("order_key")) {

            // Created before the order null check, so the view receives an empty ShippingInfo
            // rather than null when the bundle key holds no order.
            shippingInfo = new ShippingInfo();
            order = savedState.getParcelable("order_key");
            if (!ObjectUtil.isNull(order)) {
                address = order.getAddress();
                if (!ObjectUtil.isNull(order.getId())) {
                    orderId = String.valueOf(order.getId());
                }
                if (!ObjectUtil.isNull(order.getShipment()) && !ObjectUtil.isNull(order.getShipment().getLogisticProvider())) {
                    selectedShippingProvider = new LogisticProviderInfo(order.getShipment().getLogisticProvider());
                    if (!ObjectUtil.isNull(order.getPickup())) {
                        if (!ObjectUtil.isNull(order.getPickup().getPickupDate())) {
                            // DateUtil turns the server value into a Calendar;
                            // updateLogisticProvider later converts it back with
                            // parseDateToServerValue.
                            selectedShippingProvider.setSelectedPickupDate(DateUtil.INSTANCE.getDateFromServerValue(order.getPickup().getPickupDate()));
                        }

                        if (!ObjectUtil.isNull(order.getPickup().getFrom())) {
                            selectedShippingProvider.setFromTime(order.getPickup().getFrom());
                        }
                        if (!ObjectUtil.isNull(order.getPickup().getUntil())) {
                            selectedShippingProvider.setUntilTime(order.getPickup().getUntil());
                        }
                    }
                    shippingInfo.setShippingProvider(selectedShippingProvider);
                    // The label count is only taken when the order has a shipment with a provider;
                    // otherwise the ShippingInfo stays empty.
                    shippingInfo.setPackagesCount(order.getShipment().getLabelCount());
                }

            }

        }

        getView().setShippingInfo(shippingInfo);


    }


    /**
     * Disables the button and shows the loader before requesting providers; the loader is hidden
     * again at the end of initListProviders or by the failure callback.
     */
    public void initUI() {
        getView().enableButton(false);
        getView().showLoader(true);
        this.getShippingProvider();
    }

    @Override
    public void getLogisticProvider() {

    }

    public ShippingInfo getShippingInfo() {
        return shippingInfo;
    }

    public void setShippingInfo(ShippingInfo shippingInfo) {
        this.shippingInfo = shippingInfo;
    }

    /**
     * Called from the provider callback with the full response. It expects shippingInfo and its
     * provider to be set, since every entry with an id is compared against
     * shippingInfo.getShippingProvider().getId().
     */
    public void initListProviders(List<LogisticProviderInfo> logisticProviderInfoList) {

        // All five collections are cleared first, so a repeated response rebuilds the groups
        // instead of appending duplicates.
        shippingTypesVersandDurcKunde.clear();
        shippingTypesAbholService.clear();
        shippingTypesPaketaufkleber.clear();
        shippingTypeList.clear();
        shippingTypes.clear();

        for (int i = 0; i < logisticProviderInfoList.size(); i++) {
            if (logisticProviderInfoList.get(i) != null) {

                // self shipping by the customer, pickup services and label providers go into separate groups
                if (logisticProviderInfoList.get(i).getId() != null && logisticProviderInfoList.get(i).getId().equals("self_shipper")) {

                    shippingTypesVersandDurcKunde.add(logisticProviderInfoList.get(i));
                } else if (logisticProviderInfoList.get(i).isPickUpService()) {
                    shippingTypesAbholService.add(logisticProviderInfoList.get(i));

                } else {
                    shippingTypesPaketaufkleber.add(logisticProviderInfoList.get(i));
                }
                // When an entry has the current provider's id, the saved pickup date and times are
                // moved onto that list entry and it becomes the shipping provider. Later lookups
                // and the server request therefore use the list's object, with its pickup flag and
                // dates.
                if (logisticProviderInfoList.get(i).getId() != null && (shippingInfo.getShippingProvider().getId() != null) && logisticProviderInfoList.get(i).getId().equals(shippingInfo.getShippingProvider().getId())) {
                    LogisticProviderInfo logisticProvider = logisticProviderInfoList.get(i);
                    logisticProvider.setUntilTime(shippingInfo.getShippingProvider().getUntilTime());
                    logisticProvider.setFromTime(shippingInfo.getShippingProvider().getFromTime());
                    logisticProvider.setSelectedPickupDate(shippingInfo.getShippingProvider().getSelectedPickupDate());
                    shippingInfo.setShippingProvider(logisticProvider);
                }
            }
        }

        // Groups are appended in a fixed order. Example: a response with one pickup entry and one
        // self_shipper entry gives shippingTypeList [ABHOLSERVICE, VERSAND_DURC_KUNDE], so pickup
        // is group 0.
        if (!shippingTypesPaketaufkleber.isEmpty()) {
            shippingTypes.put(ShippingType.PAKETAUFKLEBER, shippingTypesPaketaufkleber);
            if (!shippingTypeList.contains(ShippingType.PAKETAUFKLEBER))
                shippingTypeList.add(ShippingType.PAKETAUFKLEBER);
        }
        if (!shippingTypesAbholService.isEmpty()) {
            shippingTypes.put(ShippingType.ABHOLSERVICE, shippingTypesAbholService);
            if (!shippingTypeList.contains(ShippingType.ABHOLSERVICE))
                shippingTypeList.add(ShippingType.ABHOLSERVICE);
            // Dates are requested only when a pickup group exists; their callback re-applies the
            // selection and hides the loader again.
            this.getLogisticProvidersAvailableDates();
        }
        if (!shippingTypesVersandDurcKunde.isEmpty()) {
            shippingTypes.put(ShippingType.VERSAND_DURC_KUNDE, shippingTypesVersandDurcKunde);
            if (!shippingTypeList.contains(ShippingType.VERSAND_DURC_KUNDE))
                shippingTypeList.add(ShippingType.VERSAND_DURC_KUNDE);
        }

        getView().initLogisticProvider();
        getView().notifyShippingListAdapter(shippingTypeList, shippingTypes);
        // Must run after shippingTypeList is complete, because the group index it finds is a
        // position in that list.
        expandableListSelection = getSelection();
        if (!ObjectUtil.isNull(expandableListSelection) && !ObjectUtil.isNull(expandableListSelection.getSelectedGroupItem()) && !ObjectUtil.isNull(expandableListSelection.getSelectedChildItem()) && !ObjectUtil.isNull(shippingInfo) && !ObjectUtil.isNull(shippingInfo.getShippingProvider())) {
            getView().onselectListItem(expandableListSelection.getSelectedGroupItem(), expandableListSelection.getSelectedChildItem());
            getView().setPackageNumberTextView(shippingInfo.getPackagesCount());
        }
        getView().showLoader(false);

    }

    public ExpandableListSelection getExpandableListSelection() {
        return expandableListSelection;
    }

    public void setExpandableListSelection(ExpandableListSelection expandableListSelection) {
        this.expandableListSelection = expandableListSelection;
    }

    public boolean isInitialExpand() {
        return initialExpand;
    }

    public void setInitialExpand(boolean initialExpand) {
        this.initialExpand = initialExpand;
    }


    /**
     * Casts the response to List<LogisticProviderInfo> unchecked; a different payload type fails
     * with ClassCastException when the list is read.
     */
    private final BaseCallback logisticProvidersCallBack = new BaseCallback() {
        @Override
        public void onSuccess(Object data) {
            List<LogisticProviderInfo> logisticProviderInfoList = (List<LogisticProviderInfo>) data;
            if (isViewAlive().get()) {
                initListProviders(logisticProviderInfoList);
            }
        }

        @Override
        public void onFail(Object data) {
            if (isViewAlive().get()) {
                getView().showLoader(false);
                ServiceError error = (ServiceError) data;
                // The second argument is true only when the error code equals the unauthorized
                // code.
                getView().showErrorDialog(error.getDescription(), error.getCode() == ServiceError.INFO.getUNAUTHORIZED());
            }
        }
    };


    public Address getAddress() {
        return address;
    }

    /**
     * Sends the ids of the pickup group only. It reads the address field, which updateAddress can
     * replace, and makes no request and gets no callback when the address or its postal code is
     * missing.
     */
    @Override
    public void getLogisticProvidersAvailableDates() {

        List<String> logisticProvidersIds = new ArrayList<>();
        for (LogisticProviderInfo logisticProviderInfo : shippingTypesAbholService) {
            logisticProvidersIds.add(logisticProviderInfo.getId());
        }
        if (address != null && address.getPostalCode() != null)
            checkoutUsecase.getAvailableDates(logisticProvidersIds, address.getPostalCode(), availableDatesCallBack);

    }

    /**
     * On success the response replaces availableDatesMap, and each pickup provider gets its dates
     * looked up by its id.
     */
    private final BaseCallback availableDatesCallBack = new BaseCallback() {
        @Override
        public void onSuccess(Object data) {
            if (isViewAlive().get()) {
                availableDatesMap = (HashMap<String, AvailableDates>) data;

                AvailableDates dates = null;
                if (!ObjectUtil.isNull(availableDatesMap) && !availableDatesMap.isEmpty()) {
                    if (shippingTypes.containsKey(ShippingType.ABHOLSERVICE)) {
                        for (LogisticProviderInfo logisticProviderInfo : shippingTypes.get(ShippingType.ABHOLSERVICE)) {
                            if (logisticProviderInfo.isPickUpService()) {
                                // A pickup provider without an entry in the map gets no dates.
                                // Only the last provider's dates reach initAvailableDates.
                                dates = availableDatesMap.get(logisticProviderInfo.getId());
                                if (!ObjectUtil.isNull(dates)) {
                                    logisticProviderInfo.setAvailableDates(dates.getDates());
                                }

                            }
                        }
                    }

                    if (!ObjectUtil.isNull(dates)) {
                        getView().initAvailableDates(dates);
                    }
                }
                // Re-applies the selection computed in initListProviders, so the selected row
                // reflects the dates just attached.
                if (!ObjectUtil.isNull(expandableListSelection) && !ObjectUtil.isNull(expandableListSelection.getSelectedGroupItem()) && !ObjectUtil.isNull(expandableListSelection.getSelectedChildItem()) && !ObjectUtil.isNull((shippingInfo)) && !ObjectUtil.isNull(shippingInfo.getShippingProvider())) {
                    getView().onselectListItem(expandableListSelection.getSelectedGroupItem(), expandableListSelection.getSelectedChildItem());
                }
                getView().showLoader(false);
            }

        }

        @Override
        public void onFail(Object data) {
            if (isViewAlive().get()) {
                getView().showLoader(false);
                ServiceError error = (ServiceError) data;
                getView().showErrorDialog(error.getDescription(), error.getCode() == ServiceError.INFO.getUNAUTHORIZED());

            }
        }
    };


    /**
     * Takes the view's ShippingInfo and hands the same object back, so presenter and view hold one
     * instance.
     */
    @Override
    public void updateShippingInfo() {

        shippingInfo = getView().getShippingInfo();
        getView().setShippingInfo(shippingInfo);

    }

    /**
     * Expects shippingInfo with a provider to be set; the request body carries the provider id and
     * label count.
     */
    @Override
    public void updateLogisticProvider(){

        if(!ObjectUtil.isNull(getView())){
            getView().showLoader(true);
        }

        UpdateLogisticProvider updateLogisticProviderRequestBody = new UpdateLogisticProvider();
        updateLogisticProviderRequestBody.setLogisticProvider(shippingInfo.getShippingProvider().getId());
        updateLogisticProviderRequestBody.setLabelCount(shippingInfo.getPackagesCount());
        // Only pickup services send pickup info, and it holds only the date; the from and until
        // times are not sent.
        if(shippingInfo.getShippingProvider().isPickUpService()){
            Calendar selectedPickupDate = shippingInfo.getShippingProvider().getSelectedPickupDate();
            String parsedSeleceParseDateToServerValue = DateUtil.INSTANCE.parseDateToServerValue(selectedPickupDate);
            PickupInfo pickupInfo = new PickupInfo();
            pickupInfo.setPickupDate(parsedSeleceParseDateToServerValue);
            updateLogisticProviderRequestBody.setPickupInfo(pickupInfo);
        }
        // orderId stays null if the order had no id, and the result arrives in
        // updateLogisticProviderCallback.
        orderUseCase.updateLogisticProvider(orderId,updateLogisticProviderRequestBody,updateLogisticProviderCallback);

    }

    /**
     * On success it shows the toast, finishes the screen and hides the loader, in that order;
     * failures hide the loader and show the error dialog.
     */
    BaseCallback updateLogisticProviderCallback = new BaseCallback() {
        @Override
        public void onSuccess(Object data) {
            if (isViewAlive().get() && !ObjectUtil.isNull(getView())) {
                getView().showSucessToast();
                getView().finishWithSuccess();
                getView().showLoader(false);
            }

        }

        @Override
        public void onFail(Object data) {
            if (isViewAlive().get() && !ObjectUtil.isNull(getView())) {
                getView().showLoader(false);
                ServiceError error = (ServiceError) data;
                getView().showErrorDialog(error.getDescription(),error.getCode() == ServiceError.INFO.getUNAUTHORIZED());
            }

        }
    };


    /**
     * Affects later date requests only, since getShippingProvider reads the order's own address.
     */
    public void updateAddress(Address address) {
        this.address = address;
    }

    /**
     * Requires initialize to have loaded an order with an address; the result arrives in
     * logisticProvidersCallBack.
     */
    public void getShippingProvider() {

        checkoutUsecase.getShippingProvider(order.getAddress().getCountryCode(), order.getAddress().getPostalCode(), logisticProvidersCallBack);

    }

    @Override
    public String formatDateString(Date dateObject) {
        // Pattern gives the full weekday name, a two-digit day followed by a dot, the full month
        // name and a four-digit year, with names in the default locale.
        return new SimpleDateFormat("EEEE, dd. MMMM yyyy").format(dateObject);
    }

    /**
     * Cancels pending checkout and profile requests, so their callbacks stop after pause; the
     * order use case is not unsubscribed here.
     */
    @Override
    public void onPause() {
        super.onPause();
        checkoutUsecase.unSubscribeAll();
        profileUseCase.unSubscribeAll();
    }

    public LogisticProviderInfo getSelectedShippingProvider() {
        return selectedShippingProvider;
    }

    public void setSelectedShippingProvider(LogisticProviderInfo selectedShippingProvider) {
        this.selectedShippingProvider = selectedShippingProvider;
    }

    /**
     * Searches the groups in the same order they were appended and returns the group's position in
     * shippingTypeList plus the child index, or null if the provider is in no group. Example: a
     * provider at index 1 of the pickup list, with list [PAKETAUFKLEBER, ABHOLSERVICE], gives
     * group 1, child 1.
     */
    private ExpandableListSelection getSelection() {

        ExpandableListSelection expandableListSelection = new ExpandableListSelection();
        for (int i = 0; i < shippingTypesPaketaufkleber.size(); i++) {
            if (shippingTypesPaketaufkleber.get(i).getId().equals(shippingInfo.getShippingProvider().getId())) {
                for (int girIndex = 0; girIndex < shippingTypeList.size(); girIndex++) {
                    if (shippingTypeList.get(girIndex).equals(ShippingType.PAKETAUFKLEBER)) {
                        expandableListSelection.setSelectedGroupItem(girIndex);
                    }
                }

                expandableListSelection.setSelectedChildItem(i);

                return expandableListSelection;
            }
        }
        for (int i = 0; i < shippingTypesAbholService.size(); i++) {
            if (shippingTypesAbholService.get(i).getId().equals(shippingInfo.getShippingProvider().getId())) {
                for (int girIndex = 0; girIndex < shippingTypeList.size(); girIndex++) {
                    if (shippingTypeList.get(girIndex).equals(ShippingType.ABHOLSERVICE)) {
                        expandableListSelection.setSelectedGroupItem(girIndex);
                    }
                }

                expandableListSelection.setSelectedChildItem(i);

                return expandableListSelection;
            }
        }
        for (int i = 0; i < shippingTypesVersandDurcKunde.size(); i++) {
            if (shippingTypesVersandDurcKunde.get(i).getId().equals(shippingInfo.getShippingProvider().getId())) {
                for (int girIndex = 0; girIndex < shippingTypeList.size(); girIndex++) {
                    if (shippingTypeList.get(girIndex).equals(ShippingType.VERSAND_DURC_KUNDE)) {
                        expandableListSelection.setSelectedGroupItem(girIndex);
                    }
                }

                expandableListSelection.setSelectedChildItem(i);

                return expandableListSelection;
            }
        }
        return null;
    }

    private boolean isInitialSelection = true;

    public boolean isInitialSelection() {
        return isInitialSelection;
    }

    public void setInitialSelection(boolean initialSelection) {
        isInitialSelection = initialSelection;
    }

    /**
     * Precondition: uuid must have an entry in availableDatesMap, which exists only after a dates
     * response that includes it.
     */
    public Calendar[] getCalenderDays(String uuid) {

        Calendar[] calenderDaysArray = new Calendar[availableDatesMap.get(uuid).getCalendarDays().size()];
        return availableDatesMap.get(uuid).getCalendarDays().toArray(calenderDaysArray);
    }


    /**
     * Compares server-format strings: the selected Calendar is converted with
     * parseDateToServerValue and matched against each DateV4 date. The last match wins, and the
     * result is null when there are no dates or no match.
     */
    public DateV4 getAvailablePickupTimes() {
        DateV4 result = null;
        if (!ObjectUtil.isNull(getShippingInfo()) &&
                !ObjectUtil.isNull(getShippingInfo().getShippingProvider()) &&
                !ObjectUtil.isNull(getShippingInfo().getShippingProvider().getId())) {

            String providerId = getShippingInfo().getShippingProvider().getId();
            AvailableDates dates = availableDatesMap.get(providerId);

            if (dates != null && dates.getDates() != null) {
                String seldelectedStringData = DateUtil.INSTANCE.parseDateToServerValue(getShippingInfo().getShippingProvider().getSelectedPickupDate());
                for (DateV4 adate : dates.getDates()) {
                    if (adate.getDate() != null) {
                        if (adate.getDate().equals(seldelectedStringData)) {
                            result = adate;
                        }
                    }
                }
            }
        }
        return result;
    }


}
