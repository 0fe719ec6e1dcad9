package de.melrefen.data.remote.dto.shipping

import android.os.Parcel
import android.os.Parcelable
import de.melrefen.data.remote.dto.cart.MetaInfo
import de.melrefen.ui.component.checkout.summary.adapter.CheckoutViewType

class ShippingInfo : MetaInfo,
    Parcelable {
    /**
     * Must be set before it is read; the no-argument constructor leaves it unset, and a parceled
     * copy never gets it.
     */
    var shippingProvider: LogisticProviderInfo? = null
    var logisticProviders: List<LogisticProviderInfo>? = null
    var packagesCount = 0

    constructor() : super()

    constructor(
        packagesCount: Int,
        shippingProvider: LogisticProviderInfo,
        logisticProviders: List<LogisticProviderInfo>? = null
    ) : this() {
        this.packagesCount = packagesCount
        this.shippingProvider = shippingProvider
        this.logisticProviders = logisticProviders
        // Shipping rows in the checkout summary cannot be swiped away and render as the shipping
        // provider view.
        isSwipable = false
        checkoutViewType = CheckoutViewType.SHIPPING_PROVIDER_INFO
    }

    override fun describeContents(): Int = 0

    // Only a presence marker is parceled; the fields are not restored.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingInfo> = object : Parcelable.Creator<ShippingInfo> {
            override fun createFromParcel(source: Parcel): ShippingInfo? {
                // The marker written by writeToParcel is always 1, so a parceled instance comes
                // back as an empty ShippingInfo with packagesCount 0.
                return if (source.readInt() != 0) {
                    ShippingInfo()
                } else null
            }

            override fun newArray(size: Int): Array<ShippingInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
