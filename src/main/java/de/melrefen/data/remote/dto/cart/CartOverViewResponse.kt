/*
 * Gson payload that pairs the cart with its bonus code; either is null when its JSON key is
 * absent.
 */
package de.melrefen.data.remote.dto.cart

import com.google.gson.annotations.SerializedName

data class CartOverViewResponse(@SerializedName("cart") var cart: CartResponse? = null,
                                @SerializedName("bonus") var bonus: BonusCode? = null)
