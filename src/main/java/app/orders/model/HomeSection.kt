/*
 * Enum that parcels itself by writing its constant name, which CREATOR resolves back with
 * enumValueOf. Reading fails on a null or unknown name.
 */
package app.orders.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorFactory

enum class HomeSection : Parcelable {
    ORDERS, PROFILE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeSection> = ParcelCreatorFactory(HomeSection::class.java) { enumValueOf(it.readString()!!) }
    }
}
