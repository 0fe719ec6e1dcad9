/*
 * Stores up to four arguments of varying types in generically named slots plus two Ints. On invoke
 * with a Composer, it casts them back and calls the composable picked by id. The slot names follow
 * id 0 and do not describe the values held under other ids. The secondary constructors reorder
 * their arguments into the slots and fix id to 0, 3, 6 or 7; no secondary constructor sets ids 1,
 * 2, 4 or 5. Ids 3 and 7 swap the roles of the two Ints.
 */
package app.auth.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import app.auth.password.AuthContent
import app.checkout.shipping.ActionButtonSection
import app.checkout.shipping.AnimatedStatus
import app.auth.password.ButtonRow
import app.checkout.shipping.LinkSection
import app.checkout.shipping.TextFieldHost
import app.data.LinkTarget
import app.data.StatusState
import app.models.Infobox
import app.state.StatusEvent
import de.melrefen.inbound.ui.auth.AuthViewModel
import kotlin.jvm.internal.Lambda

/** Restart lambda; [id] selects which composable is re-invoked with the captured arguments. */
class AuthContentLambda(
    @JvmField val passwordRetention: Any?,
    @JvmField val localOnCodeSignIn: Any?,
    @JvmField val onForgotPassword: Any?,
    @JvmField val onSignUp: Any?,
    @JvmField val changed: Int,
    @JvmField val rememberPassword: Int,
    @JvmField val id: Int,
) : Lambda<Any>(2),
    Function2<Any?, Any?, Any> {

    /**
     * Id 0: onSignUp and onForgotPassword enter the slots swapped here and are swapped back in
     * branch 0, so AuthContent receives them in its own order.
     */
    constructor(
        model: AuthViewModel,
        localOnCodeSignIn: () -> Unit,
        onSignUp: () -> Unit,
        onForgotPassword: () -> Unit,
        changed: Int,
        rememberPassword: Int,
    ) : this(model, localOnCodeSignIn, onForgotPassword, onSignUp, changed, rememberPassword, 0)

    /**
     * Id 3: the parameter named changed is a plain argument of ActionButtonSection, and
     * rememberPassword carries the change flags. For example, rememberPassword 4 gives
     * updateChangedFlags(5).
     */
    constructor(
        label: String,
        changed: Int,
        localOnCodeSignIn: () -> Unit,
        modifier: Modifier,
        content: Function3<Any?, Any?, Any?, Unit>,
        rememberPassword: Int,
    ) : this(label, localOnCodeSignIn, modifier, content, changed, rememberPassword, 3)

    /**
     * Id 6: event goes into onForgotPassword and the callback into localOnCodeSignIn; branch 6
     * reads them back in the order status, event, callback, content.
     */
    constructor(
        status: StatusState,
        event: StatusEvent,
        localOnCodeSignIn: () -> Unit,
        content: ComposableLambda,
        changed: Int,
        rememberPassword: Int,
    ) : this(status, localOnCodeSignIn, event, content, changed, rememberPassword, 6)

    /**
     * Id 7: the Infobox goes into passwordRetention, and the else branch restores the order
     * callback, callback, infobox, changed, callback for ButtonRow.
     */
    constructor(
        localOnCodeSignIn: () -> Unit,
        onForgotPassword: () -> Unit,
        infobox: Infobox,
        changed: Int,
        onSignUp: () -> Unit,
        rememberPassword: Int,
    ) : this(infobox, localOnCodeSignIn, onForgotPassword, onSignUp, changed, rememberPassword, 7)

    /**
     * Each branch casts the slots to the types its target expects, so a slot holding another type
     * throws ClassCastException here rather than at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p0: Any?,
        p1: Any?,
    ): Any =
        when (id) {
            0 -> {
                val composer = p0 as Composer
                // ORing 1 sets the lowest flag bit before updateChangedFlags, so changed 6 becomes
                // 7; rememberPassword is passed as the final Int.
                val flags = updateChangedFlags(changed or 1)
                AuthContent(
                    passwordRetention as AuthViewModel,
                    localOnCodeSignIn as () -> Unit,
                    onSignUp as () -> Unit,
                    onForgotPassword as () -> Unit,
                    composer,
                    flags,
                    rememberPassword,
                )
                Unit
            }

            1 -> {
                val composer = p0 as Composer
                val flags = updateChangedFlags(changed or 1)
                // Slots map in order onto the first four parameters, with flags from changed and
                // rememberPassword last, as in branch 0.
                androidx.compose.ui.viewinterop.a_2.b(
                    passwordRetention as Function1<Any?, Any?>,
                    localOnCodeSignIn as Modifier,
                    onForgotPassword as Function1<Any?, Any?>,
                    onSignUp as Function1<Any?, Any?>,
                    composer,
                    flags,
                    rememberPassword,
                )
                Unit
            }

            2 -> {
                val composer = p0 as Composer
                val flags = updateChangedFlags(changed or 1)
                Y1.j_2.a(
                    passwordRetention as PopupPositionProvider,
                    localOnCodeSignIn as () -> Unit,
                    onForgotPassword as PopupProperties,
                    onSignUp as ComposableLambda,
                    composer,
                    flags,
                    rememberPassword,
                )
                Unit
            }

            3 -> {
                val composer = p0 as Composer
                // Here rememberPassword supplies the flags and changed is passed as the second
                // argument, matching the id 3 constructor.
                val flags = updateChangedFlags(rememberPassword or 1)
                ActionButtonSection(
                    passwordRetention as String,
                    changed,
                    localOnCodeSignIn as () -> Unit,
                    onForgotPassword as Modifier,
                    onSignUp as Function3<Any?, Any?, Any?, Unit>,
                    composer,
                    flags,
                )
                Unit
            }

            4 -> {
                val composer = p0 as Composer
                val flags = updateChangedFlags(changed or 1)
                // Branches 4 and 5 follow branch 0's layout of slots and Ints; only the casts
                // differ.
                LinkSection(
                    passwordRetention as String,
                    localOnCodeSignIn as S1.k,
                    onForgotPassword as H1.L_2,
                    onSignUp as LinkTarget,
                    composer,
                    flags,
                    rememberPassword,
                )
                Unit
            }

            5 -> {
                val composer = p0 as Composer
                val flags = updateChangedFlags(changed or 1)
                TextFieldHost(
                    passwordRetention as String,
                    localOnCodeSignIn as String,
                    onForgotPassword as Modifier,
                    onSignUp as X0.j_2,
                    composer,
                    flags,
                    rememberPassword,
                )
                Unit
            }

            6 -> {
                val composer = p0 as Composer
                val flags = updateChangedFlags(changed or 1)
                AnimatedStatus(
                    passwordRetention as StatusState,
                    onForgotPassword as StatusEvent,
                    localOnCodeSignIn as () -> Unit,
                    onSignUp as ComposableLambda,
                    composer,
                    flags,
                    rememberPassword,
                )
                Unit
            }

            else -> {
                val composer = p0 as Composer
                // Runs for id 7 and any id outside 0 to 6. Like branch 3, it builds the flags from
                // rememberPassword and passes changed as a plain argument.
                val flags = updateChangedFlags(rememberPassword or 1)
                ButtonRow(
                    localOnCodeSignIn as () -> Unit,
                    onForgotPassword as () -> Unit,
                    passwordRetention as Infobox,
                    changed,
                    onSignUp as () -> Unit,
                    composer,
                    flags,
                )
                Unit
            }
        }
}
