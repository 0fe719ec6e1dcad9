/*
 * Registration payload that pairs a CreateCustomer with a CustomerAddress, using the default
 * @Serializable serializer.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable data class Register(val user: CreateCustomer, val address: CustomerAddress)
