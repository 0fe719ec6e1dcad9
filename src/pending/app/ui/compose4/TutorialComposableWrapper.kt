/*
 * Packs one of three composable calls into a single (Composer, changed) function object: a
 * tutorial section, a crossfade, or an infobox dialog inside a scaffold container. Each public
 * constructor fixes kind and stores its arguments in the generic slots, and invoke casts them back
 * in the branch for that kind. Moving an argument to another slot in a constructor needs the
 * matching cast changed too, or the cast fails at run time.
 */
package app.ui.compose4

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cart.ui.ScaffoldContainer
import app.cart.ui.TutorialSection
import app.checkout.shipping.Transitions
import app.models.Infobox as InfoboxModel
import app.ui.dialog.InfoboxDialogContent
import app.ui.window.ContainerOptions

class TutorialComposableWrapper private constructor(
    val kind: Int,
    val content: Any?,
    val changed: Int,
    val changedExtra: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val extra: Any?
) : Function2<Composer?, Int?, Unit> {

    // the incoming changed flags are not kept; the section is recomposed with fixed flags
    constructor(
        modifier: Modifier?,
        titleRes: Int?,
        content: ComposableLambda,
        backgroundImageRes: Int,
        buttonTextRes: Int?,
        onClick: () -> Unit,
        changed: Int,
        default: Int
    ) : this(0, content, backgroundImageRes, default, modifier, titleRes, buttonTextRes, onClick)

    /**
     * Kind 1 keeps the caller's changed flags and stores targetState, alignment, animationSpec and
     * label in primary through extra.
     */
    constructor(
        targetState: Any?,
        alignment: Alignment,
        animationSpec: FiniteAnimationSpec<Float>,
        label: String,
        content: ComposableLambda,
        changed: Int,
        default: Int
    ) : this(1, content, changed, default, targetState, alignment, animationSpec, label)

    /**
     * Kind 2 puts onSecondaryClick in content, onDismiss in primary, onPrimaryClick in secondary,
     * infobox in tertiary and onTextClick in extra.
     */
    constructor(
        onDismiss: () -> Unit,
        changed: Int,
        changedExtra: Int,
        onPrimaryClick: () -> Unit,
        infobox: InfoboxModel,
        onSecondaryClick: () -> Unit,
        onTextClick: Function1<*, *>
    ) : this(2, onSecondaryClick, changed, changedExtra, onDismiss, onPrimaryClick, infobox, onTextClick)

    override fun invoke(composer: Composer?, changed: Int?) {
        when (kind) {
            0 -> {
                // For kind 0 the changed slot holds backgroundImageRes and changedExtra holds the
                // default mask, in TutorialSection's order: modifier, title, content, background,
                // button text, click handler, composer, flags, defaults.
                TutorialSection(
                    primary as Modifier?,
                    secondary as Int?,
                    content as ComposableLambda?,
                    this.changed,
                    tertiary as Int?,
                    extra as (() -> Unit)?,
                    (composer as Composer),
                    updateChangedFlags(1),
                    changedExtra
                )
            }
            1 -> {
                // Passes on the stored flags with the lowest bit set, and changedExtra unchanged.
                Transitions.Crossfade(
                    primary,
                    secondary as Alignment,
                    tertiary as FiniteAnimationSpec<Float>,
                    extra as String,
                    content as ComposableLambda,
                    (composer as Composer),
                    updateChangedFlags(this.changed or 1),
                    changedExtra
                )
            }
            else -> {
                // Kind 2 decides whether to skip from the changed argument given to invoke, not
                // from the stored flags: 2 with a skipping composer skips, while 3 or 10 always
                // recomposes.
                val body = (composer as Composer)
                // skip when the inputs did not change
                if (((changed as Int) and 11) == 2 && body.skipping) {
                    body.skipToGroupEnd()
                } else {
                    val options = ContainerOptions(3)
                    // Keeps bits 1 to 3 of the stored flags and adds fixed bits, e.g. stored 6
                    // gives 6 or 0x1b0 = 438.
                    val ccache = (this.changed and 14) or 0x1b0
                    val ctemp = 0
                    // The dialog body becomes a composable lambda bound to this composer under a
                    // fixed key, with the same handlers, infobox and flags, and serves as the
                    // container's content.
                    val lambda = composableLambda(
                        body, -188236443, true,
                        InfoboxDialogContent(
                            changedExtra,
                            this.changed,
                            secondary as () -> Unit,
                            tertiary as InfoboxModel,
                            content as () -> Unit,
                            extra as Function1<*, *>,
                            1
                        )
                    )
                    ScaffoldContainer(primary as () -> Unit, options, lambda, body, ccache, ctemp)
                }
            }
        }
    }
}
