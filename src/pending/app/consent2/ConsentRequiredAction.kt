package app.consent2

import net.norrorel.sdk.common.callbacks.OnCheckIsConsentRequired

/**
 * Captures the [callback] and a [kind] used to determine which value is reported to the
 * [callback] when the action is executed.
 */
class ConsentRequiredAction(private val callback: OnCheckIsConsentRequired, private val kind: Int) : () -> Unit {
    /**
     * Kinds 0 and any unlisted value report that consent is required. Kinds 1 and 2 report that it
     * is not.
     */
    override fun invoke(): Unit = when (kind) {
        0 -> callback.isConsentRequired(true)
        1 -> callback.isConsentRequired(false)
        2 -> callback.isConsentRequired(false)
        else -> callback.isConsentRequired(true)
    }
}
