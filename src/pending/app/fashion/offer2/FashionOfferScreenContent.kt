/*
 * Stores fifteen values and, when invoked inside a composition, passes them in declared order to
 * OfferPriceSummary. The class itself does no work beyond storing and forwarding, so all behaviour
 * lives in the called composable.
 */
package app.fashion.offer2

import androidx.compose.runtime.Composable
import app.presentation.EuroPrice
import app.proxy.BrandSearchArgs
import orderdetails.ui.ClickAction
import app.ui3.DispatchLambda

class FashionOfferScreenContent(
    val isOfferErrorState: Boolean,
    val hideKeyboard: Boolean,
    val showBonus: Boolean,
    val allSteps: EuroPrice,
    val expandedStepId: EuroPrice,
    val loadInfobox: String,
    val availableBalance: Int,
    val anyError: Boolean,
    val offerUrl: Int?,
    val onSubmitClicked: NavigateAction,
    val error: ClickAction,
    val openOfferScreen: BrandSearchArgs,
    val screenState: DispatchLambda,
    val showSnackbar: OfferLaunchAction,
    val errorMessage: OfferLaunchAction,
) { @Composable
    /**
     * Arguments are positional, so the field order must match OfferPriceSummary's parameter order;
     * swapping fields of the same type, such as the four Booleans or the two OfferLaunchAction
     * values, would still compile but feed the wrong values.
     */
    operator fun invoke() {
        OfferPriceSummary(
            isOfferErrorState,
            hideKeyboard,
            showBonus,
            allSteps,
            expandedStepId,
            loadInfobox,
            availableBalance,
            anyError,
            offerUrl,
            onSubmitClicked,
            error,
            openOfferScreen,
            screenState,
            showSnackbar,
            errorMessage
        )
    } }
