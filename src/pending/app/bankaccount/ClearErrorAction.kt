/*
 * Acts as a click callback in one of two modes, chosen by which public constructor is used; the
 * two constructors differ only in parameter order. Mode 0 either raises the error flag or submits
 * with no error. Mode 1 submits the stored error resource and then lowers the flag.
 */
package app.bankaccount

import androidx.compose.runtime.MutableState
import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel

class ClearErrorAction private constructor(
    errorRes: Int ?,
    viewModel: UpdateBankAccountViewModel,
    errorMessageShown: MutableState<Boolean>,
    i: Int
): ()->Unit {
    private val errorRes = errorRes
    private val viewModel = viewModel
    private val errorMessageShown = errorMessageShown
    private val i = i

    /**
     * Passing `errorRes` first selects mode 0.
     */
    constructor(
        errorRes: Int?,
        viewModel: UpdateBankAccountViewModel,
        errorMessageShown: MutableState<Boolean>
    ) : this(errorRes, viewModel, errorMessageShown, 0)

    /**
     * Passing the view model first selects mode 1.
     */
    constructor(
        viewModel: UpdateBankAccountViewModel,
        errorRes: Int?,
        errorMessageShown: MutableState<Boolean>
    ) : this(errorRes, viewModel, errorMessageShown, 1)

    override fun invoke() {
        when (i) {
            // Show the message when there is one, otherwise submit right away
            0 -> if (errorRes != null) {
                errorMessageShown.value = true
            } else {
                viewModel.submitChange(null)
            }
            else -> {
                // The change is submitted before the flag is cleared, so the message stays up
                // until submitChange returns.
                viewModel.submitChange(errorRes)
                errorMessageShown.value = false
            }
        }
    }
}
