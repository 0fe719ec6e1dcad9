/*
 * An open base class that carries an optional, mutable OrderViewType, which is null unless set.
 */
package de.melrefen.data.remote.dto

import de.melrefen.ui.component.ordersHistory.ordersList.ordersAdapter.OrderViewType

open class OrderMetaInfo(
    var orderViewType: OrderViewType? = null
)
