/*
 * Holds a voucher's code, amount, relative flag and minimum item value, all required.
 * VoucherSerializer passes in a bit map of decoded elements, and the init block throws a
 * missing-field error when any of the four bits is clear. Only after that do the properties unwrap
 * their nullable arguments.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import java.math.BigDecimal
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.throwMissingFieldException

class Voucher(
	seenBitMap : Int,
	code : String?,
	value : BigDecimal?,
	isRelative : Boolean,
	minItemValue : BigDecimal?,
	)
{

	companion object {
		/**
		 * Slots 1 and 3 are contextual BigDecimal serializers with no fallback. The null slots
		 * belong to the string code and the boolean flag.
		 */
		@JvmField
		val typeSerializers : Array<KSerializer<*>?> = arrayOf(
				null,
				ContextualSerializer(BigDecimal::class, null, emptyArray()),
				null,
				ContextualSerializer(BigDecimal::class, null, emptyArray()),
			)
	}

	init {
		// Bits of seenBitMap mark the decoded fields; all four are required.
		if (15 != (seenBitMap and 15)) {
			throwMissingFieldException(seenBitMap, 15, VoucherSerializer.descriptor)
		}
	}

	val code : String = code!!
	val value : BigDecimal = value!!
	val isRelative : Boolean = isRelative
	val minItemValue : BigDecimal = minItemValue!!

	override fun equals(other : Any?) : Boolean {
		if (this === other) return true
		if (other !is Voucher) return false
		if (code != other.code) return false
		if (value != other.value) return false
		if (isRelative != other.isRelative) return false
		if (minItemValue != other.minItemValue) return false
		return true
	}
	override fun hashCode() : Int {
		var hash = 0
		hash = (31 * hash) + code.hashCode()
		hash = (31 * hash) + value.hashCode()
		// The flag adds 1 or 0 to the hash, which stays consistent with equals.
		hash = (31 * hash) + (if (isRelative) 1 else 0)
		hash = (31 * hash) + minItemValue.hashCode()
		return hash
	}
	override fun toString() : String {
		return "Voucher(code=${this.code}, value=${this.value}, isRelative=${this.isRelative}, minItemValue=${this.minItemValue})"
	}

}
