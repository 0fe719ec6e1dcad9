/*
 * Holds the input for creating a customer, encoded by CreateCustomerSerializer; only
 * newsletterSubscription is optional, defaulting to null.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = CreateCustomerSerializer::class)
public data class CreateCustomer(

    public val email: String,

    public val firstName: String,

    public val lastName: String,

    public val password: String,

    public val newsletterSubscription: NewsletterSubscriptionStatus? = null,
)
