package app.auth.password

import app.R
import app.cart.ui.formatDate
import app.dto.BankAccount
import app.models.FashionAddress
import app.models.FashionBankAccount
import app.models.FashionItemStatus
import app.models.FashionOrder
import app.models.FashionPaymentType
import app.models.FashionReturnShipment
import app.models.LogisticProvider
import app.models.MediaAddress
import app.models.MediaBankAccount
import app.models.MediaItemStatus
import app.models.MediaOrder
import app.models.MediaPaymentDecision2
import app.models.MediaPaypalAccount
import app.models.MediaShipment
import app.models.MediaShipmentPickup
import app.models.OrderStatus
import app.models.PickupStatus
import app.models.ReturnDecisionOption
import app.orders.model.Address
import app.orders.model.BankTransferPayout
import app.orders.model.ItemStatus
import app.orders.model.OrderDetails
import app.orders.model.OrderItem
import app.orders.model.OrderType
import app.orders.model.PayPalAccount
import app.orders.model.PaymentDecision
import app.orders.model.PaymentPart
import app.orders.model.PayoutVoucherBonus
import app.orders.model.ReturnShipment
import app.orders.model.Shipment
import app.orders.model.ShipmentPickup
import app.orders.model.ShipmentProvider
import app.orders.model.TrackingLink
import app.presentation.EuroPrice
import java.math.BigDecimal
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Maps a fashion order to [OrderDetails]. */
fun FashionOrder.toOrderDetails(): OrderDetails {
    // The rejection text follows the device language when the mapping runs, not when it is shown.
    // Languages other than de, fr, it, es and en get null, so no text is shown.
    val orderItems =
        items.map { item ->
            OrderItem(
                orderItemId = item.id,
                itemStatus = item.status.toItemStatus(),
                itemName = "${item.product.brandName} - ${item.product.name}",
                itemPrice = item.announcedPrice.euro,
                itemRejectReasonText =
                    when (Locale.getDefault().language) {
                        "de" -> item.rejectionReason?.descriptionDe
                        "fr" -> item.rejectionReason?.descriptionFr
                        "it" -> item.rejectionReason?.descriptionIt
                        "es" -> item.rejectionReason?.descriptionEs
                        "en" -> item.rejectionReason?.descriptionEn
                        else -> null
                    }
            )
        }

    // There is one entry per payment that holds at least one bonus voucher. Only that payment's
    // bonus vouchers are summed. Non-bonus vouchers in the same payment are left out. The
    // description shows the percentage, for example "10 %".
    val voucherBonus = payments
        .filter { it.vouchers.any { voucher -> voucher.isBonus } }
        .map { payment ->
            PayoutVoucherBonus(
                description = "${payment.bonusPercentage} %",
                value = EuroPrice(payment.vouchers.filter { it.isBonus }.sumOf { voucher -> voucher.value })
            )
        }

    // Only the first payment of either bank transfer type is kept. Any further ones are dropped.
    // The result is null when there is none.
    val autoBankTransferDetails =
        payments
            .filter {
                it.type == FashionPaymentType.autoBankTransfer ||
                    it.type == FashionPaymentType.userBankTransfer
            }
            .map { BankTransferPayout(value = it.value.euro, payoutDate = it.payoutDate) }
            .firstOrNull()

    val paymentParts = mutableListOf<PaymentPart>()

    // Vouchers from both voucher payment types are flattened in payment order. Each voucher
    // becomes one PaymentPart.
    payments
        .filter {
            it.type == FashionPaymentType.userMedimopsVoucher ||
                it.type == FashionPaymentType.userUbupVoucher
        }
        .forEach { payment ->
            payment
                .vouchers
                .map { voucher ->
                    PaymentPart(
                        voucherValue = voucher.value.euro,
                        voucherCode = voucher.code,
                        voucherExpiry = voucher.validUntilDate
                    )
                }
                .let { paymentParts.addAll(it) }
        }

    // totalPayPrice adds the bonus voucher sums to totalPrice. For example, a totalPrice of 20
    // with bonus vouchers of 2 and 1 gives 23. Bonus vouchers are counted here, so keep this in
    // step with voucherBonus.
    return OrderDetails(
        orderType = OrderType.Fashion,
        orderId = orderId,
        melrefenOrderId = melrefenOrderId,
        orderStatus = status.toPaymentStatus(),
        bankAddress = (address?.mapToAddress() ?: app.orders.model.Address()),
        bankAccount = bankAccount?.mapTobankAccount() ?: BankAccount(),
        date =
            created.format(
                DateTimeFormatter.ofPattern("dd.MM.yyyy")
            ),
        estimatedTotalPrice = estimatedTotalPrice.euro,
        totalPrice = totalPrice.euro,
        totalItemPrice = itemsTotalPrice.euro,
        totalPayPrice = (totalPrice + voucherBonus.sumOf { it.value.value }).euro,
        voucherBonus = voucherBonus,
        shipPay = (returnDecision?.shippingFee ?: BigDecimal.ZERO).euro,
        didShipping =
            returnDecision?.decision == ReturnDecisionOption.userReturn,
        paymentDecision =
            paymentDecision?.let {
                // Fashion uses cashValue and voucherValue. The media mapping builds the same type
                // from payoutValue and bonusValue.
                PaymentDecision(
                    cashValue = it.cashValue.euro,
                    voucherValue = it.voucherValue.euro,
                    bonusPercentage = it.bonusPercentage,
                    expiryDate = it.expiryDate
                )
            },
        totalItemMelrefenPrice = itemsAnnouncedPrice.euro,
        numArrivedItems = numItemsReceived,
        numAcceptedItems = orderItems.count { it.itemStatus == ItemStatus.ACCEPTED || it.itemStatus == ItemStatus.PAID },
        items = orderItems,
        pendingItems = orderItems.filter { it.itemStatus == ItemStatus.PENDING },
        arrivedItems =
            orderItems.filter {
                // Arrived means not canceled and not pending. It therefore also includes REJECTED,
                // RETURNED, TRASHED and UNKNOWN items.
                it.itemStatus != ItemStatus.AUTO_CANCELED &&
                    it.itemStatus != ItemStatus.CANCELED &&
                    it.itemStatus != ItemStatus.PENDING
            },
        canceledItems =
            orderItems.filter {
                it.itemStatus == ItemStatus.AUTO_CANCELED ||
                    it.itemStatus == ItemStatus.CANCELED
            },
        allItemsCanceled =
            orderItems.filter {
                // This list holds exactly the items that are PAID, PROCESSING or PENDING.
                it.itemStatus == ItemStatus.PAID ||
                    it.itemStatus == ItemStatus.PROCESSING ||
                    it.itemStatus == ItemStatus.PENDING
            },
        paymentInfo =
            redeemedVoucher?.let {
                // The fashion voucher row takes its editability from the order.
                VoucherRowMapper.fromDiscount(
                    discount = it.voucher,
                    value = it.value,
                    isEditable = isEditable,
                )
            },
        delivery =
            shipment?.let { fashionShipment ->
                Shipment(
                    labelCount = fashionShipment.labelCount,
                    provider = fashionShipment.logisticProvider?.mapToShipmentAddress(),
                    pickup =
                        fashionShipment.pickup?.let { pickup ->
                            ShipmentPickup(
                                status = pickup.status?.toCarrierCode() ?: 0,
                                pickupDate = pickup.pickupDate.formatDate(),
                                fromTime = pickup.fromTime,
                                untilTime = pickup.untilTime,
                                isCancelable = pickup.isCancelable,
                            )
                        },
                    tracking = fashionShipment.tracking.map { TrackingLink(it.code, it.url) }
                )
            },
        qrCodeImages = qrCodeImageUrls,
        document = documentUrl,
        autoBankTransferDetails = autoBankTransferDetails,
        myMedimopsIds = paymentParts,
        hasCancelablePickups = false,
        currency = currency,
        isEditable = isEditable,
        returnShipments = returnShipments?.map { it.mapToReturnShipment() }
    )
}

/** Maps a media order to [OrderDetails]. */
fun MediaOrder.toOrderDetailsV2(): OrderDetails {
    val orderItems =
        items.map { item ->
            OrderItem(
                orderItemId = item.id,
                itemStatus = item.status.toItemStatus(),
                itemName = item.product?.title.orEmpty(),
                itemPrice = item.announcedPrice.euro,
                itemRejectReason =
                    when (item.rejectionReasonId) {
                        // Rejection ids map to string resources. Any id without a branch,
                        // including 9, yields null, so no reason is shown.
                        1 -> R.string.platform_rejectreason_item_not_suitable_for_resale
                        2 -> R.string.platform_rejectreason_isbn_not_found
                        3 -> R.string.platform_rejectreason_item_is_broken_soiled_or_ripped
                        4 -> R.string.platform_rejectreason_wrong_state
                        5 -> R.string.platform_rejectreason_item_is_not_a_book
                        6 -> R.string.platform_rejectreason_item_its_not_included
                        7 -> R.string.platform_rejectreason_price_is_too_low
                        8 -> R.string.platform_rejectreason_item_was_already_sent
                        10 -> R.string.platform_rejectreason_item_exclude_reason
                        else -> null
                    },
                isCancelable = item.status == MediaItemStatus.pending,
            )
        }

    val voucherBonus = payments
        .filter { it.vouchers.any { voucher -> voucher.isBonus } }
        .map { payment ->
            PayoutVoucherBonus(
                description = "${payment.bonusPercentage} %",
                value = EuroPrice(payment.vouchers.filter { it.isBonus }.sumOf { voucher -> voucher.value })
            )
        }

    // A bank transfer payout is built only when the decision is one of the two bank transfer
    // kinds. The decision's expiryDate serves as the payout date.
    val autoBankTransferDetails =
        paymentDecision.takeIf {
            it?.decision == MediaPaymentDecision2.autoBankTransfer ||
                it?.decision == MediaPaymentDecision2.userBankTransfer
        }?.let {
            BankTransferPayout(it.payoutValue.euro, it.expiryDate)
        }

    // Voucher parts are listed only for the voucher decision. In that case the vouchers of every
    // payment are included, whatever the payment type.
    val paymentParts: List<PaymentPart> =
        if (paymentDecision?.decision == MediaPaymentDecision2.userMedimopsVoucher) {
            payments.flatMap { payment ->
                payment.vouchers.map { voucher ->
                    PaymentPart(
                        voucherValue = voucher.value.euro,
                        voucherCode = voucher.code,
                        voucherExpiry = voucher.validUntilDate
                    )
                }
            }
        } else {
            // For any other decision, or for no decision at all, the list is empty rather than
            // null.
            emptyList()
        }

    // Unlike fashion, the bank address and bank account may be null here. The PayPal account is
    // filled only for media orders, and return shipments are not mapped.
    return OrderDetails(
        orderType = OrderType.Media,
        orderId = id,
        melrefenOrderId = melrefenOrderId,
        orderStatus = status.toPaymentStatus(),
        bankAddress = (address?.mapToAddress()),
        bankAccount = bankAccount?.mapTobankAccount(),
        paypalAccount = paypalAccount?.mapToPaypalAccount(),
        date =
            created.format(
                DateTimeFormatter.ofPattern("dd.MM.yyyy")
            ),
        estimatedTotalPrice = estimatedTotalPrice.euro,
        totalPrice = totalPrice.euro,
        totalItemPrice = itemsTotalPrice.euro,
        totalPayPrice = (totalPrice + voucherBonus.sumOf { it.value.value }).euro,
        voucherBonus = voucherBonus,
        shipPay = (returnDecision?.shippingFee ?: BigDecimal.ZERO).euro,
        didShipping =
            returnDecision?.decision == ReturnDecisionOption.userReturn,
        paymentDecision =
            paymentDecision?.let {
                // Media maps payoutValue to cash and bonusValue to voucher.
                PaymentDecision(
                    cashValue = it.payoutValue.euro,
                    voucherValue = it.bonusValue.euro,
                    bonusPercentage = it.bonusPercentage,
                    expiryDate = it.expiryDate
                )
            },
        totalItemMelrefenPrice = itemsAnnouncedPrice.euro,
        numArrivedItems = numItemsReceived,
        numAcceptedItems = orderItems.count { it.itemStatus == ItemStatus.ACCEPTED || it.itemStatus == ItemStatus.PAID },
        items = orderItems,
        pendingItems = orderItems.filter { it.itemStatus == ItemStatus.PENDING },
        arrivedItems =
            orderItems.filter {
                it.itemStatus != ItemStatus.AUTO_CANCELED &&
                    it.itemStatus != ItemStatus.CANCELED &&
                    it.itemStatus != ItemStatus.PENDING
            },
        canceledItems =
            orderItems.filter {
                it.itemStatus == ItemStatus.AUTO_CANCELED ||
                    it.itemStatus == ItemStatus.CANCELED
            },
        allItemsCanceled =
            orderItems.filter {
                it.itemStatus == ItemStatus.PAID ||
                    it.itemStatus == ItemStatus.PROCESSING ||
                    it.itemStatus == ItemStatus.PENDING
            },
        paymentInfo =
            redeemedVoucher?.let {
                // The media voucher row is always built as not editable, whatever isEditable says.
                VoucherRowMapper.fromDiscount(
                    discount = it.voucher,
                    value = it.value,
                    isEditable = false,
                )
            },
        delivery = shipment?.toDelivery(),
        qrCodeImages = qrCodeImageUrls,
        document = documentUrl,
        autoBankTransferDetails = autoBankTransferDetails,
        myMedimopsIds = paymentParts,
        hasCancelablePickups =
            orderItems.any { it.itemStatus == ItemStatus.PENDING } ||
                (shipment?.toDelivery()?.let { it.provider?.hasPickups == true && it.pickup?.isCancelable == true } == true),
        currency = currency,
        isEditable = isEditable
    )
}

/**
 * This is shared so that the media delivery and the cancelable-pickup check read the same mapped
 * values.
 */
fun MediaShipment.toDelivery() =
    Shipment(
        labelCount = labelCount,
        provider = logisticProvider?.mapToShipmentAddress(),
        pickup = pickup?.mapToShipmentPickup(),
        tracking = tracking.map { TrackingLink(it.code, it.url) }
    )

/**
 * A missing status becomes 0. This keeps 0 apart from the codes 1 to 3 of toCarrierCode.
 */
private fun MediaShipmentPickup.mapToShipmentPickup() =
    ShipmentPickup(
        status = status?.toCarrierCode() ?: 0,
        pickupDate = pickupDate.formatDate(),
        fromTime = fromTime,
        untilTime = untilTime,
        isCancelable = isCancelable,
    )

/** Numeric pickup status code as used by [ShipmentPickup]. */
fun PickupStatus.toCarrierCode(): Int =
    when (this) {
        // Codes start at 1 because 0 stands for no status in the pickup mappers.
        PickupStatus.SUCCESSFUL -> 1
        PickupStatus.FAILED -> 2
        PickupStatus.CANCELED -> 3
    }

/**
 * isPickupService maps to hasPickups, which the cancelable-pickup check reads. supportsPaperless
 * maps to hasQRCodes.
 */
fun LogisticProvider.mapToShipmentAddress(): ShipmentProvider =
    ShipmentProvider(
        id = id,
        name = name,
        shortName = shortName,
        hasPickups = isPickupService,
        hasQRCodes = supportsPaperless,
        logoUrl = logoUrls.mapTo(),
        storeSearchUrl = packageStoresUrl
    )

/**
 * A null status maps to Unknown. Because the when is exhaustive, adding an enum value stops
 * compilation until it is mapped.
 */
private fun OrderStatus?.toPaymentStatus(): app.orders.model.OrderStatus =
    when (this) {
        OrderStatus.pending -> app.orders.model.OrderStatus.Pending
        OrderStatus.arrived -> app.orders.model.OrderStatus.Arrived
        OrderStatus.reviewed -> app.orders.model.OrderStatus.Reviewed
        OrderStatus.accepted -> app.orders.model.OrderStatus.Accepted
        OrderStatus.toPay -> app.orders.model.OrderStatus.ToPay
        OrderStatus.paidPartially -> app.orders.model.OrderStatus.PaidPartially
        OrderStatus.paymentFailed -> app.orders.model.OrderStatus.PaymentFailed
        OrderStatus.paidAuto -> app.orders.model.OrderStatus.PaidAuto
        OrderStatus.canceled -> app.orders.model.OrderStatus.Canceled
        OrderStatus.completed -> app.orders.model.OrderStatus.Completed
        null -> app.orders.model.OrderStatus.Unknown
    }

/**
 * The fashion statuses have no donated value. Null maps to UNKNOWN.
 */
private fun FashionItemStatus?.toItemStatus(): ItemStatus =
    when (this) {
        FashionItemStatus.pending -> ItemStatus.PENDING
        FashionItemStatus.processing -> ItemStatus.PROCESSING
        FashionItemStatus.accepted -> ItemStatus.ACCEPTED
        FashionItemStatus.paid -> ItemStatus.PAID
        FashionItemStatus.rejected -> ItemStatus.REJECTED
        FashionItemStatus.returned -> ItemStatus.RETURNED
        FashionItemStatus.trashed -> ItemStatus.TRASHED
        FashionItemStatus.autoCanceled -> ItemStatus.AUTO_CANCELED
        FashionItemStatus.canceled -> ItemStatus.CANCELED
        null -> ItemStatus.UNKNOWN
    }

/**
 * Media adds donated, which maps to DONATED. Null maps to UNKNOWN.
 */
private fun MediaItemStatus?.toItemStatus(): ItemStatus =
    when (this) {
        MediaItemStatus.pending -> ItemStatus.PENDING
        MediaItemStatus.processing -> ItemStatus.PROCESSING
        MediaItemStatus.accepted -> ItemStatus.ACCEPTED
        MediaItemStatus.paid -> ItemStatus.PAID
        MediaItemStatus.rejected -> ItemStatus.REJECTED
        MediaItemStatus.returned -> ItemStatus.RETURNED
        MediaItemStatus.trashed -> ItemStatus.TRASHED
        MediaItemStatus.donated -> ItemStatus.DONATED
        MediaItemStatus.autoCanceled -> ItemStatus.AUTO_CANCELED
        MediaItemStatus.canceled -> ItemStatus.CANCELED
        null -> ItemStatus.UNKNOWN
    }

private fun FashionAddress.mapToAddress() =
    Address(
        firstName = firstName,
        lastName = lastName,
        street = street,
        houseNumber = houseNumber,
        zipCode = zipCode,
        city = city,
        countryCode = countryCode,
        addressAddition = addressAddition,
    )

private fun MediaAddress.mapToAddress() =
    Address(
        firstName = firstName,
        lastName = lastName,
        street = street,
        houseNumber = houseNumber,
        zipCode = zipCode,
        city = city,
        countryCode = countryCode,
        addressAddition = addressAddition,
    )

/**
 * A missing BIC or bank name becomes an empty string. Holder and IBAN are passed through as they
 * are.
 */
private fun FashionBankAccount.mapTobankAccount() =
    BankAccount(
        accountHolder = accountHolder,
        iban = iban,
        bic = bic.orEmpty(),
        bankName = bankName.orEmpty(),
    )

/**
 * Same as the fashion version: a missing BIC or bank name becomes an empty string.
 */
private fun MediaBankAccount.mapTobankAccount() =
    BankAccount(
        accountHolder = accountHolder,
        iban = iban,
        bic = bic.orEmpty(),
        bankName = bankName.orEmpty(),
    )

private fun MediaPaypalAccount.mapToPaypalAccount() = PayPalAccount(email = email)

/**
 * The provider name is upper-cased with the default locale, so the result can differ between
 * device languages.
 */
private fun FashionReturnShipment.mapToReturnShipment() =
    ReturnShipment(
        trackingNumber = trackingNumber,
        provider = logisticProvider.name.uppercase(),
        trackingUrl = trackingUrl,
    )

/**
 * This only wraps the amount in EuroPrice. Currency is carried separately in OrderDetails.
 */
private val BigDecimal.euro: EuroPrice
    get() = EuroPrice(this)
