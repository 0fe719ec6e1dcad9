/*
 * Holds UK bank details: holder, type, account number and sort code. Gson sends them as JSON under
 * the keys shown, with "bank" carrying the sort code. The class is parcelable so Android
 * components can pass it between each other.
 */
package de.melrefen.data.remote.dto.userdata

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UKBankDataRequest(
    @SerializedName("holder")
    private val mHolder: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("account")
    var bankAccount: String?,
    @SerializedName("bank")
    var sortCode: String?
) : Parcelable {

    /**
     * The strings are written in constructor order, and createFromParcel passes its four reads
     * positionally. Reordering either side silently swaps fields. Null values come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mHolder)
        parcel.writeString(type)
        parcel.writeString(bankAccount)
        parcel.writeString(sortCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UKBankDataRequest> = object : Parcelable.Creator<UKBankDataRequest> {
            override fun createFromParcel(parcel: Parcel): UKBankDataRequest {
                return UKBankDataRequest(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<UKBankDataRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
