/*
 * Carries one email address, serialized under the JSON key email.
 */
package de.melrefen.data.remote.dto.login

import com.google.gson.annotations.SerializedName

data class MailRequestBody(@SerializedName("email") val email: String)
