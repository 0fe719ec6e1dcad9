/*
 * Helpers that yield an item only when the location is known and return null otherwise, with value
 * falling back to an empty DefaultItem. Two list checks require every FormData entry to pass.
 */
package app.checkout.shipping

import app.ui3.DefaultItem
import app.ui3.FormData
import app.ui3.Item
import app.ui3.ItemBase

fun createItemOrNull(value: Int, isUnknownLocation: Boolean): DefaultItem? =
    if (!isUnknownLocation) DefaultItem(value) else null

fun value(isUnknownLocation: Boolean, item: Item?): ItemBase? =
    if (!isUnknownLocation) item ?: DefaultItem() else null

/**
 * An empty list passes this check, since all returns true when there are no elements.
 */
fun List<FormData>.allItemsValid(): Boolean = all { it.hasNoError() }

fun List<FormData>.allItemsVisible(): Boolean = all { it.validate() }
