/*
 * Constraint blocks for a ConstraintLayout child, chosen by variant. alignTop (variant 0) pins the
 * child to the parent's top and stretches it between the parent's start and end. alignBottomStart
 * (any other variant) pins it to the parent's bottom-start corner.
 */
package app.cart

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

internal class ConstraintLambda(arity: Int, val variant: Int) :
    Lambda<Unit>(arity), Function1<ConstrainScope, Unit> {

    override fun invoke(constrainAs: ConstrainScope) {
        when (variant) {
            0 -> {
                // fillToConstraints makes the width follow the start and end links set below, so
                // the child spans the whole parent width.
                constrainAs.width = Dimension.fillToConstraints
                val parent = constrainAs.parent
                constrainAs.top.linkTo(parent.top)
                constrainAs.linkTo(parent.start, parent.end)
            }
            else -> {
                val parent = constrainAs.parent
                constrainAs.start.linkTo(parent.start)
                constrainAs.bottom.linkTo(parent.bottom)
            }
        }
    }

    companion object {
        @JvmField
        val alignTop = ConstraintLambda(1, 0)

        @JvmField
        val alignBottomStart = ConstraintLambda(1, 1)
    }
}
