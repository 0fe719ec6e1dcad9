/*
 * Holds a customer's fashion and media A/B test groups and ids under snake_case keys; all four are
 * nullable and have no default.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomerABTest(
    @SerialName("fashion_ab_test_group") val fashionAbTestGroup: String?,
    @SerialName("fashion_ab_test_id") val fashionAbTestId: Int?,
    @SerialName("media_ab_test_group") val mediaAbTestGroup: String?,
    @SerialName("media_ab_test_id") val mediaAbTestId: Int?,
)
