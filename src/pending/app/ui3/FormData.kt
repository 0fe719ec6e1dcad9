/*
 * Keeps a form field's text and its current error in observable holders. setData writes the text.
 * validate checks it with validFunc. updateError instead turns a server error code into a
 * FormError. hasNoError reads whatever error was set last.
 */
package app.ui3

import app.presentation.ErrorMessageProvider

public data class FormData(
    val data: L0.Z_2<String> = L0.b_2.t(""),
    val formError: L0.Z_2<FormError?> = L0.b_2.t(null),
    val errorMessageProvider: ErrorMessageProvider,
    val validFunc: (String) -> FormError?,
    val whitespacesAllowed: Boolean = true
) {
    public fun currentData(): String = data.value
    public val hasNoError: Boolean get() = formError.value == null

    public fun setData(newValue: String) {
        // whitespacesAllowed picks which of two transforms is applied to the input before it is
        // stored.
        data.value = (if (whitespacesAllowed) Ba.f_2.U(newValue) else Ba.f_2.T(newValue)).toString()
    }

    public fun validate(): Boolean {
        val error = validFunc(data.value)
        formError.value = error
        return error == null
    }

    public fun updateError(errorCode: String?) {
        val errorMessageId = errorMessageProvider.messageIdFor(errorCode)
        // The order of the cases matters. A null code clears the error. Any code without a message
        // id becomes a generic ValidationError, even the special codes listed below.
        formError.value = when {
            errorCode == null -> null
            errorMessageId == null -> ValidationError()
            errorCode == "E_1000" || errorCode == "E_1001" -> ErrorKind.forCode1000
            errorCode == "E_1002" || errorCode == "E_1003" -> ErrorCode(errorMessageId, true)
            errorCode == "E_1019" -> ErrorKind.forCode1019
            errorCode == "E_1011" -> ErrorKind.forCode1011
            else -> ErrorCode(errorMessageId, false)
        }
    }

    public fun updateErrorFromList(errorCode: List<String>?) {
        // Only the first code is used. A null or empty list clears the error.
        updateError(errorCode?.firstOrNull())
    }
}
