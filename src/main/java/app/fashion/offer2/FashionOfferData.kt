/*
 * Immutable value bundle of two fetch results, an optional infobox and a fourth-step flag.
 */
package app.fashion.offer2

import app.models.Infobox
import app.offer.state.FetchResult

data class FashionOfferData(
    val needToFashionFashionFourthStep: Boolean,
    val result: FetchResult<*>,
    val infobox: Infobox?,
    val categories: FetchResult<*>,
) { }
