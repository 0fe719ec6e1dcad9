/*
 * Collects registration data results and folds each successful value into the view model's state.
 * The kind fixed at construction picks the branch for every emitted value. Each success reads the
 * current state with getState and writes back a copy with one field changed, so other fields
 * survive. Idle results are ignored.
 */
package registration

import de.melrefen.inbound.ui.auth.registration.RegistrationViewModel
import format.formatDate
import kotlinx.coroutines.flow.FlowCollector
import app.models.Country
import app.models.TermsAndConditionsVersion
import result.DataResult
import app.offer.state.Failure
import app.offer.state.IdleState
import app.offer.state.Success

/**
 * Kind 0 handles the terms version stream, any other kind the country list stream.
 */
class RegistrationFlowCollector(
    private val viewModel: RegistrationViewModel,
    private val kind: Int,
) : FlowCollector<DataResult<*>> {
    /**
     * The casts here are unchecked, so a Success holding another type throws ClassCastException.
     */
    override suspend fun emit(value: DataResult<*>) {
        when (kind) {
            0 -> {
                // Failures are only printed, so the previous state stays in place.
                when (value) {
                    is Success<*> -> viewModel.updateState(
                        viewModel.getState().copy(
                            termsAndConditionVersion = formatDate(
                                (value.data as TermsAndConditionsVersion).version,
                            ),
                        ),
                    )
                    is Failure -> value.error.printStackTrace()
                    is IdleState -> {}
                }
            }
            else -> {
                when (value) {
                    is Success<*> -> {
                        // Only List is checked at runtime; a wrong element type fails later,
                        // inside map.
                        @Suppress("UNCHECKED_CAST")
                        val countryList = value.data as List<Country>
                        val unsorted = countryList.map { it.toCountryState() }
                        // Partition keeps the original order inside both halves. For example, with
                        // codes [AT, DE, FR] and marketplace DE the result is [DE, AT, FR]; with
                        // no match the order is unchanged.
                        val currentMarketplace = viewModel.marketplace.getCountryCode()
                        // the current marketplace's country comes first
                        val sortedCountryList = unsorted.partition { it.code == currentMarketplace }.let { (prevList, restList) -> prevList + restList }
                        viewModel.updateState(viewModel.getState().copy(countries = sortedCountryList))
                    }
                    is Failure -> value.error.printStackTrace()
                    is IdleState -> {}
                }
            }
        }
    }
}
