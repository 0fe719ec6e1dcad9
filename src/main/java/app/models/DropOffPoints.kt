/*
 * Holds a list of drop-off points and exposes, in childSerializers, the list serializer that
 * DropOffPointsSerializer reads at index 0 in both directions.
 */
package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = DropOffPointsSerializer::class)
data class DropOffPoints(
    val dropOffPoints: List<@Serializable(with = DropOffPointSerializer::class) DropOffPoint>,
) {
    companion object {
        val childSerializers: Array<KSerializer<*>> =
            arrayOf(
                ListSerializer(DropOffPointSerializer),
            )
    }
}
