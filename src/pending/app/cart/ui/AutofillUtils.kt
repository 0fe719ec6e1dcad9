/*
 * Converts between a single Android autofill hint string and Compose's ContentType. Reading hints
 * back requires an AndroidContentType, or the cast throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.cart.ui

import androidx.compose.ui.autofill.AndroidContentType
import androidx.compose.ui.autofill.ContentType

fun contentTypeOf(contentHint: String): ContentType = AndroidContentType(setOf(contentHint))

fun ContentType.toAutofillHints(): Array<String> =
    (this as AndroidContentType).androidAutofillHints.toTypedArray()
