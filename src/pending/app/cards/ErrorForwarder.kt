/*
 * Callback that logs every error code it receives through the view model's analytics, whatever the
 * kind value.
 */
package app.cards

class ErrorForwarder(
    val viewModel: CheckoutViewModel,
    val kind: Int
) : (String) -> Unit {
    override fun invoke(errorCode: String) {
        when (kind) {
            else -> viewModel.analytics.log(errorCode)
        }
    }
}
