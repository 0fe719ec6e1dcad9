/*
 * Picks one of three mappings by variant. Variant 0 rebuilds a u0_2 whose a flow goes through w_2
 * with an ItemsBlock over the list. Variant 1 combines a category node and a fetch result through
 * k. Any other value reports whether a customer still owes a media return or payment decision.
 */
package app.order

import Ga.w_2
import app.models.FashionCategoryNode
import app.models.MarketplaceDetails
import app.models.CustomerReturnDecision
import app.models.MediaPaymentReturnDecisionPreference
import app.offer.state.FetchResult
import app.offer.state.Success
import app.flow.t0_2
import app.flow.u0_2
import ga.k

fun MappingCoroutine(variant: Int, first: Any?, second: Any?): Any? = when (variant) {
    0 -> {
        val input = first as u0_2
        val list = second as List<*>
        val itemsTransform = ItemsBlock(list, null)
        val inputFlow = input.a
        val transformedFlow = w_2(inputFlow, itemsTransform, 8)
        val defaultValue = t0_2.a
        val retainedFirst = input.b
        val retainedSecond = input.c
        u0_2(transformedFlow, retainedFirst, retainedSecond, defaultValue)
    }
    1 -> {
        val node = first as FashionCategoryNode?
        val result = second as FetchResult<*>?
        k(node, result)
    }
    else -> {
        val preference = first as MediaPaymentReturnDecisionPreference?
        val result = second as FetchResult<*>?

        val configuration = ((result as? Success<*>)?.data as MarketplaceDetails?)?.configuration
        val returnEligible = configuration?.returnDecisionPreferenceMedia == true
        val paymentEligible = configuration?.paymentDecisionPreferenceMedia == true
        val unanswered = preference?.returnDecision == CustomerReturnDecision.noPreference || preference?.returnDecision == null
        
        // && binds before ||. For example, return media enabled with returnDecision noPreference
        // gives true, while a failed fetch disables both flags and gives false.
        returnEligible && unanswered || paymentEligible && preference?.paymentDecision == null
    }
}
