/*
 * Plain value type holding a name, a street address and latitude and longitude as doubles.
 */
package app.models

data class DropOffPoint(
    val name: String,
    val street: String,
    val houseNumber: String,
    val postalCode: String,
    val city: String,
    val countryId: String,
    val latitude: Double,
    val longitude: Double,
)
