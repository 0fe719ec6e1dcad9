/*
 * Suspending callback that passes an I0.z2_2 built from the captured string to the shortcut
 * creator's a, then invokes the message handler's messageShown.
 */
package app.navigation2

import app.ui3.MessageHandler

class SubmitAndNotifyContinuation(
    val screenShortcutCreator: I0.B2_2,
    val navController: String,
    val messageHandler: MessageHandler,
) : suspend (Da.x_2) -> Unit {
    override suspend fun invoke(p1: Da.x_2) {
        screenShortcutCreator.a(I0.z2_2(navController))
        (messageHandler.messageShown as Function0<*>).invoke()
    }
}
