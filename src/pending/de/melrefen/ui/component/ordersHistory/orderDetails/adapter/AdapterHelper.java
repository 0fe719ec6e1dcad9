/*
 * Holds the view holders for the rows of an order-details list: section titles, order summary,
 * item status, announced and accepted prices, shipping label, shipping details, payout details, a
 * note row, and the payment and return decision rows. Each constructor calls ButterKnife.bind to
 * fill its @BindView fields, and a later call to the holder's bind fills the row. Amounts are
 * formatted by CurrencyFormatter in the market currency, and strings and drawables come from
 * ResourcesUtil. The two decision holders keep the decision from their last bind and pass the
 * user's choice, as a DecisionRequest, to the interactor given to bind.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.melrefen.R;
import de.melrefen.data.MarketPlaceManager;
import de.melrefen.data.remote.dto.DecisionRequest;
import de.melrefen.data.remote.dto.order.AcceptedItemsInfo;
import de.melrefen.data.remote.dto.order.OrderInfo;
import de.melrefen.data.remote.dto.order.OrderItems;
import de.melrefen.data.remote.dto.order.OrderShippingInfo;
import de.melrefen.data.remote.dto.order.PaymentDecision;
import de.melrefen.data.remote.dto.order.PaymentDecisionOptions;
import de.melrefen.data.remote.dto.order.ReturnDecision;
import de.melrefen.data.remote.dto.order.ReturnDecisionOptions;
import de.melrefen.data.remote.dto.userdata.BankData;
import de.melrefen.utils.CurrencyFormatter;
import de.melrefen.utils.DateUtil;
import de.melrefen.utils.ObjectUtil;
import de.melrefen.utils.ResourcesUtil;
import de.melrefen.utils.Utils;

import java.util.Calendar;

/**
 * Serves only as an enclosing class; the holders are static nested classes, so they keep no
 * reference to an AdapterHelper instance.
 */
public class AdapterHelper {

    // region viewHolders

    static class Title extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTextView;

        public Title(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(String title) {
            titleTextView.setText(title);
        }
    }

    static class OrderInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.order_id_tv)
        TextView orderIDTextView;
        @BindView(R.id.order_estimation_tv)
        TextView orderEstimationTextView;
        @BindView(R.id.order_accepted_tv)
        TextView orderAcceptedTextView;
        @BindView(R.id.order_status_tv)
        TextView orderStatusTextView;

        public OrderInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * String.valueOf turns whatever the id getter returns into text. The two totals and the
         * status are shown exactly as OrderInfo returns them, with no currency formatting here.
         */
        void bind(OrderInfo orderInfo) {
            orderIDTextView.setText(String.valueOf(orderInfo.getOrderId()));
            orderEstimationTextView.setText(orderInfo.getTotalAnnouncedValue());
            orderAcceptedTextView.setText(orderInfo.getTotalAcceptedValue());
            orderStatusTextView.setText(orderInfo.getOrderStatus());
        }
    }

    static class emailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.note_tv)
        TextView noteTextView;

        public emailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind(String note) {
        }
    }

    static class ItemStatusViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name_tv)
        TextView itemNameTextView;
        @BindView(R.id.item_price_tv)
        TextView itemPriceTextView;
        @BindView(R.id.status_iv)
        ImageView itemStatusImageView;

        public ItemStatusViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Formats itemPrice through CurrencyFormatter in the market's currency and picks the
         * status icon by comparing itemStatus with the OrderItems status keys.
         */
        void bind(String itemTitle, String itemPrice, String itemStatus) {
            itemNameTextView.setText(itemTitle);
            //The currency in Order details is always the currency of the market, not the buyback price currency
            itemPriceTextView.setText(CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(itemPrice, false));
            // Accepted and paid items both get the accept icon and pending items the clock icon.
            // Any other key, null included, falls through to the close icon. The constant is the
            // receiver of equals, so a null status does not throw.
            if (OrderItems.ACCEPTED.getStatusKey().equals(itemStatus) || OrderItems.PAID.getStatusKey().equals(itemStatus)) {
                itemStatusImageView.setImageDrawable(ResourcesUtil.INSTANCE.getDrawableById(R.drawable.ic_accept));
            } else if (OrderItems.PENDING.getStatusKey().equals(itemStatus)) {
                itemStatusImageView.setImageDrawable(ResourcesUtil.INSTANCE.getDrawableById(R.drawable.ic_access_time_list));
            } else {
                itemStatusImageView.setImageDrawable(ResourcesUtil.INSTANCE.getDrawableById(R.drawable.ic_close));
            }
        }
    }

    static class AcceptedPriceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_estimation_tv)
        TextView orderEstimationTextView;
        @BindView(R.id.order_accepted_tv)
        TextView orderAcceptedTextView;

        public AcceptedPriceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both values are set as AcceptedItemsInfo returns them, without the market-currency
         * formatting the item price gets.
         */
        void bind(AcceptedItemsInfo itemPrice) {
            orderEstimationTextView.setText(itemPrice.getAnnouncedValue());
            orderAcceptedTextView.setText(itemPrice.getAcceptedValue());
        }
    }

    static class ShippingLabelViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.order_shipping_Label)
        TextView orderShippinglabel;

        public ShippingLabelViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only a click handler is attached here; the label's text comes from the layout. The
         * lambda captures the link, so rebinding a recycled holder replaces the listener with one
         * for the new link.
         */
        void bind(String shippingLabelLink) {
            orderShippinglabel.setOnClickListener(v -> {

                // Starts an ACTION_VIEW intent for the link from the label's own context, so the
                // system picks the app that handles the URI.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(shippingLabelLink));
                orderShippinglabel.getContext().startActivity(browserIntent);
            });
        }
    }

    static class ShippingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.provider_label)
        TextView shippingProviderNameTextView;
        @BindView(R.id.number_of_packages)
        TextView packetNumbersTextView;
        @BindView(R.id.arrow)
        ImageView nextArrow;
        @BindView(R.id.parent)
        RelativeLayout parentLayout;
        @BindView(R.id.pickup_date)
        TextView pickupDate;

        // field of the interface
        private OrderAdapterInteractor.changeAddressInteractor changeAddressInteractor;

        /**
         * Unlike the other holders, this one receives its interactor at construction, so every
         * bind of a recycled holder uses that same interactor.
         */
        public ShippingViewHolder(View itemView, OrderAdapterInteractor.changeAddressInteractor changeAddressInteractor) {
            super(itemView);
            this.changeAddressInteractor = changeAddressInteractor;
            ButterKnife.bind(this, itemView);
        }

        void bind(OrderShippingInfo shippingInfo) {

            // The string resource is used as a format pattern, with the label count as its one
            // argument.
            String numberOfPackages = ResourcesUtil.INSTANCE.getString(R.string.shipping_number_of_packages);
            numberOfPackages = String.format(numberOfPackages, shippingInfo.getLabelCount());

            shippingProviderNameTextView.setText(shippingInfo.getLogisticName());
            packetNumbersTextView.setText(numberOfPackages);
            // The pickup line is shown only when both the pickup object and its date exist;
            // otherwise it is set to GONE so it takes no space. The pickup is null-checked first
            // so getPickupDate is never called on null.
            if (!ObjectUtil.isNull(shippingInfo.getPickup()) && !ObjectUtil.isNull(shippingInfo.getPickup().getPickupDate())) {

                // DateUtil parses the server value into a Calendar and then reformats it for
                // display.
                Calendar pickupCalendar = DateUtil.INSTANCE.getDateFromServerValue(shippingInfo.getPickup().getPickupDate());
                String formatedDate = DateUtil.INSTANCE.parseDateToPickUpFormat(pickupCalendar);

                // A time window is appended on a second line only when both getFrom and getUtil
                // are present. For example, values 08:00 and 12:00 give the date followed by a
                // newline and "(08:00 - 12:00)".
                if (!ObjectUtil.isNull(shippingInfo.getPickup().getFrom()) && !ObjectUtil.isNull(shippingInfo.getPickup().getUtil())) {
                    formatedDate = String.format("%s\n(%s - %s)", formatedDate, shippingInfo.getPickup().getFrom(), shippingInfo.getPickup().getUtil());
                }

                pickupDate.setText(formatedDate);
                pickupDate.setVisibility(View.VISIBLE);

            } else {
                pickupDate.setVisibility(View.GONE);
            }

            // The arrow's visibility is read from the interactor on every bind, while the parent's
            // click listener is attached even when the arrow is hidden.
            nextArrow.setVisibility(changeAddressInteractor.showNextArrow() ? View.VISIBLE : View.GONE);
            parentLayout.setOnClickListener(v -> changeAddressInteractor.navigateToChangeAddress());

        }
    }

    static class PaymentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.account_owner_name_tv)
        TextView accountHolderTextView;
        @BindView(R.id.iban_tv)
        TextView iabnTextView;
        @BindView(R.id.bonus_value_tv)
        TextView bonusTextView;
        @BindView(R.id.iban_title_tv)
        TextView iabnTitleTextView;
        @BindView(R.id.bank_account_layout)
        ConstraintLayout bankAccount;
        @BindView(R.id.bank_holder_layout)
        ConstraintLayout bankholder;
        @BindView(R.id.payout_layout)
        ConstraintLayout payoutLayout;


        public PaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * Picks what the payout section shows from the decision, the bank data and the payout
         * value. The branches are tried in order and only the first match applies; if none
         * matches, the blocks keep the visibility they already had.
         */
        void bind(BankData bankData, PaymentDecision paymentDecision, String PayoutValue) {
            // The account-number title replaces the IBAN title only when the current marketplace
            // name equals this literal; every other marketplace gets the IBAN title.
            if ("melrefen_uk".equals(MarketPlaceManager.Companion.getInstance().getCurrentMarketPlace().getMarketplaceName())) {
                iabnTitleTextView.setText(R.string.bank_account_number);
            } else {
                iabnTitleTextView.setText(R.string.iban);
            }

            // First case: a decision exists but its decision value is still empty, and the bank
            // data is present and not marked invalid. The bank details are shown and the payout
            // block is hidden.
            if (!ObjectUtil.isNull(paymentDecision) && ObjectUtil.isEmpty(paymentDecision.getDecision()) && !ObjectUtil.isNull(bankData) && !bankData.getStatus().equals("invalid")) {
                setBankHolderAndBankData(bankData);
                payoutLayout.setVisibility(View.GONE);

            } else if (ObjectUtil.isNull(paymentDecision) && !ObjectUtil.isNull(bankData) && !bankData.getStatus().equals("invalid")) {
                // Second case: there is no decision object and the bank data is usable. The bank
                // details are shown, plus the payout block if the value is non-empty.
                setBankHolderAndBankData(bankData);
                setPayOutValue(PayoutValue);

            } else if (!ObjectUtil.isNull(paymentDecision) && (paymentDecision.getDecision().equals(PaymentDecision.Companion.getUser_money()) || paymentDecision.getDecision().equals(PaymentDecision.Companion.getAuto_money())) && !ObjectUtil.isNull(bankData) && bankData.getStatus().equals("valid")) {
                // Third case: the decision is one of the two money choices and the bank status is
                // exactly "valid", which is stricter than the not-invalid test above. The bank
                // details and the payout are shown.
                setBankHolderAndBankData(bankData);
                setPayOutValue(PayoutValue);

            } else if (!ObjectUtil.isNull(paymentDecision) && paymentDecision.getDecision().equals(PaymentDecision.Companion.getUser_bonus())) {

                // Fourth case, a bonus decision, which ignores bankData. Both bank blocks are
                // hidden, and the text becomes the formatted bonus, a space, and the user_bonus
                // label; a bonus of 12.5 shows its market-formatted price followed by that label.
                String BonusValue = CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(paymentDecision.getBonusValue(), false);
                bankAccount.setVisibility(View.GONE);
                bankholder.setVisibility(View.GONE);
                BonusValue = String.format("%s %s", BonusValue, ResourcesUtil.INSTANCE.getString(R.string.user_bonus));
                bonusTextView.setText(BonusValue);
                payoutLayout.setVisibility(View.VISIBLE);
            }

        }

        void setBankHolderAndBankData(BankData bankData) {
            accountHolderTextView.setText(bankData.getHolder());
            // Uses the account number when it is present and the sort code only when the account
            // is empty; formatIBAN then formats whichever was chosen.
            String accountNumberOrIban = ObjectUtil.isEmpty(bankData.getBankAccount()) ? bankData.getBankSortCode() : bankData.getBankAccount();
            accountNumberOrIban = Utils.INSTANCE.formatIBAN(accountNumberOrIban);
            iabnTextView.setText(accountNumberOrIban);
        }

        void setPayOutValue(String PayoutValue) {
            // A payout that ObjectUtil reports as empty hides the whole payout block rather than
            // showing a blank amount. Otherwise the text is the market-formatted price, a space,
            // and the user_money label.
            if (!ObjectUtil.isEmpty(PayoutValue)) {
                payoutLayout.setVisibility(View.VISIBLE);
                PayoutValue = String.format("%s %s", CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(PayoutValue, false), ResourcesUtil.INSTANCE.getString(R.string.user_money));
                bonusTextView.setText(PayoutValue);
            } else {
                payoutLayout.setVisibility(View.GONE);
            }

        }
    }

    static class UpdatePaymentDecisionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_with_bonus)
        LinearLayout withBonusView;
        @BindView(R.id.ll_cash_payment)
        LinearLayout cashView;
        @BindView(R.id.rb_with_bonus)
        TextView vocherText;
        @BindView(R.id.txt_bonus_code_percentage)
        TextView bonusPercentageText;
        @BindView(R.id.txt_bonus_code_value)
        TextView bonusValue;
        @BindView(R.id.payment_value_txt)
        TextView cashValueTextView;
        @BindView(R.id.btn_decision)
        TextView btnDecision;
        @BindView(R.id.rb_with_bonus_code)
        RadioButton bonuceRadioButton;
        @BindView(R.id.rb_cash_payment)
        RadioButton cashRadioButton;

        // field of the interface
        OrderAdapterInteractor.paymentDecisionInteractor paymentDecisionInteractor;
        /**
         * The decision that the submit button acts on. Only bind assigns it, and it keeps its
         * value across later binds of this holder.
         */
        PaymentDecision paymentDecision;


        /**
         * Unlike the shipping holder, this holder receives its interactor through each bind call,
         * not at construction.
         */
        public UpdatePaymentDecisionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        void bind(PaymentDecisionOptions paymentDecisionOptions, OrderAdapterInteractor.paymentDecisionInteractor paymentDecisionInteractor) {
            this.paymentDecisionInteractor = paymentDecisionInteractor;
            // A decision is taken only when the options list has exactly one entry. With zero or
            // several entries the field keeps its earlier value, which is null on a fresh holder.
            if (paymentDecisionOptions.getPaymentDecisions().size() == 1) {
                paymentDecision = paymentDecisionOptions.getPaymentDecisions().get(0);
            }

            // The decision button stays grey and unclickable until a radio button is checked. A
            // recycled holder whose radio button is still checked therefore keeps the button
            // enabled.
            if (!cashRadioButton.isChecked() && !bonuceRadioButton.isChecked()) {
                disableClick();
            } else {
                enableClick();
            }

            // With no decision stored, bind returns after updating the button, and the option
            // texts keep whatever they showed before.
            if (ObjectUtil.isNull(paymentDecision)) {
                return;
            }

            // The voucher text is a format pattern filled with the market-formatted bonus value.
            String genrateVocherText = ResourcesUtil.INSTANCE.getString(R.string.medimops_voucher_plus_bonus);
            genrateVocherText = String.format(genrateVocherText, CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(paymentDecision.getBonusValue(), false));

            String bonusPercentage = String.valueOf(paymentDecision.getBonusPercentage());
            // The percentage is inserted with a plain replace of "%s" rather than String.format,
            // which replaces every occurrence; a percentage of 10 turns each "%s" in the resource
            // into "10".
            bonusPercentage = ResourcesUtil.INSTANCE.getString(R.string.bonus_percentage).replace("%s", bonusPercentage);


            // The bonus and payout values are formatted separately for their two option rows.
            String bonusValue = CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(paymentDecision.getBonusValue(), false);
            String cashValue = CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(paymentDecision.getPayoutValue(), false);

            vocherText.setText(genrateVocherText);
            bonusPercentageText.setText(bonusPercentage);
            this.bonusValue.setText(bonusValue);
            cashValueTextView.setText(cashValue);
        }

        private void enableClick() {
            btnDecision.setBackground(ResourcesUtil.INSTANCE.getDrawableById(R.drawable.orange_btn));
            btnDecision.setClickable(true);
        }

        private void disableClick() {
            btnDecision.setBackground(ResourcesUtil.INSTANCE.getDrawableById(R.drawable.gray_rectangle));
            btnDecision.setClickable(false);
        }

        /**
         * The two options are kept exclusive here rather than by a radio group: choosing one
         * unchecks the other and enables the decision button.
         */
        private void checkCashPayment() {
            enableCashPayment(true);
            enableBonus(false);
            enableClick();
        }

        private void checkBonusPayment() {
            enableCashPayment(false);
            enableBonus(true);
            enableClick();
        }

        private void enableCashPayment(boolean isCheck) {
            cashRadioButton.setChecked(isCheck);
        }

        private void enableBonus(boolean isCheck) {
            bonuceRadioButton.setChecked(isCheck);
        }

        @OnClick({R.id.btn_decision, R.id.ll_with_bonus, R.id.ll_cash_payment})
        public void onClick(View view) {
            // The binding's debounced listeners deliver all three clicks here, and each is
            // dispatched by view id.
            switch (view.getId()) {

                case R.id.btn_decision:// clicks on decision button
                    onSubmitDecisionClicked();
                    break;

                case R.id.ll_cash_payment:// clicks on pay by cash
                    checkCashPayment();
                    break;

                case R.id.ll_with_bonus:// clicks on pay by bonus
                    checkBonusPayment();
                    break;

            }
        }

        private void onSubmitDecisionClicked() {
            // Submits only when exactly one radio button is checked, sending "money" for cash or
            // "bonus" for the voucher, with the stored decision's id. If neither or both are
            // checked, nothing is sent.
            if (cashRadioButton.isChecked() && !bonuceRadioButton.isChecked()) {//send decision cash
                paymentDecisionInteractor.onSubmitDecisionClicked(paymentDecision.getId(), new DecisionRequest("money"));

            } else if (bonuceRadioButton.isChecked() && !cashRadioButton.isChecked()) {//send decision bonus
                paymentDecisionInteractor.onSubmitDecisionClicked(paymentDecision.getId(), new DecisionRequest("bonus"));
            }
        }

    }

    static class UpdateReturnDecisionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.return_cost_txt)
        TextView returnCostTextView;
        @BindView(R.id.btn_donot_send_back)
        Button trashButton;
        @BindView(R.id.btn_send_back)
        Button returnBackButton;

        // field of the interface
        OrderAdapterInteractor.returnDecisionInteractor returnDecisionInteractor;
        ReturnDecisionOptions returnDecisionOptions;
        /**
         * Its id is what both buttons send. It stays from an earlier bind if a later bind's
         * options list does not hold exactly one entry.
         */
        ReturnDecision returnDecision;

        public UpdateReturnDecisionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * As in the payment holder, the return decision is set only for a single-entry list, and
         * the fee is read from it right after when one is set.
         */
        void bind(ReturnDecisionOptions returnDecisionOptions, OrderAdapterInteractor.returnDecisionInteractor returnDecisionInteractor) {
            this.returnDecisionInteractor = returnDecisionInteractor;
            this.returnDecisionOptions = returnDecisionOptions;
            if (returnDecisionOptions.getReturnDecisions().size() == 1) {
                returnDecision = returnDecisionOptions.getReturnDecisions().get(0);
            }
            if (ObjectUtil.isNull(returnDecision)) {
                return;
            }

            // The fee is formatted in the market currency and inserted as the single argument of
            // the sendback_cost pattern.
            String shippingPrice = returnDecision.getShippingFee();
            shippingPrice = CurrencyFormatter.INSTANCE.getPriceAccordingToMarket(shippingPrice, false);

            String sendBackCost = String.format(ResourcesUtil.INSTANCE.getString(R.string.sendback_cost), shippingPrice);
            returnCostTextView.setText(sendBackCost);

        }

        @OnClick({R.id.btn_donot_send_back, R.id.btn_send_back})
        public void onClick(View view) {
            // Each button sends its own decision value, "trash" or "return", with the stored
            // decision's id, through its own interactor method.
            switch (view.getId()) {

                case R.id.btn_donot_send_back:// trash items
                    returnDecisionInteractor.trashItems(returnDecision.getId(), new DecisionRequest("trash"));
                    break;

                case R.id.btn_send_back:// send items back
                    returnDecisionInteractor.sendBackItems(returnDecision.getId(), new DecisionRequest("return"));
                    break;

            }
        }
    }

    // endregion


}
