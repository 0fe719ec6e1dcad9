/*
 * Pairs two strings with two StartsEnds values; CustomerSupportDetailsSerializer handles its
 * encoding and decoding.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = CustomerSupportDetailsSerializer::class)
data class CustomerSupportDetails(
        val email: String,
        val number: String,
        val workingDays: StartsEnds,
        val workingHours: StartsEnds)
