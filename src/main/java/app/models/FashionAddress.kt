/*
 * Holds a postal address with a name and optional extra info; its wire form comes from
 * FashionAddressSerializer.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = FashionAddressSerializer::class)
data class FashionAddress(
    val firstName : String,
    val lastName : String,
    val street : String,
    val houseNumber : String,
    val postalCode : String,
    val city : String,
    val country : String,
    val additionalInfo : String? = null,
    ) {
        companion object
    }
