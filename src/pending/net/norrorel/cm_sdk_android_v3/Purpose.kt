/*
 * Serializable named purpose whose id is encoded with the custom serializer given in its
 * annotation.
 */
package net.norrorel.cm_sdk_android_v3

import Ua.C_2
import Ua.D_2

import androidx.annotation.Keep

import kotlinx.serialization.Serializable

@Keep
@Serializable
data class Purpose(
    @Serializable(/* with= */ D_2::class)
    val id: C_2,
    val name: String
)
