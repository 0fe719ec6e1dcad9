/*
 * Serializable tracking record of code, provider and URL, all non-null.
 */
package app.orders.model

import java.io.Serializable

data class ReturnShipment(
    val trackingCode: String,
    val provider: String,
    val trackingUrl: String
) : Serializable
