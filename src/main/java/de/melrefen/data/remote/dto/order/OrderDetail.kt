/*
 * Holds one order as received from the server, with Gson mapping the snake_case JSON keys to
 * properties, and lets it travel between Android components as a Parcelable. The secondary
 * constructor and writeToParcel must handle fields in exactly the same order. Nullable Ints and
 * nested objects are preceded by an int flag, 0 for null and 1 for present, and lists write the
 * flag and then their size. Creator and the CREATOR field hand incoming parcels to the secondary
 * constructor. prepareOrder derives the status shown to the user from the raw status string and
 * the bank account.
 */
package de.melrefen.data.remote.dto.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.melrefen.data.remote.UserOrderStatus
import de.melrefen.data.remote.dto.OrderMetaInfo
import de.melrefen.data.remote.dto.ServerOrderStatus
import de.melrefen.data.remote.dto.cart.addToCart.Tracking
import de.melrefen.data.remote.dto.userdata.Address
import de.melrefen.data.remote.dto.userdata.BankData
import de.melrefen.ui.component.ordersHistory.ordersList.ordersAdapter.OrderViewType

/**
 * Passes OrderViewType.ORDER to OrderMetaInfo as its view type. Every property is nullable, so a
 * key absent from the JSON leaves its property null.
 */
data class OrderDetail(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("melrefen_order_id")
    val mxOrderId: Int?,
    val created: String?,
    val status: String?,
    @SerializedName("document_url")
    val documentUrl: String?,
    @SerializedName("total_price")
    val totalPrice: String?,
    @SerializedName("estimated_total_price")
    val estimatedTotalPrice: String?,
    val currency: String?,
    val address: Address?,
    @SerializedName("bank_account")
    val bankAccount: BankData?,
    val shipment: Shipment?,
    val pickup: Pickup?,
    val items: List<OrderItem>?,
    val positions: List<Position>?,
    @SerializedName("return_decision")
    val returnDecision: ReturnDecision?,
    @SerializedName("payment_decision")
    val paymentDecision: PaymentDecision?,
    val tracking: Tracking?
) : OrderMetaInfo(OrderViewType.ORDER), Parcelable {

    /**
     * Rebuilds an instance from a parcel written by writeToParcel, with each argument consuming
     * its bytes in turn, so reordering one read shifts all later ones. A flag of 0 yields null and
     * any other value reads the field. For lists the next int is the element count, e.g. flag 1,
     * count 2, then two OrderItem records.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Address.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) BankData.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcelableCreator<Shipment>().createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcelableCreator<Pickup>().createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ArrayList<OrderItem>().apply { repeat(parcel.readInt()) { add(OrderItem.CREATOR.createFromParcel(parcel)) } } else null,
        if (parcel.readInt() != 0) ArrayList<Position>().apply { repeat(parcel.readInt()) { add(parcelableCreator<Position>().createFromParcel(parcel)) } } else null,
        if (parcel.readInt() != 0) ReturnDecision.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcelableCreator<PaymentDecision>().createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Tracking.CREATOR.createFromParcel(parcel) else null
    )

    fun prepareOrder(): UserOrderStatus = this.run {
        // Maps the raw server string to a user status, and a null or unrecognised value falls
        // through to PROCESSING.
        var orderStatus = when (status) {
            ServerOrderStatus.PENDING.serverStatus -> {
                UserOrderStatus.PENDING
            }
            ServerOrderStatus.COMPLETED.serverStatus -> {
                UserOrderStatus.COMPLETED
            }
            ServerOrderStatus.NEEDS_USER_INTERACTION.serverStatus -> {
                UserOrderStatus.NEEDS_DECISION
            }
            ServerOrderStatus.PROCESSING.serverStatus -> {
                UserOrderStatus.PROCESSING
            }
            ServerOrderStatus.CANCELLED.serverStatus -> {
                UserOrderStatus.CANCELLED
            }
            else -> {
                UserOrderStatus.PROCESSING
            }
        }

        // Without bank data, or with invalid bank data, the user has to decide
        orderStatus = if (bankAccount != null) {
            // Only the exact string "invalid" forces a decision, while a null, empty or other bank
            // status keeps the mapped value.
            if (bankAccount.status.isNullOrEmpty().not() && bankAccount.status == "invalid")
                UserOrderStatus.NEEDS_DECISION
            else orderStatus
        } else {
            // A missing bank account overrides every mapped status, so even a completed order
            // comes back as NEEDS_DECISION.
            UserOrderStatus.NEEDS_DECISION
        }
        orderStatus
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null Int cannot go through writeInt, so a presence flag comes first and the value
        // follows only when present.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (mxOrderId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mxOrderId)
        }
        // writeString accepts null itself, so string fields need no flag.
        parcel.writeString(created)
        parcel.writeString(status)
        parcel.writeString(documentUrl)
        parcel.writeString(totalPrice)
        parcel.writeString(estimatedTotalPrice)
        parcel.writeString(currency)
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested objects write themselves right after their flag, with flags 0.
            address.writeToParcel(parcel, 0)
        }
        if (bankAccount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bankAccount.writeToParcel(parcel, 0)
        }
        if (shipment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shipment.writeToParcel(parcel, 0)
        }
        if (pickup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pickup.writeToParcel(parcel, 0)
        }
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the constructor knows how many reads to repeat.
            parcel.writeInt(items.size)
            items.forEach {
                it.writeToParcel(parcel, 0)
            }
        }
        if (positions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(positions.size)
            positions.forEach {
                it.writeToParcel(parcel, 0)
            }
        }
        if (returnDecision == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            returnDecision.writeToParcel(parcel, 0)
        }
        if (paymentDecision == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentDecision.writeToParcel(parcel, 0)
        }
        if (tracking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tracking.writeToParcel(parcel, 0)
        }
    }

    /**
     * Returns 0, declaring no file descriptors in the parcelled content.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderDetail> {
        /**
         * Delegates to the secondary constructor, which does all field reading.
         */
        override fun createFromParcel(parcel: Parcel): OrderDetail = this.run {
            OrderDetail(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetail?> {
            // Returns an all-null array of the requested size, as Parcelable.Creator expects for
            // typed arrays.
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks up a
         * Parcelable's creator when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetail> = Creator()
    }
}
