/*
 * Function object with two branches, each invoked with a Composer and an Int of change flags.
 * Variant 0 emits a padded layout node holding a title, a message and two buttons, and variant 1
 * calls SecondaryAction. Variant 0 wraps each of the two stored callbacks in a remembered
 * CallbackLambda, so a click handler is rebuilt only when its callback changes. Which constructor
 * is used fixes the variant, and neither constructor keeps its Int argument.
 */
package app.auth.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.auth.AuthViewModelCallback
import app.auth.password.SecondaryAction
import app.auth.password.localizedString
import app.cart.ui.spOf
import app.checkout.shipping.LabelledButton
import app.common.CallbackLambda
import app.theme.Dimens
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import kotlin.jvm.internal.Lambda

class ActionButtonsLambda : Lambda<Any>, Function2<Any?, Any?, Any> {
    /**
     * Fixed by the constructor chosen: 0 draws the dialog body inline, and any other value
     * delegates to SecondaryAction.
     */
    @JvmField val variant: Int
    /**
     * Despite its name this holds a callback: variant 0 wires it to the first button, and variant
     * 1 passes it second to SecondaryAction.
     */
    @JvmField val modifier: AuthViewModelCallback
    @JvmField val viewModel: AuthViewModelCallback

    /**
     * Selects variant 0 and does not store changed. ActionSectionLambda builds this form with
     * onSubmit in modifier and onReset in viewModel.
     */
    constructor(modifier: AuthViewModelCallback, changed: Int, viewModel: AuthViewModelCallback) : super(2) {
        variant = 0
        this.modifier = modifier
        this.viewModel = viewModel
    }

    /**
     * Takes the same callback types in swapped order and selects variant 1; the order of the
     * parameters, not their values, decides the branch.
     */
    constructor(viewModel: AuthViewModelCallback, modifier: AuthViewModelCallback, changed: Int) : super(2) {
        variant = 1
        this.viewModel = viewModel
        this.modifier = modifier
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // Skips the body when the change flags masked with 0xb equal 2 and the composer
                // allows skipping. For example, flags 6 give 6 and 0xb = 2 and skip, while flags 7
                // give 3 and run the body.
                if ((((p2 as Number).toInt()) and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column holding title, message and the two action buttons
                    val screenPadding = Dimens.screenPadding
                    val columnModifier = Modifier.padding(screenPadding)
                    val measurePolicy = m0.v_2.a(m0.l.c, X0.c_2.m, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = X0.a_2.c(composer, columnModifier)
                    val factory = w1.i_2.b
                    // Opens a node that the endNode after the second button must close. When
                    // inserting, the node is created from factory; otherwise the existing node is
                    // reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, local map, key hash and modifier are written into the node
                    // in this order. The hash is written only on insert or when the remembered
                    // value differs from it.
                    L0.b_2.x(composer, measurePolicy, w1.i_2.e)
                    L0.b_2.x(composer, localMap, w1.i_2.d)
                    val setCompositeKeyHash = w1.i_2.f
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        R5_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    L0.b_2.x(composer, materialized, w1.i_2.c)

                    // The title style is the h entry of the consumed typography, passed with
                    // spOf(19) to H1.L_2.a.
                    val title = localizedString(composer, 2131886113)
                    val typographyLocal = I0.p3_2.a
                    I0.g3_2.b(
                        title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        H1.L_2.a(
                            (composer.consume(typographyLocal) as I0.o3_2).h,
                            0L, spOf(19), null, null, 0L, 0L, null, null, 16777213,
                        ),
                        composer, 0, 0, 65534,
                    )

                    val message = localizedString(composer, 2131886891)
                    // The message uses the k entry of the same typography local and sits
                    // contentSpacing below the title.
                    val messageStyle = (composer.consume(typographyLocal) as I0.o3_2).k
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    I0.g3_2.b(
                        message,
                        androidx.compose.foundation.layout.d_2.o(fillWidth, 3)
                            .padding(top = Dimens.contentSpacing),
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        messageStyle, composer, 48, 0, 65532,
                    )

                    val firstButtonModifier = androidx.compose.foundation.layout.d_2.o(fillWidth, 3)
                        .padding(top = Dimens.buttonSpacing)
                    val firstLabel = localizedString(composer, 2131887279)
                    val firstCallback = this.modifier
                    // changed records the callback in the slot table and rememberedValue reads the
                    // next slot. A new CallbackLambda is therefore built only on first composition
                    // (Empty) or when the callback differs, and these calls must keep their order
                    // across recompositions.
                    val firstChanged = composer.changed(firstCallback)
                    var firstOnClick = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (firstChanged || firstOnClick === empty) {
                        firstOnClick = CallbackLambda(23, firstCallback)
                        composer.updateRememberedValue(firstOnClick)
                    }
                    LabelledButton(
                        firstOnClick as () -> Unit, firstButtonModifier, false, false, false, false,
                        firstLabel, null, null, false, 0L, null, composer, 48, 0, 4028,
                    )

                    val secondButtonModifier = androidx.compose.foundation.layout.d_2.o(fillWidth, 3)
                        .padding(top = screenPadding)
                    val secondLabel = localizedString(composer, 2131886253)
                    // The second button repeats the remember pattern with viewModel and
                    // CallbackLambda id 24, sits screenPadding below the first, and passes true
                    // where the first button passes false.
                    val secondCallback = viewModel
                    val secondChanged = composer.changed(secondCallback)
                    var secondOnClick = composer.rememberedValue()
                    if (secondChanged || secondOnClick === empty) {
                        secondOnClick = CallbackLambda(24, secondCallback)
                        composer.updateRememberedValue(secondOnClick)
                    }
                    LabelledButton(
                        secondOnClick as () -> Unit, secondButtonModifier, true, false, false, false,
                        secondLabel, null, null, false, 0L, null, composer, 432, 0, 4024,
                    )
                    composer.endNode()
                }
                return Unit
            }

            else -> {
                val composer = p1 as Composer
                // Neither constructor keeps its changed argument, so the flags come from the
                // constant 1.
                val flags = updateChangedFlags(1)
                SecondaryAction(viewModel, this.modifier, composer, flags)
                return Unit
            }
        }
    }
}
