package profile.bankaccount

import account.CustomerBankAccount
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.pageDown
import androidx.compose.ui.semantics.pageLeft
import androidx.compose.ui.semantics.pageRight
import androidx.compose.ui.semantics.pageUp
import kotlinx.coroutines.CoroutineScope

// Passes null instead of the account when [isSelected] is set.
fun bankAccountEffectHandler(
    isSelected: Boolean,
    onSelect: (CustomerBankAccount?) -> Unit,
    bankAccount: CustomerBankAccount,
): (Boolean) -> Unit = {
    if (isSelected) {
        // Selecting an already selected account clears the selection by passing null.
        onSelect(null)
    } else {
        onSelect(bankAccount)
    }
}

// Registers an observer on the entry and hands back the result that disposes it.
internal fun entryObserverEffect(
    holder: V0.q_2,
    entry: d3.l,
    enabled: Boolean,
): DisposableEffectScope.() -> DisposableEffectResult = {
    val observer = e3.k(holder, entry, enabled)
    entry.h.a(observer)
    S8.b_2(entry, 2, observer)
}

// Vertical content pages up and down, horizontal content pages left and right.
internal fun pageSemantics(
    isVertical: Boolean,
    state: r0.d_2,
    scope: CoroutineScope,
): SemanticsPropertyReceiver.() -> Unit = {
    if (isVertical) {
        // Vertical content gets only page up and page down actions; the third argument picks the
        // direction.
        pageUp(action = r0.q_2(state, scope, 0))
        pageDown(action = r0.q_2(state, scope, 1))
    } else {
        // Horizontal content gets only page left and page right, using directions 2 and 3.
        pageLeft(action = r0.q_2(state, scope, 2))
        pageRight(action = r0.q_2(state, scope, 3))
    }
}
