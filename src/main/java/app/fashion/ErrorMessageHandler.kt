/*
 * Turns an error code or a string resource id into a Message and publishes it through a read-only
 * state flow that starts at null. A code that maps to a resource id goes through the resource-id
 * path. Any other code is inserted into a generic error format string.
 */
package app.fashion

import app.orders.model.Message
import app.presentation.ErrorMessageProvider
import app.presentation.StringResolver
import de.melrefen.inbound.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ErrorMessageHandler(
	private val resourcesProvider: StringResolver,
	private val errorMessageProvider: ErrorMessageProvider,
) {

	private val errorState = MutableStateFlow<Message?>(null)

	val errors = errorState.asStateFlow()

	fun showErrorCode(errorCode: String) {
		val resId = ErrorMessageProvider.getErrorMessageId(errorCode)
		if (resId != null) {
			showErrorResId(resId)
			return
		}

		// With no mapping, the raw code itself is what the user sees, formatted into the generic
		// error text.
		emitError(Message(resourcesProvider.getStringResource(R.string.errorCode).format(errorCode)))
	}

	fun showErrorResId(resId: Int) {
		emitError(Message(resourcesProvider.getStringResource(resId)))
	}

	private fun emitError(message: Message) {
		errorState.value = message
	}
}
