/*
 * Subclasses supply an OrderDetailsViewType through one abstract getter.
 */
package de.melrefen.data.remote.dto.order

abstract class OrderDetailsMetaInfo {
    abstract fun getOrderDetailsViewType(): OrderDetailsViewType
}
