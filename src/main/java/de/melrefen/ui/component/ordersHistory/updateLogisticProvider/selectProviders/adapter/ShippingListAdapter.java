/*
 * Feeds an expandable list with one group row per shipping type and, under it, the logistic
 * providers that a map keyed by that type holds. Group rows use list_group, with an icon that
 * follows expansion. PAKETAUFKLEBER and ABHOLSERVICE child rows both use shipping_provider_view;
 * ABHOLSERVICE rows also show a pickup-date field and the held address. A tap on a row goes
 * through setSelectedItem, which stores the group and child position, reports them to the
 * ExpandableListItemClick listener and redraws. The notifyDateSateChanged overloads swap data or
 * record picked dates, then redraw.
 */
package de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.melrefen.R;
import de.melrefen.data.remote.dto.shipping.LogisticProviderInfo;
import de.melrefen.data.remote.dto.shipping.ShippingType;
import de.melrefen.data.remote.dto.userdata.Address;
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders.UpdateLogisticProvidersInteractor;
import de.melrefen.utils.DateUtil;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.ResourcesUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShippingListAdapter extends BaseExpandableListAdapter {
    private Activity context;
    private List<ShippingType> groupList;
    private Map<ShippingType, List<LogisticProviderInfo>> shippingItems;
    /**
     * Position of the chosen group and provider. Both are -1 until setSelectedItem runs, and while
     * the child position is -1, getChildView shows child 0 of every group as checked.
     */
    private int groupSelectedPosition, childSelectedPosition;
    /**
     * Row-type ids must run from 0 to count minus 1, because the list view uses them to index its
     * recycled-view pools. Here that means group type 0 with a count of 1, and child types 0 to 3
     * with a count of 4.
     */
    private static final int
            GROUP_TYPE_1 = 0;
    private static final int CHILD_TYPE_1 = 0;
    private static final int CHILD_TYPE_2 = 1;
    private static final int CHILD_TYPE_3 = 2;
    private static final int CHILD_TYPE_UNDEFINED = 3;
    private Address address;
    private String selectedDate;
    /**
     * Holds picked dates keyed by a string id. The two-string overloads key it by order UID and
     * the provider overload by provider id. getSelectedDatesMap exposes it and clearDates empties
     * it.
     */
    private HashMap<String, String> selectedDatesMap = new HashMap<>();
    UpdateLogisticProvidersInteractor.ExpandableListItemClick expandableListItemClick;

    public ShippingListAdapter(Activity context, List<ShippingType> groupList, final Map<ShippingType, List<LogisticProviderInfo>> shippingItems, Address address,
                               UpdateLogisticProvidersInteractor.ExpandableListItemClick expandableListItemClick) {
        this.context = context;
        this.shippingItems = shippingItems;
        this.groupList = groupList;
        this.address = address;
        this.expandableListItemClick = expandableListItemClick;
        this.groupSelectedPosition = -1;
        this.childSelectedPosition = -1;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Maps the group's shipping type to a row type. VERSAND_DURC_KUNDE gets a type of its own
        // even though getChildrenCount gives that group zero rows.
        if (groupList.get(groupPosition) == ShippingType.PAKETAUFKLEBER) {
            return CHILD_TYPE_1;
        } else if (groupList.get(groupPosition) == ShippingType.ABHOLSERVICE) {
            return CHILD_TYPE_2;
        } else if (groupList.get(groupPosition) == ShippingType.VERSAND_DURC_KUNDE) {
            return CHILD_TYPE_3;
        } else
            return CHILD_TYPE_UNDEFINED;
    }

    @Override
    public int getChildTypeCount() {
        // Returns the four child types that getChildType can return.
        return CHILD_TYPE_UNDEFINED + 1;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, ViewGroup parent) {
        final LogisticProviderInfo child = (LogisticProviderInfo) getChild(groupPosition, childPosition);
        boolean isItemSelected = false;
        // A row is checked when it is the stored selection, or when nothing is selected yet and it
        // is child 0. For example, with group 1 and child 2 stored, only that row is checked;
        // before any tap, child 0 of each group is checked.
        if (((groupSelectedPosition == groupPosition) && (childSelectedPosition == childPosition)) ||
                ((childSelectedPosition == -1) && (childPosition == 0))) {
            isItemSelected = true;
        }

        LayoutInflater inflater = context.getLayoutInflater();
        int type = getChildType(groupPosition, childPosition);

        // A convertView is reused only when its tag holds the same row type; otherwise a fresh
        // layout is inflated and tagged. Both types use the same layout, but their tags differ, so
        // a recycled row of the other type is inflated again rather than rebound.
        if (convertView == null || (convertView != null && (Integer) convertView.getTag() != type)) {
            switch (type) {
                case CHILD_TYPE_1:
                    convertView = inflater.inflate(R.layout.shipping_provider_view, null);
                    convertView.setTag(type);
                    break;
                case CHILD_TYPE_2:
                    convertView = inflater.inflate(R.layout.shipping_provider_view, null);
                    convertView.setTag(type);
                    break;
            }
        }

        switch (type) {
            case CHILD_TYPE_1:
                final TextView tvProviderName = convertView.findViewById(R.id.provider_label);
                final ImageView iv_logisticProvider = convertView.findViewById(R.id.provider_logo);
                final ProgressBar ivLogisticProviderPlaceHolder = convertView.findViewById(R.id.provider_logo_loader);
                final LinearLayout llContentWrapper = convertView.findViewById(R.id.ll_aboholservice);
                final RadioButton rbCheck = convertView.findViewById(R.id.provider_checked);
                rbCheck.setClickable(false);

                // The radio button is not clickable itself; tapping the row selects it, and
                // tapping the already selected row does nothing.
                convertView.getRootView().setOnClickListener(view -> {
                    if (groupSelectedPosition != groupPosition || childSelectedPosition != childPosition) {
                        setSelectedItem(groupPosition, childPosition);
                    }
                });
                // The checked state is set on every bind, because a reused row still carries the
                // previous row's state.
                rbCheck.setChecked(isItemSelected);
                // The shared layout also holds the pickup block, which only ABHOLSERVICE rows
                // show.
                llContentWrapper.setVisibility(View.GONE);
                tvProviderName.setText(child.getName());

                // Loads the hdpi thumbnail. The logo is shown and the loader hidden only when
                // loading succeeds; on error neither view is touched.
                Picasso.get().load(child.getThumbnails().getHdpi()).into(iv_logisticProvider, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        iv_logisticProvider.setVisibility(View.VISIBLE);
                        ivLogisticProviderPlaceHolder.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });

                View vLastOne = convertView.findViewById(R.id.full_width_separator);
                View vMiddle = convertView.findViewById(R.id.separator);
                // The last child shows the full-width separator instead of the inner one. Both
                // visibilities are set either way so that a reused row is reset.
                vMiddle.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
                vLastOne.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
                break;

            case CHILD_TYPE_2:
                final TextView tvProviderAboHolName = convertView.findViewById(R.id.provider_label);
                final ImageView iv_logisticProviderAboHol = convertView.findViewById(R.id.provider_logo);
                final ProgressBar ivLogisticProviderPlaceHolderAboHol = convertView.findViewById(R.id.provider_logo_loader);
                final LinearLayout llContentWrapperAboHol = convertView.findViewById(R.id.ll_aboholservice);
                final RadioButton rbCheckAboHol = convertView.findViewById(R.id.provider_checked);
                final TextView tvAvailableTime = convertView.findViewById(R.id.spinner_available_times);
                TextView tvName = convertView.findViewById(R.id.tv_address_name);
                TextView tvStreet = convertView.findViewById(R.id.tv_address_street);
                TextView tvPostalCode = convertView.findViewById(R.id.tv_address_postal_code);
                ImageView btnEditAddress = convertView.findViewById(R.id.btn_edit_address);
                TextView tvHelp = convertView.findViewById(R.id.shipping_help_abhilservice_hilfe);

                rbCheckAboHol.setClickable(false);
                convertView.getRootView().setOnClickListener(view -> {
                    if (groupSelectedPosition != groupPosition || childSelectedPosition != childPosition) {
                        setSelectedItem(groupPosition, childPosition);
                    }
                });
                rbCheckAboHol.setChecked(isItemSelected);
                btnEditAddress.setVisibility(View.GONE);
                tvHelp.setVisibility(View.GONE);

                // A tap on the date field first selects this row if it isn't already selected,
                // then asks the listener to open a date picker for this provider. This ties the
                // chosen date to the selected provider.
                tvAvailableTime.setOnClickListener(view -> {
                    if (groupSelectedPosition != groupPosition || childSelectedPosition != childPosition) {
                        setSelectedItem(groupPosition, childPosition);
                    }
                    expandableListItemClick.openDatePicker(child);
                });

                // Shows the formatted pickup date, with a second line for the time window when
                // both times are set. For example, from 08:00 until 12:00 adds "(08:00 - 12:00)".
                // Without a date, the prompt string is shown instead.
                if (child.getSelectedPickupDate() != null) {
                    String date_picker = DateUtil.INSTANCE.parseDateToPickUpFormat(child.getSelectedPickupDate());
                    if (!ObjectUtil.isNull(child.getFromTime()) && !ObjectUtil.isNull(child.getUntilTime())) {
                        date_picker = String.format("%s\n(%s - %s)", date_picker, child.getFromTime(), child.getUntilTime());
                    }
                    tvAvailableTime.setText(date_picker);
                } else {
                    tvAvailableTime.setText(ResourcesUtil.INSTANCE.getString(R.string.choose_pickup_date));
                }

                llContentWrapperAboHol.setVisibility(View.VISIBLE);
                tvProviderAboHolName.setText(child.getName());
                Picasso.get().load(child.getThumbnails().getHdpi()).into(iv_logisticProviderAboHol, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        iv_logisticProviderAboHol.setVisibility(View.VISIBLE);
                        ivLogisticProviderPlaceHolderAboHol.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });

                //Set address details
                View lastOnee = convertView.findViewById(R.id.full_width_separator);
                View middlee = convertView.findViewById(R.id.separator);
                // Missing name or address parts become empty strings rather than the text null. A
                // missing first name therefore leaves a leading space before the last name.
                String strName = String.format("%s %s", ObjectUtil.isNull(address.getFirstName()) ? "" : address.getFirstName(), ObjectUtil.isNull(address.getLastName()) ? "" : address.getLastName());
                tvName.setText(strName);
                String strStreet = String.format("%s %s", ObjectUtil.isNull(address.getStreet()) ? "" : address.getStreet(), ObjectUtil.isNull(address.getHouseNumber()) ? "" : address.getHouseNumber());
                tvStreet.setText(strStreet);
                String strPostal = String.format("%s %s", ObjectUtil.isNull(address.getPostalCode()) ? "" : address.getPostalCode(), ObjectUtil.isNull(address.getCity()) ? "" : address.getCity());
                tvPostalCode.setText(strPostal);
                middlee.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
                lastOnee.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
                break;
        }

        return convertView;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // A child position of -1 maps to the first provider when the group's list is non-empty.
        // Any other position goes to List.get unchanged, and the group must have an entry in
        // shippingItems.
        int currentPosition = childPosition;
        if ((shippingItems.get(groupList.get(groupPosition)).size() > 0) && (childPosition == -1)) {
            currentPosition = 0;
        }

        return shippingItems.get(groupList.get(groupPosition)).get(currentPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A VERSAND_DURC_KUNDE group never expands into rows, whatever its map entry holds. Every
        // other group needs an entry in shippingItems.
        if (ShippingType.VERSAND_DURC_KUNDE.equals(getGroupShippingType(groupPosition))) return 0;

        ShippingType key = groupList.get(groupPosition);
        return shippingItems.get(key).size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        int type = getGroupType(groupPosition);

        // Same reuse rule as for child rows: a view whose tag holds another type is inflated
        // again.
        if (convertView == null || (convertView != null && (Integer) convertView.getTag() != type)) {
            switch (type) {
                case GROUP_TYPE_1:
                    convertView = inflater.inflate(R.layout.list_group, null);
                    convertView.setTag(type);
                    break;
            }
        }

        switch (type) {
            case GROUP_TYPE_1:
                TextView tv = convertView.findViewById(R.id.tv_group_title);
                tv.setText(ShippingType.Companion.getStringTitleResource(groupList.get(groupPosition)));
                ImageView imageView = convertView.findViewById(R.id.group_indicator);
                // The indicator works as a radio mark: an expanded group shows the check icon and
                // a collapsed one shows the empty circle.
                if (isExpanded)
                    imageView.setImageResource(R.drawable.ic_check_circle_black_24dp);
                else
                    imageView.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
                break;
        }

        return convertView;
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public int getGroupType(int groupPosition) {
        return GROUP_TYPE_1;
    }

    @Override
    public int getGroupTypeCount() {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public ShippingType getGroupShippingType(int groupPosition) {
        // Returns null instead of throwing for a position outside the list, such as -1 or
        // groupList.size().
        return groupPosition > -1 && groupPosition < groupList.size() ? groupList.get(groupPosition) : null;
    }

    /**
     * Stores the positions, reports them to the listener when there is one, then rebinds the
     * visible rows so the radio buttons follow the new choice.
     */
    public void setSelectedItem(int groupPosition, int childPosition) {
        this.groupSelectedPosition = groupPosition;
        this.childSelectedPosition = childPosition;

        if (!ObjectUtil.isNull(expandableListItemClick)) {
            expandableListItemClick.onChildClicked(groupPosition, childPosition);
        }

        notifyDataSetChanged();
    }

    public void notifyDateSateChanged(HashMap<ShippingType, List<LogisticProviderInfo>> shippingItems, List<ShippingType> shippingTypeArrayList) {
        // The map is copied into a new HashMap, so later puts here don't touch the caller's map.
        // The lists inside it are still shared, and the group list is kept as given.
        this.shippingItems = new HashMap<>(shippingItems);
        this.groupList = shippingTypeArrayList;
        notifyDataSetChanged();
    }

    public void setSelectedDate(String orderUID, String selectedDate) {
        selectedDatesMap.put(orderUID, selectedDate);
    }

    /**
     * Stores the date and redraws.
     */
    public void notifyDateSateChanged(String selectedDate) {
        this.selectedDate = selectedDate;
        notifyDataSetChanged();
    }

    /**
     * Records the date under the order UID, then redraws.
     */
    public void notifyDateSateChanged(String orderUID, String selectedDate) {
        selectedDatesMap.put(orderUID, selectedDate);
        notifyDataSetChanged();
    }

    public void notifyDateSateChanged(LogisticProviderInfo logisticProviderInfo, String selectedDate) {
        // Replaces each ABHOLSERVICE entry whose id matches the given provider's id, so the next
        // bind shows its new pickup date and times. The date string is recorded under the provider
        // id. This needs an ABHOLSERVICE entry in the map and a non-null id on the given provider.
        // The list may be shared with the caller's map, so the replacement shows there too.
        List<LogisticProviderInfo> logisticProvidersInfo = shippingItems.get(ShippingType.ABHOLSERVICE);
        for (int i = 0; i < logisticProvidersInfo.size(); i++) {
            if (logisticProviderInfo.getId().equals(logisticProvidersInfo.get(i).getId())) {
                logisticProvidersInfo.set(i, logisticProviderInfo);
            }
        }
        shippingItems.put(ShippingType.ABHOLSERVICE, logisticProvidersInfo);
        selectedDatesMap.put(logisticProviderInfo.getId(), selectedDate);
        notifyDataSetChanged();
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    /**
     * Rewrites a yyyy-MM-dd string as weekday, day, month name and year, using the default locale.
     * If the input fails to parse, the stack trace is printed and the string is returned
     * unchanged.
     */
    private String formatDate(String date) {
        DateFormat currenFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dateString = currenFormat.parse(date);
            SimpleDateFormat targetFormat = new SimpleDateFormat("EEEE, dd. MMMM yyyy");
            date = targetFormat.format(dateString);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Returns the live map rather than a copy, so callers see later puts and clearDates.
     */
    public HashMap<String, String> getSelectedDatesMap() {
        return selectedDatesMap;
    }

    /**
     * Only the picked dates are emptied; the provider data and selection positions stay as they
     * are.
     */
    public void clearDates() {
        selectedDatesMap.clear();
    }
}
