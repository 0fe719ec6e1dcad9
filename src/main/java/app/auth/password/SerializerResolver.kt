/*
 * Finds the serializer that the encoder's serializers module has registered for a polymorphic
 * value's runtime subclass, using kotlinx.serialization internals. An unregistered subclass
 * throws, naming the class by its simple name or, when that is null, by its full class string.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.auth.password

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer
import kotlinx.serialization.internal.throwSubtypeNotRegistered

fun <T : Any> AbstractPolymorphicSerializer<T>.serializerFor(encoder: Encoder, value: T): SerializationStrategy<T> {
    return encoder.serializersModule.getPolymorphic(baseClass, value) ?: run {
        val subClass = value::class
        throwSubtypeNotRegistered(subClass.simpleName ?: subClass.toString(), baseClass)
    }
}
