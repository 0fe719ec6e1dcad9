/*
 * Composable content lambda that renders the newsletter screen, sheet or dialog chosen by kind,
 * passing through the sheet handler, the scope and the view model.
 */
package app.newsletter

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.auth.password.NewsletterDialog
import app.auth.password.NewsletterScreen
import app.auth.password.NewsletterSheet
import app.ui3.BottomSheetHandler
import de.melrefen.inbound.ui.profile.newsletter.NewsletterViewModel
import kotlinx.coroutines.CoroutineScope

internal class NewsletterContentComposable(
    private val kind: Int,
    private val state: BottomSheetHandler,
    private val scope: CoroutineScope,
    private val viewModel: NewsletterViewModel,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Forces bit 0 on in the stored flags, then runs them through updateChangedFlags to form
        // the change mask given to the callee.
        val bits = updateChangedFlags(flags or 1)
        when (kind) {
            0 -> NewsletterScreen(state, scope, viewModel, composer, bits)
            1 -> NewsletterSheet(state, scope, viewModel, composer, bits)
            else -> NewsletterDialog(state, scope, viewModel, composer, bits)
        }
    }
}
