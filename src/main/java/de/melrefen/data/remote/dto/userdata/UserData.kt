/*
 * Holds a user profile that Gson fills from the JSON keys named in each SerializedName, and lets
 * Android pass that profile between components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order, because a Parcel
 * carries no field names. Each nullable Int or Boolean is written as a presence flag followed by
 * its value, so null costs a single int 0. Adding or reordering a field means changing both
 * methods together.
 */
package de.melrefen.data.remote.dto.userdata

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("first_name")
    var firstName: String? = null,

    @SerializedName("last_name")
    var lastName: String? = null,

    @SerializedName("language")
    var language: String? = null,

    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("order_count")
    var orderCount: Int? = null,

    @SerializedName("email_status")
    var emailStatus: String? = null,

    @SerializedName("newsletter_subscription")
    val newsletterSubscription: NewsletterStatus,

    @SerializedName("has_media_newsletter_interests")
    val hasMediaNewsletterInterests: Boolean,

    @SerializedName("has_fashion_newsletter_interests")
    val hasFashionNewsletterInterests: Boolean,

    @SerializedName("is_terms_and_conditions_consent_needed")
    var isConsentNeeded: Boolean? = false,

    @SerializedName("marketplace")
    var marketplace: String? = null,

    @SerializedName("is_established_customer")
    var establishedCustomer: Boolean? = null
) : Parcelable {
    /**
     * Built from both name parts, so a null part shows as the text "null": firstName "Ann" with
     * lastName null gives "Ann null".
     */
    val name: String
        get() = "$firstName $lastName"

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Writes flag 1 then the id, or flag 0 alone when id is null; createFromParcel reads a
            // second int only after a nonzero flag.
            id?.let {
                writeInt(1)
                writeInt(it)
            } ?: run {
                writeInt(0)
            }

            writeString(email)
            writeString(firstName)
            writeString(lastName)
            writeString(language)
            writeString(gender)

            orderCount?.let {
                writeInt(1)
                writeInt(it)
            } ?: run {
                writeInt(0)
            }

            writeString(emailStatus)
            // Stored by its enum constant name; reading it back throws unless the string is
            // non-null and matches a NewsletterStatus constant.
            writeString(newsletterSubscription.name)
            // These two non-null Booleans take one int each with no flag, unlike the nullable
            // ones.
            writeInt(if (hasMediaNewsletterInterests) 1 else 0)
            writeInt(if (hasFashionNewsletterInterests) 1 else 0)

            // A nullable Boolean takes two ints when present and one when null: true is written as
            // 1,1, false as 1,0, and null as 0.
            isConsentNeeded?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: run {
                writeInt(0)
            }

            writeString(marketplace)

            establishedCustomer?.let {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            } ?: run {
                writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserData> = object : Parcelable.Creator<UserData> {

            override fun createFromParcel(parcel: Parcel): UserData {
                return with(parcel) {
                    // Named arguments are evaluated in the order they are written, which keeps
                    // each read in step with the matching write in writeToParcel.
                    UserData(
                        id = readInt().takeIf { it != 0 }?.let { readInt() },
                        email = readString(),
                        firstName = readString(),
                        lastName = readString(),
                        language = readString(),
                        gender = readString(),
                        orderCount = readInt().takeIf { it != 0 }?.let { readInt() },
                        emailStatus = readString(),
                        newsletterSubscription = NewsletterStatus.valueOf(requireNotNull(readString())),
                        hasMediaNewsletterInterests = readInt() != 0,
                        hasFashionNewsletterInterests = readInt() != 0,
                        isConsentNeeded = readInt().takeIf { it != 0 }?.let { readInt() != 0 },
                        marketplace = readString(),
                        establishedCustomer = readInt().takeIf { it != 0 }?.let { readInt() != 0 }
                    )
                }
            }

            override fun newArray(size: Int): Array<UserData?> {
                return arrayOfNulls(size)
            }
        }

        const val FEMALE = "female"
        const val MALE = "male"
    }
}
