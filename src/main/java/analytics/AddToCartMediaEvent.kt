/*
 * Wraps one media product id as a ProductInfo with fixed gads, fb, instantInteraction, rtBing and
 * tiktok codes. The id is the only entry in both contents and products, and productId alone
 * decides equality and the hash.
 */
package analytics


class AddToCartMediaEvent(val productId: ProductId) : ProductInfo(
    gads = "ak2d2v",
    fb = "do7342",
    instantInteraction = "5e0hps",
    rtBing = "5kt5xk",
    tiktok = "exxx9p",
    contents = listOf(productId),
    products = listOf(productId)
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddToCartMediaEvent) return false
        if (productId != other.productId) return false

        return true
    }

    override fun hashCode(): Int {
        return productId.hashCode()
    }

    override fun toString(): String {
        return "AddToCartMedia(productId=$productId)"
    }
}
