/*
 * Maps order and cart kinds onto analytics content types, and order kinds onto cart kinds; each
 * when has no else branch, so a new entry fails to compile until it is mapped here.
 */
package app.checkout.shipping

import analytics.ContentType
import app.cart.CartType
import app.orders.model.OrderType

fun OrderType.toContentType(): ContentType =
    when (this) {
        OrderType.Media -> ContentType.Media
        OrderType.Fashion -> ContentType.Fashion
    }

fun CartType.toContentType(): ContentType =
    when (this) {
        CartType.MEDIA -> ContentType.Media
        CartType.FASHION -> ContentType.Fashion
    }

fun OrderType.toSourceType(): CartType =
    when (this) {
        OrderType.Media -> CartType.MEDIA
        OrderType.Fashion -> CartType.FASHION
    }
