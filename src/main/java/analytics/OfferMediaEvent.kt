package analytics


/**
 * Media variant sets codes for every channel, including rtBing and tiktok.
 */
class OfferMediaEvent(val productId: ProductId) : ProductInfo(
    gads = "lizteq",
    fb = "ve0aoe",
    instantInteraction = "a5mnn0",
    rtBing = "1ag1ic",
    tiktok = "xmh06v",
    contents = listOf(productId),
    products = listOf(productId)
) {
    /**
     * Equality rests on productId alone, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferMediaEvent) return false
        if (productId != other.productId) return false

        return true
    }

    override fun hashCode(): Int {
        return productId.hashCode()
    }

    override fun toString(): String {
        return "OfferMedia(productId=$productId)"
    }
}
