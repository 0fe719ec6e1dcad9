/*
 * Carries four required decimal amounts of a bonus, built from nullable constructor arguments plus
 * the bit map of decoded elements from MediaCartBonusSerializer. The init block checks the map
 * first, and only then does each property unwrap its argument with !!. As a result, a missing
 * field surfaces as a missing-field error rather than a null pointer error.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import java.math.BigDecimal
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.throwMissingFieldException

class MediaCartBonus(
	seenBitMap : Int,
	value : BigDecimal?,
	percentage : BigDecimal?,
	announcedValue : BigDecimal?,
	announcedPercentage : BigDecimal?,
	)
{

	companion object {
		/**
		 * No fallback is given, so each BigDecimal element needs a contextual BigDecimal
		 * serializer in the format's serializers module.
		 */
		@JvmField
		val typeSerializers : Array<KSerializer<*>> = arrayOf(
				ContextualSerializer(BigDecimal::class, null, emptyArray()),
				ContextualSerializer(BigDecimal::class, null, emptyArray()),
				ContextualSerializer(BigDecimal::class, null, emptyArray()),
				ContextualSerializer(BigDecimal::class, null, emptyArray()),
			)
	}

	init {
		// Bits of seenBitMap mark the decoded fields; all four are required.
		if (15 != (seenBitMap and 15)) {
			throwMissingFieldException(seenBitMap, 15, MediaCartBonusSerializer.descriptor)
		}
	}

	val value : BigDecimal = value!!
	val percentage : BigDecimal = percentage!!
	val announcedValue : BigDecimal = announcedValue!!
	val announcedPercentage : BigDecimal = announcedPercentage!!

	override fun equals(other : Any?) : Boolean {
		if (this === other) return true
		if (other !is MediaCartBonus) return false
		// BigDecimal equality includes scale, so 1.0 and 1.00 count as different bonuses; hashCode
		// follows the same rule.
		if (value != other.value) return false
		if (percentage != other.percentage) return false
		if (announcedValue != other.announcedValue) return false
		if (announcedPercentage != other.announcedPercentage) return false
		return true
	}
	override fun hashCode() : Int {
		var hash = 0
		hash = (31 * hash) + value.hashCode()
		hash = (31 * hash) + percentage.hashCode()
		hash = (31 * hash) + announcedValue.hashCode()
		hash = (31 * hash) + announcedPercentage.hashCode()
		return hash
	}
	override fun toString() : String {
		return "MediaCartBonus(value=${this.value}, percentage=${this.percentage}, announcedValue=${this.announcedValue}, announcedPercentage=${this.announcedPercentage})"
	}

}
