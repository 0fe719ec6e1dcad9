/*
 * The constant names are lowercase, so name() yields active, pending or inactive exactly as
 * written.
 */
package app.newsletter

/** The newsletter state the profile shows: active (with interests), pending confirmation, or inactive. */
enum class NewsletterSubscriptionState {
    active, pending, inactive
}
