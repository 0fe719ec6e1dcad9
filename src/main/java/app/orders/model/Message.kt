/*
 * Wraps a single non-null text string in a data class.
 */
package app.orders.model

data class Message(
  val text: String,
)
