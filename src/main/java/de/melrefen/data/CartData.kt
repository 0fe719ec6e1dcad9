/*
 * Lazy singleton holding a mutable product count; getInstance creates the instance on its first
 * call and then reuses it.
 */
package de.melrefen.data

import de.melrefen.utils.ObjectUtil

class CartData private constructor() {
    var numberOfProducts = 0

    companion object {
        var cartData: CartData? = null

        fun getInstance(): CartData {
            if (ObjectUtil.isNull(cartData)) cartData = CartData()
            return cartData!!
        }
    }
}
