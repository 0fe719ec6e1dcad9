/*
 * Binds each row type of an order-details RecyclerView list to its order data. Each nested holder
 * takes one order DTO, or a few, and writes it into its own generated view binding. The payment
 * row picks which bank and payout layouts to show from the payment decision and the bank status.
 * The payment-decision and return-decision rows keep their choice in the row's widgets and pass
 * the choice to an adapter interactor. The return-decision texts are read from Firebase Remote
 * Config at bind or click time and can open modal dialogs.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import de.melrefen.R
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.remote.dto.DecisionRequest
import de.melrefen.data.remote.dto.ReturnDecisionRequest
import de.melrefen.data.remote.dto.order.AcceptedItemsInfo
import de.melrefen.data.remote.dto.order.OrderInfo
import de.melrefen.data.remote.dto.order.OrderItem
import de.melrefen.data.remote.dto.order.OrderShippingInfo
import de.melrefen.data.remote.dto.order.PaymentDecision
import de.melrefen.data.remote.dto.order.PaymentDecisionOptions
import de.melrefen.data.remote.dto.order.ReturnDecision
import de.melrefen.data.remote.dto.order.ReturnDecisionOptions
import de.melrefen.data.remote.dto.userdata.BankData
import de.melrefen.databinding.AcceptedPriceItemBinding
import de.melrefen.databinding.DialogReturnDecisionAdditionalInfoBinding
import de.melrefen.databinding.NoteOrderBinding
import de.melrefen.databinding.OrderInfoItemBinding
import de.melrefen.databinding.OrderItemsStatusItemBinding
import de.melrefen.databinding.OrderLabelBinding
import de.melrefen.databinding.OrderShippingItemBinding
import de.melrefen.databinding.PaymentDecisionBinding
import de.melrefen.databinding.PaymentItemBinding
import de.melrefen.databinding.ReturnDecisionBinding
import de.melrefen.databinding.TitleBinding
import de.melrefen.tracking.FirebaseABConfig
import de.melrefen.ui.component.staticPages.StaticPagesActivity
import de.melrefen.utils.CurrencyFormatter
import de.melrefen.utils.DateUtil
import de.melrefen.utils.Utils

/**
 * Groups the holders only; the outer class holds no state, and each nested holder is built and
 * bound separately by the adapter.
 */
class OrderDetailsViewHolders {

    class Title(private val binding: TitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String) = with(binding) {
            titleTv.text = title
        }

    }

    class OrderInfoViewHolder(private val binding: OrderInfoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(orderInfo: OrderInfo) = with(binding) {
            orderIdTv.text = orderInfo.orderId.toString()
            orderEstimationTv.text = orderInfo.totalAnnouncedValue
            // The top-article row is hidden when the bonus is null or an empty string; otherwise
            // its value is shown as the server sent it.
            orderInfo.topArticleBonus.apply {
                if (isNullOrEmpty()) {
                    topArticleLayout.visibility = View.GONE
                } else {
                    topArticleBonusValueTv.text = orderInfo.topArticleBonus
                }
            }
            orderAcceptedTv.text = orderInfo.totalAcceptedValue
            orderStatusTv.text = orderInfo.orderStatus
        }
    }

    class PaymentViewHolder(private val binding: PaymentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The first branch that matches wins. An empty-string decision with usable bank data shows
         * the bank without a payout. No decision shows the bank plus the accepted price. A money
         * decision needs status exactly "valid". A bonus decision hides the bank layouts. If no
         * branch matches, only the IBAN title is set.
         */
        fun bind(
            bankData: BankData?,
            paymentDecision: PaymentDecision?,
            acceptedPrice: String?
        ) = with(binding) {
            ibanTitleTv.setText(R.string.iban)
            // The decision must be present but an empty string here; the status test rejects only
            // "invalid", so an unknown or null status still passes.
            if (paymentDecision?.decision != null && paymentDecision.decision?.isEmpty() == true && bankData != null && bankData.status != "invalid") {
                setBankHolderAndBankData(bankData)
                payoutLayout.visibility = View.GONE
            } else if (paymentDecision == null && bankData != null && bankData.status != "invalid") {
                setBankHolderAndBankData(bankData)
                setPayOutValue(acceptedPrice)
            } else if ((paymentDecision?.decision == "user_money" || paymentDecision?.decision == "auto_money") && bankData?.status == "valid") {
                setBankHolderAndBankData(bankData)
                setPayOutValue(acceptedPrice)
            } else if (paymentDecision?.decision == "user_bonus") {
                val bonusValue =
                    CurrencyFormatter.getPriceAccordingToMarket(paymentDecision?.bonusValue!!, false)
                bankAccountLayout.visibility = View.GONE
                bankHolderLayout.visibility = View.GONE
                bonusValueTv.text = String.format(
                    "%s %s", bonusValue, itemView.context.getString(R.string.user_bonus)
                )
                payoutLayout.visibility = View.VISIBLE
            }

        }

        private fun setBankHolderAndBankData(bankData: BankData?) = with(binding) {
            accountOwnerNameTv.text = bankData?.holder
            // An empty bankAccount is turned into null, so the sort code is used instead. If both
            // are null the IBAN field ends up as an empty string rather than "null".
            val ibanValue =
                (bankData?.bankAccount?.ifEmpty { null } ?: bankData?.bankSortCode)?.let { Utils.formatIBAN(it) }
                    ?: ""
            ibanTv.text = ibanValue
        }

        /**
         * Receives the accepted price from bind. With null or empty input the payout row is
         * hidden; otherwise it shows the market-formatted price followed by the user_money label.
         */
        private fun setPayOutValue(paymentDecision: String?) = with(binding) {
            if (paymentDecision.isNullOrEmpty()) payoutLayout.visibility = View.GONE else {
                payoutLayout.visibility = View.VISIBLE
                bonusValueTv.text =
                    String.format(
                        "%s %s",
                        CurrencyFormatter.getPriceAccordingToMarket(paymentDecision, false),
                        itemView.context.getString(R.string.user_money)
                    )
            }
        }

    }

    class ShippingViewHolder(
        private val binding: OrderShippingItemBinding,
        private val changeAddressInteractor: OrderAdapterInteractor.changeAddressInteractor
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(shippingInfo: OrderShippingInfo) = with(binding) {

            providerLabel.text = shippingInfo.logisticName
            numberOfPackages.text =
                itemView.context.getString(R.string.shipping_number_of_packages, shippingInfo.labelCount)
            // Set only inside the let below, so the pickup line stays hidden whenever the server
            // gives no pickup date.
            var isShow = false
            pickupDate.apply {
                shippingInfo.pickup?.pickupDate?.let {
                    isShow = true
                    val pickupDateFormatted = DateUtil.getDateFromServerValue(it)
                    val pickupDateDisplayedValue = DateUtil.parseDateToPickUpFormat(pickupDateFormatted)

                    val from = shippingInfo.pickup?.from
                    val until = shippingInfo.pickup?.until

                    // The time window is appended only when both bounds exist, giving "date\n(from
                    // - until)". If either bound is missing, only the formatted date is shown.
                    text = if (from != null && until != null)
                        String.format(
                            "%s\n(%s - %s)",
                            pickupDateDisplayedValue,
                            from,
                            until
                        )
                    else pickupDateDisplayedValue
                }
            }
            pickupDate.visibility = if (isShow) View.VISIBLE else View.GONE
            // Whether the arrow shows is up to the interactor, but the click listener below is
            // attached either way, so the row always navigates.
            arrow.visibility =
                if (changeAddressInteractor.showNextArrow()) View.VISIBLE else View.GONE
            parent.setOnClickListener {
                changeAddressInteractor.navigateToChangeAddress()
            }
        }
    }

    /**
     * Has no bind method; the note layout is shown as inflated.
     */
    class EmailViewHolder(binding: NoteOrderBinding) : RecyclerView.ViewHolder(binding.root)

    class ItemStatusViewHolder(private val binding: OrderItemsStatusItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(itemName: String?, itemPrice: String, itemStatus: OrderItem.Status) =
            with(binding) {
                itemNameTv.text = itemName.orEmpty()
                itemPriceTv.text = CurrencyFormatter.getPriceAccordingToMarket(itemPrice, false)
                // The when is used as an expression over the enum, so it must cover every status.
                // A new OrderItem.Status value needs a branch here before this compiles.
                statusIv.setImageResource(
                    when (itemStatus) {
                        OrderItem.Status.PENDING -> R.drawable.ic_access_time_list
                        OrderItem.Status.ACCEPTED, OrderItem.Status.PAID -> R.drawable.ic_accept
                        OrderItem.Status.AUTO_CANCELED, OrderItem.Status.USER_CANCELED, OrderItem.Status.REJECTED,
                        OrderItem.Status.TRASHED, OrderItem.Status.DONATED, OrderItem.Status.RETURNED ->
                            R.drawable.ic_close
                    }
                )
            }
    }

    class ShippingLabelViewHolder(private val binding: OrderLabelBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(url: String) = with(binding) {
            // Opens the label URL with ACTION_VIEW, so the device chooses which app shows it.
            orderShippingLabel.setOnClickListener {
                val pdfIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                itemView.context.startActivity(pdfIntent)
            }
        }
    }

    class AcceptedPriceViewHolder(private val binding: AcceptedPriceItemBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        fun bind(orderInfo: AcceptedItemsInfo) = with(binding) {
            orderEstimationTv.text = orderInfo.announcedValue
            orderAcceptedTv.text = orderInfo.acceptedValue
        }
    }

    class UpdatePaymentDecisionViewHolder(
        private val binding: PaymentDecisionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            paymentDecisionOptions: PaymentDecisionOptions,
            paymentDecisionInteractor: OrderAdapterInteractor.paymentDecisionInteractor
        ) = with(binding) {

            val paymentDecision = paymentDecisionOptions.paymentDecision

            // Reads the radio buttons as they are at bind time. bind never resets them, so the
            // button starts enabled only if a choice is already checked.
            val paymentIsEnable =
                rbCashPayment.isChecked
                        ||
                        rbWithBonusCode.isChecked

            enableClick(paymentIsEnable)

            rbWithBonus.text = itemView.context.getString(
                R.string.medimops_voucher_plus_bonus, "${paymentDecision.bonusPercentage}"
            )
            // A null bonus percentage is shown as an empty string in this field.
            txtBonusCodePercentage.text = itemView.context.getString(
                R.string.bonus_percentage, "${paymentDecision.bonusPercentage ?: ""}"
            )
            // Both bonusValue and payoutValue must be non-null; the !! throws otherwise.
            txtBonusCodeValue.text =
                CurrencyFormatter.getPriceAccordingToMarket(paymentDecision.bonusValue!!, false)
            paymentValueTxt.text =
                CurrencyFormatter.getPriceAccordingToMarket(paymentDecision.payoutValue!!, false)

            // The choice is read from the radio buttons at click time, not from the state seen
            // during bind.
            btnDecision.setOnClickListener {
                onSubmitDecisionClicked(
                    paymentDecision, paymentDecisionInteractor
                )
            }

            // Tapping a whole option row checks its radio button and clears the other one through
            // the check methods below, so the two choices stay mutually exclusive.
            llWithBonus.setOnClickListener {
                checkBonusPayment()
            }
            llCashPayment.setOnClickListener {
                checkCashPayment()
            }
        }

        /**
         * Background and clickability change together, so a grey button never submits.
         */
        private fun enableClick(isEnable: Boolean) = with(binding) {
            btnDecision.setBackgroundResource(
                if (isEnable) R.drawable.orange_btn
                else R.drawable.gray_rectangle
            )
            btnDecision.isClickable = isEnable
        }

        /**
         * Checks cash, clears bonus and enables submit; checkBonusPayment below does the opposite
         * selection.
         */
        private fun checkCashPayment() {
            enableCashPayment(true)
            enableBonus(false)
            enableClick(true)
        }

        private fun checkBonusPayment() {
            enableCashPayment(false)
            enableBonus(true)
            enableClick(true)
        }

        private fun enableCashPayment(check: Boolean) = with(binding) {
            rbCashPayment.isChecked = check
        }

        private fun enableBonus(check: Boolean) = with(binding) {
            rbWithBonusCode.isChecked = check
        }

        private fun onSubmitDecisionClicked(
            paymentDecision: PaymentDecision,
            interactor: OrderAdapterInteractor.paymentDecisionInteractor
        ) = with(binding) {
            // A request is sent only when exactly one option is checked: "money" for cash, "bonus"
            // for bonus code. With neither checked, the click does nothing.
            if (rbCashPayment.isChecked && rbWithBonusCode.isChecked.not()) {
                interactor.onSubmitDecisionClicked(DecisionRequest("money"))
            } else if (rbWithBonusCode.isChecked && rbCashPayment.isChecked.not()) {
                interactor.onSubmitDecisionClicked(DecisionRequest("bonus"))
            }
        }
    }

    class UpdateReturnDecisionViewHolder(
        private val binding: ReturnDecisionBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            returnDecisionOptions: ReturnDecisionOptions,
            returnDecisionInteractor: OrderAdapterInteractor.returnDecisionInteractor
        ) {

            // The top description shows the remote text with the learn-more string as its
            // clickable part; clicking it opens the matching modal text.
            binding.apply {
                csvReturnDecisionDesc.setSpannableText(
                    getRefinedReturnDecisionString("return_decision_page_text_top").orEmpty(),
                    itemView.context.getString(R.string.learn_more)
                )
                csvReturnDecisionDesc.setSpanTextClickListener {
                    openDialog(itemView.context,
                        getRefinedReturnDecisionString("modal_info_text_top")
                            .orEmpty(),
                        null)
                }
                // Wires the three option buttons. Only option 3 needs the return decision, because
                // its texts embed the shipping fee.
                bindOption1(binding, returnDecisionInteractor)
                bindOption2(binding, returnDecisionInteractor)
                bindOption3(binding, returnDecisionOptions.returnDecision, returnDecisionInteractor)
                // Collapsing hides the coverage text and returns early, so the remote text is
                // fetched and set only when the section expands.
                esivReturnCoverage.setOnClickListener {
                    esivReturnCoverage.isExpanded = !esivReturnCoverage.isExpanded
                    csvReturnCoverageDesc.visibility =
                        if (esivReturnCoverage.isExpanded) View.VISIBLE else View.GONE
                    if (!esivReturnCoverage.isExpanded) return@setOnClickListener
                    csvReturnCoverageDesc.setSpannableText(
                        getRefinedReturnDecisionString(
                            "return_decision_page_text_bottom").orEmpty(),
                        itemView.context.getString(R.string.learn_more)
                    )
                }

                csvReturnCoverageDesc.setSpanTextClickListener {
                    openDialog(itemView.context,
                        getRefinedReturnDecisionString("modal_info_text_bottom")
                            .orEmpty(),
                        null)
                }
            }

        }

        private fun bindOption1(optionBinding: ReturnDecisionBinding,
                                interactor: OrderAdapterInteractor.returnDecisionInteractor) {

            optionBinding.apply {
                btnOption1.setOnClickListener {
                    interactor.updateReturnDecision(ReturnDecisionRequest(
                        ReturnDecision.Decision.USER_DONATION))
                }
                // When expanded, the option's remote text is shown with learn-more as its span.
                // When collapsed, only the learn-more string is shown, with a null span.
                esivLearnMoreOption1.setOnClickListener {
                    esivLearnMoreOption1.isExpanded = !esivLearnMoreOption1.isExpanded
                    csvLearnMoreOption1.setSpannableText(
                        if (esivLearnMoreOption1.isExpanded) getRefinedReturnDecisionString(
                            "return_decision_page_text_option_1").orEmpty()
                        else itemView.context.getString(R.string.learn_more),
                        if (esivLearnMoreOption1.isExpanded) itemView.context.getString(R.string.learn_more)
                        else null
                    )
                }
                // Options 1 and 2 pass learn_more as the dialog's span text; the top, bottom and
                // option-3 dialogs pass null.
                csvLearnMoreOption1.setSpanTextClickListener {
                    openDialog(itemView.context,
                        getRefinedReturnDecisionString("modal_info_text_option_1")
                            .orEmpty(),
                        R.string.learn_more
                    )
                }
            }
        }

        private fun bindOption2(optionBinding: ReturnDecisionBinding,
                                interactor: OrderAdapterInteractor.returnDecisionInteractor) {

            optionBinding.apply {

                esivLearnMoreOption2.setOnClickListener {
                    esivLearnMoreOption2.isExpanded = !esivLearnMoreOption2.isExpanded
                    csvLearnMoreOption2.setSpannableText(
                        if (esivLearnMoreOption2.isExpanded) getRefinedReturnDecisionString(
                            "return_decision_page_text_option_2").orEmpty()
                        else itemView.context.getString(R.string.learn_more),
                        if (esivLearnMoreOption2.isExpanded) itemView.context.getString(R.string.learn_more)
                        else null
                    )
                }
                csvLearnMoreOption2.setSpanTextClickListener {
                    openDialog(itemView.context,
                        getRefinedReturnDecisionString("modal_info_text_option_2")
                            .orEmpty(),
                        R.string.learn_more
                    )
                }
                btnOption2.setOnClickListener {
                    interactor.updateReturnDecision(ReturnDecisionRequest(
                        ReturnDecision.Decision.USER_TRASH))
                }
            }

        }

        private fun bindOption3(optionBinding: ReturnDecisionBinding,
                                returnDecision: ReturnDecision,
                                interactor: OrderAdapterInteractor.returnDecisionInteractor) {
            // The fee is converted to a double and then truncated toward zero, so 4.9 becomes 4
            // before it is put into the texts.
            val shippingFee = returnDecision.shippingFee.toDouble().toInt()
            // Uses the holder's own binding, the same object bind passes in as optionBinding.
            binding.apply {
                esivLearnMoreOption3.setOnClickListener {
                    esivLearnMoreOption3.isExpanded = !esivLearnMoreOption3.isExpanded
                    csvLearnMoreOption3.setSpannableText(
                        if (esivLearnMoreOption3.isExpanded) getRefinedReturnDecisionString(
                            "return_decision_page_text_option_3").orEmpty().let {
                            // The remote text itself is the format pattern and the truncated fee
                            // is its argument. An empty remote value gives an empty result.
                            String.format(
                                it,
                                shippingFee
                            )
                        } else itemView.context.getString(R.string.learn_more),
                        if (esivLearnMoreOption3.isExpanded) itemView.context.getString(R.string.learn_more)
                        else null
                    )
                }
                csvLearnMoreOption3.setSpanTextClickListener {
                    openDialog(itemView.context,
                        getRefinedReturnDecisionString("modal_info_text_option_3")
                            .orEmpty().let {
                                String.format(
                                    it,
                                    shippingFee
                                )
                            },
                        null)
                }
                btnOption3.setOnClickListener {
                    interactor.updateReturnDecision(ReturnDecisionRequest(
                        ReturnDecision.Decision.USER_RETURN))
                }
            }
        }

        /**
         * Builds a new non-cancelable dialog on every call, so only the OK button or a successful
         * span click closes it.
         */
        private fun openDialog(context: Context, plainString: String, spanStringId: Int?) {
            val dialog = AlertDialog.Builder(context).create()
            val binding = DialogReturnDecisionAdditionalInfoBinding.inflate(LayoutInflater.from(context))

            binding.btnOk.setOnClickListener {
                dialog.dismiss()
            }

            // Puts two line breaks between the plain text and the span text.
            binding.csvAdditionalInfo.spanSeparator = "\n\n"
            binding.csvAdditionalInfo.setSpannableText(plainString,
                spanStringId?.let { context.getString(it) })
            binding.csvAdditionalInfo.setSpanTextClickListener {
                // The donation landing page URL comes from the current marketplace. With a null or
                // empty URL the span click does nothing and the dialog stays open.
                val url = MarketPlaceManager.getInstance().currentMarketPlace.getDonationLandingPageUrl()
                if (!url.isNullOrEmpty()) {
                    // Casts the item view's context to Activity, so the list must be inflated with
                    // an Activity context.
                    StaticPagesActivity.openStaticPagesActivity(itemView.context as Activity, url, "")
                    dialog.dismiss()
                }
            }


            dialog.setView(binding.root)
            dialog.setCancelable(false)
            dialog.show()
        }

        /**
         * Returns null when the Remote Config instance is null; callers turn that into an empty
         * string. The two-character sequence backslash-n in the stored value is replaced with a
         * real line break.
         */
        private fun getRefinedReturnDecisionString(key: String): String? {
            return FirebaseABConfig.instance.getFirebaseRemoteConfig()
                ?.getString(key)?.replace("\\n", "\n")
        }
    }
}
