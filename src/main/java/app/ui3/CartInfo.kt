/*
 * An immutable cart summary of item count, minimum-amount flags, media shortfall price and
 * percentage, all defaulting to zero or false.
 */
package app.ui3

import app.presentation.EuroPrice
import java.math.BigDecimal

	data class CartInfo(
		 val count: Int = 0,
		 val minAmountReached: Boolean = false,
		 val mediaMinAmountReached: Boolean = false,
		 val hasMediaItems: Boolean = false,
		 val mediaAmountToRichMin: EuroPrice = EuroPrice(BigDecimal.ZERO),
		 val mediaMinAmountPercentage: Float = 0f
			)
