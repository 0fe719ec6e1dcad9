/*
 * Describes a shipping provider that Gson parses and that is passed as a Parcelable. Parcelize
 * covers only primary-constructor properties. Identity depends on id alone.
 */
package de.melrefen.data.remote.dto.shipping

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import de.melrefen.data.remote.dto.DateV4
import de.melrefen.data.remote.dto.order.LogisticProvider
import kotlinx.android.parcel.Parcelize
import java.util.Calendar

@Parcelize
data class LogisticProviderInfo(
    @SerializedName("id") var id: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("image_rel_path") val imagePath: String? = null,
    @SerializedName("thumbnails") val thumbnails: Thumbnails? = null,
    @SerializedName("translated_name") var name: String? = null,
    @SerializedName("is_pickup_service") var isPickUpService: Boolean? = false,
    var logisticProvider: LogisticProvider? = null,
    private var labelRes: Int? = -1,
) : Parcelable {
    /**
     * Declared in the class body, so Parcelize skips these fields and they return to null after a
     * parcel round trip.
     */
    var availableDates: List<DateV4>? = null
    var selectedPickupDate: Calendar? = null
    var fromTime: String? = null
    var untilTime: String? = null

    /**
     * Copies id, name and the pickup flag from a LogisticProvider; the logisticProvider property
     * itself stays null.
     */
    constructor(
        logisticProvider: LogisticProvider,
    ) : this(
    ) {
        this.id = logisticProvider.id
        this.name = logisticProvider.name
        this.isPickUpService = logisticProvider.isPickupService
    }

    // Two providers are considered equal when their ids match
    override fun equals(other: Any?): Boolean {
        if (other is LogisticProviderInfo) {
            return id == other.id
        }
        return false
    }

    /**
     * Hashes only id to match equals; a null id hashes to 0, and any two instances with null ids
     * compare equal.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }
}
