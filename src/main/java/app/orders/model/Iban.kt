/*
 * Holds a nullable iban and holder, and as a CartData can fill DecisionData.payoutType.
 */
package app.orders.model

data class Iban(
  val iban: String?,
  val holder: String?,
): CartData
