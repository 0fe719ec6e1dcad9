package app.parcel

import android.os.Parcel
import android.os.Parcelable

/** A [Parcelable.Creator] that reads one instance with [create] and makes arrays of [type]. */
class ParcelCreatorFactory<T>(private val type: Class<T>, private val create: (Parcel) -> T) : Parcelable.Creator<T> {
    override fun createFromParcel(source: Parcel): T = create(source)

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
}
