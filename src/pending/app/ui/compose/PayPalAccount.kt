package app.ui.compose

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorFactory
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2

data class PayPalAccount(
    val email: String
) : CustomerBankAccount, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Only the email is written, so the creator must read exactly one string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
    }

    companion object {

        /**
         * Index 10 picks this type in the shared factory; it must not collide with other
         * parcelables.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PayPalAccount> = ParcelCreatorFactory(10)
    }
    override fun toString(): String {
        return R5_2.o(StringBuilder("PayPal(email="), email, ")")
    }
}
