/*
 * One cart line with its price and display fields; ean and imageUrl may be null.
 */
package app.cart

import app.presentation.EuroPrice

data class CartItem(
    val id: Int,
    val ean: String?,
    val price: EuroPrice,
    val description: String,
    val imageUrl: String?,
    val title: String
)
