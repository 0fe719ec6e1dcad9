package app.ui.compose

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorFactory
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2

data class BankDetails(
    val holder: String,
    val iban: String
) : CustomerBankAccount, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here must match the order the creator reads them back: holder first, then iban.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(holder)
        parcel.writeString(iban)
    }

    companion object {

        /**
         * The factory index selects which type it rebuilds, so it must stay unique per class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BankDetails> = ParcelCreatorFactory(9)
    }
    /**
     * Prints the iban in full wherever this string is logged.
     */
    override fun toString(): String {
        return R5_2.o(StringBuilder("Bank(holder=").append(holder).append(", iban="), iban, ")")
    }
}
