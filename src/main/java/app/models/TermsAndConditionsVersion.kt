/*
 * Models a terms-and-conditions version given as a LocalDate, which is serialized contextually.
 */
package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.LocalDate

@Serializable
data class TermsAndConditionsVersion(
  @Contextual
  @SerialName("version")
  val version: LocalDate,
) {
  companion object {
    /**
     * This ContextualSerializer has no fallback, so a LocalDate serializer must be registered in
     * the SerializersModule.
     */
    val serializers: Array<KSerializer<LocalDate>> = arrayOf(ContextualSerializer(LocalDate::class, null, emptyArray()))
  }
}
