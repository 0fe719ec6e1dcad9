/*
 * Converts each emitted value for a delegate, with the conversion picked by a fixed tag. Tag 0
 * pairs a bank-account record with the marker. Tag 1 finds the infobox of the category whose id
 * equals the marker. Any other tag passes the value and its index to the delegate's c method and
 * then yields.
 */
package app.flow

import app.models.FashionCategories
import app.offer.state.FetchResult
import app.offer.state.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

/**
 * The delegate must be a FlowCollector for tags 0 and 1 and a Fa.e_2 otherwise. A mismatch throws
 * ClassCastException on the first emit.
 */
internal class SuspendAdapter(
    private val `$delegate`: Any,
    private val `$marker`: Int,
    private val `$tag`: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (`$tag`) {
            0 -> {
                val record = value as BankAccountRecord
                (`$delegate` as FlowCollector<Any?>).emit(CustomerBankAccount(`$marker`, record))
            }
            1 -> {
                val result = value as FetchResult<*>?
                val categories = (result as? Success<*>)?.data as FashionCategories?
                val catName = `$marker`
                // A null or non-Success result, or no matching id, emits null instead of skipping
                // the value.
                val infobox = categories
                    ?.categories
                    ?.firstOrNull { it.id == catName }
                    ?.infobox
                (`$delegate` as FlowCollector<Any?>).emit(infobox)
            }
            else -> {
                // pass the value on with its index, then let the other producers run
                (`$delegate` as Fa.e_2<Any?>).c(IndexedValue(`$marker`, value))
                yield()
            }
        }
    }
}
