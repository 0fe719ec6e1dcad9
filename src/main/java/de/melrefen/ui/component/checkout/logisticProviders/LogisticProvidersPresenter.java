/*
 * Runs the shipping option step of checkout. initUI fetches the user's address, then the logistic
 * providers for its country and postal code, sorts them into up to three ShippingType groups and
 * hands them to the view. If any pickup providers exist, it also requests their pickup dates. Each
 * step starts from the previous callback, so the address must arrive before providers or dates can
 * be requested. Results are dropped once the view is no longer alive, and onPause unsubscribes
 * both use cases. The presenter holds the grouped lists, the dates per provider id and the current
 * ShippingInfo between these calls.
 */
package de.melrefen.ui.component.checkout.logisticProviders;

import android.os.Bundle;

import de.melrefen.data.remote.ServiceError;
import de.melrefen.data.remote.dto.AvailableDates;
import de.melrefen.data.remote.dto.DateV4;
import de.melrefen.data.remote.dto.shipping.ExpandableListSelection;
import de.melrefen.data.remote.dto.shipping.LogisticProviderInfo;
import de.melrefen.data.remote.dto.shipping.ShippingInfo;
import de.melrefen.data.remote.dto.shipping.ShippingType;
import de.melrefen.data.remote.dto.userdata.Address;
import de.melrefen.tracking.FirebaseManager;
import de.melrefen.ui.base.Presenter;
import de.melrefen.ui.base.listeners.BaseCallback;
import de.melrefen.usecase.checkout.CheckoutUsecase;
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

/**
 * Manages communication between the shipping type UI (Delivery address/Pickup time) and the server API
 */
public class LogisticProvidersPresenter extends Presenter<LogisticProvidersInteractor.View> implements LogisticProvidersInteractor.PickShippingProviderPresenter {

    private CheckoutUsecase checkoutUsecase;
    /**
     * Group keys in display order, rebuilt on each initListProviders.
     */
    private List<ShippingType> shippingTypeList = new ArrayList<>();
    private List<LogisticProviderInfo> shippingTypesPaketaufkleber = new ArrayList<>();
    private List<LogisticProviderInfo> shippingTypesAbholService = new ArrayList<>();
    private List<LogisticProviderInfo> shippingTypesVersandDurcKunde = new ArrayList<>();
    /**
     * Maps each group to one of the three list fields above, the same objects rather than copies,
     * which is why initListProviders clears those lists before filling them again.
     */
    private HashMap<ShippingType, List<LogisticProviderInfo>> shippingTypes = new HashMap<>();
    /**
     * Pickup dates per provider id. It is replaced entirely by each successful dates response and
     * read by getCalenderDays and getAvailablePickupTimes.
     */
    private HashMap<String, AvailableDates> availableDatesMap = new HashMap<>();
    private ProfileUseCase profileUseCase;
    private ShippingInfo shippingInfo;
    /**
     * Set from the address response or updateAddress; both provider and date requests read its
     * postal code.
     */
    private Address address;
    private ExpandableListSelection expandableListSelection;
    private LogisticProviderInfo selectedShippingProvider;
    /**
     * Only stored and returned here; the view decides when it matters.
     */
    private boolean initialExpand = false;

    @Inject
    public LogisticProvidersPresenter(CheckoutUsecase usecase, ProfileUseCase profileUseCase) {
        this.checkoutUsecase = usecase;
        this.profileUseCase = profileUseCase;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);

        getView().initTitle();
        shippingInfo = getView().getShippingInfo();
        FirebaseManager.Companion.getInstance().logCheckoutStepShipping1D();

    }

    /**
     * Loads the user's address, then the shipping providers for it
     */
    public void initUI() {
        // The button stays disabled and the loader visible until the chain of address, providers
        // and, when needed, dates has finished.
        getView().enableButton(false);
        getView().showLoader(true);
        profileUseCase.getUserAddress(addressCallBack);
    }

    /**
     * Returns Shipping information such as address, shipping type and pickup time
     * @return details of selected shipping type
     */
    public ShippingInfo getShippingInfo() {
        return shippingInfo;
    }

    /**
     * Sets the Shipping information when the latter has been provided or modified
     * @param shippingInfo contains shipping information such as pickup address etc.
     */
    public void setShippingInfo(ShippingInfo shippingInfo) {
        this.shippingInfo = shippingInfo;
    }

    /**
     * Groups the logistic providers by shipping type and shows them in the list
     * @param list list of shipping modes/types supported
     */
    public void initListProviders(List<LogisticProviderInfo> list) {

        // All five collections are cleared first so that reloading providers, for example after an
        // address change, does not add entries twice.
        shippingTypesVersandDurcKunde.clear();
        shippingTypesAbholService.clear();
        shippingTypesPaketaufkleber.clear();
        shippingTypeList.clear();
        shippingTypes.clear();

        // Each provider lands in exactly one group. An id of "self_shipper" wins first, then the
        // pickup flag, and everything else goes to PAKETAUFKLEBER. Input [self_shipper, pickup A,
        // label B] gives one entry in each group.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && list.get(i).getId() != null && list.get(i).getId().equals("self_shipper"))
                shippingTypesVersandDurcKunde.add(list.get(i));
            else if (list.get(i).isPickUpService()) {
                shippingTypesAbholService.add(list.get(i));
            } else {
                shippingTypesPaketaufkleber.add(list.get(i));
            }
        }
        // Groups are added in a fixed order, PAKETAUFKLEBER, ABHOLSERVICE, VERSAND_DURC_KUNDE, and
        // only when non-empty. With only pickup and self-shipper providers the list is
        // [ABHOLSERVICE, VERSAND_DURC_KUNDE].
        if (!shippingTypesPaketaufkleber.isEmpty()) {
            shippingTypes.put(ShippingType.PAKETAUFKLEBER, shippingTypesPaketaufkleber);
            if (!shippingTypeList.contains(ShippingType.PAKETAUFKLEBER))
                shippingTypeList.add(ShippingType.PAKETAUFKLEBER);
        }

        // The dates request is sent only when pickup providers exist, and it is sent before the
        // view is notified, so its callback may arrive after the list is shown.
        if (!shippingTypesAbholService.isEmpty()) {
            shippingTypes.put(ShippingType.ABHOLSERVICE, shippingTypesAbholService);
            if (!shippingTypeList.contains(ShippingType.ABHOLSERVICE))
                shippingTypeList.add(ShippingType.ABHOLSERVICE);
            //getting available dates for the providers
            getLogisticProvidersAvailableDates();
        }

        if (!shippingTypesVersandDurcKunde.isEmpty()) {
            shippingTypes.put(ShippingType.VERSAND_DURC_KUNDE, shippingTypesVersandDurcKunde);
            if (!shippingTypeList.contains(ShippingType.VERSAND_DURC_KUNDE))
                shippingTypeList.add(ShippingType.VERSAND_DURC_KUNDE);
        }


        getView().initLogisticProvider();

        ((LogisticProvidersInteractor.View) getView()).notifyShippingListAdapter(shippingTypeList,shippingTypes);

        // The previous selection is applied again only if the view reports both a group and a
        // child index and ShippingInfo already has a provider, so a first visit selects nothing.
        expandableListSelection = getView().getSelection();
        if (!ObjectUtil.isNull(expandableListSelection) && !ObjectUtil.isNull(expandableListSelection.getSelectedGroupItem()) && !ObjectUtil.isNull(expandableListSelection.getSelectedChildItem()) &&
                !ObjectUtil.isNull(shippingInfo) && !ObjectUtil.isNull(shippingInfo.getShippingProvider()))
            getView().onselectListItem(expandableListSelection.getSelectedGroupItem(), expandableListSelection.getSelectedChildItem());

        // The loader is hidden here even while a dates request may still be running;
        // availableDatesCallBack hides it again when it returns.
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

    public Address getAddress() {
        return address;
    }

    @Override
    public void getLogisticProvidersAvailableDates() {
        // Collects the ids of the current pickup providers only. The request is skipped without
        // notice when there is no address or postal code.
        List<String> list = new ArrayList<>();
        for (LogisticProviderInfo info : shippingTypesAbholService) {
            list.add(info.getId());
        }
        if (address != null && address.getPostalCode() != null)
            checkoutUsecase.getAvailableDates(list, address.getPostalCode(), availableDatesCallBack);
    }

    @Override
    public void getLogisticProvider() {

    }


    /**
     * Reloads the shipping information from the view and passes it back to the view
     */
    @Override
    public void updateShippingInfo() {
        shippingInfo = getView().getShippingInfo();
        getView().setShippingInfo(shippingInfo);
    }

    /**
     *
     * @param providerId delivery provider/partner id
     * @return selectable days/dates
     */
    public Calendar[] getCalenderDays(String providerId) {
        // Reads the provider's dates from the last dates response; the id must be a key in
        // availableDatesMap.
        Calendar[] objects = new Calendar[availableDatesMap.get(providerId).getCalendarDays().size()];

        return availableDatesMap.get(providerId).getCalendarDays().toArray(objects);
    }

    /**
     * Updates the user's address
     * @param address the new address
     */
    public void updateAddress(Address address) {
        this.address = address;

    }
    public void getShippingProvider(){
        // Requires address to be set, which addressCallBack guarantees in the normal initUI flow.
        checkoutUsecase.getShippingProvider(address.getCountryCode(), address.getPostalCode(), logisticProvidersCallBack);

    }

    public List<ShippingType> getShippingTypeList() {
        return shippingTypeList;
    }

    public void setShippingTypeList(List<ShippingType> shippingTypeList) {
        this.shippingTypeList = shippingTypeList;
    }

    public List<LogisticProviderInfo> getShippingTypesPaketaufkleber() {
        return shippingTypesPaketaufkleber;
    }

    public void setShippingTypesPaketaufkleber(List<LogisticProviderInfo> shippingTypesPaketaufkleber) {
        this.shippingTypesPaketaufkleber = shippingTypesPaketaufkleber;
    }

    public List<LogisticProviderInfo> getShippingTypesAbholService() {
        return shippingTypesAbholService;
    }

    public void setShippingTypesAbholService(List<LogisticProviderInfo> shippingTypesAbholService) {
        this.shippingTypesAbholService = shippingTypesAbholService;
    }

    public List<LogisticProviderInfo> getShippingTypesVersandDurcKunde() {
        return shippingTypesVersandDurcKunde;
    }

    public void setShippingTypesVersandDurcKunde(List<LogisticProviderInfo> shippingTypesVersandDurcKunde) {
        this.shippingTypesVersandDurcKunde = shippingTypesVersandDurcKunde;
    }

    public HashMap<ShippingType, List<LogisticProviderInfo>> getShippingTypes() {
        return shippingTypes;
    }

    public void setShippingTypes(HashMap<ShippingType, List<LogisticProviderInfo>> shippingTypes) {
        this.shippingTypes = shippingTypes;
    }

    public void setPackageNumber() {
        // Falls back to one package when there is no ShippingInfo or the count is zero or
        // negative: a count of 3 shows 3 and a count of 0 shows 1.
        int number = 1;
        if (!ObjectUtil.isNull(shippingInfo) && !ObjectUtil.isNull(shippingInfo) && shippingInfo.getPackagesCount() > 0) {
            number = shippingInfo.getPackagesCount();
        }
        getView().setPackageNumberTextView(number);
    }

    public LogisticProviderInfo getSelectedShippingProvider() {
        return selectedShippingProvider;
    }

    public void setSelectedShippingProvider(LogisticProviderInfo selectedShippingProvider) {
        this.selectedShippingProvider = selectedShippingProvider;
    }

    @Override
    public String formatDateString(Date date) {
        // Pattern gives the full weekday name, a two-digit day followed by a dot, the full month
        // name and a four-digit year, in the device's default locale.
        SimpleDateFormat fmt = new SimpleDateFormat("EEEE, dd. MMMM yyyy");

        return fmt.format(date);
    }

    public void initDataPicker(AvailableDates availableDates) {
        getView().initAvailableDates(availableDates);
        // toArray fills the presized array, giving the view the exact set of days it may offer for
        // selection.
        Calendar[] objects = new Calendar[availableDates.getCalendarDays().size()];
        objects = availableDates.getCalendarDays().toArray(objects);
        getView().setSelectabeDays(objects);
        ((LogisticProvidersInteractor.View) getView()).notifyShippingListAdapter(shippingTypeList,shippingTypes);

    }

    public DateV4 getAvailablePickupTimes() {
        DateV4 dateV4 = null;
        // Returns null unless a provider with an id is selected and the last dates response has an
        // entry for that id.
        if (!ObjectUtil.isNull(getShippingInfo()) && !ObjectUtil.isNull(getShippingInfo().getShippingProvider()) && !ObjectUtil.isNull(getShippingInfo().getShippingProvider().getId())) {
            String key = getShippingInfo().getShippingProvider().getId();
            AvailableDates availableDates = availableDatesMap.get(key);
            if (availableDates != null) {
                // The selected pickup date is converted to the server's string form so it can be
                // compared with each DateV4 date string.
                String date = DateUtil.INSTANCE.parseDateToServerValue(getShippingInfo().getShippingProvider().getSelectedPickupDate());
                // Scans the whole list, so if several entries share the date the last one is
                // returned.
                for (DateV4 dateV4Temp : availableDates.getDates()) {
                    if (dateV4Temp.getDate().equals(date))
                        dateV4 = dateV4Temp;
                }
            }
        }
        return dateV4;
    }


    /**
     * Second step of the initUI chain: receives the provider list for the address.
     */
    private final BaseCallback logisticProvidersCallBack = new BaseCallback() {
            @Override
            public void onSuccess(Object result) {
                List<LogisticProviderInfo> providerInfoList = (List<LogisticProviderInfo>) result;
                // Results that arrive after the view has gone are ignored so the view is not
                // touched.
                if (isViewAlive().get())
                    initListProviders(providerInfoList);
            }

            @Override
            public void onFail(Object error) {
                if (isViewAlive().get()) {
                    getView().showLoader(false);
                    ServiceError serviceError = (ServiceError) error;
                    // The second argument is true only when the error code equals the unauthorized
                    // code, telling the dialog to log the user out.
                    getView().showErrorDialog(serviceError.getDescription(), serviceError.getCode() == ServiceError.INFO.getUNAUTHORIZED());
                }
            }
        };


    /**
     * Third step: receives a map of provider id to AvailableDates for the pickup providers.
     */
    private final BaseCallback availableDatesCallBack = new BaseCallback() {
            @Override
            public void onSuccess(Object result) {
                if (isViewAlive().get()) {
                    // The response replaces the whole map, so dates from an earlier address are
                    // not kept.
                    availableDatesMap = (HashMap<String, AvailableDates>) result;
                    AvailableDates availableDates = null;

                    if (!ObjectUtil.isNull(availableDatesMap) && !availableDatesMap.isEmpty()) {

                        // availableDates is overwritten on every pickup provider, so after the
                        // loop it holds the dates for the last provider checked, or null if that
                        // provider had no entry.
                        if (shippingTypes.containsKey(ShippingType.ABHOLSERVICE)) {
                            for (LogisticProviderInfo info : shippingTypes.get(ShippingType.ABHOLSERVICE)) {
                                if (info.isPickUpService()) {
                                    // Skips setting dates if the response has no entry for a
                                    // pickup provider id.
                                    availableDates = availableDatesMap.get(info.getId());
                                    if (availableDates != null)
                                        info.setAvailableDates(availableDates.getDates());
                                }
                            }
                        }
                        // The date picker is set up with that last non-null lookup, and the list
                        // is refreshed so rows show their new dates.
                        if (!ObjectUtil.isNull(availableDates)) {
                            initDataPicker(availableDates);
                        }
                    }

                    // Same condition as in initListProviders: the saved selection is applied again
                    // now that the rows carry dates.
                    if (!ObjectUtil.isNull(expandableListSelection) && !ObjectUtil.isNull(expandableListSelection.getSelectedGroupItem()) && !ObjectUtil.isNull(expandableListSelection.getSelectedChildItem()) &&
                            !ObjectUtil.isNull(shippingInfo) && !ObjectUtil.isNull(shippingInfo.getShippingProvider()))
                        getView().onselectListItem(expandableListSelection.getSelectedGroupItem(), expandableListSelection.getSelectedChildItem());
                    getView().showLoader(false);
                }
            }

            @Override
            public void onFail(Object error) {
                if (isViewAlive().get()) {
                    getView().showLoader(false);
                    ServiceError e = (ServiceError) error;
                    getView().showErrorDialog(e.getDescription(), e.getCode() == ServiceError.INFO.getUNAUTHORIZED());
                }
            }
        };

    /**
     * First step: stores the address and only then asks for providers, which need its country and
     * postal code.
     */
    BaseCallback addressCallBack = new BaseCallback() {
        @Override
        public void onSuccess(Object result) {
            if (isViewAlive().get()) {
                address = (Address) result;
                getShippingProvider();
            }
        }

        @Override
        public void onFail(Object error) {
            if (isViewAlive().get()) {
                getView().showLoader(false);
                ServiceError e = (ServiceError) error;
                getView().showErrorDialog(e.getDescription(), e.getCode() == ServiceError.INFO.getUNAUTHORIZED());
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Unsubscribing on pause stops pending requests from calling back, on top of the
        // isViewAlive checks in each callback.
        checkoutUsecase.unSubscribeAll();
        profileUseCase.unSubscribeAll();
    }
}
