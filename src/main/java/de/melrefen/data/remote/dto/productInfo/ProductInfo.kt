/*
 * Holds product price, demand and stock data that Gson fills from JSON, using SerializedName for
 * snake_case keys, and passes between Android components as a Parcelable. The numeric demandRating
 * and warehouseStatus codes become DemandStatus and WarehouseStatus enums on request. The private
 * Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package de.melrefen.data.remote.dto.productInfo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProductInfo(
    var status: String? = null,

    var price: String? = null,

    @SerializedName("reference_price")
    var referencePrice: String? = null,

    @SerializedName("reference_price_date")
    var referencePriceDate: String? = null,

    var currency: String? = null,

    @SerializedName("demand_rating")
    var demandRating: Long? = null,

    @SerializedName("warehouse_status")
    var warehouseStatus: Long? = null,

    var product: Meta? = null,

    @SerializedName("is_good_item")
    var isGoodItem: Boolean? = null,

    @SerializedName("total_good_items_bonus_percentage")
    var totalGoodItemsBonusPercentage: String? = null

) : Parcelable {
    /**
     * Matches demandRating against each entry's status, so a rating of 3 yields Medium; null or
     * any value outside 1 to 5 yields null.
     */
    fun getDemandStatus(): DemandStatus? {
        return when (demandRating) {
            DemandStatus.VeryHigh.status -> {
                DemandStatus.VeryHigh
            }
            DemandStatus.High.status -> {
                DemandStatus.High
            }
            DemandStatus.Medium.status -> {
                DemandStatus.Medium
            }
            DemandStatus.Low.status -> {
                DemandStatus.Low
            }
            DemandStatus.VeryLow.status -> {
                DemandStatus.VeryLow
            }
            else -> null
        }
    }

    /**
     * Same lookup for stock: 1 is Empty, 2 Medium, 3 Full; null or any other code returns null.
     */
    fun getProductWarehouseStatus(): WarehouseStatus? {
        return when (warehouseStatus) {
            WarehouseStatus.Empty.status -> {
                WarehouseStatus.Empty
            }
            WarehouseStatus.Medium.status -> {
                WarehouseStatus.Medium
            }
            WarehouseStatus.Full.status -> {
                WarehouseStatus.Full
            }
            else -> null
        }
    }

    /**
     * Reads the five strings, then an int presence flag before each of demandRating,
     * warehouseStatus, product and isGoodItem, whose own value is stored as 1 or 0.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            parcel.readLong()
        } else null,
        if (parcel.readInt() != 0)
            parcel.readLong() else null,
        if (parcel.readInt() != 0)
            Meta.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0)
            parcel.readInt() != 0 else null,
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)
        parcel.writeString(price)
        parcel.writeString(referencePrice)
        parcel.writeString(referencePriceDate)
        parcel.writeString(currency)
        // A 1 flag followed by the value, or a lone 0, lets the reader restore null instead of a
        // default number.
        if (demandRating != null) {
            parcel.writeInt(1)
            parcel.writeLong(demandRating!!)
        } else {
            parcel.writeInt(0)
        }
        if (warehouseStatus != null) {
            parcel.writeInt(1)
            parcel.writeLong(warehouseStatus!!)
        } else {
            parcel.writeInt(0)
        }
        // Meta writes its fields inline here, so the reader must call Meta.CREATOR directly after
        // the flag.
        if (product != null) {
            parcel.writeInt(1)
            product?.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (isGoodItem != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isGoodItem == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(totalGoodItemsBonusPercentage)

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Parcelable framework finds it; newArray returns an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<ProductInfo> {
        override fun createFromParcel(parcel: Parcel): ProductInfo {
            return ProductInfo(parcel)
        }

        override fun newArray(size: Int): Array<ProductInfo?> {
            return arrayOfNulls(size)
        }

    }
}
