/*
 * Backs a two-level expandable checkout list: each group is a ShippingType taken from groupList,
 * and its children are the LogisticProviderInfo entries that shippingItems holds for that type.
 * The list widget asks this adapter for counts, view types and views. getChildType picks how a
 * child row is built, and getChildView fills in the provider name, a logo loaded through Picasso
 * and a radio state tied to the single selected group/child pair. Tapping a row calls
 * setSelectedItem, which stores the pair, reports it through the ExpandableListItemClick callback
 * and redraws. Pickup dates chosen elsewhere are kept per provider id in selectedDatesMap and
 * shown on the pickup rows.
 */
package de.melrefen.ui.component.checkout.logisticProviders.adapter;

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
import de.melrefen.ui.component.checkout.logisticProviders.LogisticProvidersInteractor;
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

	/**
	 * Every group in groupList except VERSAND_DURC_KUNDE needs an entry here, because getChild and
	 * getChildrenCount call methods on the looked-up list without a null check.
	 */
	private Map<ShippingType, List<LogisticProviderInfo>> shippingItems;
	private List<ShippingType> groupList;
	private Activity context;
	/**
	 * Together with childSelectedPosition this names one child; -1 in both means nothing is
	 * selected, and a row only shows as checked when both values match its positions.
	 */
	private int groupSelectedPosition;
	private int childSelectedPosition;
	/**
	 * These view type ids are also stored as tags on inflated rows; getChildTypeCount returns
	 * CHILD_TYPE_UNDEFINED + 1, so the ids must stay within 0 to 3.
	 */
	private static final int CHILD_TYPE_1 = 0;
	private static final int GROUP_TYPE_1 = 0;
	private static final int CHILD_TYPE_2 = 1;
	private static final int CHILD_TYPE_3 = 2;
	private static final int CHILD_TYPE_UNDEFINED = 3;
	private Address address;
	/**
	 * Keyed by provider id; the value is the date text shown on that provider's pickup row, and a
	 * missing or empty value shows the choose-date prompt instead.
	 */
	private HashMap<String, String> selectedDatesMap = new HashMap<>();
	LogisticProvidersInteractor.ExpandableListItemClick expandableListItemClick;

	public ShippingListAdapter(Activity context, List<ShippingType> groupList, Map<ShippingType, List<LogisticProviderInfo>> allShipping,
			Address address, LogisticProvidersInteractor.ExpandableListItemClick expandableListItemClick) {
		this.context = context;
		this.shippingItems = allShipping;
		this.groupList = groupList;
		this.address = address;
		this.expandableListItemClick = expandableListItemClick;
		groupSelectedPosition = -1;
		childSelectedPosition = -1;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Resolves the group's ShippingType first and then indexes its provider list, so this
		// throws if that type has no list or the index is past its end.
		return shippingItems.get(groupList.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The id is only the position inside the group, so children of different groups share ids.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup paret) {

		final LogisticProviderInfo nameData = (LogisticProviderInfo) getChild(groupPosition, childPosition);
		final boolean isSelected = groupSelectedPosition == groupPosition && childSelectedPosition == childPosition;

		View turtle = null;
		LayoutInflater layoutInflater = (context).getLayoutInflater();
		int type = getChildType(groupPosition, childPosition);

		// A recycled view is reused only when its tag equals the needed type; for example, a row
		// tagged 0 (Paketaufkleber) offered for an Abholservice child (type 1) is inflated fresh.
		if (convertView == null || (convertView != null && ((int) convertView.getTag()) != type)) {

			switch (type) {

				//Paketaufkleber
				case CHILD_TYPE_1:
					turtle = layoutInflater.inflate(R.layout.shipping_provider_view, null);
					turtle.setTag(type);
					break;
				//Abholservice
				case CHILD_TYPE_2:
					turtle = layoutInflater.inflate(R.layout.shipping_provider_view, null);
					turtle.setTag(type);
					break;
				// Versand zum Other default case
				case CHILD_TYPE_3:
				case CHILD_TYPE_UNDEFINED:
					// Types 2 and 3 inflate nothing here and get convertView back unchanged; the
					// fill switch below has no case for them.
					turtle = convertView;
					break;
			}
		} else {
			turtle = convertView;
		}

		switch (type) {
			//Abholservice
			case CHILD_TYPE_2:
				TextView textViewProviderLabel = turtle.findViewById(R.id.provider_label);
				final ImageView imageViewLogo = turtle.findViewById(R.id.provider_logo);
				final ProgressBar progressBar = turtle.findViewById(R.id.provider_logo_loader);
				final LinearLayout linearLayoutAbholserice = turtle.findViewById(R.id.ll_aboholservice);
				final RadioButton imageViewChecked = turtle.findViewById(R.id.provider_checked);
				final TextView tvAvailableDates = turtle.findViewById(R.id.spinner_available_times);
				final TextView tvNameData = turtle.findViewById(R.id.tv_address_name);
				final TextView tvAdressStreet = turtle.findViewById(R.id.tv_address_street);
				final TextView tvAdressPostalCity = turtle.findViewById(R.id.tv_address_postal_code);
				final ImageView ibEditBtn = turtle.findViewById(R.id.btn_edit_address);
				final TextView tvShippingSelectedText = turtle.findViewById(R.id.shipping_help_abhilservice_hilfe);
				// The radio button only shows the state; the row's click listener makes the
				// selection.
				imageViewChecked.setClickable(false);
				// Selecting only when not already checked avoids a repeated callback and redraw
				// for the row that is already chosen.
				turtle.getRootView().setOnClickListener(view -> {
					if (!imageViewChecked.isChecked()) {
						setSelectedItem(groupPosition, childPosition);
					}
				});
				imageViewChecked.setChecked(isSelected);
				ibEditBtn.setOnClickListener(expandableListItemClick.onEditAddressScreen());
				tvShippingSelectedText.setVisibility(View.GONE);
				// The row is selected before the picker opens, so the date the user picks belongs
				// to the selected provider.
				tvAvailableDates.setOnClickListener(v -> {
					if (!imageViewChecked.isChecked()) {
						setSelectedItem(groupPosition, childPosition);
					}
					expandableListItemClick.openDatePicker(nameData);
				});
				// With a stored date and both times present, the text reads date, newline, then
				// "(from - until)"; for example "D", "F" and "U" give "D\n(F - U)".
				String selectedDate = selectedDatesMap.get(nameData.getId());
				if (ObjectUtil.isNull(selectedDate) || selectedDate.isEmpty()) {
					tvAvailableDates.setText(ResourcesUtil.INSTANCE.getString(R.string.choose_pickup_date));
				} else {
					if (!ObjectUtil.isNull(nameData.getFromTime()) && !ObjectUtil.isNull(nameData.getUntilTime()))
						tvAvailableDates.setText(String.format("%s\n(%s - %s)", selectedDate, nameData.getFromTime(), nameData.getUntilTime()));
					else
						tvAvailableDates.setText(selectedDate);
				}
				linearLayoutAbholserice.setVisibility(View.VISIBLE);
				textViewProviderLabel.setText(nameData.getName());
				// The logo loads asynchronously; only on success is the image shown and the loader
				// hidden, otherwise the loader stays.
				Picasso.get().load(nameData.getThumbnails().getHdpi()).into(imageViewLogo, new Callback() {
					@Override
					public void onSuccess() {
						imageViewLogo.setVisibility(View.VISIBLE);
						progressBar.setVisibility(View.GONE);
					}
					@Override
					public void onError(Exception e) {

					}
				});
				View separator = turtle.findViewById(R.id.separator);
				View fullWidthSeparator = turtle.findViewById(R.id.full_width_separator);
				// Each null address part becomes an empty string so "null" never appears; with no
				// names at all, the name line is a single space.
				String firstNameStr = ObjectUtil.isNull(address.getFirstName())?"": address.getFirstName();
				String lastNameStr = ObjectUtil.isNull(address.getLastName())?"": address.getLastName();
				tvNameData.setText(String.format("%s %s", firstNameStr, lastNameStr));
				String streetStr = ObjectUtil.isNull(address.getStreet())?"": address.getStreet();
				String housteNumberStr = ObjectUtil.isNull(address.getHouseNumber())?"": address.getHouseNumber();
				tvAdressStreet.setText(String.format("%s %s", streetStr, housteNumberStr));
				String postalCodeStr = ObjectUtil.isNull(address.getPostalCode())?"": address.getPostalCode();
				String cityStr = ObjectUtil.isNull(address.getCity())?"": address.getCity();
				tvAdressPostalCity.setText(String.format("%s %s", postalCodeStr, cityStr));
				// Inner rows get the short separator, and the last child gets the full-width one
				// that closes the group.
				separator.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
				fullWidthSeparator.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
				break;
			//Paketaufkleber
			case CHILD_TYPE_1:
				TextView textViewProviderLabel2 = turtle.findViewById(R.id.provider_label);
				final ImageView imageViewLogo2 = turtle.findViewById(R.id.provider_logo);
				final ProgressBar progressBar2 = turtle.findViewById(R.id.provider_logo_loader);
				final LinearLayout linearLayoutAbholserice2 = turtle.findViewById(R.id.ll_aboholservice);
				final RadioButton imageViewChecked2 = turtle.findViewById(R.id.provider_checked);
				imageViewChecked2.setClickable(false);
				turtle.getRootView().setOnClickListener(view -> {
					if (!imageViewChecked2.isChecked()) {
						setSelectedItem(groupPosition, childPosition);
					}
				});
				// Hides the pickup block of the shared layout, which only Abholservice rows show.
				linearLayoutAbholserice2.setVisibility(View.GONE);
				textViewProviderLabel2.setText(nameData.getName());
				Picasso.get().load(nameData.getThumbnails().getHdpi()).into(imageViewLogo2, new Callback() {
					@Override
					public void onSuccess() {
						imageViewLogo2.setVisibility(View.VISIBLE);
						progressBar2.setVisibility(View.GONE);
					}

					@Override
					public void onError(Exception e) {

					}
				});
				imageViewChecked2.setChecked(isSelected);
				View separator2 = turtle.findViewById(R.id.separator);
				View fullWidthSeparator2 = turtle.findViewById(R.id.full_width_separator);
				separator2.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
				fullWidthSeparator2.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
				break;
		}

		return turtle;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		//VersandDurchKunde has no child items
		if (ShippingType.VERSAND_DURC_KUNDE.equals(getGroupShippingType(groupPosition))) {
			return 0;
		}
		ShippingType shippingData = groupList.get(groupPosition);
		return shippingItems.get(shippingData).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		ShippingType shippingData = groupList.get(groupPosition);
		return shippingData;
	}

	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup paret) {

		LayoutInflater layoutInflater = (context).getLayoutInflater();

		View turtle = null;
		int type = getGroupType(groupPosition);

		// Every group reports type 0, so a recycled group view is reused as long as its tag is 0.
		if (convertView == null || (convertView != null && ((int) convertView.getTag()) != type)) {

			switch (type) {

				case GROUP_TYPE_1:
					turtle = layoutInflater.inflate(R.layout.list_group, null);
					turtle.setTag(type);

					break;

				default:
					turtle = layoutInflater.inflate(R.layout.list_group, null);
					turtle.setTag(type);
					break;
			}
		} else {
			turtle = convertView;
		}

		TextView textView = turtle.findViewById(R.id.tv_group_title);
		textView.setText(ShippingType.Companion.getStringTitleResource(groupList.get(groupPosition)));
		ImageView background = turtle.findViewById(R.id.group_indicator);
		// The indicator follows the expansion state, so the expanded group looks chosen.
		if (isExpanded) {
			background.setImageResource(R.drawable.ic_check_circle_black_24dp);
		} else {
			background.setImageResource(R.drawable.ic_radio_button_unchecked_black_24dp);
		}
		return turtle;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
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
	public int getChildTypeCount() {
		// Must be larger than the largest child type id, here 3 + 1 = 4.
		return CHILD_TYPE_UNDEFINED + 1;
	}

	public ShippingType getGroupShippingType(int groupPosition) {
		// Out-of-range positions return null, which the equals check in getChildrenCount handles
		// without throwing.
		if (groupPosition > -1 && groupPosition < groupList.size()) {
			return groupList.get(groupPosition);
		}
		return null;
	}

	@Override
	public int getChildType(int groupPosition, int childPosition) {

		ShippingType shippingData = groupList.get(groupPosition);
		// Paketaufkleber maps to type 0, Abholservice to type 1 and VERSAND_DURC_KUNDE to type 2;
		// any other type gets 3.
		if (shippingData == ShippingType.PAKETAUFKLEBER)
			return CHILD_TYPE_1;
		else if (shippingData == ShippingType.ABHOLSERVICE)
			return CHILD_TYPE_2;
		else if (groupList.get(groupPosition) == ShippingType.VERSAND_DURC_KUNDE) {
			return CHILD_TYPE_3;
		}
		return CHILD_TYPE_UNDEFINED;
	}

	/**
	 * Positions are stored before the callback and the redraw, so both already see the new
	 * selection and the radios update.
	 */
	public void setSelectedItem(int groupPosition, int childPosition) {
		this.groupSelectedPosition = groupPosition;
		this.childSelectedPosition = childPosition;
		if (!ObjectUtil.isNull(expandableListItemClick)) {
			expandableListItemClick.onChildClicked(groupPosition, childPosition);
		}
		this.notifyDataSetChanged();
	}

	public void notifyDateSateChanged(HashMap<ShippingType, List<LogisticProviderInfo>> allShipping, List<ShippingType> groupList) {
		// The map is a new HashMap, but the provider lists inside it are the same objects the
		// caller passed in.
		shippingItems = new HashMap<>(allShipping);
		this.groupList = groupList;
		this.notifyDataSetChanged();
	}

	public void notifyDateSateChanged(String id, String date) {
		selectedDatesMap.put(id, date);
		this.notifyDataSetChanged();
	}

	/**
	 * Replaces the ABHOLSERVICE entry that has the same id, stores timeFrame as that provider's
	 * date text and redraws; this needs an ABHOLSERVICE list to exist.
	 */
	public void notifyDateSateChanged(LogisticProviderInfo logisticProviderInfo, String timeFrame) {
		List<LogisticProviderInfo> abholDHLList = shippingItems.get(ShippingType.ABHOLSERVICE);

		for (int i = 0; i < abholDHLList.size(); i++) {
			if (logisticProviderInfo.getId().equals(abholDHLList.get(i).getId())) {
				abholDHLList.set(i, logisticProviderInfo);
			}
		}

		shippingItems.put(ShippingType.ABHOLSERVICE, abholDHLList);
		selectedDatesMap.put(logisticProviderInfo.getId(), timeFrame);
		this.notifyDataSetChanged();
	}

	/**
	 * Unlike the two-argument notifyDateSateChanged, this stores the date without a redraw, so it
	 * only shows on the next refresh.
	 */
	public void setSelectedDate(String id, String dateTime) {
		selectedDatesMap.put(id, dateTime);
	}

	/**
	 * Parses a yyyy-MM-dd string and rewrites it as weekday, day, month name and year in the
	 * default locale; if parsing fails, the input is returned unchanged.
	 */
	private String formatDate(String date) {
		DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
		Date newDate = null;
		try {
			newDate = originalFormat.parse(date);
			DateFormat targetFormat = new SimpleDateFormat("EEEE, dd. MMMM yyyy");
			date = targetFormat.format(newDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Returns the adapter's own map, so changes made by the caller show up in the rows on the next
	 * redraw.
	 */
	public HashMap<String, String> getSelectedDatesMap() {
		return selectedDatesMap;
	}
	
	/**
	 * Removes all stored dates without a redraw; the rows show the prompt again after the next
	 * refresh.
	 */
	public void clearDates(){
		selectedDatesMap.clear();
	}
}
