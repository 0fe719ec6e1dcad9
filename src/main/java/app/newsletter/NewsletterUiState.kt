/*
 * Immutable newsletter screen state; callers replace it through copy, such as setting
 * interestsChanged.
 */
package app.newsletter

data class NewsletterUiState(
    val subscriptionState: NewsletterSubscriptionState,
    val email: String,
    val mediaInterest: Boolean,
    val fashionInterest: Boolean,
    val interestsChanged: Boolean
)
