/*
 * Defines an order record whose fields Gson maps from the JSON keys named in each SerializedName,
 * and which Android can pass between components as a Parcelable. writeToParcel writes the fields
 * in declaration order. The Parcel constructor, reached through CREATOR.createFromParcel, reads
 * them back in that same order, so the two must always change together. The type also registers
 * itself with OrderMetaInfo as OrderViewType.ORDER.
 */
package de.melrefen.data.remote.dto.cart.addToCart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.melrefen.data.remote.dto.OrderMetaInfo
import de.melrefen.data.remote.dto.userdata.Address
import de.melrefen.data.remote.dto.userdata.BankData
import de.melrefen.ui.component.ordersHistory.ordersList.ordersAdapter.OrderViewType

/**
 * All properties are nullable vars that default to null, so Order() with no arguments is valid and
 * every reader must handle null for any field.
 */
data class Order(

	@field:SerializedName("id")
	var id: Int? = null,

	@field:SerializedName("core_order_id")
	var coreOrderId: Int? = null,

	@field:SerializedName("user")
	var user: Int? = null,

	@field:SerializedName("address")
	var address: Address? = null,

	@field:SerializedName("bank_account")
	var bankAccount: BankData? = null,

	@field:SerializedName("logistic_provider")
	var logisticProvider: LogisticProvider? = null,

	@field:SerializedName("orderpickup")
	var orderpickup: Orderpickup? = null,

	@field:SerializedName("label_count")
	var labelCount: Int? = null,

	@field:SerializedName("status_v4")
	var status: String? = null,

	@field:SerializedName("shipping_labels")
	var shippingLabels: String? = null,

	@field:SerializedName("item_count")
	var itemCount: Int? = null,

	@field:SerializedName("total_price")
	var totalPrice: String? = null,

	@field:SerializedName("estimated_total_price")
	var estimatedTotalPrice: String? = null,

	@field:SerializedName("position_count")
	var positionCount: Int? = null,

	@field:SerializedName("position_value")
	var positionValue: String? = null,

	@field:SerializedName("currency")
	var currency: String? = null,

	@field:SerializedName("created")
	var created: String? = null,

	@field:SerializedName("tracking")
	var tracking: Tracking? = null
) : OrderMetaInfo(OrderViewType.ORDER), Parcelable {
	// Each nullable value is preceded by a presence flag (1 = present, 0 = null)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readInt().takeIf { it != 0 }?.let { Address.CREATOR.createFromParcel(parcel) },
		parcel.readInt().takeIf { it != 0 }?.let { BankData.CREATOR.createFromParcel(parcel) },
		parcel.readInt().takeIf { it != 0 }?.let { LogisticProvider.createFromParcel(parcel) },
		parcel.readInt().takeIf { it != 0 }?.let { Orderpickup.createFromParcel(parcel) },
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt().takeIf { it != 0 }?.let { Tracking.createFromParcel(parcel) }
	)

	/**
	 * Writes a presence int before each Int or nested object: 1 followed by the value, or 0 alone.
	 * For example, id = 42 writes 1 then 42, while id = null writes only 0. This order must match
	 * the Parcel constructor exactly, or every later field is read from the wrong position.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		id?.let {
			parcel.writeInt(1)
			parcel.writeInt(it) } ?: parcel.writeInt(0)
		coreOrderId?.let {
			parcel.writeInt(1)
			parcel.writeInt(it) } ?: parcel.writeInt(0)
		user?.let {
			parcel.writeInt(1)
			parcel.writeInt(it) } ?: parcel.writeInt(0)
		address?.let {
			parcel.writeInt(1)
			// Each nested object writes its own fields right after the flag, and the reader hands
			// the same parcel to that type's creator, so the nested layouts must also stay in step
			// with their readers.
			it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
		bankAccount?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
		logisticProvider?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
		orderpickup?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
		labelCount?.let {
			parcel.writeInt(1)
			parcel.writeInt(it) } ?: parcel.writeInt(0)
		// Strings get no separate flag because Parcel.writeString records null itself, and
		// readString gives it back as null.
		parcel.writeString(status)
		parcel.writeString(shippingLabels)
		itemCount?.let {
			parcel.writeInt(1)
			parcel.writeInt(it) } ?: parcel.writeInt(0)
		parcel.writeString(totalPrice)
		parcel.writeString(estimatedTotalPrice)
		positionCount?.let {
			parcel.writeInt(1)
			parcel.writeInt(it) } ?: parcel.writeInt(0)
		parcel.writeString(positionValue)
		parcel.writeString(currency)
		parcel.writeString(created)
		tracking?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
	}

	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The companion is named CREATOR, which is the name the Parcelable machinery looks up.
	 * createFromParcel delegates to the Parcel constructor, and newArray returns an array of nulls
	 * for the caller to fill.
	 */
	companion object CREATOR : Parcelable.Creator<Order> {
		override fun createFromParcel(parcel: Parcel): Order {
			return Order(parcel)
		}

		override fun newArray(size: Int): Array<Order?> {
			return arrayOfNulls(size)
		}
	}
}
