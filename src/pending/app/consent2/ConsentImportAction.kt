/*
 * Reports the outcome of a consent-string import to a CmpImportCallback when invoked. Kind 0
 * reports success with a message, and every other kind reports failure.
 */
package app.consent2

import net.norrorel.sdk.common.callbacks.CmpImportCallback

class ConsentImportAction internal constructor(
    private val callback: CmpImportCallback,
    private val kind: Int
) : () -> Unit {

    override fun invoke(): Unit = when (kind) {
        0 -> {
            callback.onImportResult(true, "The consent string was imported successfully.")
        }
        else -> {
            callback.onImportResult(false, "The consent string could not be imported.")
        }
    }
}
