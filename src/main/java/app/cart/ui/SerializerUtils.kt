/*
 * Thin wrappers over kotlinx.serialization builders. One builds a map serializer from key and
 * value serializers. The others wrap a serializer so it also accepts null, offered both as an
 * extension function and through an object.
 */
package app.cart.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable

fun <K, V> createMapSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>
): KSerializer<Map<K, V>> {
    return MapSerializer(keySerializer, valueSerializer)
}

fun <T : Any> KSerializer<T>.asNullableSerializer(): KSerializer<T?> {
    return this.nullable
}

/**
 * Object form of [asNullableSerializer], as the generated serializers call it.
 */
object SerializerUtils {
    fun <T : Any> asNullableSerializer(serializer: KSerializer<T>): KSerializer<T?> = serializer.nullable
}
