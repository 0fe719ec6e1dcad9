package app.cards

/**
 * The delivery address as shown on the checkout summary: a title (the customer's name) and the
 * address lines as one text.
 */
data class CustomerAddressData(
    val deliveryAddressTitle: String,
    val deliveryAddressValue: String
)
