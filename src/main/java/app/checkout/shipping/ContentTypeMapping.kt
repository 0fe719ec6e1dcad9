package app.checkout.shipping

import analytics.ContentType
import app.cart.CartType
import app.orders.model.OrderType as ProductKind

/**
 * Each mapping is an exhaustive when, so a new enum value fails to compile until it is mapped
 * here.
 */
fun ProductKind.toContentType(): ContentType =
    when (this) {
        ProductKind.Media -> ContentType.Media
        ProductKind.Fashion -> ContentType.Fashion
    }

fun CartType.toContentType(): ContentType =
    when (this) {
        CartType.MEDIA -> ContentType.Media
        CartType.FASHION -> ContentType.Fashion
    }

fun ProductKind.toSourceType(): CartType =
    when (this) {
        ProductKind.Media -> CartType.MEDIA
        ProductKind.Fashion -> CartType.FASHION
    }
