/*
 * Models a media address with seven required strings and an optional additionalInfo that defaults
 * to null. MediaAddressSerializer encodes and decodes it, and its descriptor lists the same fields
 * in the same order.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = MediaAddressSerializer::class)
data class MediaAddress(
  @SerialName("first_name")
  val firstName: String,
  @SerialName("last_name")
  val lastName: String,
  @SerialName("street")
  val street: String,
  @SerialName("house_number")
  val houseNumber: String,
  @SerialName("postal_code")
  val postalCode: String,
  @SerialName("city")
  val city: String,
  @SerialName("country")
  val country: String,
  @SerialName("additional_info")
  val additionalInfo: String? = null,
) {
  companion object
}
