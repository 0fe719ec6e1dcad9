package app.cards

data class LogisticData(
    val id: String,
    val name: String,
    val logoUrl: String,
    val pickupDate: Long?,
    val pickupTimeText: String?,
    val packageAmount: Int
) {
    /** Numeric code of the logistic provider; 4 for any unknown provider id. */
    fun getProviderCode(): Int {
        // Maps provider ids to numeric codes; an unknown id gives 4, never an error.
        return when (id) {
            "dhl_de_pickup" -> 3
            "dhl_de" -> 1
            "self_shipper" -> 2
            else -> 4
        }
    }
}
