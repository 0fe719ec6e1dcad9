/*
 * Stores nine values and, when invoked inside a composition, forwards them in declared order to
 * FashionOfferBody, doing nothing else itself.
 */
package app.fashion.offer2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import app.proxy.BrandSearchArgs
import orderdetails.ui.ClickAction
import de.melrefen.inbound.ui.fashion.offer.FashionOfferViewModel

class OfferBodyLambda(
    val colorScheme: Boolean,
    val offerData: OfferData,
    val showQuantityPickerDialog: Boolean,
    val onAction: FashionOfferViewModel,
    val showAlert: BrandSearchArgs,
    val onProductClicked: BrandSearchArgs,
    val onConfirmClicked: ClickAction,
    val rating: NavigateAction,
    val snackbarHostState: SnackbarHostState,
) { @Composable
    /**
     * Arguments are positional: showAlert and onProductClicked both have type BrandSearchArgs, so
     * reordering them compiles silently but swaps their roles.
     */
    operator fun invoke() {
        FashionOfferBody(
            colorScheme,
            offerData,
            showQuantityPickerDialog,
            onAction,
            showAlert,
            onProductClicked,
            onConfirmClicked,
            rating,
            snackbarHostState
        )
    } }
