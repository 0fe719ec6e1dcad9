/*
 * Pairs a EuroPrice value with a nullable LocalDate expiry date.
 */
package app.orders.model

import app.presentation.EuroPrice
import java.time.LocalDate

data class BankTransferPayout(
  val value: EuroPrice,
  val expiryDate: LocalDate?,
)
