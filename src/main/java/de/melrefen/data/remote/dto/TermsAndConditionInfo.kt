/*
 * Gson model that reads the JSON "version" key into a string property.
 */
package de.melrefen.data.remote.dto

import com.google.gson.annotations.SerializedName

data class TermsAndConditionInfo(@SerializedName("version") val version:String)
