/*
 * Order kind enum parceled by constant name. CREATOR looks that name up with enumValueOf, so
 * renaming a constant breaks reading parcels written under the old name.
 */
package app.orders.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorFactory

enum class OrderType : Parcelable {
    Media, Fashion;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderType> = ParcelCreatorFactory(OrderType::class.java) { enumValueOf(it.readString()!!) }
    }
}
