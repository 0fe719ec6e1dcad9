/*
 * Suspending callback that observes the view model's auth repository with false and passes a
 * ProfileCollector(19, viewModel) to d on the result.
 */
package app.navigation2

import app.ui.compose.ProfileCollector
import de.melrefen.inbound.ui.main.ScaffoldViewModel

class ScaffoldLoadContinuation(
    val viewModel: ScaffoldViewModel,
) : suspend (Da.x_2) -> Unit {
    override suspend fun invoke(p1: Da.x_2) {
        val flow3 = viewModel.authRepository.observe(false)
        flow3.d(ProfileCollector(19, viewModel))
    }
}
