/*
 * Models a postal address that Gson maps from snake_case JSON keys and that Android can pass
 * between components as a Parcelable. hasErrors checks the fields against length limits, and
 * checks the postal code against a pattern chosen by country code. It returns the fields that
 * fail. writeToParcel and createFromParcel must handle the fields in the same order, because reads
 * are positional.
 */
package de.melrefen.data.remote.dto.userdata

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import de.melrefen.data.remote.dto.cart.MetaInfo
import de.melrefen.data.remote.dto.marketplace.MarketPlace
import de.melrefen.ui.component.checkout.summary.adapter.CheckoutViewType
import de.melrefen.utils.RegexUtils

data class Address(
    @SerializedName("id")
    var id: Long? = null,
    @SerializedName("first_name")
    var firstName: String? = null,

    @SerializedName("last_name")
    var lastName: String? = null,

    var street: String? = null,

    @SerializedName("house_number")
    var houseNumber: String? = null,

    @SerializedName("additional_info")
    var additionalInfo: String? = null,

    @SerializedName("postal_code")
    var postalCode: String? = null,

    var city: String? = null,

    @SerializedName("country")
    var countryCode: String? = null,

    @SerializedName("country_name")
    var countryName: String? = null,

    var marketplace: String? = null
) : MetaInfo(), Parcelable {

    /**
     * Values that hasErrors adds to its result to identify failing fields.
     */
    enum class Field {
        STREET,
        NO,
        POST_CODE,
        CITY,
        COUNTRY_CODE,
        FIRST_NAME,
        LAST_NAME
    }

    /**
     * isSwipable and checkoutViewType come from MetaInfo and are not parcelled. This block sets
     * them on every construction, including inside createFromParcel.
     */
    init {
        isSwipable = false
        checkoutViewType = CheckoutViewType.ADDRESS_INFO
    }

    /**
     * An empty list means every check passed. Each check adds at most one Field.
     */
    fun hasErrors(): MutableList<Field> {
        val errors = mutableListOf<Field>()

        // A null name gives a null length, and null in 2..40 is false. So a missing value is
        // reported just like a one-character name.
        if (!(firstName?.length in 2..40)) errors.add(Field.FIRST_NAME)

        if (!(lastName?.length in 2..40)) errors.add(Field.LAST_NAME)

        if (!(street?.length in 2..40)) errors.add(Field.STREET)

        if (!(houseNumber?.length in 1..10)) errors.add(Field.NO)

        // A null code becomes length 0 and is rejected before the regex runs. For example, "12345"
        // passes the length check and then must match MarketPlace.getCountryZIP's pattern for
        // countryCode.
        if ((postalCode?.length ?: 0) !in 3..16 || !RegexUtils.isMatchPattern(
                postalCode ?: "", MarketPlace.getCountryZIP(countryCode.orEmpty())
            )
        ) errors.add(Field.POST_CODE)

        if ((city?.length ?: 0) !in 2..40) errors.add(Field.CITY)

        return errors
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeLong cannot carry null, so a 1/0 marker precedes the id. createFromParcel reads the
        // marker to decide whether a long follows.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(street)
        parcel.writeString(houseNumber)
        parcel.writeString(additionalInfo)
        parcel.writeString(postalCode)
        parcel.writeString(city)
        parcel.writeString(countryCode)
        parcel.writeString(countryName)
        parcel.writeString(marketplace)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel): Address {
                // The reads follow constructor order, which must equal the write order in
                // writeToParcel.
                return Address(
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }
}
