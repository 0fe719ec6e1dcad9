package app.checkout.shipping

import catalog.ProductKind
import network.ContentType
import source.SourceType

/**
 * Each mapping is an exhaustive when, so a new enum value fails to compile until it is mapped
 * here.
 */
fun ProductKind.toContentType(): ContentType =
    when (this) {
        ProductKind.MEDIA -> ContentType.Media
        ProductKind.FASHION -> ContentType.Fashion
    }

fun SourceType.toContentType(): ContentType =
    when (this) {
        SourceType.MEDIA -> ContentType.Media
        SourceType.FASHION -> ContentType.Fashion
    }

fun ProductKind.toSourceType(): SourceType =
    when (this) {
        ProductKind.MEDIA -> SourceType.MEDIA
        ProductKind.FASHION -> SourceType.FASHION
    }
