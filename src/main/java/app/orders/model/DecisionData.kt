/*
 * Groups expiry, bonus, payout and price fields; every property has a default, so DecisionData()
 * needs no arguments.
 */
package app.orders.model

import app.presentation.EuroPrice

data class DecisionData(
  val expiryTime: String? = null,
  val expiryDate: String? = null,
  val bonusValue: String = "",
  val payoutValue: String? = null,
  val price: EuroPrice = EuroPrice(),
  val bonusPercent: Int? = null,
  val payoutType: CartData? = null,
)
