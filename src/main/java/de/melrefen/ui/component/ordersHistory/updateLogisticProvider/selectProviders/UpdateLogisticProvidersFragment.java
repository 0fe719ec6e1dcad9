/*
 * Shows an order's logistic providers in an expandable list and saves the user's choice. Shipping
 * types are the groups and providers are the children. The list also carries a pickup-date picker
 * for pickup-service providers, a footer with a package count and help link, and a save button
 * whose clickability and colour track whether the choice is complete. The presenter and the
 * hosting activity, reached through the FragmentInteractor cast, each hold a ShippingInfo, and
 * most handlers push changes to both. The adapter is built in initLogisticProvider and the picker
 * in initDatePicker, so the list and picker handlers that use them must only run after those
 * calls.
 */
package de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.melrefen.App;
import de.melrefen.R;
import de.melrefen.data.MarketPlaceManager;
import de.melrefen.data.remote.dto.AvailableDates;
import de.melrefen.data.remote.dto.order.OrderDetail;
import de.melrefen.data.remote.dto.shipping.ExpandableListSelection;
import de.melrefen.data.remote.dto.shipping.LogisticProviderInfo;
import de.melrefen.data.remote.dto.shipping.ShippingInfo;
import de.melrefen.data.remote.dto.shipping.ShippingType;
import de.melrefen.data.remote.dto.userdata.Address;
import de.melrefen.ui.base.BaseFragment;
import de.melrefen.ui.component.dialogs.GeneralDialog;
import de.melrefen.ui.component.dialogs.staticPages.StaticPageDialog;
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.UpdateLogisticProviderInteractor;
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders.adapter.ShippingListAdapter;
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders.updatePackagesDilaog.UpdatePackageDialog;
import de.melrefen.ui.component.profile.address.EditAddressActivity;
import de.melrefen.ui.views.CustomButton;
import de.melrefen.utils.Constants;
import de.melrefen.utils.DateUtil;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.ResourcesUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's view and as the listener for the package-count dialog.
 */
public class UpdateLogisticProvidersFragment extends BaseFragment implements UpdateLogisticProvidersInteractor.View, UpdatePackageDialog.PacketDialogInteractor {

    /**
     * Filled by initializeDagger and handed to the base class and given this view in
     * initializePresenter, so injection must come first.
     */
    @Inject
    UpdateLogisticProvidersPresenter providersPresenter;
    @BindView(R.id.shipping_providers_Expandable_ListView)
    ExpandableListView expandableListView;
    @BindView(R.id.shipping_info_update)
    CustomButton nextButton;
    @BindView(R.id.scrollview_footer)
    LinearLayout footerLayout;
    /**
     * This field and the two after it are not bound by ButterKnife; they are looked up in the
     * footer inflated by initLogisticProvider and stay null until then.
     */
    CardView packageNumberCard;
    View footer;
    TextView packageNumberTextView;
    UpdatePackageDialog updatePackageDialog;
    /**
     * The hosting activity cast to the interactor; it is assigned in onCreate and onCreateView,
     * and again lazily in setShippingInfo if still null.
     */
    UpdateLogisticProviderInteractor.FragmentInteractor fragmentInteractor;
    @BindView(R.id.loading_indicator)
    ProgressBar loader;
    /**
     * Stays null until initDatePicker runs; openDatePicker checks for that, but setSelectabeDays
     * and selectDate do not.
     */
    private DatePickerDialog datePickerDialog;
    private ShippingListAdapter shippingListAdapter;

    @Override
    protected void initializeDagger() {
        // Needs the fragment to be attached, since getActivity() supplies the application cast to
        // App.
        App app = (App) getActivity().getApplication();
        app.getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        setPresenter(providersPresenter);
        providersPresenter.setView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frgment_shipping;
    }

    @Override
    public void showLoader(boolean shouldShowLoader) {
        loader.setVisibility(shouldShowLoader? View.VISIBLE : View.GONE);
    }

    @Override
    public void initTitle() {
        this.setTitle(ResourcesUtil.INSTANCE.getString(R.string.checkout));
    }

    /**
     * Stores the order under the "order_key" argument, so the fragment can be recreated from its
     * arguments.
     */
    public static UpdateLogisticProvidersFragment getInstance(OrderDetail orderDetail) {
        UpdateLogisticProvidersFragment updateLogisticProvidersFragment = new UpdateLogisticProvidersFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("order_key", orderDetail);
        updateLogisticProvidersFragment.setArguments(bundle);
        return updateLogisticProvidersFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the hosting activity does not implement
        // FragmentInteractor.
        fragmentInteractor = (UpdateLogisticProviderInteractor.FragmentInteractor) getActivity();
    }

    @Override
    public void initLogisticProvider() {
        if (!ObjectUtil.isNull(fragmentInteractor) && !ObjectUtil.isNull(fragmentInteractor.getShippingInfo())) {
            ObjectUtil.isEmptyList(fragmentInteractor.getShippingInfo().getLogisticProviders());
        }

        // The adapter gets the ordered list of shipping types as groups, the map from type to
        // providers as children, the address, and the click callback defined below.
        shippingListAdapter = new ShippingListAdapter(getActivity(),
                providersPresenter.getShippingTypeList(),
                providersPresenter.getShippingTypes(),
                providersPresenter.getAddress(),
                expandableListItemClick);

        // Inflated with no parent and added by hand to the footer layout; onResume removes the
        // current footer before calling presenter.initUI, so a footer built by a later call of
        // this method is not stacked on an old one.
        footer = LayoutInflater.from(getContext()).inflate(R.layout.checkout_list_footer, null);
        footerLayout.addView(footer);

        // getShippingInfo never returns null, so in practice only the provider and pickup date are
        // really tested here.
        ShippingInfo shippingInfo = getShippingInfo();
        if ((!ObjectUtil.isNull(shippingInfo) && !ObjectUtil.isNull(shippingInfo.getShippingProvider()) &&
                !ObjectUtil.isNull(shippingInfo.getShippingProvider().getSelectedPickupDate()))) {
            // A pickup date chosen earlier in the activity's copy makes that copy the presenter's
            // current info, and the adapter shows the date in server format.
            providersPresenter.setShippingInfo(shippingInfo);
            shippingListAdapter.setSelectedDate(DateUtil.INSTANCE.parseDateToServerValue(shippingInfo.getShippingProvider().getSelectedPickupDate()));
        }


        expandableListView.setAdapter(shippingListAdapter);
        expandableListView.setOnGroupExpandListener(onGroupExpandListener);
        expandableListView.setOnGroupClickListener(onGroupClickListener);

        packageNumberCard = footer.findViewById(R.id.packet_count_card);
        packageNumberTextView = footer.findViewById(R.id.packet_count_tv);

        TextView helpTV = footer.findViewById(R.id.help);

        // Opens the current marketplace's shipping help page in a dialog.
        helpTV.setOnClickListener(v -> {
                    StaticPageDialog.getInstance(MarketPlaceManager.Companion.getInstance().getCurrentMarketPlace().getShippingHelp())
                            .show(getActivity().getFragmentManager(), "StaticPageDialog");
                }
        );

        // Shows the presenter's package count, or 1 when it has none.
        setPackageNumberTextView(getPackageNumber());
        // Opens the package dialog seeded with the current count; the chosen value comes back
        // through onAddButtonClick.
        packageNumberCard.setOnClickListener(v -> {
            int packageNumber = getPackageNumber();
            setPackageNumberTextView(packageNumber);
            updatePackageDialog = UpdatePackageDialog.getInstance(packageNumber);
            updatePackageDialog.setListener(this);
            updatePackageDialog.show(getActivity().getFragmentManager(), UpdatePackageDialog.class.getName());
        });

    }

    /**
     * Sets up the date picker from the available days; the first day becomes the picker's starting
     * date, so an empty day list throws IndexOutOfBoundsException.
     */
    @Override
    public void initAvailableDates(AvailableDates availableDates) {
        ShippingInfo shippingInfo = providersPresenter.getShippingInfo();
        Calendar calendarDay = availableDates.getCalendarDays().get(0);
        Calendar selectedDate = null;
        // A stored date is reselected only when the stored provider has an id, is a pickup service
        // and already has a pickup date.
        if (!ObjectUtil.isNull(shippingInfo) && !ObjectUtil.isNull(shippingInfo.getShippingProvider()) &&
                !ObjectUtil.isNull(shippingInfo.getShippingProvider().getId()) && shippingInfo.getShippingProvider().isPickUpService() &&
                !ObjectUtil.isNull(shippingInfo.getShippingProvider().getSelectedPickupDate())) {
            selectedDate = shippingInfo.getShippingProvider().getSelectedPickupDate();

            long selectedDateDateLong = selectedDate.getTimeInMillis();
            long fromDLong = availableDates.getCalendarDays().get(0).getTimeInMillis();
            long untilDLong = availableDates.getCalendarDays().get(availableDates.getCalendarDays().size() - 1).getTimeInMillis();

            if (selectedDateDateLong >= fromDLong && selectedDateDateLong <= untilDLong) {
            }
        }
        // Calendar.MONTH is zero-based, which is the month form the picker library's newInstance
        // takes; initDatePicker reorders the arguments to year, month, day.
        initDatePicker(calendarDay.get(Calendar.DAY_OF_MONTH),
                calendarDay.get(Calendar.MONTH), calendarDay.get(Calendar.YEAR));
        // Moves the freshly created picker to the earlier pickup date so reopening it shows that
        // date.
        if (!ObjectUtil.isNull(selectedDate)) {
            selectDate(shippingInfo.getShippingProvider().getSelectedPickupDate());
        }

    }

    @Override
    public void setSelectabeDays(Calendar[] calenderDays) {
        // Needs initDatePicker to have run first, or datePickerDialog is null.
        datePickerDialog.setSelectableDays(calenderDays);
    }

    @Override
    public void initDatePicker(int day, int month, int year) {
        datePickerDialog = DatePickerDialog.newInstance(onDateSetListener,
                year, month, day);
    }

    @Override
    public void selectDate(Calendar date) {
        // Re-initialising keeps the same listener while moving the picker to the given date.
        datePickerDialog.initialize(onDateSetListener, date);
    }

    /**
     * Runs when a pickup date is picked. It builds a Calendar from the chosen day, which keeps the
     * current time of day from Calendar.getInstance, and records it in the selection and on the
     * stored provider. It then refreshes the adapter and pushes the info to presenter and
     * activity. The label uses the default locale's day and month names.
     */
    final DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
        Calendar cal = Calendar.getInstance();
        cal.set(year, monthOfYear, dayOfMonth);
        String date = new SimpleDateFormat("EEEE, dd. MMMM yyyy").format(cal.getTime());
        ExpandableListSelection expandableListSelection = providersPresenter.getExpandableListSelection();
        expandableListSelection.setCalendar(cal);
        ShippingInfo shippingInfo = providersPresenter.getShippingInfo();
        LogisticProviderInfo updatedLogProvider = null;
        // Requires the presenter's ShippingInfo and its provider to be non-null; the picked date
        // is written straight onto that provider object.
        updatedLogProvider = shippingInfo.getShippingProvider();
        updatedLogProvider.setSelectedPickupDate(cal);
        // The pickup time window is copied only when the presenter has available pickup times;
        // otherwise any earlier from/until values stay.
        if (!ObjectUtil.isNull(providersPresenter.getAvailablePickupTimes())) {
            updatedLogProvider.setFromTime(providersPresenter.getAvailablePickupTimes().getFrom());
            updatedLogProvider.setUntilTime(providersPresenter.getAvailablePickupTimes().getUntil());
        }


        // The adapter gets the new provider state and label before the info is stored, so the
        // visible date matches the saved one.
        shippingListAdapter.notifyDateSateChanged(updatedLogProvider, date);

        shippingInfo.setShippingProvider(updatedLogProvider);
        providersPresenter.setShippingInfo(shippingInfo);
        fragmentInteractor.setShippingInfo(shippingInfo);
        providersPresenter.setExpandableListSelection(expandableListSelection);
        // A picked date completes a pickup choice, so saving becomes possible.
        enableButton(true);
    };

    @Override
    public void notifyShippingListAdapter(String selectedDate) {
        // Overload that only updates the shown date text.
        shippingListAdapter.notifyDateSateChanged(selectedDate);
    }

    @Override
    public void notifyShippingListAdapter(List<ShippingType> shippingTypeList, HashMap<ShippingType, List<LogisticProviderInfo>> shippingTypes) {
        // Overload that replaces the groups and their providers, for example after the provider
        // list has been reloaded.
        shippingListAdapter.notifyDateSateChanged(shippingTypes, shippingTypeList);
    }

    /**
     * Opens address editing; the edited address comes back through onActivityResult.
     */
    private View.OnClickListener openEditAddressScreen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EditAddressActivity.openAddressDataActivity(getActivity(), providersPresenter.getAddress(), false);
        }
    };

    private final UpdateLogisticProvidersInteractor.ExpandableListItemClick expandableListItemClick = new UpdateLogisticProvidersInteractor.ExpandableListItemClick() {
        @Override
        public void onChildClicked(int group, int child) {
            ExpandableListSelection expandableListSelection = providersPresenter.getExpandableListSelection();
            expandableListSelection.setSelectedGroupItem(group);
            expandableListSelection.setSelectedChildItem(child);
            providersPresenter.setExpandableListSelection(expandableListSelection);
            providersPresenter.setExpandableListSelection(expandableListSelection);
            LogisticProviderInfo shippingTypeVersand;
            // For the customer-shipping group the provider is always the presenter's first
            // customer-shipping entry, whatever child was clicked.
            if (shippingListAdapter.getGroupShippingType(group) == ShippingType.VERSAND_DURC_KUNDE) {
                shippingTypeVersand = providersPresenter.getShippingTypesVersandDurcKunde().get(0);
            } else {
                shippingTypeVersand = (LogisticProviderInfo) shippingListAdapter.getChild(group, child);
            }

            ShippingInfo shippingInfo = providersPresenter.getShippingInfo();

            if (ObjectUtil.isNull(shippingInfo)) {
                shippingInfo = new ShippingInfo();
            }

            // Pickup providers need a date before saving: if none is stored yet, the provider's
            // first available day is set on it and stored in both copies.
            if (shippingTypeVersand.isPickUpService()) {
                if (!ObjectUtil.isEmptyList(shippingTypeVersand.getAvailableDates())) {
                    Calendar selectedPickupDate = shippingTypeVersand.getAvailableDates().get(0).getCalendarDay();
                    if ((ObjectUtil.isNull(shippingInfo.getShippingProvider()) ||
                            (!ObjectUtil.isNull(shippingInfo.getShippingProvider()) &&
                                    ObjectUtil.isNull(shippingInfo.getShippingProvider().getSelectedPickupDate())))) {
                        shippingTypeVersand.setSelectedPickupDate(selectedPickupDate);
                        shippingInfo.setShippingProvider(shippingTypeVersand);
                        providersPresenter.setShippingInfo(shippingInfo);
                        fragmentInteractor.setShippingInfo(shippingInfo);
                        providersPresenter.setExpandableListSelection(expandableListSelection);
                        providersPresenter.setExpandableListSelection(expandableListSelection);
                    }
                }
                // The button is enabled only if the adapter already holds a chosen date under this
                // provider's id.
                if (!ObjectUtil.isNull(shippingListAdapter.getSelectedDatesMap().get(shippingTypeVersand.getId()))) {
                    enableButton(true);
                } else {
                    enableButton(false);
                }
            } else {
                // Non-pickup providers need no date, so the button is enabled and every date shown
                // in the adapter is cleared.
                enableButton(true);
                shippingListAdapter.clearDates();
                shippingListAdapter.notifyDateSateChanged(shippingTypeVersand.getId(), null);
            }

            // The stored provider is replaced, and the change pushed to the activity, only when
            // none is set or its id differs, so a provider re-clicked with the same id keeps its
            // pickup date.
            if (ObjectUtil.isNull(shippingInfo.getShippingProvider()) || !shippingTypeVersand.getId().equals(shippingInfo.getShippingProvider().getId())) {
                shippingInfo.setShippingProvider(shippingTypeVersand);
                providersPresenter.setShippingInfo(shippingInfo);
                setShippingInfo(shippingInfo);
            }
        }

        @Override
        public View.OnClickListener onEditAddressScreen() {
            // Returns the same listener instance each time, so every address row opens the edit
            // screen the same way.
            return openEditAddressScreen;
        }

        @Override
        public void openDatePicker(LogisticProviderInfo logisticProviderInfo) {
            // Does nothing until the picker exists and the fragment is attached.
            if (!ObjectUtil.isNull(datePickerDialog) && !ObjectUtil.isNull(getActivity())) {
                // Limits the picker to the days the presenter lists for this provider's id.
                datePickerDialog.setSelectableDays(providersPresenter.getCalenderDays(logisticProviderInfo.getId()));
                // The picker opens on the stored pickup date only if it belongs to this same
                // provider; otherwise it opens on the provider's first selectable day, and an
                // empty day array throws.
                if (!ObjectUtil.isNull(fragmentInteractor) && !ObjectUtil.isNull(fragmentInteractor.getShippingInfo()) &&
                        !ObjectUtil.isNull(fragmentInteractor.getShippingInfo().getShippingProvider()) &&
                        !ObjectUtil.isNull(fragmentInteractor.getShippingInfo().getShippingProvider().getSelectedPickupDate()) &&
                        fragmentInteractor.getShippingInfo().getShippingProvider().getId().equals(logisticProviderInfo.getId())) {
                    selectDate(fragmentInteractor.getShippingInfo().getShippingProvider().getSelectedPickupDate());
                } else {
                    Calendar date = providersPresenter.getCalenderDays(logisticProviderInfo.getId())[0];
                    selectDate(date);
                }
                // Uses the support fragment manager, unlike the other dialogs here, which go
                // through the framework fragment manager.
                datePickerDialog.show(getActivity().getSupportFragmentManager(), "DATE_PICKER");
            }
        }
    };

    /**
     * Keeps a single group open and works out which child is selected after each expansion. It
     * uses the presenter's initial-selection and initial-expand flags, both cleared at the end.
     * The last group expanded is kept in previousGroup, which starts at -1.
     */
    private final ExpandableListView.OnGroupExpandListener onGroupExpandListener = new ExpandableListView.OnGroupExpandListener() {
        int previousGroup = -1;

        @Override
        public void onGroupExpand(int group) {

            ExpandableListSelection expandableListSelection;
            // Expanding a new group collapses the previous one. With initial-expand false, the
            // presenter's selection is reset to (-1, -1).
            if (group != previousGroup) {
                expandableListView.collapseGroup(previousGroup);
                if (!providersPresenter.isInitialSelection()) {
                    expandableListSelection = new ExpandableListSelection(group, 0);
                } else {
                    if (!ObjectUtil.isNull(providersPresenter) && !ObjectUtil.isNull(providersPresenter.getExpandableListSelection())) {
                        expandableListSelection = new ExpandableListSelection(group, providersPresenter.getExpandableListSelection().getSelectedChildItem());
                    } else {
                        expandableListSelection = new ExpandableListSelection(group, -1);
                    }
                }
                if (!providersPresenter.isInitialExpand()) {
                    expandableListSelection = new ExpandableListSelection(-1, -1);
                    providersPresenter.setExpandableListSelection(expandableListSelection);
                }
            }

            // Re-expanding the same group keeps a stored selection only when both its group and
            // child are at least 0. Otherwise child 0 is chosen, or the stored child on the
            // initial selection. Example: group 0 was open and group 2 is expanded with both flags
            // false. Group 0 collapses, the presenter is reset to (-1, -1), then the selection
            // becomes (2, 0).
            if (group == previousGroup && !ObjectUtil.isNull(providersPresenter.getExpandableListSelection())
                    && providersPresenter.getExpandableListSelection().getSelectedGroupItem() > -1
                    && providersPresenter.getExpandableListSelection().getSelectedChildItem() > -1) {
                expandableListSelection = providersPresenter.getExpandableListSelection();
            } else {
                if (!providersPresenter.isInitialSelection()) {
                    expandableListSelection = new ExpandableListSelection(group, 0);
                } else {
                    expandableListSelection = new ExpandableListSelection(group,
                            providersPresenter.getExpandableListSelection().getSelectedChildItem());
                }
            }

            // Customer-shipping groups show no selected child, so the child index is forced to -1.
            if (shippingListAdapter.getGroupShippingType(group).equals(ShippingType.VERSAND_DURC_KUNDE)) {
                expandableListSelection = new ExpandableListSelection(group, -1);
                providersPresenter.setExpandableListSelection(expandableListSelection);
            }

            ShippingInfo shippingInfo = getShippingInfo();

            // Expanding the pickup group shows the stored pickup date in the adapter. Any other
            // group clears the stored provider's pickup date, so a date cannot carry over to a
            // non-pickup choice.
            if (shippingListAdapter.getGroupShippingType(group).equals(ShippingType.ABHOLSERVICE)) {
                if (!ObjectUtil.isNull(shippingInfo) && !ObjectUtil.isNull(shippingInfo.getShippingProvider()) &&
                        !ObjectUtil.isNull(shippingInfo.getShippingProvider().getSelectedPickupDate())) {
                    shippingListAdapter.setSelectedDate(DateUtil.INSTANCE.parseDateToServerValue(shippingInfo.getShippingProvider().getSelectedPickupDate(), "EEEE, dd. MMMM yyyy"));
                }
            } else {
                if (!ObjectUtil.isNull(shippingInfo) && !ObjectUtil.isNull(shippingInfo.getShippingProvider()) &&
                        !ObjectUtil.isNull(shippingInfo.getShippingProvider().getSelectedPickupDate())) {
                    shippingInfo.getShippingProvider().setSelectedPickupDate(null);
                }

            }

            // The result is saved in the presenter and highlighted in the adapter. Clearing both
            // flags makes every later expansion take the user-driven branches.
            providersPresenter.setExpandableListSelection(expandableListSelection);
            shippingListAdapter.setSelectedItem(group, expandableListSelection.getSelectedChildItem());
            previousGroup = group;
            providersPresenter.setInitialExpand(false);
            providersPresenter.setInitialSelection(false);

        }
    };


    /**
     * A click on an open group collapses it and disables saving. On a closed pickup-service group,
     * saving is enabled only if a pickup date is stored; any other group enables it. Returning
     * false lets the list expand or collapse the group itself.
     */
    ExpandableListView.OnGroupClickListener onGroupClickListener = (parent, v, groupPosition, id) -> {
        if (parent.isGroupExpanded(groupPosition)) {
            enableButton(false);
        } else {
            ShippingInfo shippingInfo = providersPresenter.getShippingInfo();
            ShippingType shippingType = providersPresenter.getShippingTypeList().get(groupPosition);
            if (ShippingType.ABHOLSERVICE == shippingType) {
                //Check if PickUpDate selected or not
                if (ObjectUtil.isNull(shippingInfo) || ObjectUtil.isNull(shippingInfo.getShippingProvider()) ||
                        ObjectUtil.isNull(shippingInfo.getShippingProvider().getSelectedPickupDate())) {
                    enableButton(false);
                } else {
                    enableButton(true);
                }
            } else {
                enableButton(true);
            }
        }
        return false;
    };

    /**
     * The save button asks the presenter to send the chosen provider; enableButton controls
     * whether clicks reach here.
     */
    @OnClick({R.id.shipping_info_update})
    public void onClick(final View view) {

        int id = view.getId();
        if (id == R.id.shipping_info_update) {
            providersPresenter.updateLogisticProvider();
        }
    }

    /**
     * Hands completion to the hosting activity when one is attached.
     */
    @Override
    public void finishWithSuccess() {
        if (!ObjectUtil.isNull(fragmentInteractor)) {
            fragmentInteractor.finishWithSuccess();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Re-reads the hosting activity before the base class inflates the layout.
        fragmentInteractor = (UpdateLogisticProviderInteractor.FragmentInteractor) getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relabels the shared layout's button as save.
        nextButton.setText(R.string.save);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removes the footer added last time before the presenter rebuilds the UI on each resume.
        footerLayout.removeViewInLayout(footer);

        providersPresenter.initUI();
    }

    @Override
    public ExpandableListSelection getSelection() {
        // Returns null when the presenter or its selection is missing.
        if (!ObjectUtil.isNull(providersPresenter) && !ObjectUtil.isNull(providersPresenter.getExpandableListSelection())) {
            return providersPresenter.getExpandableListSelection();
        }
        return null;
    }

    /**
     * Receives the count from the package dialog and stores it in the presenter's ShippingInfo,
     * creating one if needed. The activity's copy is not set in this method.
     */
    @Override
    public void onAddButtonClick(int packetNumber) {
        setPackageNumberTextView(packetNumber);
        ShippingInfo shippingInfo = providersPresenter.getShippingInfo();
        if (ObjectUtil.isNull(shippingInfo)) {
            shippingInfo = new ShippingInfo();
        }
        shippingInfo.setPackagesCount(packetNumber);
        providersPresenter.setShippingInfo(shippingInfo);
    }

    @Override
    public void setPackageNumberTextView(int packetNumber) {
        Context context = getContext();
        // Fills the count into the localised package-count string; needs an attached context.
        String numberAsString = String.format(context.getString(R.string.shipping_number_of_packages), packetNumber);
        packageNumberTextView.setText(numberAsString);
    }

    @Override
    public void onCloseButtonClick() {
        // Needs the dialog created by the card click, or updatePackageDialog is null.
        updatePackageDialog.dismissDialog();
    }

    /**
     * Selects a list item from code. Setting initial-expand to true before expanding the group
     * stops onGroupExpand from resetting the selection to (-1, -1).
     */
    @Override
    public void onselectListItem(int groupId, int childId) {

        shippingListAdapter.setSelectedItem(groupId, childId);

        providersPresenter.setInitialExpand(true);
        expandableListView.expandGroup(groupId, false);

        ShippingInfo shippingInfo = providersPresenter.getShippingInfo();
        ShippingType shippingType = providersPresenter.getShippingTypeList().get(groupId);
        // For the pickup-service group this needs the presenter's ShippingInfo and its provider to
        // be non-null; saving is enabled only once a pickup date is set.
        if (ShippingType.ABHOLSERVICE == shippingType) {
            //Check if PickUpDate selected or not
            if (ObjectUtil.isNull(shippingInfo.getShippingProvider().getSelectedPickupDate())) {
                enableButton(false);
            } else {
                enableButton(true);
            }
        } else {
            enableButton(true);
        }
    }

    @Override
    public void setShippingInfo(ShippingInfo shippingInfo) {
        // Re-reads the hosting activity in case this runs before onCreate assigned it.
        if (ObjectUtil.isNull(fragmentInteractor)) {
            fragmentInteractor = (UpdateLogisticProviderInteractor.FragmentInteractor) getActivity();
        }

        if (!ObjectUtil.isNull(fragmentInteractor)) {
            fragmentInteractor.setShippingInfo(shippingInfo);
        }
    }

    /**
     * Never returns null: it returns the activity's copy or a new ShippingInfo, with at least one
     * package. A count of 0 is raised to 1 on the activity's own object.
     */
    @Override
    public ShippingInfo getShippingInfo() {
        ShippingInfo shippingInfo = null;
        if (!ObjectUtil.isNull(fragmentInteractor)) {
            shippingInfo = fragmentInteractor.getShippingInfo();
        }

        if (ObjectUtil.isNull(shippingInfo)) {
            shippingInfo = new ShippingInfo();
        }

        if (shippingInfo.getPackagesCount() < 1) {
            shippingInfo.setPackagesCount(1);
        }

        return shippingInfo;
    }

    /**
     * Uses the presenter's count only when it is above 0, so a missing info or a count of 0 both
     * give 1.
     */
    private int getPackageNumber() {
        if (!ObjectUtil.isNull(providersPresenter.getShippingInfo()) && !ObjectUtil.isNull(providersPresenter.getShippingInfo().getPackagesCount()) && providersPresenter.getShippingInfo().getPackagesCount() > 0) {
            return providersPresenter.getShippingInfo().getPackagesCount();
        } else {
            return 1;
        }
    }

    /**
     * Scans groups in order and returns the first expanded index, or -1 when none is open; needs
     * the adapter to be set.
     */
    public int getExpandedGroupPosition() {
        int expandedGroupPosition = -1;

        ExpandableListAdapter adapter = expandableListView.getExpandableListAdapter();
        int count = adapter.getGroupCount();

        for (int i = 0; i < count; i++) {
            if (expandableListView.isGroupExpanded(i)) {
                expandedGroupPosition = i;
                break;
            }
        }

        return expandedGroupPosition;
    }

    /**
     * Only clickability and the orange or gray background change; the view's enabled flag is left
     * as is.
     */
    @Override
    public void enableButton(boolean enable) {
        nextButton.setClickable(enable);
        nextButton.setBackground(ResourcesUtil.INSTANCE.getDrawableById(enable ? R.drawable.orange_rectangle : R.drawable.gray_rectangle));
    }

    /**
     * Shows the error dialog through the framework fragment manager under the "error_dialog" tag.
     */
    @Override
    public void showErrorDialog(String errorMsg, boolean canceled) {
        GeneralDialog.getErrorDialogInstance(errorMsg,
                canceled)
                .show(getActivity().getFragmentManager(),
                        "error_dialog");
    }

    @Override
    public void showSucessToast() {
        // Uses the application context, so the toast does not depend on the fragment still being
        // attached.
        Toast.makeText(App.context, ResourcesUtil.INSTANCE.getString(R.string.data_saved_toast),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only when the address edit returned OK with the fix-address request code. It then
        // reads the edited address, stores it in the presenter and reloads the logistic providers
        // for it.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.START_ACTIVITY_FOR_RESULT_FIX_ADDRESS_KEY) {
            Address address = data.getParcelableExtra("address_data_key");
            providersPresenter.updateAddress(address);
            providersPresenter.getLogisticProvider();
        }
    }

}
