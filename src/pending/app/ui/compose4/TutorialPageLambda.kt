/*
 * Runs one of two no-argument actions picked by kind. Kind 0 handles a page's button: it scrolls
 * the pager forward in a coroutine, or on the last page navigates to a help route chosen by the
 * sale-process state. Kind 1 builds a ViewFactoryHolder for an Android view and returns its layout
 * node. The two kinds share the generic fields, which hold different types for each kind.
 */
package app.ui.compose4

import android.content.Context
import android.view.View
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.node.Owner
import androidx.compose.ui.viewinterop.ViewFactoryHolder
import app.ui3.ProgressState
import de.melrefen.inbound.ui.tutorial.TutorialViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TutorialPageLambda private constructor(
    val kind: Int,
    val onNavigate: Function1<*, *>,
    val page: Int,
    val pages: Any?,
    val scope: Any?,
    val uiState: Any?,
    val pagerState: Any?
) : Function0<Any?> {

    /**
     * Kind 0 stores the page list, scope, ProgressState and PagerState in the fields of the same
     * names.
     */
    constructor(
        page: Int,
        pages: List<TutorialPageItem>,
        scope: CoroutineScope,
        viewModel: TutorialViewModel,
        uiState: ProgressState,
        onNavigate: (String) -> Unit,
        pagerState: PagerState
    ) : this(0, onNavigate, page, pages, scope, uiState, pagerState)

    // creates the layout node that hosts an Android view
    constructor(
        context: Context,
        factory: Function1<*, *>,
        parentContext: CompositionContext,
        stateRegistry: SaveableStateRegistry?,
        compositeKeyHash: Int,
        view: View
    ) : this(1, factory, compositeKeyHash, context, parentContext, stateRegistry, view)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // With three pages lastIndex is 2, so pages 0 and 1 scroll forward and page 2
                // navigates; an empty list always navigates.
                if (page < (pages as List<*>).lastIndex) {
                    (scope as CoroutineScope).launch { TutorialDelayCoroutine(pagerState as PagerState, page).run() }
                } else {
                    val route = if ((uiState as ProgressState).isSaleProcess) "help-sale-process" else "help-media-sale-process"
                    (onNavigate as (String) -> Unit)(route)
                }
                return Unit
            }
            else -> {
                // Kind 1 keeps the view in the pagerState field and the context in pages, and
                // casts the view to Owner here.
                val owner = pagerState as Owner
                return ViewFactoryHolder(
                    pages as Context,
                    onNavigate as (Context) -> View,
                    scope as CompositionContext?,
                    uiState as SaveableStateRegistry?,
                    page,
                    owner
                ).layoutNode
            }
        }
    }
}
