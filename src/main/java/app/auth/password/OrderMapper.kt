/*
 * Converts the fashion and media backend orders into the shared OrderDetails model. Each of the
 * two top-level mappers first builds the mapped item list, the bonus voucher rows, the bank
 * transfer payout and the voucher payout parts. It then reuses these while filling OrderDetails,
 * so every item sublist and count comes from the same mapped item list. Private helpers convert
 * statuses, addresses, bank and PayPal accounts and return shipments. The shipment and provider
 * helpers are public and are shared by the media path.
 */
@file:JvmName("OrderMapper")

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
import app.models.MediaPickup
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
import app.presentation.EuroPrice
import java.math.BigDecimal
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Maps a fashion order to [OrderDetails]. */
fun FashionOrder.toOrderDetails(): OrderDetails {
    // The rejection text is chosen by the device's default language, not by the order. A language
    // outside de, fr, it, es and en gives a null reason even when the item has one, and so does an
    // item with no rejection reason.
    val orderItems =
        items.map { item ->
            OrderItem(
                id = item.id,
                status = item.status.toItemStatus(),
                name = "${item.product.brandName} - ${item.product.name}",
                announcedPrice = item.announcedPrice.euro,
                rejectionReason =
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

    // Only payments with at least one bonus voucher produce a row, and only their bonus vouchers
    // are summed. For example, a payment with bonusPercentage 10, a bonus voucher worth 5 and a
    // plain voucher worth 20 gives amount "10 %" and value 5.
    val voucherBonus = payments
        .filter { it.vouchers.any { voucher -> voucher.isBonus } }
        .map { payment ->
            PayoutVoucherBonus(
                amount = "${payment.bonusPercentage} %",
                value = EuroPrice(payment.vouchers.filter { it.isBonus }.sumOf { voucher -> voucher.value })
            )
        }

    // Only the first payment of either bank transfer type becomes the payout, and any later ones
    // are dropped. The value is null when no payment has one of these types.
    val autoBankTransferDetails =
        payments
            .filter {
                // Both the automatic and the user-chosen bank transfer types count as a bank
                // transfer payout.
                it.type == FashionPaymentType.autoBankTransfer ||
                    it.type == FashionPaymentType.userBankTransfer
            }
            .map { BankTransferPayout(value = it.value.euro, expiryDate = it.payoutDate) }
            .firstOrNull()

    // Filled in place by the forEach below, with one part per voucher, kept in payment order and
    // then in voucher order.
    val paymentParts = mutableListOf<PaymentPart>()

    payments
        .filter {
            // Only these two voucher payment types contribute parts. Vouchers on other payments,
            // bonus vouchers included, are not listed here.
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

    // For the fashion path, a missing address or bank account becomes an empty default object
    // instead of null. The total with bonus adds every bonus row to totalPrice, so a total of 50
    // with rows worth 5 and 3 gives 58. shippingFee falls back to zero when there is no return
    // decision. isReturned is false when the return decision is null.
    return OrderDetails(
        type = OrderType.Fashion,
        id = id,
        shopOrderId = melrefenOrderId,
        status = status.toPaymentStatus(),
        address = (address?.mapToAddress() ?: app.orders.model.Address()),
        bankAccount = bankAccount?.mapTobankAccount() ?: BankAccount(),
        created =
            created.format(
                DateTimeFormatter.ofPattern("dd.MM.yyyy")
            ),
        estimatedTotalPrice = estimatedTotalPrice.euro,
        totalPrice = totalPrice.euro,
        itemsTotalPrice = itemsTotalPrice.euro,
        totalPriceWithPayoutVoucherBonus = (totalPrice + voucherBonus.sumOf { it.value.value }).euro,
        payoutVoucherBonus = voucherBonus,
        shippingFee = (returnDecision?.shippingFee ?: BigDecimal.ZERO).euro,
        isReturned =
            returnDecision?.decision == ReturnDecisionOption.userReturn,
        paymentDecision =
            paymentDecision?.let {
                // The backend's cash and voucher values are copied across unchanged for fashion
                // orders.
                PaymentDecision(
                    cashValue = it.cashValue.euro,
                    voucherValue = it.voucherValue.euro,
                    bonusPercentage = it.bonusPercentage,
                    expiryDate = it.expiryDate
                )
            },
        announcedPrice = itemsAnnouncedPrice.euro,
        receivedItems = numItemsReceived,
        acceptedItemsCount = orderItems.count { it.status == ItemStatus.ACCEPTED || it.status == ItemStatus.PAID },
        items = ArrayList(orderItems),
        pendingItems = orderItems.filter { it.status == ItemStatus.PENDING },
        arrivedItems =
            orderItems.filter {
                // Arrived means every item that is not pending and not canceled. Rejected,
                // returned, trashed and UNKNOWN items are therefore included. An item can appear
                // in more than one list; for example, a PAID item is in both arrivedItems and
                // returnableItems.
                it.status != ItemStatus.AUTO_CANCELED &&
                    it.status != ItemStatus.CANCELED &&
                    it.status != ItemStatus.PENDING
            },
        canceledItems =
            orderItems.filter {
                // Both the automatic and the user cancellation count as canceled.
                it.status == ItemStatus.AUTO_CANCELED ||
                    it.status == ItemStatus.CANCELED
            },
        returnableItems =
            orderItems.filter {
                // PENDING items appear in both pendingItems and returnableItems.
                it.status == ItemStatus.PAID ||
                    it.status == ItemStatus.PROCESSING ||
                    it.status == ItemStatus.PENDING
            },
        voucher =
            redeemedVoucher?.let {
                // For fashion, whether the redeemed voucher can be applied follows the order's
                // isEditable flag. The media path always passes false.
                VoucherRowMapper.fromDiscount(
                    discount = it.voucher,
                    actualValue = it.value,
                    isAppliable = isEditable,
                )
            },
        shipment =
            shipment?.let { fashionShipment ->
                Shipment(
                    count = fashionShipment.labelCount,
                    provider = fashionShipment.logisticProvider?.mapToShipmentAddress(),
                    pickup =
                        fashionShipment.pickup?.let { pickup ->
                            ShipmentPickup(
                                status = pickup.status,
                                pickupDate = pickup.pickupDate.formatDate(),
                                fromTime = pickup.fromTime,
                                untilTime = pickup.untilTime,
                                isCancelable = pickup.isCancelable,
                            )
                        },
                    tracking = ArrayList(fashionShipment.tracking.map { ReturnShipment(it.code.orEmpty(), fashionShipment.logisticProvider?.name.orEmpty(), it.url?.toString().orEmpty()) })
                )
            },
        qrCodeImageUrls = qrCodeImageUrls,
        documentUrl = documentUrl,
        bankTransferPayouts = autoBankTransferDetails,
        voucherPayouts = paymentParts,
        isCancelable = false,
        currency = currency,
        isEditable = isEditable,
        returnShipments = returnShipments?.map { it.mapToReturnShipment() }
    )
}

/** Maps a media order to [OrderDetails]. */
fun MediaOrder.toOrderDetailsV2(): OrderDetails {
    // Unlike fashion, media items carry a string resource id rather than localized text, and only
    // pending items are marked cancelable.
    val orderItems =
        items.map { item ->
            OrderItem(
                id = item.id,
                status = item.status.toItemStatus(),
                name = item.product?.title.orEmpty(),
                announcedPrice = item.announcedPrice.euro,
                rejectionReasonId =
                    when (item.rejectionReasonId) {
                        // Each known reason id selects one string resource. For example, 2 selects
                        // the ISBN-not-found text.
                        1 -> R.string.platform_rejectreason_item_not_suitable_for_resale
                        2 -> R.string.platform_rejectreason_isbn_not_found
                        3 -> R.string.platform_rejectreason_item_is_broken_soiled_or_ripped
                        4 -> R.string.platform_rejectreason_wrong_state
                        5 -> R.string.platform_rejectreason_item_is_not_a_book
                        6 -> R.string.platform_rejectreason_item_its_not_included
                        7 -> R.string.platform_rejectreason_price_is_too_low
                        8 -> R.string.platform_rejectreason_item_was_already_sent
                        // Any id not listed above, including null, leaves rejectionReasonId null.
                        10 -> R.string.platform_rejectreason_item_exclude_reason
                        else -> null
                    },
                isCancelable = item.status == MediaItemStatus.pending,
            )
        }

    // Built exactly like the fashion bonus rows, from the payments that hold bonus vouchers.
    val voucherBonus = payments
        .filter { it.vouchers.any { voucher -> voucher.isBonus } }
        .map { payment ->
            PayoutVoucherBonus(
                amount = "${payment.bonusPercentage} %",
                value = EuroPrice(payment.vouchers.filter { it.isBonus }.sumOf { voucher -> voucher.value })
            )
        }

    // For media, the bank transfer payout comes from the payment decision, not from the payments
    // list. A null decision or any other decision gives null.
    val autoBankTransferDetails =
        paymentDecision.takeIf {
            // The safe calls let takeIf accept a null decision, which then fails both checks.
            it?.decision == MediaPaymentDecision2.autoBankTransfer ||
                it?.decision == MediaPaymentDecision2.userBankTransfer
        }?.let {
            BankTransferPayout(it.payoutValue.euro, it.expiryDate)
        }

    // Only when the decision is the voucher option does every voucher of every payment become a
    // part. The payments are not filtered by type here.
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
            // Any other decision, or none at all, lists no voucher payouts.
            emptyList()
        }

    // Unlike fashion, a missing address or bank account stays null here, and the PayPal account is
    // also mapped.
    return OrderDetails(
        type = OrderType.Media,
        id = id,
        shopOrderId = melrefenOrderId,
        status = status.toPaymentStatus(),
        address = (address?.mapToAddress()),
        bankAccount = bankAccount?.mapTobankAccount(),
        paypalAccount = paypalAccount?.mapToPaypalAccount(),
        created =
            created.format(
                DateTimeFormatter.ofPattern("dd.MM.yyyy")
            ),
        estimatedTotalPrice = estimatedTotalPrice.euro,
        totalPrice = totalPrice.euro,
        itemsTotalPrice = itemsTotalPrice.euro,
        totalPriceWithPayoutVoucherBonus = (totalPrice + voucherBonus.sumOf { it.value.value }).euro,
        payoutVoucherBonus = voucherBonus,
        shippingFee = (returnDecision?.shippingFee ?: BigDecimal.ZERO).euro,
        isReturned =
            returnDecision?.decision == ReturnDecisionOption.userReturn,
        paymentDecision =
            paymentDecision?.let {
                // For media, payoutValue fills cashValue and bonusValue fills voucherValue.
                PaymentDecision(
                    cashValue = it.payoutValue.euro,
                    voucherValue = it.bonusValue.euro,
                    bonusPercentage = it.bonusPercentage,
                    expiryDate = it.expiryDate
                )
            },
        announcedPrice = itemsAnnouncedPrice.euro,
        receivedItems = numItemsReceived,
        acceptedItemsCount = orderItems.count { it.status == ItemStatus.ACCEPTED || it.status == ItemStatus.PAID },
        items = ArrayList(orderItems),
        pendingItems = orderItems.filter { it.status == ItemStatus.PENDING },
        arrivedItems =
            orderItems.filter {
                it.status != ItemStatus.AUTO_CANCELED &&
                    it.status != ItemStatus.CANCELED &&
                    it.status != ItemStatus.PENDING
            },
        canceledItems =
            orderItems.filter {
                it.status == ItemStatus.AUTO_CANCELED ||
                    it.status == ItemStatus.CANCELED
            },
        returnableItems =
            orderItems.filter {
                it.status == ItemStatus.PAID ||
                    it.status == ItemStatus.PROCESSING ||
                    it.status == ItemStatus.PENDING
            },
        voucher =
            redeemedVoucher?.let {
                // Media orders never mark the redeemed voucher as appliable.
                VoucherRowMapper.fromDiscount(
                    discount = it.voucher,
                    actualValue = it.value,
                    isAppliable = false,
                )
            },
        shipment = shipment?.toDelivery(),
        qrCodeImageUrls = qrCodeImageUrls,
        documentUrl = documentUrl,
        bankTransferPayouts = autoBankTransferDetails,
        voucherPayouts = paymentParts,
        isCancelable =
            orderItems.any { it.status == ItemStatus.PENDING } ||
                (shipment?.toDelivery()?.let { it.provider?.isPickupService == true && it.pickup?.isCancelable == true } == true),
        currency = currency,
        isEditable = isEditable
    )
}

/**
 * Each tracking entry becomes a ReturnShipment of code, provider name and URL text. Any missing
 * piece becomes an empty string, so a shipment without a provider yields an empty provider name on
 * every entry.
 */
fun MediaShipment.toDelivery() =
    Shipment(
        count = labelCount,
        provider = logisticProvider?.mapToShipmentAddress(),
        pickup = pickup?.mapToShipmentPickup(),
        tracking = ArrayList(tracking.map { ReturnShipment(it.code.orEmpty(), logisticProvider?.name.orEmpty(), it.url?.toString().orEmpty()) })
    )

/**
 * A missing status stays null.
 */
private fun MediaPickup.mapToShipmentPickup() =
    ShipmentPickup(
        status = status,
        pickupDate = pickupDate.formatDate(),
        fromTime = fromTime,
        untilTime = untilTime,
        isCancelable = isCancelable,
    )

/** Numeric pickup status code as used by [ShipmentPickup]. */
fun PickupStatus.toCarrierCode(): Int =
    when (this) {
        // Codes start at 1, leaving 0 for no status.
        PickupStatus.exported -> 1
        // The when is exhaustive, so adding a PickupStatus constant stops compilation until it
        // gets a code here.
        PickupStatus.created -> 2
        PickupStatus.canceled -> 3
    }

/**
 * isPickupService is what the cancelable-pickup check reads.
 */
fun LogisticProvider.mapToShipmentAddress(): ShipmentProvider =
    ShipmentProvider(
        id = id,
        name = name,
        shortName = shortName,
        isPickupService = isPickupService,
        supportsPaperless = supportsPaperless,
        logoUrl = logoUrls,
        packageStoresUrl = packageStoresUrl
    )

/**
 * Accepts a null status and maps it to Unknown. The target names differ from the source; for
 * example, processing becomes Arrived and openPaymentDecision becomes Accepted. Because the when
 * is exhaustive, any new backend status must be given a mapping here.
 */
fun OrderStatus?.toPaymentStatus(): app.orders.model.OrderStatus =
    when (this) {
        OrderStatus.pending -> app.orders.model.OrderStatus.Pending
        OrderStatus.processing -> app.orders.model.OrderStatus.Arrived
        OrderStatus.openReturnDecision -> app.orders.model.OrderStatus.Reviewed
        OrderStatus.openPaymentDecision -> app.orders.model.OrderStatus.Accepted
        OrderStatus.processingPayment -> app.orders.model.OrderStatus.ToPay
        OrderStatus.processingPartialPayment -> app.orders.model.OrderStatus.PaidPartially
        OrderStatus.paymentFailed -> app.orders.model.OrderStatus.PaymentFailed
        // A retried payment is shown as PaidAuto.
        OrderStatus.paymentRetried -> app.orders.model.OrderStatus.PaidAuto
        OrderStatus.canceled -> app.orders.model.OrderStatus.Canceled
        OrderStatus.completed -> app.orders.model.OrderStatus.Completed
        null -> app.orders.model.OrderStatus.Unknown
    }

/**
 * Fashion has no donated status, so DONATED never comes from this path. A null status becomes
 * UNKNOWN, which the arrived filter then counts as arrived.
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
        // The user cancellation maps to the plain CANCELED status.
        FashionItemStatus.userCanceled -> ItemStatus.CANCELED
        null -> ItemStatus.UNKNOWN
    }

/**
 * Same as the fashion mapping, plus donated.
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
        // DONATED is not PENDING or canceled, so these items end up in arrivedItems.
        MediaItemStatus.donated -> ItemStatus.DONATED
        MediaItemStatus.autoCanceled -> ItemStatus.AUTO_CANCELED
        MediaItemStatus.userCanceled -> ItemStatus.CANCELED
        null -> ItemStatus.UNKNOWN
    }

/**
 * Copies the fashion address field by field into the shared Address type.
 */
private fun FashionAddress.mapToAddress() =
    Address(
        firstName = firstName,
        lastName = lastName,
        street = street,
        houseNumber = houseNumber,
        postalCode = postalCode,
        city = city,
        country = country,
        additionalInfo = additionalInfo,
    )

/**
 * Copies the media address field by field, the same way as the fashion version.
 */
private fun MediaAddress.mapToAddress() =
    Address(
        firstName = firstName,
        lastName = lastName,
        street = street,
        houseNumber = houseNumber,
        postalCode = postalCode,
        city = city,
        country = country,
        additionalInfo = additionalInfo,
    )

/**
 * A missing BIC becomes an empty string. Holder and IBAN are passed through as they are.
 */
private fun FashionBankAccount.mapTobankAccount() =
    BankAccount(
        holder = holder,
        account = iban,
        bank = bic.orEmpty(),
    )

/**
 * Same as the fashion version: a missing BIC becomes an empty string.
 */
private fun MediaBankAccount.mapTobankAccount() =
    BankAccount(
        holder = holder,
        account = iban,
        bank = bic.orEmpty(),
    )

/**
 * Only the email is carried over to the shared model.
 */
private fun MediaPaypalAccount.mapToPaypalAccount() = PayPalAccount(email = email)

/**
 * The provider's enum name is uppercased with Kotlin's locale-independent uppercase(), so the
 * result does not depend on the device language.
 */
private fun FashionReturnShipment.mapToReturnShipment() =
    ReturnShipment(
        trackingCode = trackingCode,
        provider = provider.name.uppercase(),
        trackingUrl = trackingUrl,
    )

/**
 * Wraps any BigDecimal amount in EuroPrice without changing its value.
 */
private val BigDecimal.euro: EuroPrice
    get() = EuroPrice(this)
