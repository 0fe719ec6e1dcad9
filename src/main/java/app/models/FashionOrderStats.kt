/*
 * Holds order statistics built by FashionOrderStatsSerializer. The serializer passes in a bit map
 * of the elements it decoded, so the init block can reject incomplete input before any property is
 * set.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

class FashionOrderStats(
	seenBitMap : Int,
	totalSales : Int,
	payoutValue : Double,
	numItems : Int,
	)
{

	companion object {
		/**
		 * Slot 1 resolves payout_value through the format's serializers module and falls back to
		 * the plain Double serializer when none is registered. The null slots belong to the two
		 * Int elements.
		 */
		@JvmField
		val typeSerializers : Array<KSerializer<*>?> = arrayOf(
				null,
				ContextualSerializer(Double::class, Double.serializer(), emptyArray()),
				null,
			)
	}

	init {
		// Bits of seenBitMap mark the decoded fields; all three are required.
		if (7 != (seenBitMap and 7)) {
			throwMissingFieldException(seenBitMap, 7, FashionOrderStatsSerializer.descriptor)
		}
	}

	val totalSales : Int = totalSales
	val payoutValue : Double = payoutValue
	/** number of items */
	val numItems : Int = numItems

	override fun equals(other : Any?) : Boolean {
		if (this === other) return true
		if (other !is FashionOrderStats) return false
		if (totalSales != other.totalSales) return false
		// Double.compare treats NaN as equal to NaN but 0.0 and -0.0 as different, which matches
		// the bit-based Double hashCode used below.
		if (java.lang.Double.compare(payoutValue, other.payoutValue) != 0) return false
		if (numItems != other.numItems) return false
		return true
	}
	override fun hashCode() : Int {
		var hash = 0
		hash = (31 * hash) + totalSales.hashCode()
		hash = (31 * hash) + payoutValue.hashCode()
		hash = (31 * hash) + numItems.hashCode()
		return hash
	}
	override fun toString() : String {
		return "FashionOrderStats(totalSales=${this.totalSales}, payoutValue=${this.payoutValue}, numItems=${this.numItems})"
	}

}
