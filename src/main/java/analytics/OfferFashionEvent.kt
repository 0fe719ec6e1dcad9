package analytics


/**
 * Fashion variant leaves rtBing and tiktok null, so those channels get no code for this event.
 */
class OfferFashionEvent(val productId: ProductId) : ProductInfo(
    gads = "rg1kam",
    fb = "n8yl32",
    instantInteraction = "kfnfo6",
    rtBing = null,
    tiktok = null,
    contents = listOf(productId),
    products = listOf(productId)
) {
    /**
     * Equality rests on productId alone, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferFashionEvent) return false
        if (productId != other.productId) return false

        return true
    }

    override fun hashCode(): Int {
        return productId.hashCode()
    }

    override fun toString(): String {
        return "OfferFashion(productId=$productId)"
    }
}
