/*
 * Newsletter confirmation with an email and a status. The status is resolved through a
 * ContextualSerializer that falls back to NewsletterConfirmStatusSerializer when the module
 * registers none.
 */
package app.models

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = NewsletterConfirmSerializer::class)
data class NewsletterConfirm(val email: String, val status: NewsletterConfirmStatus) {
    companion object {
        // Element serializers by index; status is resolved contextually
        internal val childSerializers: Array<KSerializer<*>?> =
                arrayOf(null, ContextualSerializer(NewsletterConfirmStatus::class, NewsletterConfirmStatusSerializer, emptyArray()))
    }
}
