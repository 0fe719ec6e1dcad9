package app.cart

/**
 * Cart section with nothing to show; cartType is the preferred cart when the other one holds items.
 */
data class Empty(val cartType: CartType?) : CartSection()
