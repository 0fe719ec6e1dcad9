/*
 * Holds a cart addition of product, quantity and offer, written through
 * FashionCartItemAddSerializer.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = FashionCartItemAddSerializer::class)
data class FashionCartItemAdd(val productId: Int,
                              val quantity: Int,
                              val offerId: String) {
  companion object
}
