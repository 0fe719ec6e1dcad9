/*
 * Holds a consent version date. A mask-taking constructor fails when element bit 1 is unset, and
 * the companion supplies a contextual LocalDate serializer.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import java.time.LocalDate

public data class TermsAndConditionsConsent(
  public val version: LocalDate,
) {
  // Deserialization constructor: fails when the required "version" element was not read.
  public constructor(seen_mask: Int, version: LocalDate?) : this(kotlin.run {
    if (1 != (seen_mask and 1)) {
      throwMissingFieldException(seen_mask, 1, TermsAndConditionsConsentSerializer.descriptor)
    }
    version as LocalDate
  })

  public companion object {
    // The LocalDate serializer is looked up in the format's serializers module at runtime, with no
    // fallback.
    @JvmField
    public val childSerializers: Array<KSerializer<*>> = arrayOf(ContextualSerializer(serializableClass =
        LocalDate::class, fallbackSerializer = null, typeArgumentsSerializers = emptyArray()))
  }
}
