/*
 * Snapshot of offer-screen state: two result statuses, display flags, an initial item count, an
 * optional infobox and an optional bonus percentage, compared by value.
 */
package app.fashion.offer2

import app.models.Infobox
import app.ui3.ResultStatus

data class FashionOfferUiState(
    val offerStatus: ResultStatus<*>,
    val addToCartStatus: ResultStatus<*>,
    val canShowCategoryCmsPage: Boolean,
    val canShowPackageLimitInfo: Boolean,
    val initialItemsAmount: Int,
    val infobox: Infobox?,
    val needToShowFourthStep: Boolean,
    val bonusPercentage: Int?,
) { }
