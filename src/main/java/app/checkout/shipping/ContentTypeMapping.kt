package app.checkout.shipping

import analytics.ContentType
import app.cart.CartType as SourceType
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

fun SourceType.toContentType(): ContentType =
    when (this) {
        SourceType.MEDIA -> ContentType.Media
        SourceType.FASHION -> ContentType.Fashion
    }

fun ProductKind.toSourceType(): SourceType =
    when (this) {
        ProductKind.Media -> SourceType.MEDIA
        ProductKind.Fashion -> SourceType.FASHION
    }
