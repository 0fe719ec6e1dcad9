/*
 * Holds one page of FashionOrderList results with its count and links to the next and previous
 * pages. The constructor takes a bit map of which elements were present and keeps an argument only
 * when its bit is set. No field is required, and equality and hashing cover all four nullable
 * values, with a null contributing 0 to the hash.
 */
package app.models

import java.net.URI
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

class PaginatedFashionOrderListList(
	seenBitMap : Int,
	count : Int?,
	next : URI?,
	previous : URI?,
	results : List<FashionOrderList>?,
	)
{

	companion object {
		@JvmField
		val typeSerializers : Array<KSerializer<*>?> = arrayOf(
				null,
				ContextualSerializer(URI::class, null, emptyArray()),
				ContextualSerializer(URI::class, null, emptyArray()),
				ListSerializer(FashionOrderListSerializer),
			)
	}

	// A field whose bit in seenBitMap is not set was absent and stays null.
	val count : Int? = if ((seenBitMap and 1) == 0) null else count
	/**
	 * Masks 1, 2, 4 and 8 match element indices 0 to 3. For example, a map of 5 keeps count and
	 * previous and drops next and results even if arguments were passed.
	 */
	val next : URI? = if ((seenBitMap and 2) == 0) null else next
	val previous : URI? = if ((seenBitMap and 4) == 0) null else previous
	val results : List<FashionOrderList>? = if ((seenBitMap and 8) == 0) null else results

	override fun equals(other : Any?) : Boolean {
		if (this === other) return true
		if (other !is PaginatedFashionOrderListList) return false
		if (count != other.count) return false
		if (next != other.next) return false
		if (previous != other.previous) return false
		if (results != other.results) return false
		return true
	}
	override fun hashCode() : Int {
		var hash = 0
		hash = (31 * hash) + count.hashCode()
		hash = (31 * hash) + next.hashCode()
		hash = (31 * hash) + previous.hashCode()
		hash = (31 * hash) + results.hashCode()
		return hash
	}
	override fun toString() : String {
		return "PaginatedFashionOrderListList(count=${this.count}, next=${this.next}, previous=${this.previous}, results=${this.results})"
	}

}
