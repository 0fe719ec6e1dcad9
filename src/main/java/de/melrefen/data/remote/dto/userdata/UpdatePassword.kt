/*
 * Request body that pairs the old and new password under snake_case keys.
 */
package de.melrefen.data.remote.dto.userdata

import com.google.gson.annotations.SerializedName

data class UpdatePassword(
    @SerializedName("old_password")
    var oldPassword: String? = null,

    @SerializedName("new_password")
    var newPassword: String? = null
)
