/*
 * Holds two composable bodies, chosen by variant, that nest into one dialog. The non-zero variant
 * shows ScaffoldContainer with a no-op dismiss action and a variant-0 instance of this class as
 * content, and variant 0 draws a dialog-shaped padded container around ActionButtonsLambda.
 */
package app.auth.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import app.auth.AuthViewModelCallback
import app.cart.ui.ScaffoldContainer
import app.theme.Dimens
import app.theme.ShapeDefaults
import kotlin.jvm.internal.Lambda

class ActionSectionLambda(
    @JvmField val onSubmit: AuthViewModelCallback,
    @JvmField val mask: Int,
    @JvmField val onReset: AuthViewModelCallback,
    @JvmField val variant: Int,
) : Lambda<Any>(2),
    Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt()) and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val surfaceModifier = androidx.compose.foundation.layout.d_2.o(
                        androidx.compose.foundation.layout.d_2.a,
                        3,
                    ).padding(Dimens.contentSpacing)
                    val shape = ShapeDefaults.dialogShape
                    // The content wraps a variant-0 ActionButtonsLambda, so onSubmit drives the
                    // first button and onReset the second.
                    I0.G2_2.a(
                        surfaceModifier, shape, 0L, 0L, 0.0f, 0.0f, null,
                        T0.d_2.b(composer, -1025653140, ActionButtonsLambda(onSubmit, mask, onReset)),
                        composer, 12582966, 124,
                    )
                }
                return Unit
            }

            else -> {
                val composer = p1 as Composer
                if ((((p2 as Number).toInt()) and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Invoking NO_OP just returns Unit, so this dismiss action does nothing.
                    val onDismiss = ResultLambda.NO_OP
                    val properties = Y1.o_2(3)
                    // The content is a new instance with variant 0 passed explicitly; a non-zero
                    // variant there would build this same container inside itself again.
                    ScaffoldContainer(
                        onDismiss,
                        properties,
                        T0.d_2.b(composer, -1731008751, ActionSectionLambda(onSubmit, mask, onReset, 0)),
                        composer,
                        438,
                        0,
                    )
                }
                return Unit
            }
        }
    }
}
