/*
 * When invoked as a no-argument function, navigates to a fixed route picked by an integer code.
 */
package app.navigation2

import androidx.navigation.NavHostController

/**
 * Navigates to a fixed destination chosen by [actionType].
 */
class NavigationAction2(
    private val navigator: NavHostController?,
    private val actionType: Int,
) : () -> Unit {

    override fun invoke() {
        // Codes 1 and 3 both open settings, 2 opens the message centre, and 0 and any unlisted
        // code open the chatbot.
        when (actionType) {
            0 -> {
                navigator?.navigate("chatbot")
            }
            1 -> {
                navigator?.navigate("settings")
            }
            2 -> {
                navigator!!.navigate("messageCenter")
            }
            3 -> {
                navigator!!.navigate("settings")
            }
            else -> navigator!!.navigate("chatbot")
        }
    }
}
