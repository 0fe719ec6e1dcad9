/*
 * Maps one order-history entry from the server's JSON for the orders list and turns its raw
 * strings into the status shown to the user. Gson fills the nullable fields by their serialized
 * names. prepareOrder first matches status against ServerOrderStatus values, then lets
 * bankAccountStatus override that result.
 */
package de.melrefen.data.remote.dto.order

import com.google.gson.annotations.SerializedName

import de.melrefen.data.remote.UserOrderStatus
import de.melrefen.data.remote.dto.OrderMetaInfo
import de.melrefen.data.remote.dto.ServerOrderStatus
import de.melrefen.ui.component.ordersHistory.ordersList.ordersAdapter.OrderViewType

data class OrderHistoryItem(
    val id: Int?,
    @SerializedName("melrefen_order_id") val mxOrderID: Int?,
    val status: String?,
    @SerializedName("total_price") val totalPrice: String?,
    @SerializedName("estimated_total_price") val estimatedTotalPrice: String?,
    val currency: String?,
    val created: String?,
    @SerializedName(value = "bank_account_status") val bankAccountStatus: String?
) : OrderMetaInfo(OrderViewType.ORDER) {

    // A missing or invalid bank account status always requires a user decision.
    fun prepareOrder(): UserOrderStatus = when {
        // A null or unrecognised status falls through to the else branch and shows as PROCESSING.
        // For example, a null status with bankAccountStatus "valid" gives PROCESSING.
        status == ServerOrderStatus.PENDING.serverStatus -> UserOrderStatus.PENDING
        status == ServerOrderStatus.COMPLETED.serverStatus -> UserOrderStatus.COMPLETED
        status == ServerOrderStatus.NEEDS_USER_INTERACTION.serverStatus -> UserOrderStatus.NEEDS_DECISION
        status == ServerOrderStatus.PROCESSING.serverStatus -> UserOrderStatus.PROCESSING
        status == ServerOrderStatus.CANCELLED.serverStatus -> UserOrderStatus.CANCELLED
        else -> UserOrderStatus.PROCESSING
    }.let { orderStatus ->
        bankAccountStatus?.let {
            // Any other non-null value, such as "valid", keeps the status-derived result, so
            // "completed" plus "valid" stays COMPLETED.
            if (it.isNotEmpty() && it == "invalid") UserOrderStatus.NEEDS_DECISION else orderStatus
        } ?: run { UserOrderStatus.NEEDS_DECISION }
    }
}
