/*
 * Turns a customer address into the title and value strings of an address summary card: the full
 * name, and a multi-line postal block ending with the country name.
 */
package app.cart.ui

import app.models.CustomerAddress
import app.auth.password.toCountryName
import app.cards.CustomerAddressData

internal fun CustomerAddress.toSummaryUiModel(): CustomerAddressData {
    // When additionalInfo is null or empty, no line is added, so the block has three lines (street
    // and house number, postal code and city, country) instead of four.
    val customerAddress =
        if (additionalInfo.isNullOrEmpty()) "" else additionalInfo + "\n"
    val displayName = "$firstName $lastName"
    val deliveryAddressLabel = country.toCountryName()
    val deliveryAddressValue =
        "$street $houseNumber" +
            "\n" +
            customerAddress +
            "$postalCode $city" +
            "\n" +
            deliveryAddressLabel
    return CustomerAddressData(
        deliveryAddressTitle = displayName,
        deliveryAddressValue = deliveryAddressValue
    )
}
