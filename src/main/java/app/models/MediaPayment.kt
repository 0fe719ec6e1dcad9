/*
 * Holds a bonus percentage and a list of vouchers. The seen-mask constructor throws unless both
 * bits are set (mask 3, so seen=1 fails) and then casts vouchers to non-null. Only index 1 carries
 * a list serializer.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

data class MediaPayment(
	val bonusPercentage: Int,
	val vouchers: List<MediaPaymentVoucher>
) {
	// Used by the serializer; throws when a required field was not decoded
	constructor(
		seen: Int,
		bonusPercentage: Int,
		vouchers: List<MediaPaymentVoucher>?
	) : this(
		bonusPercentage.also { if (3 != (seen and 3)) throwMissingFieldException(seen, 3, MediaPaymentSerializer.descriptor) },
		vouchers as List<MediaPaymentVoucher>
	)

	companion object {
		val childSerializers: Array<KSerializer<*>?> = arrayOf(
			null,
			ListSerializer(MediaPaymentVoucherSerializer)
		)
	}
}
