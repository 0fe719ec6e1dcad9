/*
 * Request body whose holder, type and account go out under the same JSON keys that BankData reads.
 */
package de.melrefen.data.remote.dto.userdata

import com.google.gson.annotations.SerializedName

data class EUBankDataRequest (
    @SerializedName("holder")
    private val mHolder: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("account")
    var bankAccount: String?
)
