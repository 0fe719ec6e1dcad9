package app.newsletter

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint-layout anchor DSL blocks, each also linking start and end to the parent's:
 *   0 → top linked to parent top
 *   1 → bottom linked to parent bottom
 *   else → top linked to parent top
 */
internal class ConstraintAnchorLambda(private val variant: Int) : Function1<ConstrainScope, Unit> {
    /**
     * Start and end are linked in every variant; only the vertical anchor differs, and any variant
     * other than 1 anchors to the top.
     */
    override fun invoke(ref: ConstrainScope) {
        val top = ref.top
        val bottom = ref.bottom
        when (variant) {
            0 -> { top.linkTo(ref.parent.top); ref.start.linkTo(ref.parent.start); ref.end.linkTo(ref.parent.end) }
            1 -> { bottom.linkTo(ref.parent.bottom); ref.start.linkTo(ref.parent.start); ref.end.linkTo(ref.parent.end) }
            else -> { top.linkTo(ref.parent.top); ref.start.linkTo(ref.parent.start); ref.end.linkTo(ref.parent.end) }
        }
    }
}
