package de.melrefen.data.remote.dto.order

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.melrefen.data.remote.dto.cart.MetaInfo

import kotlinx.android.parcel.Parcelize

/**
 * The shipment object includes info about the logistic provider and the label count.
 */
@Parcelize
data class Shipment(
    @SerializedName("label_count")
    val labelCount: Int?,
    @SerializedName("logistic_provider")
    val logisticProvider: LogisticProvider?
): MetaInfo(), Parcelable
