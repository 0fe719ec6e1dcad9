/*
 * Runs the checkout step where the user picks how the order is shipped: an expandable list of
 * shipping types, each grouping logistic providers, with a footer for the package count and a help
 * link. The presenter holds the provider map, the list selection and the current ShippingInfo. The
 * host activity, cast to CheckoutInteractor.FragmentInteractor, holds its own ShippingInfo and
 * selection so they survive across checkout steps, which is why most handlers write the same value
 * to both. Group expansion, child clicks and date picks each update the selection, the chosen
 * provider and the next button. For the pickup-service type, the button is enabled only once a
 * pickup date exists.
 */
package de.melrefen.ui.component.checkout.logisticProviders;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.melrefen.App;
import de.melrefen.R;
import de.melrefen.data.MarketPlaceManager;
import de.melrefen.data.remote.dto.AvailableDates;
import de.melrefen.data.remote.dto.shipping.ExpandableListSelection;
import de.melrefen.data.remote.dto.shipping.LogisticProviderInfo;
import de.melrefen.data.remote.dto.shipping.ShippingInfo;
import de.melrefen.data.remote.dto.shipping.ShippingType;
import de.melrefen.data.remote.dto.userdata.Address;
import de.melrefen.ui.base.BaseFragment;
import de.melrefen.ui.component.checkout.CheckoutInteractor;
import de.melrefen.ui.component.checkout.logisticProviders.adapter.ShippingListAdapter;
import de.melrefen.ui.component.checkout.logisticProviders.packagesDilaog.PackageDialog;
import de.melrefen.ui.component.dialogs.GeneralDialog;
import de.melrefen.ui.component.dialogs.staticPages.StaticPageDialog;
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
 * Implements both the presenter's view contract and PackageDialog's listener, so the package
 * dialog reports back through onAddButtonClick and onCloseButtonClick.
 */
public class LogisticProvidersFragment extends BaseFragment implements LogisticProvidersInteractor.View, PackageDialog.PacketDialogInteractor {
    @BindView(R.id.shipping_providers_Expandable_ListView)
    ExpandableListView expandableListView;
    @BindView(R.id.shipping_info_update)
    CustomButton nextButton;
    @BindView(R.id.scrollview_footer)
    LinearLayout footerLayout;
    @BindView(R.id.progress_bar)
    ProgressBar loader;

    /**
     * Takes no arguments; all state comes from the injected presenter and the host activity.
     */
    public static LogisticProvidersFragment getInstance() {
        return new LogisticProvidersFragment();
    }

    @Inject
    LogisticProvidersPresenter providersPresenter;
    private ShippingListAdapter shippingListAdapter;
    /**
     * This and packageNumberTextView are looked up again in each newly inflated footer.
     */
    CardView packageNumberCard;
    TextView packageNumberTextView;
    /**
     * Holds the dialog last opened from the package card so onCloseButtonClick can dismiss it; it
     * stays null until the card is first clicked.
     */
    PackageDialog packageDialog;
    View footer;
    /**
     * Created by initDatePicker; setSelectabeDays and selectDate use it without a null check, so
     * initDatePicker must have run first, while openDatePicker checks for null itself.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * The host activity cast to the checkout interface; the cast throws ClassCastException if the
     * activity does not implement it.
     */
    CheckoutInteractor.FragmentInteractor fragmentInteractor;

    /**
     * Fills providersPresenter from the application's main component; initializePresenter uses
     * that field, so injection has to happen before it.
     */
    @Override
    protected void initializeDagger() {
        ((App) getActivity().getApplication()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // Registers the presenter with the base fragment and hands it this fragment as its view.
        setPresenter(providersPresenter);
        providersPresenter.setView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frgment_shipping;
    }

    @Override
    public void showLoader(boolean visibility) {
        if (visibility) {
            loader.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden loader takes no layout space.
            loader.setVisibility(View.GONE);
        }
    }

    @Override
    public void initTitle() {
        setTitle(ResourcesUtil.INSTANCE.getString(R.string.checkout));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentInteractor = (CheckoutInteractor.FragmentInteractor) getActivity();
    }

    /**
     * Builds the list and footer from presenter state; each call creates a new adapter and
     * inflates a new footer.
     */
    @Override
    public void initLogisticProvider() {
        if (!ObjectUtil.isNull(fragmentInteractor) && !ObjectUtil.isNull(fragmentInteractor.getShippingInfo())) {
            if (!ObjectUtil.isEmptyList(fragmentInteractor.getShippingInfo().getLogisticProviders())) {
                ;
            }
        }
        // Copies the selection saved in the activity into the presenter, so returning to this step
        // restores the earlier choice.
        if (!ObjectUtil.isNull(fragmentInteractor) && !ObjectUtil.isNull(fragmentInteractor.getShippingSelection())) {
            providersPresenter.setExpandableListSelection(fragmentInteractor.getShippingSelection());
        }
        // Comes from getShippingInfo, which never returns null and always has a package count of
        // at least 1.
        ShippingInfo shippingInfo = getShippingInfo();
        // Only when a saved provider has an id and both times, and the presenter has a provider
        // map, are the saved from/until times copied onto the matching pickup-service provider so
        // the list shows the chosen window again.
        if (!ObjectUtil.isNull(shippingInfo) && !ObjectUtil.isNull(shippingInfo.getShippingProvider()) && !ObjectUtil.isNull(shippingInfo.getShippingProvider().getId())
                && !ObjectUtil.isNull(shippingInfo.getShippingProvider().getFromTime()) && !ObjectUtil.isNull(shippingInfo.getShippingProvider().getUntilTime()) && !ObjectUtil.isNull(providersPresenter.getShippingTypes())) {
            HashMap<ShippingType, List<LogisticProviderInfo>> providers = providersPresenter.getShippingTypes();
            List<LogisticProviderInfo> logisticProviderInfoList = providers.get(ShippingType.ABHOLSERVICE);
            if (logisticProviderInfoList != null) {
                for (LogisticProviderInfo info : logisticProviderInfoList) {
                    if (info.getId().equals(shippingInfo.getShippingProvider().getId())) {
                        info.setUntilTime(shippingInfo.getShippingProvider().getUntilTime());
                        info.setFromTime(shippingInfo.getShippingProvider().getFromTime());
                    }
                }
            }
            providers.put(ShippingType.ABHOLSERVICE, logisticProviderInfoList);
            providersPresenter.setShippingTypes(providers);

        }
        // The adapter reads the presenter's ordered type list, the type-to-providers map and the
        // address, and calls back into expandableListItemClick.
        shippingListAdapter = new ShippingListAdapter(getActivity(), providersPresenter.getShippingTypeList(), providersPresenter.getShippingTypes(), providersPresenter.getAddress(), expandableListItemClick);
        footer = LayoutInflater.from(getContext()).inflate(R.layout.checkout_list_footer, null);
        footerLayout.addView(footer);
        // Restores the saved pickup-date label; the adapter keys labels by provider id.
        if (!ObjectUtil.isNull(shippingInfo) && !ObjectUtil.isNull(shippingInfo.getShippingProvider()) && !ObjectUtil.isNull(shippingInfo.getShippingProvider().getSelectedPickupDate())) {
            shippingListAdapter.setSelectedDate(shippingInfo.getShippingProvider().getId(), DateUtil.INSTANCE.parseDateToServerValue(shippingInfo.getShippingProvider().getSelectedPickupDate()));
        }
        expandableListView.setAdapter(shippingListAdapter);
        expandableListView.setOnGroupExpandListener(onGroupExpandListener);
        expandableListView.setOnGroupClickListener(onGroupClickListener);
        packageNumberCard = footer.findViewById(R.id.packet_count_card);
        packageNumberTextView = footer.findViewById(R.id.packet_count_tv);
        TextView help = footer.findViewById(R.id.help);
        // Opens the shipping help page of the current marketplace in a static page dialog.
        help.setOnClickListener(v -> {
            StaticPageDialog.getInstance(MarketPlaceManager.Companion.getInstance().getCurrentMarketPlace().getShippingHelp()).show(getActivity().getFragmentManager(), "StaticPageDialog");
        });
        // Shows the current count before the card is ever clicked.
        setPackageNumberTextView(getPackageNumber());
        packageNumberCard.setOnClickListener(v -> {
            // Read again at click time so the dialog starts from the latest stored count, for
            // example 3 after onAddButtonClick(3).
            final int packageNumber = getPackageNumber();
            setPackageNumberTextView(packageNumber);
            packageDialog = PackageDialog.getInstance(packageNumber);
            packageDialog.setListener(this);
            packageDialog.show(getActivity().getFragmentManager(), PackageDialog.class.getName());
        });
    }

    /**
     * Uses the first available day as the picker's starting date and indexes the day list at 0, so
     * an empty list throws. calendarToSet is non-null only when the current provider is a pickup
     * service with a saved date, and in that case the saved date is selected after the picker is
     * created.
     */
    @Override
    public void initAvailableDates(AvailableDates availableDates) {
        ShippingInfo shippingInfo = providersPresenter.getShippingInfo();
        Calendar calendarToSet = null;
        Calendar firstAvailableDate = availableDates.getCalendarDays().get(0);
        if (!ObjectUtil.isNull(shippingInfo) && !ObjectUtil.isNull(shippingInfo.getShippingProvider()) && shippingInfo.getShippingProvider().isPickUpService() && !ObjectUtil.isNull(shippingInfo.getShippingProvider().getSelectedPickupDate())) {
            calendarToSet = shippingInfo.getShippingProvider().getSelectedPickupDate();
            long input = calendarToSet.getTimeInMillis();
            long inputCalendarTime = availableDates.getCalendarDays().get(0).getTimeInMillis();
            long endDate = availableDates.getCalendarDays().get(availableDates.getCalendarDays().size() - 1).getTimeInMillis();
            if (input >= inputCalendarTime && input <= endDate) {
                calendarToSet = shippingInfo.getShippingProvider().getSelectedPickupDate();
            }
        } else {
            calendarToSet = null;

        }
        // Calendar.MONTH is zero-based and is passed unchanged; onDateSet hands the month straight
        // back to Calendar.set, so both directions use the same numbering.
        initDatePicker(firstAvailableDate.get(Calendar.DAY_OF_MONTH), firstAvailableDate.get(Calendar.MONTH), firstAvailableDate.get(Calendar.YEAR));
        if (!ObjectUtil.isNull(calendarToSet)) {
            selectDate(shippingInfo.getShippingProvider().getSelectedPickupDate());
        }
    }

    /**
     * Restricts the picker to the given days; datePickerDialog must already exist.
     */
    @Override
    public void setSelectabeDays(Calendar[] calendar) {
        datePickerDialog.setSelectableDays(calendar);
    }

    @Override
    public void initDatePicker(int dayOfMonth, int monthofYear, int year) {
        // Each call makes a new dialog, so selectable days set on an earlier instance do not carry
        // over; openDatePicker sets them again before showing.
        datePickerDialog = DatePickerDialog.newInstance(onDateSetListener, year, monthofYear, dayOfMonth);
    }

    @Override
    public void selectDate(Calendar calendar) {
        // Re-initializes the existing dialog with the same listener so it opens on the given date.
        datePickerDialog.initialize(onDateSetListener, calendar);
    }


    /**
     * Updates the date label of one provider, looked up by id.
     */
    @Override
    public void notifyShippingListAdapter(String id, String date) {
        shippingListAdapter.notifyDateSateChanged(id, date);
    }

    /**
     * Gives the adapter a new type list and provider map.
     */
    @Override
    public void notifyShippingListAdapter(List<ShippingType> shippingType, HashMap<ShippingType, List<LogisticProviderInfo>> providers) {
        shippingListAdapter.notifyDateSateChanged(providers, shippingType);
    }

    /**
     * Turns a picked date into the provider's pickup date and pushes it everywhere it is kept. It
     * expects the presenter to already hold a ShippingInfo with a provider and a selection, since
     * both are used without null checks.
     */
    final DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int month, int day) {
            // getInstance followed by set(year, month, day) keeps the current time of day; only
            // the date fields change.
            Calendar calendarToSet = Calendar.getInstance();
            calendarToSet.set(year, month, day);
            // The pattern gives weekday name, two-digit day, full month name and four-digit year
            // in the default locale, the same pattern onGroupExpand passes when it restores the
            // label.
            SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd. MMMM yyyy");
            String selectedDate = sdf.format(calendarToSet.getTime());
            ExpandableListSelection selectionPosition = providersPresenter.getExpandableListSelection();
            selectionPosition.setCalendar(calendarToSet);
            ShippingInfo shippingInfo = providersPresenter.getShippingInfo();
            LogisticProviderInfo provider = shippingInfo.getShippingProvider();
            provider.setSelectedPickupDate(calendarToSet);
            // Pickup window times are copied only when the presenter has them; otherwise the
            // provider keeps its existing times.
            if (!ObjectUtil.isNull(providersPresenter.getAvailablePickupTimes())) {
                provider.setFromTime(providersPresenter.getAvailablePickupTimes().getFrom());
                provider.setUntilTime(providersPresenter.getAvailablePickupTimes().getUntil());
            }
            shippingListAdapter.notifyDateSateChanged(provider, selectedDate);
            shippingInfo.setShippingProvider(provider);
            providersPresenter.setShippingInfo(shippingInfo);
            // Presenter and activity both receive the updated info and selection so they stay in
            // step.
            fragmentInteractor.setShippingInfo(shippingInfo);
            fragmentInteractor.setShippingSelection(selectionPosition);
            providersPresenter.setExpandableListSelection(selectionPosition);
            // A chosen date satisfies the pickup-service rule, so the button becomes usable.
            enableButton(true);
        }
    };
    /**
     * Opens the address editor with the presenter's address; onActivityResult handles an address
     * returned under the fix-address request code.
     */
    private View.OnClickListener openEditAddressScreen = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EditAddressActivity.openAddressDataActivity(getActivity(), providersPresenter.getAddress(), false);
        }
    };
    /**
     * Callbacks the adapter uses for child taps, the edit-address link and opening the date
     * picker.
     */
    private final LogisticProvidersInteractor.ExpandableListItemClick expandableListItemClick = new LogisticProvidersInteractor.ExpandableListItemClick() {
        @Override
        public void onChildClicked(int groupPosition, int childPosition) {
            // Records the tapped group and child and stores the selection in the activity and the
            // presenter before the provider is resolved.
            ExpandableListSelection selectionPosition = providersPresenter.getExpandableListSelection();
            selectionPosition.setSelectedGroupItem(groupPosition);
            selectionPosition.setSelectedChildItem(childPosition);
            fragmentInteractor.setShippingSelection(selectionPosition);
            providersPresenter.setExpandableListSelection(selectionPosition);
            LogisticProviderInfo provider;
            // The customer-ships group uses the first entry of the presenter's dedicated list
            // instead of an adapter child; onGroupExpand gives that group child index -1.
            if (shippingListAdapter.getGroupShippingType(groupPosition) == ShippingType.VERSAND_DURC_KUNDE) {
                provider = providersPresenter.getShippingTypesVersandDurcKunde().get(0);
            } else {
                provider = (LogisticProviderInfo) shippingListAdapter.getChild(groupPosition, childPosition);
            }
            ShippingInfo shippingInfo = providersPresenter.getShippingInfo();
            if (ObjectUtil.isNull(shippingInfo)) {
                shippingInfo = new ShippingInfo();
            }
            // Pickup providers with available dates get their first date as a default, but only
            // when no stored provider exists or the stored provider has no date yet, so an
            // existing date is kept.
            if (provider.isPickUpService()) {
                if (!ObjectUtil.isEmptyList(provider.getAvailableDates())) {
                    Calendar firstAvailableDate = provider.getAvailableDates().get(0).getCalendarDay();
                    if (ObjectUtil.isNull(shippingInfo.getShippingProvider()) || !ObjectUtil.isNull(shippingInfo.getShippingProvider()) && ObjectUtil.isNull(shippingInfo.getShippingProvider().getSelectedPickupDate())) {
                        provider.setSelectedPickupDate(firstAvailableDate);
                        shippingInfo.setShippingProvider(provider);
                        providersPresenter.setShippingInfo(shippingInfo);
                        fragmentInteractor.setShippingInfo(shippingInfo);
                        fragmentInteractor.setShippingSelection(selectionPosition);
                        providersPresenter.setExpandableListSelection(selectionPosition);
                    }
                }
                // The button follows whether the adapter already holds a date label for this
                // provider's id.
                if(!ObjectUtil.isNull(shippingListAdapter.getSelectedDatesMap().get(provider.getId()))){
                    enableButton(true);
                }
                else{
                    enableButton(false);
                }

            } else {
                // Non-pickup providers need no date: the button is enabled, every date label is
                // cleared and this provider's label is set to null.
                enableButton(true);
                shippingListAdapter.clearDates();
                shippingListAdapter.notifyDateSateChanged(provider.getId(), null);
            }
            // On a first choice or a change of provider id, the provider is stored in the
            // presenter and, through this fragment's setShippingInfo, in the activity; tapping the
            // same provider again leaves the stored info as it is.
            if (ObjectUtil.isNull(shippingInfo.getShippingProvider()) || !provider.getId().equals(shippingInfo.getShippingProvider().getId())) {
                shippingInfo.setShippingProvider(provider);
                providersPresenter.setShippingInfo(shippingInfo);
            setShippingInfo(shippingInfo);
            }
        }

        @Override
        public View.OnClickListener onEditAddressScreen() {
            return openEditAddressScreen;
        }

        @Override
        public void openDatePicker(LogisticProviderInfo shippingProviderInfo) {
            // Skips the call when the picker is missing, the fragment is detached, or the picker
            // is already visible, so repeated taps cannot show it twice.
            if (!ObjectUtil.isNull(datePickerDialog) && !ObjectUtil.isNull(getActivity()) && !datePickerDialog.isVisible()) {
                datePickerDialog.setSelectableDays(providersPresenter.getCalenderDays(shippingProviderInfo.getId()));


                Calendar calendarToSet;
                // The saved date is used only when the saved provider has the same id as the
                // tapped one; otherwise the first selectable day is shown, which needs a non-empty
                // day array.
                if (!ObjectUtil.isNull(fragmentInteractor) && !ObjectUtil.isNull(fragmentInteractor.getShippingInfo()) && !ObjectUtil.isNull(fragmentInteractor.getShippingInfo().getShippingProvider()) && !ObjectUtil.isNull(fragmentInteractor.getShippingInfo().getShippingProvider().getSelectedPickupDate()) && fragmentInteractor.getShippingInfo().getShippingProvider().getId().equals(shippingProviderInfo.getId())) {
                    calendarToSet = fragmentInteractor.getShippingInfo().getShippingProvider().getSelectedPickupDate();
                    selectDate(calendarToSet);
                } else {
                    calendarToSet = providersPresenter.getCalenderDays(shippingProviderInfo.getId())[0];
                    selectDate(calendarToSet);
                }
                // Shown through the support fragment manager, unlike the other dialogs here.
                datePickerDialog.show(getActivity().getSupportFragmentManager(), "DATE_PICKER");
            }
        }
    };

    @OnClick({R.id.shipping_info_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shipping_info_update:
                // Hands the presenter's ShippingInfo to the activity to move on to the next
                // checkout step.
                fragmentInteractor.navigateFromShippingProviderToNext(providersPresenter.getShippingInfo());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Takes the host activity again before the base class builds the view.
        fragmentInteractor = (CheckoutInteractor.FragmentInteractor) getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!ObjectUtil.isNull(fragmentInteractor)) {
            // Moves the checkout step indicator to the shipping step.
            fragmentInteractor.setIndicatorToShippingProvider();
        }
        // Removes the footer from the last initLogisticProvider call, which inflates and adds a
        // fresh one, so footers do not stack; removeViewInLayout does not request a new layout
        // pass.
        footerLayout.removeViewInLayout(footer);
        providersPresenter.initUI();
    }

    @Override
    public ExpandableListSelection getSelection() {
        // Returns the selection held by the activity, or null when there is none.
        if (!ObjectUtil.isNull(fragmentInteractor) && !ObjectUtil.isNull(fragmentInteractor.getShippingSelection())) {
            return fragmentInteractor.getShippingSelection();
        } else {
            return null;
        }
    }

    /**
     * The dialog reports the new count; it is shown and stored in the presenter's ShippingInfo,
     * which is created if missing, but it is not pushed to the activity here.
     */
    @Override
    public void onAddButtonClick(int packageNumber) {
        setPackageNumberTextView(packageNumber);
        ShippingInfo shippingInfo = providersPresenter.getShippingInfo();
        if (ObjectUtil.isNull(shippingInfo)) {
            shippingInfo = new ShippingInfo();
        }

        shippingInfo.setPackagesCount(packageNumber);
        providersPresenter.setShippingInfo(shippingInfo);
    }

    @Override
    public void setPackageNumberTextView(int value) {
        String dialogTitle;
        // The string resource is a format string that takes the count as its argument.
        dialogTitle = String.format(getContext().getString(R.string.shipping_number_of_packages), value);
        packageNumberTextView.setText(dialogTitle);
    }

    @Override
    public void onCloseButtonClick() {
        // Only reachable after a card click has created packageDialog.
        packageDialog.dismissDialog();
    }

    /**
     * Runs before the list toggles the group, and returning false lets the default expand or
     * collapse go ahead. A tap on an expanded group collapses it, so the button is disabled. When
     * opening the pickup-service group the button depends on a saved pickup date; any other type
     * enables it at once.
     */
    ExpandableListView.OnGroupClickListener onGroupClickListener = (parent, v, groupPosition, id) -> {
        if (parent.isGroupExpanded(groupPosition)) {
            enableButton(false);
        } else {
            ShippingInfo shippingInfo = providersPresenter.getShippingInfo();
            ShippingType shippingType = providersPresenter.getShippingTypeList().get(groupPosition);
            boolean isServiceSelected = ShippingType.ABHOLSERVICE == shippingType ? !ObjectUtil.isNull(shippingInfo) && !ObjectUtil.isNull(shippingInfo.getShippingProvider()) && !ObjectUtil.isNull(shippingInfo.getShippingProvider().getSelectedPickupDate()) : true;
            enableButton(isServiceSelected);
        }
        return false;
    };

    /**
     * Keeps at most one group open by collapsing the one expanded before, and chooses the
     * selection for the newly expanded group.
     */
    private final ExpandableListView.OnGroupExpandListener onGroupExpandListener = new ExpandableListView.OnGroupExpandListener() {
        // -1 until the first expansion.
        int previousGroup = -1;

        @Override
        public void onGroupExpand(int groupPosition) {
            // When the expansion did not come from onselectListItem (initial-expand flag false)
            // and the group differs from the last one, the activity's selection is reset to (-1,
            // -1), so switching groups by hand drops the old choice.
            if (groupPosition != previousGroup) {
                ExpandableListSelection selection = null;
                expandableListView.collapseGroup(previousGroup);
                selection = new ExpandableListSelection(groupPosition, 0);
                if (!providersPresenter.isInitialExpand()) {
                    selection = new ExpandableListSelection(-1, -1);
                    fragmentInteractor.setShippingSelection(selection);
                }
            }
            // Re-opening the same group keeps a valid stored selection; otherwise the first child
            // is used. For example, with (2, 1) stored, expanding group 2 again keeps (2, 1),
            // while expanding group 3 gives (3, 0).
            ExpandableListSelection selectionPosition =
                    (groupPosition == previousGroup && !ObjectUtil.isNull(providersPresenter.getExpandableListSelection()) && providersPresenter.getExpandableListSelection().getSelectedGroupItem() > -1 && providersPresenter.getExpandableListSelection().getSelectedChildItem() > -1)
                            ? providersPresenter.getExpandableListSelection()
                            : new ExpandableListSelection(groupPosition, 0);
            // The customer-ships group has no selectable child, so its child index is -1 and that
            // is sent to the activity.
            if (shippingListAdapter.getGroupShippingType(groupPosition).equals(ShippingType.VERSAND_DURC_KUNDE)) {
                selectionPosition = new ExpandableListSelection(groupPosition, -1);
                fragmentInteractor.setShippingSelection(selectionPosition);
            }
            ShippingInfo shippingInfo = getShippingInfo();
            // The pickup group gets the saved date label back; any other group clears the saved
            // pickup date so it does not carry over to a non-pickup choice.
            if (shippingListAdapter.getGroupShippingType(groupPosition).equals(ShippingType.ABHOLSERVICE)) {
                if (!ObjectUtil.isNull(shippingInfo) && !ObjectUtil.isNull(shippingInfo.getShippingProvider()) && !ObjectUtil.isNull(shippingInfo.getShippingProvider().getSelectedPickupDate())) {
                    shippingListAdapter.setSelectedDate(shippingInfo.getShippingProvider().getId(), DateUtil.INSTANCE.parseDateToServerValue(shippingInfo.getShippingProvider().getSelectedPickupDate(), "EEEE, dd. MMMM yyyy"));
                }
            } else {
                if (!ObjectUtil.isNull(shippingInfo) && !ObjectUtil.isNull(shippingInfo.getShippingProvider()) && !ObjectUtil.isNull(shippingInfo.getShippingProvider().getSelectedPickupDate())) {

                    shippingInfo.getShippingProvider().setSelectedPickupDate(null);
                }
            }
            providersPresenter.setExpandableListSelection(selectionPosition);
            shippingListAdapter.setSelectedItem(groupPosition, selectionPosition.getSelectedChildItem());
            // Remembers this group for the next collapse and clears the initial-expand flag, so
            // later expansions count as user actions.
            previousGroup = groupPosition;
            providersPresenter.setInitialExpand(false);
        }
    };

    /**
     * Restores a selection on request from the presenter. The initial-expand flag makes
     * onGroupExpand keep the activity's selection, and the group opens without animation. For the
     * pickup group this expects a ShippingInfo with a provider.
     */
    @Override
    public void onselectListItem(int groupPosition, int childPosition) {
        shippingListAdapter.setSelectedItem(groupPosition, childPosition);
        providersPresenter.setInitialExpand(true);
        expandableListView.expandGroup(groupPosition, false);
        ShippingInfo shippingInfo = providersPresenter.getShippingInfo();
        ShippingType shippingType = providersPresenter.getShippingTypeList().get(groupPosition);
        boolean isServiceSelected = ShippingType.ABHOLSERVICE == shippingType ? !ObjectUtil.isNull(shippingInfo.getShippingProvider().getSelectedPickupDate()) : true;
        enableButton(isServiceSelected);
    }

    @Override
    public void setShippingInfo(ShippingInfo shippingInfo) {
        // Takes the host activity again, then forwards the info to it only while it is attached.
        if (!ObjectUtil.isNull(fragmentInteractor)) {
            fragmentInteractor = (CheckoutInteractor.FragmentInteractor) getActivity();
        }
        if (!ObjectUtil.isNull(fragmentInteractor)) {
            fragmentInteractor.setShippingInfo(shippingInfo);
        }

    }

    /**
     * Never returns null and never returns a package count below 1. A newly created instance is
     * not stored in the activity, while a count of 0 on the activity's object is raised to 1 in
     * place.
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
     * Uses the presenter's count when it is above 0, otherwise 1; for example a stored count of 0
     * gives 1.
     */
    private int getPackageNumber() {

        int packetNumberValue = (!ObjectUtil.isNull(providersPresenter.getShippingInfo()) && !ObjectUtil.isNull(providersPresenter.getShippingInfo().getPackagesCount()) && providersPresenter.getShippingInfo().getPackagesCount() > 0) ? providersPresenter.getShippingInfo().getPackagesCount() : 1;
        return packetNumberValue;
    }

    /**
     * Returns the first expanded group index, or -1 when none is open; the adapter must already be
     * set.
     */
    public int getExpandedGroupPosition() {
        for (int i = 0; i < expandableListView.getExpandableListAdapter().getGroupCount(); i++) {
            if (expandableListView.isGroupExpanded(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Switches clickability and the orange/gray background together, so what the button looks like
     * matches whether it responds.
     */
    @Override
    public void enableButton(boolean enable) {
        nextButton.setClickable(enable);
        nextButton.setBackground(ResourcesUtil.INSTANCE.getDrawableById(enable ? R.drawable.orange_rectangle : R.drawable.gray_rectangle));
    }

    @Override
    public void showErrorDialog(String errorMessage, boolean closeOnError) {
        // closeOnError is passed through to the error dialog unchanged.
        GeneralDialog generalDialoge = GeneralDialog.getErrorDialogInstance(errorMessage, closeOnError);
        generalDialoge.show(getActivity().getFragmentManager(), "error_dialog");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result under the fix-address request code is handled. The returned
        // address goes to the presenter, which is then asked for the logistic providers again with
        // that address in place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.START_ACTIVITY_FOR_RESULT_FIX_ADDRESS_KEY) {
                Address updatedAddress = data.getParcelableExtra("address_data_key");
                providersPresenter.updateAddress(updatedAddress);
                providersPresenter.getLogisticProvider();
            }
        }
    }
}
