/*
 * Supplies constant results as no-argument function objects: kind 0 returns Unit, and every other
 * kind returns a new MutableState holding false on each call.
 */
package app.ui.compose4

import androidx.compose.runtime.mutableStateOf

class TutorialConstantLambda(
        // parameter count of the function type
        val arity: Int,
        val kind: Int
    ) : Function0<Any?> {
        override fun invoke(): Any? {
            when (kind) {
                0 -> return Unit
                else -> return mutableStateOf(false)
            }
        }
        companion object {
            val noOp = TutorialConstantLambda(0, 0)
            /**
             * falseOne, falseTwo and falseThree behave alike, and none of them shares one state
             * between calls.
             */
            val falseOne = TutorialConstantLambda(0, 1)
            val falseTwo = TutorialConstantLambda(0, 2)
            val falseThree = TutorialConstantLambda(0, 3)
        }
    }
