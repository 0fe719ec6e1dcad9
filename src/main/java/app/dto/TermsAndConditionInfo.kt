package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Version of Terms and Condition information.
 */
@Serializable
@SerialName("de.melrefen.model.TermsAndConditionInfo")
data class TermsAndConditionInfo(
    val version: String
)
