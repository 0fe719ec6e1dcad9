/*
 * Holds shipping details for a checkout summary row: the chosen provider, the list of providers
 * and a package count, on top of the view settings inherited from MetaInfo. The full constructor
 * fills these fields and marks the row as a non-swipable shipping-provider entry. writeToParcel
 * and CREATOR.createFromParcel carry the object through a Parcel and must keep the same order,
 * because values are read back by position: marker, package count, provider, provider list, swipe
 * flag, view type.
 */
package de.melrefen.data.remote.dto.shipping

import android.os.Parcel
import android.os.Parcelable
import de.melrefen.data.remote.dto.cart.MetaInfo
import de.melrefen.ui.component.checkout.summary.adapter.CheckoutViewType

class ShippingInfo : MetaInfo,
    Parcelable {
    /**
     * Must be set before it is read; the no-argument constructor leaves it unset.
     */
    var shippingProvider: LogisticProviderInfo? = null
    var logisticProviders: List<LogisticProviderInfo>? = null
    var packagesCount = 0

    constructor() : super()

    /**
     * Chains to the no-argument constructor, so whatever MetaInfo sets up runs first; only then
     * are the fields and view settings assigned.
     */
    constructor(
        packagesCount: Int,
        shippingProvider: LogisticProviderInfo,
        logisticProviders: List<LogisticProviderInfo>? = null
    ) : this() {
        this.packagesCount = packagesCount
        this.shippingProvider = shippingProvider
        this.logisticProviders = logisticProviders
        isSwipable = false
        checkoutViewType = CheckoutViewType.SHIPPING_PROVIDER_INFO
    }

    override fun describeContents(): Int = 0

    // A presence marker is parceled first, followed by the fields and view settings.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeInt(packagesCount)
        dest.writeValue(shippingProvider)
        dest.writeValue(logisticProviders)
        dest.writeValue(isSwipable)
        dest.writeValue(checkoutViewType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingInfo> = object : Parcelable.Creator<ShippingInfo> {
            override fun createFromParcel(source: Parcel): ShippingInfo? {
                // The marker written by writeToParcel is always 1; the fields follow it.
                return if (source.readInt() != 0) {
                    ShippingInfo().apply {
                        packagesCount = source.readInt()
                        shippingProvider = source.readValue(
                            LogisticProviderInfo::class.java.classLoader
                        ) as LogisticProviderInfo?
                        @Suppress("UNCHECKED_CAST")
                        logisticProviders = source.readValue(
                            LogisticProviderInfo::class.java.classLoader
                        ) as List<LogisticProviderInfo>?
                        (source.readValue(null) as Boolean?)?.let { isSwipable = it }
                        (source.readValue(
                            CheckoutViewType::class.java.classLoader
                        ) as CheckoutViewType?)?.let { checkoutViewType = it }
                    }
                } else null
            }

            override fun newArray(size: Int): Array<ShippingInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
