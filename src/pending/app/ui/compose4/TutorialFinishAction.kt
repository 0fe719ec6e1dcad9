/*
 * Finishes the tutorial when invoked, with kind choosing one of three flows. Kinds 0 and 1 either
 * call onDone or, when markSeen is false, clear the tutorial start page, set the fashion start
 * page for kind 1 only, and store that the tutorial need not be shown. Kind 2 and higher first
 * launch a closed event on the analytics IO dispatcher without waiting for it. Kind 2 then always
 * calls onDone, while higher kinds call it only when markSeen is true.
 */
package app.ui.compose4

import analytics.TutorialClosedEvent
import app.fashion.StartPage
import de.melrefen.inbound.ui.tutorial.TutorialViewModel
import kotlinx.coroutines.launch

class TutorialFinishAction private constructor(
    val kind: Int,
    val markSeen: Boolean,
    val onDone: () -> Unit,
    val viewModel: TutorialViewModel
) : Function0<Any?> {

    /**
     * Both public constructors fill the same fields; only their parameter order differs.
     */
    constructor(viewModel: TutorialViewModel, markSeen: Boolean, onDone: () -> Unit, kind: Int) :
        this(kind, markSeen, onDone, viewModel)

    constructor(markSeen: Boolean, onDone: () -> Unit, viewModel: TutorialViewModel, kind: Int) :
        this(kind, markSeen, onDone, viewModel)

    override fun invoke(): Any? {
        when (kind) {
            0, 1 -> {
                // In this branch onDone runs only when markSeen is true; otherwise only the stored
                // settings change.
                if (markSeen) {
                    onDone()
                } else {
                    viewModel.permissionHelper.setChecked(StartPage.TUTORIAL, false)
                    viewModel.permissionHelper.setChecked(StartPage.FASHION_START_PAGE, kind == 1)
                    viewModel.settings.setBoolean("needToShowTutorial", false)
                }
                return Unit
            }
            2 -> {
                val analytics = viewModel.analytics
                analytics.externalScope.launch(
                    analytics.appCoroutineDispatchers.io,
                    block = TutorialClosedEvent(analytics, null)
                )
                if (markSeen) {
                    onDone()
                } else {
                    viewModel.settings.setBoolean("needToShowTutorial", false)
                    onDone()
                }
                return Unit
            }
            else -> {
                val analytics = viewModel.analytics
                analytics.externalScope.launch(
                    analytics.appCoroutineDispatchers.io,
                    block = TutorialClosedEvent(analytics, null)
                )
                if (markSeen) {
                    onDone()
                } else {
                    viewModel.settings.setBoolean("needToShowTutorial", false)
                }
                return Unit
            }
        }
    }
}
