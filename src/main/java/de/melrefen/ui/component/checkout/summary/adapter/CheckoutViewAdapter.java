/*
 * Shows a checkout summary as a RecyclerView of mixed rows: each entry in listItems is a DTO
 * (totals, bonus code, title, shipping, address, bank data or cart article) whose MetaInfo view
 * type id picks both the layout in onCreateViewHolder and the casts in onBindViewHolder. Taps on
 * the bonus code, address and bank rows are passed to the CheckoutAdapterInteractor. Edits go
 * through removeItem, addItem, updateItem or notifyChanges. The first two end by swapping
 * listItems for a copy and redrawing every row, so outside references to the old list stop
 * tracking the adapter.
 */
package de.melrefen.ui.component.checkout.summary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import de.melrefen.R;
import de.melrefen.data.remote.dto.cart.BonusCode;
import de.melrefen.data.remote.dto.cart.Item;
import de.melrefen.data.remote.dto.cart.MetaInfo;
import de.melrefen.data.remote.dto.cart.Title;
import de.melrefen.data.remote.dto.cart.TopArticleBonus;
import de.melrefen.data.remote.dto.cart.TotalPrice;
import de.melrefen.data.remote.dto.shipping.ShippingInfo;
import de.melrefen.data.remote.dto.userdata.Address;
import de.melrefen.data.remote.dto.userdata.BankData;
import de.melrefen.ui.component.cart.cartAdapter.ProductViewHolder;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.ResourcesUtil;
import de.melrefen.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CheckoutViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives taps from the bonus code, address and bank data rows; the lambdas built in
     * onCreateViewHolder call it at click time, so it has to be set while those rows are on
     * screen.
     */
    CheckoutAdapterInteractor checkoutAdapterInteractor;
    /**
     * Every entry must be castable to MetaInfo for getItemViewType and to the DTO that its type's
     * case in onBindViewHolder expects, otherwise binding throws ClassCastException;
     * notifyChanges() also needs an ArrayList here.
     */
    List<Object> listItems;

    /**
     * Keeps the caller's list itself, not a copy, so addItem, removeItem and updateItem change
     * that list until notifyChanges swaps in another one.
     */
    public CheckoutViewAdapter(List<Object> listItems, CheckoutAdapterInteractor checkoutAdapterInteractor) {
        this.listItems = listItems;
        this.checkoutAdapterInteractor = checkoutAdapterInteractor;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The cases use the ids from CheckoutViewType: 1 articles summary, 14 top article bonus, 2
        // bonus code, 3 total price, 4, 6, 8 and 10 the section titles sharing one layout, 5
        // shipping, 7 address, 9 bank data and 11 a cart article.
        switch (viewType) {
            case 1:
                itemView = inflater.inflate(R.layout.articales_info, parent, false);
                viewHolder = new AdapterHelper.ArticlesInfo(itemView);
                break;
            case 14:
                itemView = inflater.inflate(R.layout.top_articles_info, parent, false);
                viewHolder = new AdapterHelper.TopArticleBonusViewHolder(itemView);
                break;
            case 2:
                itemView = inflater.inflate(R.layout.bonus_code_item, parent, false);
                viewHolder = new AdapterHelper.BonusCodeViewHolder(itemView, view -> checkoutAdapterInteractor.onBonusItemClicked());
                break;
            case 3:
                itemView = inflater.inflate(R.layout.total_price, parent, false);
                viewHolder = new AdapterHelper.TotalPrice(itemView);
                break;
            case 4:
            case 6:
            case 8:
            case 10:
                itemView = inflater.inflate(R.layout.title, parent, false);
                viewHolder = new AdapterHelper.Title(itemView);
                break;
            case 5:
                itemView = inflater.inflate(R.layout.shipping_item, parent, false);
                viewHolder = new AdapterHelper.ShippingProviderInfo(itemView);
                break;
            case 7:
                itemView = inflater.inflate(R.layout.address_item, parent, false);
                viewHolder = new AdapterHelper.AddressInfo(itemView, v -> checkoutAdapterInteractor.onAddressItemClicked());
                break;
            case 9:
                itemView = inflater.inflate(R.layout.bank_data_item, parent, false);
                viewHolder = new AdapterHelper.BankInfo(itemView, v -> checkoutAdapterInteractor.onBankItemClicked());
                break;
            case 11:
                itemView = inflater.inflate(R.layout.layout_cart_item_white, parent, false);
                // Article rows reuse the cart's ProductViewHolder with a click listener that does
                // nothing.
                viewHolder = new ProductViewHolder(itemView, view -> {
                });
            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Switches on the holder's own type, so each cast matches the holder class that
        // onCreateViewHolder built for that id.
        switch (viewHolder.getItemViewType()) {
            case 1:
                AdapterHelper.ArticlesInfo articlesInfo = (AdapterHelper.ArticlesInfo) viewHolder;
                // Both this row and the total price row (case 3) read a TotalPrice; this one also
                // shows the number of articles.
                TotalPrice totalPrice = (TotalPrice) listItems.get(position);
                if (!ObjectUtil.isNull(totalPrice)) {
                    articlesInfo.bind(totalPrice.getNumberOfArticles(), totalPrice.getTotalPrice());
                }
                break;
            case 14:
                AdapterHelper.TopArticleBonusViewHolder topArticleBonusViewHolder = (AdapterHelper.TopArticleBonusViewHolder) viewHolder;
                TopArticleBonus bonus = (TopArticleBonus) listItems.get(position);
                if (!ObjectUtil.isNull(bonus)) {
                    topArticleBonusViewHolder.bind(bonus.getTotalBonus());
                }
                break;
            case 2:
                AdapterHelper.BonusCodeViewHolder bonusCodeViewHolder = (AdapterHelper.BonusCodeViewHolder) viewHolder;
                BonusCode bonusCodeUtil = (BonusCode) listItems.get(position);
                // The first argument is true only when the code carries a non-empty value.
                bonusCodeViewHolder.bind(!ObjectUtil.isEmpty(bonusCodeUtil.getValue()), bonusCodeUtil.getCode(), bonusCodeUtil.getValue());
                break;
            case 3:
                TotalPrice price = (TotalPrice) listItems.get(position);
                // With an empty total the holder is left unbound.
                if (!ObjectUtil.isEmpty(price.getTotalPrice())) {
                    AdapterHelper.TotalPrice totalPriceViewHolder = (AdapterHelper.TotalPrice) viewHolder;
                    totalPriceViewHolder.bind(price.getTotalPrice());
                }
                break;
            case 4:
            case 6:
            case 8:
            case 10:
                // All four title types bind the same way; only the title text differs.
                Title title = (Title) listItems.get(position);
                if (!ObjectUtil.isEmpty(title.getTitle())) {
                    AdapterHelper.Title titleViewHolder = (AdapterHelper.Title) viewHolder;
                    titleViewHolder.bind(title.getTitle());
                }
                break;
            case 5:
                AdapterHelper.ShippingProviderInfo shippingProviderInfo = (AdapterHelper.ShippingProviderInfo) viewHolder;
                ShippingInfo currentShipping = (ShippingInfo) listItems.get(position);
                // Stays null when no pickup date is selected, and the holder then receives null.
                String pickUpDate = null;
                if (!ObjectUtil.isNull(currentShipping.getShippingProvider().getSelectedPickupDate())) {
                    // Uses the device's default locale: full weekday name, two-digit day, full
                    // month name and four-digit year.
                    SimpleDateFormat sdf = new SimpleDateFormat("EEEE, dd. MMMM yyyy");
                    pickUpDate = sdf.format(currentShipping.getShippingProvider().getSelectedPickupDate().getTime());
                    // The time window is appended on a second line in parentheses only when both
                    // the from and until times are set.
                    if (currentShipping.getShippingProvider().getFromTime() != null && currentShipping.getShippingProvider().getUntilTime() != null) {
                        pickUpDate = String.format("%s\n(%s - %s)", pickUpDate, currentShipping.getShippingProvider().getFromTime(), currentShipping.getShippingProvider().getUntilTime());
                    }
                }
                String noOfPackages;
                // The package count is filled into a string resource, so that resource needs one
                // placeholder that fits the count's type.
                noOfPackages = String.format(ResourcesUtil.INSTANCE.getString(R.string.shipping_number_of_packages), currentShipping.getPackagesCount());

                shippingProviderInfo.bind(
                        currentShipping.getShippingProvider().getName(),
                        noOfPackages,
                        pickUpDate,
                        currentShipping.getShippingProvider().getThumbnails().getHdpi()
                );
                break;
            case 7:
                AdapterHelper.AddressInfo addressInfo = (AdapterHelper.AddressInfo) viewHolder;
                Address address = (Address) listItems.get(position);
                addressInfo.bind(
                        String.format("%s %s", address.getFirstName(), address.getLastName()),
                        String.format("%s %s", address.getStreet(), address.getHouseNumber()),
                        String.format("%s %s", address.getPostalCode(), address.getCity()));
                break;
            case 9:
                BankData bankData = (BankData) listItems.get(position);
                AdapterHelper.BankInfo bankInfo = (AdapterHelper.BankInfo) viewHolder;

                // Returns before binding when the entry, its account or its holder is empty, so
                // this call puts no bank data into the row.
                if (ObjectUtil.isNull(bankData) || ObjectUtil.isEmpty(bankData.getBankAccount()) || ObjectUtil.isEmpty(bankData.getHolder())) {
                    return;
                }
                // Only the account goes through Utils.formatIBAN; the holder name is shown as
                // given.
                bankInfo.bind(bankData.getHolder(), Utils.INSTANCE.formatIBAN(bankData.getBankAccount()));
                break;
            case 11:
                Item item = (Item) listItems.get(position);
                ProductViewHolder cartItem = (ProductViewHolder) viewHolder;
                // True for every position except the last two: with 10 entries, positions 0 to 7
                // give true and 8 and 9 give false.
                boolean isNotLast = position < listItems.size() - 2;
                cartItem.bind(position, item, isNotLast);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Casts every entry to MetaInfo; a null entry or one without a view type reports type 0.
        MetaInfo object = (MetaInfo) listItems.get(position);
        if (ObjectUtil.isNull(object) || ObjectUtil.isNull(object.getCheckoutViewType())) {
            return 0;
        }
        return object.getCheckoutViewType().getId();
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    public Object getItem(int position) {
        return listItems.get(position);
    }

    /**
     * Announces the removal and the shift of every later row (with 9 rows left after removing
     * position 3, rows 3 to 8), then notifyChanges swaps the list and refreshes everything.
     */
    public void removeItem(int position) {
        listItems.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getItemCount() - position);
        notifyChanges();
    }

    /**
     * Same steps as removeItem; the changed range runs from the new row to the end, e.g. inserting
     * at 2 into 5 rows marks rows 2 to 5.
     */
    public void addItem(int position, Object item) {
        listItems.add(position, item);
        notifyItemInserted(position);
        notifyItemRangeChanged(position, getItemCount() - position);
        notifyChanges();
    }


    /**
     * This replaces the item at the given position, so the list keeps its size and only a
     * change is announced.
     */
    public void updateItem(int position, Object item) {
        listItems.set(position, item);
        // The item goes along as payload; the payload overload of onBindViewHolder is not
        // overridden here, so RecyclerView rebinds the whole row.
        notifyItemChanged(position, item);
    }

    /**
     * ArrayList.clone makes a shallow copy that shares the entries; the old list is then emptied,
     * so any outside reference to it sees an empty list.
     */
    public void notifyChanges() {
        // Throws ClassCastException unless listItems is an ArrayList.
        List<Object> items = (List<Object>) ((ArrayList<?>) listItems).clone();
        listItems.clear();
        listItems = null;
        listItems = items;
        notifyDataSetChanged();
    }

    /**
     * The list held until now is emptied before the given one is adopted, which also empties it
     * for any other code still holding it.
     */
    public void notifyChanges(List<Object> items) {
        listItems.clear();
        listItems = null;
        listItems = items;
        notifyDataSetChanged();
    }

}
