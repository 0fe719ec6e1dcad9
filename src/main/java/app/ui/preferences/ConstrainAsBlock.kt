package app.ui.preferences

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Shared constraint block pinning a view to the parent's bottom edge, spanning start to end.
 */
object ConstrainAsBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope.parent) {
            scope.start.linkTo(start)
            scope.end.linkTo(end)
            scope.bottom.linkTo(bottom)
            scope.width = Dimension.fillToConstraints
            // The width fills whatever space the constraints leave; height wraps the content.
            scope.height = Dimension.wrapContent
        }
    }
}
