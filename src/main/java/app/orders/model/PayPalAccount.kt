/*
 * PayPal account holding just an email address, made Java Serializable.
 */
package app.orders.model

import java.io.Serializable

data class PayPalAccount(val email: String) : Serializable
