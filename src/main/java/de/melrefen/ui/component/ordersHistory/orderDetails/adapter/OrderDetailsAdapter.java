/*
 * Feeds the order-details RecyclerView from one shared list of mixed items. Each item reports a
 * numeric view type through its OrderDetailsMetaInfo view-type object. onCreateViewHolder maps
 * that number to an inflated layout and holder class. onBindViewHolder casts the item at the same
 * position to the matching data class and binds it. The four interactor callbacks passed to the
 * constructor are handed to the holders that raise user actions, so clicks flow back to whoever
 * built the adapter. The view type ids in both switches must stay in step with the ids the items
 * return.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import de.melrefen.R;
import de.melrefen.data.remote.dto.order.AcceptedItemsInfo;
import de.melrefen.data.remote.dto.order.OrderDetailsMetaInfo;
import de.melrefen.data.remote.dto.order.OrderInfo;
import de.melrefen.data.remote.dto.order.OrderItem;
import de.melrefen.data.remote.dto.order.OrderPaymentInfo;
import de.melrefen.data.remote.dto.order.OrderShippingInfo;
import de.melrefen.data.remote.dto.order.PaymentDecisionOptions;
import de.melrefen.data.remote.dto.order.ReturnDecisionOptions;
import de.melrefen.data.remote.dto.order.ShippingLebalURL;
import de.melrefen.data.remote.dto.order.Title;
import de.melrefen.data.remote.dto.order.UpdateBankDataInfo;
import de.melrefen.data.remote.dto.userdata.BankData;
import de.melrefen.databinding.AcceptedPriceItemBinding;
import de.melrefen.databinding.NoteOrderBinding;
import de.melrefen.databinding.OrderInfoItemBinding;
import de.melrefen.databinding.OrderItemsStatusItemBinding;
import de.melrefen.databinding.OrderLabelBinding;
import de.melrefen.databinding.OrderShippingItemBinding;
import de.melrefen.databinding.PaymentDecisionBinding;
import de.melrefen.databinding.PaymentItemBinding;
import de.melrefen.databinding.ReturnDecisionBinding;
import de.melrefen.databinding.TitleBinding;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.StringUtilKt;

import java.util.List;

public class OrderDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks are stored once and handed to holders, either at creation (shipping) or on every
     * bind (bank data, payment and return decisions); the adapter never calls them itself.
     */
    OrderAdapterInteractor.paymentDecisionInteractor paymentDecisionInteractor;
    OrderAdapterInteractor.returnDecisionInteractor returnDecisionInteractor;
    OrderAdapterInteractor.updateBankDateInteractor updateBankDateInteractor;
    OrderAdapterInteractor.changeAddressInteractor changeAddressInteractor;
    /**
     * Held by reference, not copied, so the caller owns the list and must notify the adapter after
     * changing it for the view to catch up.
     */
    List<Object> listItems;

    public OrderDetailsAdapter(List<Object> orderdetailMetaList,
                        OrderAdapterInteractor.updateBankDateInteractor updateBankDateInteractor
            , OrderAdapterInteractor.returnDecisionInteractor returnDecisionInteractor, OrderAdapterInteractor.paymentDecisionInteractor paymentDecisionInteractor, OrderAdapterInteractor.changeAddressInteractor changeAddressInteractor){
        listItems = orderdetailMetaList;
        this.updateBankDateInteractor = updateBankDateInteractor;
        this.returnDecisionInteractor = returnDecisionInteractor;
        this.paymentDecisionInteractor = paymentDecisionInteractor;
        this.changeAddressInteractor = changeAddressInteractor;
    }

    @Override
    public int getItemViewType(int position) {
        // Every entry must be an OrderDetailsMetaInfo or this cast throws ClassCastException, so
        // the data classes cast in onBindViewHolder have to be of that type too.
        OrderDetailsMetaInfo orderDetailsMetaInfo = (OrderDetailsMetaInfo) listItems.get(position);
        if (!ObjectUtil.isNull(orderDetailsMetaInfo) && !ObjectUtil.isNull(orderDetailsMetaInfo.getOrderDetailsViewType())){
            return orderDetailsMetaInfo.getOrderDetailsViewType().getId();

        }
        // A null item or a missing view type yields 0, which matches no case in onCreateViewHolder
        // or onBindViewHolder.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating from the parent's context keeps the parent's theme; attachToRoot is false
        // because RecyclerView attaches the row itself.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            // The shipping holder receives its callback here, once per holder, rather than on each
            // bind like the decision and bank-data rows.
            case 5:
                ViewBinding shippingBinding = OrderShippingItemBinding.inflate(layoutInflater, parent, false);
                viewHolder = new OrderDetailsViewHolders.ShippingViewHolder((OrderShippingItemBinding) shippingBinding, changeAddressInteractor);
                break;
            case 6:
                ViewBinding titleBinding = TitleBinding.inflate(layoutInflater, parent, false);
                viewHolder = new OrderDetailsViewHolders.Title((TitleBinding) titleBinding);
                break;
            case 32:
                ViewBinding orderInfoBinding = OrderInfoItemBinding.inflate(layoutInflater, parent, false);
                viewHolder = new OrderDetailsViewHolders.OrderInfoViewHolder((OrderInfoItemBinding) orderInfoBinding);
                break;
            case 33:
                ViewBinding paymentViewHolder = PaymentItemBinding.inflate(layoutInflater, parent, false);
                viewHolder = new OrderDetailsViewHolders.PaymentViewHolder((PaymentItemBinding) paymentViewHolder);
                break;
            // The bank-data row is inflated as a plain View instead of a generated binding,
            // because its holder binds its own views with ButterKnife.
            case 41:
                View updateBankDataView = layoutInflater.inflate(R.layout.update_bank_data_decision, parent, false);
                viewHolder = new UpdateBankDataViewHolder(updateBankDataView);
                break;

            case 39:
                ViewBinding updateReturnDecisionBinding = ReturnDecisionBinding.inflate(layoutInflater, parent, false);
                viewHolder = new OrderDetailsViewHolders.UpdateReturnDecisionViewHolder((ReturnDecisionBinding) updateReturnDecisionBinding);
                break;
            case 36:
                ViewBinding itemStatusBinding = OrderItemsStatusItemBinding.inflate(layoutInflater, parent, false);
                viewHolder = new OrderDetailsViewHolders.ItemStatusViewHolder((OrderItemsStatusItemBinding) itemStatusBinding);
                break;
            case 40:
                ViewBinding updatePaymentDecisionBinding = PaymentDecisionBinding.inflate(layoutInflater, parent, false);
                viewHolder = new OrderDetailsViewHolders.UpdatePaymentDecisionViewHolder((PaymentDecisionBinding) updatePaymentDecisionBinding);
                break;
            case 38:
                ViewBinding acceptedItemsInfoViewBinding = AcceptedPriceItemBinding.inflate(layoutInflater, parent, false);
                viewHolder = new OrderDetailsViewHolders.AcceptedPriceViewHolder((AcceptedPriceItemBinding) acceptedItemsInfoViewBinding);
                break;
            case 35:
                ViewBinding shippingLabelBinding = OrderLabelBinding.inflate(layoutInflater, parent, false);
                viewHolder = new OrderDetailsViewHolders.ShippingLabelViewHolder((OrderLabelBinding) shippingLabelBinding);
                break;
            case 37:
                ViewBinding emailInfoBinding = NoteOrderBinding.inflate(layoutInflater, parent, false);
                viewHolder = new OrderDetailsViewHolders.EmailViewHolder((NoteOrderBinding) emailInfoBinding);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's recorded view type rather than recomputing it, so each cast
        // below matches the class created for that type in onCreateViewHolder.
        switch (holder.getItemViewType()){
            case 5:
                OrderShippingInfo orderShippingInfo = (OrderShippingInfo) listItems.get(position);
                OrderDetailsViewHolders.ShippingViewHolder tempShippingViewHolder = (OrderDetailsViewHolders.ShippingViewHolder) holder;
                tempShippingViewHolder.bind(orderShippingInfo);
                break;
            case 6:
                Title title = (Title) listItems.get(position);
                String titleText = title.getTitle();
                // When the title text is empty the holder is not bound at all.
                if (!ObjectUtil.isEmpty(titleText)) {
                    ((OrderDetailsViewHolders.Title) holder).bind(titleText);
                }
                break;
            case 32:
                OrderInfo orderInfo = (OrderInfo) listItems.get(position);
                ((OrderDetailsViewHolders.OrderInfoViewHolder) holder).bind(orderInfo);
                break;
            case 33:
                // The payment row takes the bank account, payment decision and accepted price as
                // separate arguments rather than the whole item.
                OrderPaymentInfo orderPaymentInfo = (OrderPaymentInfo) listItems.get(position);
                ((OrderDetailsViewHolders.PaymentViewHolder) holder).bind(orderPaymentInfo.getBankAccount(), orderPaymentInfo.getPaymentDecision(),
                        orderPaymentInfo.getAcceptedPrice());
                break;
            case 41:
                UpdateBankDataInfo updateBankDataInfo = (UpdateBankDataInfo) listItems.get(position);
                UpdateBankDataViewHolder updateBankDataViewHolder = (UpdateBankDataViewHolder) holder;
                // A fresh BankData is built on every bind and written back into the list item, so
                // the holder compares user input against this copy. When the item has no account,
                // an empty BankData replaces the null, giving the holder a non-null object to
                // read.
                BankData bankData =  new BankData();

                    if (!ObjectUtil.isNull(updateBankDataInfo) && !ObjectUtil.isNull(updateBankDataInfo.getBankAccount())) {
                        bankData.setHolder(updateBankDataInfo.getBankAccount().getHolder());
                        // Whitespace is stripped so that a stored number such as "AB12 CDEF"
                        // compares equal in isModified to the same characters typed without
                        // spaces.
                        bankData.setBankAccount(StringUtilKt.removeWhitespaces(updateBankDataInfo.getBankAccount().getBankAccount()));
                        bankData.setBankSortCode(updateBankDataInfo.getBankAccount().getBankSortCode());
                        bankData.setStatus(updateBankDataInfo.getBankAccount().getStatus());
                        bankData.setId(updateBankDataInfo.getBankAccount().getId());
                        bankData.setType(updateBankDataInfo.getBankAccount().getType());
                        bankData.setMarketplace(updateBankDataInfo.getBankAccount().getMarketplace());
                    }

                    // This mutates the shared list item. Rebinding the same position copies the
                    // already stripped copy again, which leaves it unchanged.
                    updateBankDataInfo.setBankAccount(bankData);


                updateBankDataViewHolder.bind( updateBankDataInfo, updateBankDateInteractor );
                break;
            case 36:
                OrderItem orderItem = (OrderItem) listItems.get(position);
                ((OrderDetailsViewHolders.ItemStatusViewHolder) holder).bind(orderItem.getTitle(), orderItem.getPrice(), orderItem.getStatus());
                break;
            case 40:
                PaymentDecisionOptions paymentDecisionOptions = (PaymentDecisionOptions) listItems.get(position);
                ((OrderDetailsViewHolders.UpdatePaymentDecisionViewHolder) holder).bind(paymentDecisionOptions, paymentDecisionInteractor);
                break;
            case 39:
                ReturnDecisionOptions returnDecisionOptions = (ReturnDecisionOptions) listItems.get(position);
                ((OrderDetailsViewHolders.UpdateReturnDecisionViewHolder) holder).bind(returnDecisionOptions, returnDecisionInteractor);
                break;
            case 38:
                AcceptedItemsInfo acceptedItemsInfo = (AcceptedItemsInfo) listItems.get(position);
                ((OrderDetailsViewHolders.AcceptedPriceViewHolder) holder).bind(acceptedItemsInfo);
                break;
            case 35:
                ShippingLebalURL shippingLebalURL = (ShippingLebalURL) listItems.get(position);
                ((OrderDetailsViewHolders.ShippingLabelViewHolder) holder).bind(shippingLebalURL.getUrl());
                break;
        }

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the shared list, read fresh on each call.
        return listItems.size();
    }
}
