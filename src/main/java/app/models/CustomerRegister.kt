@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.internal.throwMissingFieldException

data class CustomerRegister(
	val user: Customer,
	val address: CustomerAddress
) {
	// Used by the serializer; throws when a required field was not decoded
	constructor(
		seen: Int,
		user: Customer?,
		address: CustomerAddress?
	) : this(
		user.also { if (3 != (seen and 3)) throwMissingFieldException(seen, 3, CustomerRegisterSerializer.descriptor) } as Customer,
		address as CustomerAddress
	)

	companion object
}
