/*
 * Holds postal address fields; every field has a default, so Address() builds an empty instance.
 */
package app.orders.model

data class Address(
  val city: String = "",
  val country: String = "",
  val firstName: String = "",
  val houseNumber: String ="",
  val id: Int = 0,
  val lastName: String = "",
  val postalCode:String = "",
  val street: String ="",
  val additionalInfo: String? = null
)
