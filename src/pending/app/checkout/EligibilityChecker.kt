/*
 * Decides whether a customer qualifies for a media A/B test. The marketplace held in
 * AppHelper.extra must be Germany, and a successful result must carry test id 175 with group B or
 * C.
 */
package app.checkout

import app.models.CustomerABTest
import app.marketplace.MarketplaceSettings
import app.offer.state.FetchResult
import app.offer.state.Success
import app.pipeline.AppHelper

class EligibilityChecker(
    private val helper: AppHelper
) {
    fun isEligible(result: FetchResult<*>): Boolean {
        val info = (result as? Success<*>)?.let { it.value as CustomerABTest? }
        val marketplace = helper.extra as MarketplaceSettings
        return marketplace.isGermany() &&
            info != null && info.mediaAbTestId == 175 &&
            (info.mediaAbTestGroup == "B" || info.mediaAbTestGroup == "C")
    }
}
