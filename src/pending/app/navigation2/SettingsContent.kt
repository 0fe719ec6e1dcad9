/*
 * Shows consent settings or general settings, depending on which constructor built it. The
 * three-argument form sets kind 0, the form that adds flags sets kind 1, and the form that adds a
 * view model and flags sets kind 2.
 */
package app.navigation2

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import de.melrefen.inbound.ui.settings.SettingsViewModel
import net.norrorel.sdk.CmpManager

/**
 * Shows the consent settings (kinds 0 and 1) or the settings screen (kind 2).
 */
class SettingsContent private constructor(
    val kind: Int,
    val navigator: NavHostController?,
    val cmpManager: CmpManager,
    val context: Context,
) {
    constructor(
        navigator: NavHostController?,
        viewModel: SettingsViewModel,
        cmpManager: CmpManager,
        context: Context,
        flags: Int,
    ) : this(2, navigator, cmpManager, context)

    constructor(
        navigator: NavHostController?,
        cmpManager: CmpManager,
        context: Context,
    ) : this(0, navigator, cmpManager, context)

    constructor(
        navigator: NavHostController?,
        cmpManager: CmpManager,
        context: Context,
        flags: Int,
    ) : this(1, navigator, cmpManager, context)

    @Composable
    operator fun invoke() {
        when (kind) {
            // Kinds 0 and 1 draw the same CmpSettings, and only kind 2 reaches SettingsScreen.
            // Both receive the navigator, consent manager and context.
            0, 1 -> {
                CmpSettings(navigator, cmpManager, context)
            }
            else -> SettingsScreen(navigator, cmpManager, context)
        }
    }
}
