package de.melrefen.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Body of make_payment_decision: one "decision" key, "money" or "bonus".
 */
data class DecisionRequest(@SerializedName("decision") val decision: String)
