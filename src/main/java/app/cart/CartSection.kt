package app.cart

/**
 * What the cart screen shows: one cart ([Cart]), the choice between both ([Selection]) or an empty
 * cart ([Empty]).
 */
sealed class CartSection
