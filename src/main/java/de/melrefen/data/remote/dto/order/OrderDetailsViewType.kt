/*
 * Row classes return one of these constants. The ids are not consecutive, e.g. 6 then 32, so never
 * treat them as indexes.
 */
package de.melrefen.data.remote.dto.order

/**
 * Row kinds of the order details list. The ids are the RecyclerView view types that
 * OrderDetailsAdapter switches on, so they must stay unique and match its cases.
 */
enum class OrderDetailsViewType(val id: Int) {
    SHIPPING_PROVIDER_INFO(5),
    TITLE(6),
    ORDER_INFO(32),
    BANK_DATA(33),
    SHIPPING_LABEL(35),
    ITEM_STATUS(36),
    EMAIL_INFO(37),
    ACCEPTED_VALUE(38),
    UPDATE_RETURN_DECISION_DATA(39),
    UPDATE_PAYMENT_DECISION_DATA(40),
    UPDATE_BANK_DATA(41)
}
