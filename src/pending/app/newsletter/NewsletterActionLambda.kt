package app.newsletter

import app.models.Customer
import app.ui3.FormData
import de.melrefen.inbound.R
import de.melrefen.inbound.ui.profile.newsletter.NewsletterViewModel

/**
 * Newsletter callback lambdas. The [kind] selects the callback; [source] holds what that callback closes over.
 */
internal class NewsletterActionLambda(
    private val kind: Int,
    private val enabled: Boolean,
    private val source: Any
) : Function1<Any?, Unit> {
    /**
     * source must match the kind: the view model for 0, a Boolean supplier for 1, FormData
     * otherwise.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { // apply the customer, surface the "enroll" message when enabled
                val viewModel = source as NewsletterViewModel
                viewModel.applyResult(value as Customer)
                if (enabled) viewModel.messageRepository.showMessage(R.string.snackbar_newsletter_enroll_message)
            }
            1 -> { // set the flag from the supplier in [source], but only when not enabled
                (value as e1.I_2).e(!enabled && (source as Function0<Boolean>).invoke())
            }
            else -> { // text entry: store the value, and if a validation state is shown (or enabled) re-validate
                val text = value as String
                val form = source as FormData
                form.setData(text)
                // Re-validates only once a validation result is already shown, unless enabled
                // forces it.
                val hasValueHolder = form.validationState.value != null
                if (hasValueHolder || enabled) form.validate()
            }
        }
    }
}
