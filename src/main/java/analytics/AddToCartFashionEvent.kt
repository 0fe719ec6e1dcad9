/*
 * Wraps one fashion product id as a ProductInfo with fixed gads, fb and instantInteraction codes
 * and no rtBing or tiktok code. The id is the only entry in both contents and products, and
 * productId alone decides equality and the hash.
 */
package analytics


class AddToCartFashionEvent(val productId: ProductId) : ProductInfo(
    gads = "3cdd83",
    fb = "a0eozn",
    instantInteraction = "p5dr9y",
    rtBing = null,
    tiktok = null,
    contents = listOf(productId),
    products = listOf(productId)
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddToCartFashionEvent) return false
        if (productId != other.productId) return false

        return true
    }

    override fun hashCode(): Int {
        return productId.hashCode()
    }

    override fun toString(): String {
        return "AddToCartFashion(productId=$productId)"
    }
}
