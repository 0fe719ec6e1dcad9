/*
 * Attaches a suppressed exception but skips suppressing itself, and uses reflection on platforms
 * below SDK 19.
 */
package app.checkout.shipping

import platform.SdkVersion
import platform.ThrowableReflection

fun Throwable.addSuppressed(exception: Throwable) {
    if (this === exception) return
    val sdkVersion = SdkVersion.value
    // A null version counts as new enough and takes the direct call.
    if (sdkVersion != null && sdkVersion < 19) {
        // Older platforms only expose addSuppressed through reflection
        ThrowableReflection.addSuppressedMethod?.invoke(this, exception)
    } else {
        addSuppressed(exception)
    }
}
