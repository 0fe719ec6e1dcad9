/*
 * Callback into ProfileViewModel whose action number is fixed at construction and chooses what
 * every call does, so one class can fill several callback slots.
 */
package app.ui.compose

import de.melrefen.inbound.ui.profile.ProfileViewModel

/** Callbacks of [ProfileViewModel]; [action] selects which callback this instance performs. */
internal class ProfileActionHandler(
    private val viewModel: ProfileViewModel,
    private val action: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (action) {
            // The value must be a non-null String, or the cast fails; action 0 and any unknown
            // action both show it as a message.
            0 -> viewModel.messageRepository.showMessage(value as String)
            1 -> {
                // Action 1 ignores the value and logs out before showing its message.
                viewModel.sessionRepository.logout()
                viewModel.messageRepository.showMessageResource(2131886639)
            }
            else -> viewModel.messageRepository.showMessage(value as String)
        }
    }
}
