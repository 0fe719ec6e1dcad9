/*
 * Wraps an enum's value array in the standard library's EnumEntriesList.
 */
package app.checkout.shipping

import kotlin.enums.EnumEntriesList

fun <E : Enum<E>> enumEntriesOf(entries: Array<E>): EnumEntriesList<E> = EnumEntriesList(entries)
