/*
 * Pairs offer data with a checklist flag; toString labels the value Offer rather than OfferState.
 */
package app.fashion.offer2

data class OfferState(
    val offer: OfferData,
    val checklistPassed: Boolean,
) : OfferBindingBase(offer) {
    override fun toString(): String {
        return "Offer(offer=$offer, checklistPassed=$checklistPassed)"
    }
}
