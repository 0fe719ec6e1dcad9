/*
 * Two constants in a fixed order: MEDIA has ordinal 0 and FASHION ordinal 1.
 */
package app.cart

/**
 * Which of the two carts a screen shows; the order is fixed (MEDIA first), as the switch maps and
 * the ordinal checks of the cart screens rely on it.
 */
enum class CartType {
    MEDIA,
    FASHION,
}
