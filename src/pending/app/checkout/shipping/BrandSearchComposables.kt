/*
 * Builds a brand search screen. BrandSearchScreen records a screen view, may load a category, and
 * wraps the content in a surface. brandSearchContent keeps the typed query in local state and
 * shows the search bar and a header. Below them it shows either an empty state or the brand list,
 * chosen from the model's brands. Each user action first runs the activity's back press, then
 * clears the model's brands and either stores the typed name or requests a brand. State is read
 * again from model.getState() on each recomposition.
 */
package app.checkout.shipping

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.theme.Dimens
import app.theme.ShapeDefaults
import app.cart.ui.trackScreen
import app.checkout3.ScreenNames
import app.navigation2.FashionScreenAction
import app.ui.screens.DispatchLambda
import de.melrefen.inbound.R
import de.melrefen.inbound.ui.fashion.brands.BrandSearchViewModel
import de.melrefen.inbound.ui.screenTracking.ScreenTrackingViewModel

@Composable
fun BrandSearchScreen(
    model: BrandSearchViewModel,
    trackingModel: ScreenTrackingViewModel,
    navigator: FashionScreenAction,
    args: d3.p_2,
) {
    // The !! throws if no back-pressed dispatcher owner is provided to this composition.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current!!.onBackPressedDispatcher
    trackScreen(ScreenNames.BRAND_SEARCH, trackingModel)

    // The effect sits inside the null check, so it leaves composition when categoryId turns null
    // and launches again when categoryId comes back non-null.
    model.getState().categoryId?.let {
        // Keyed on Unit, it runs once per entry into composition, not on every recomposition.
        LaunchedEffect(Unit) {
            model.loadCategory(navigator::navigateToSelectCategory)
        }
    }

    Surface(
        modifier = m0.d_2.f(m0.d_2.j(Modifier))
            .fillMaxSize(),
        shape = ShapeDefaults.largeTopShape,
    ) {
        // The content gets the back dispatcher rather than the screen navigator, so every action
        // inside it pops back first.
        brandSearchContent(dispatcher, model, args)
    }
}

@Composable
private fun brandSearchContent(
    onBackPressedDispatcher: OnBackPressedDispatcher,
    model: BrandSearchViewModel,
    args: d3.p_2,
) {
    // remember has no key, so the field is seeded from searchTerm only once; later changes to the
    // model's searchTerm do not replace what the user typed.
    var brandState by remember { mutableStateOf(model.getState().searchTerm) }
    val labelText = model.getState().categoryGroupName
    // Despite its name, this is the dispatcher's onBackPressed bound as a function, so invoking it
    // goes back.
    val navigator = onBackPressedDispatcher::onBackPressed
    val brands = model.getState().brands

    Column {
        searchBar(brandState, { brandState = it }, labelText)
        // Header action: go back, clear the brands, then store the typed term with snackBarState
        // set to true.
        headerSection(navigator) {
            navigator.invoke()
            model.resetBrands()
            model.putValue(newBrandName = brandState, snackBarState = true)
        }

        // Only a non-null empty list shows the empty state; null brands fall through to the list
        // branch with emptyList(), which renders no rows.
        if (brands?.isEmpty() == true) {
            // Empty-state action: go back, store the typed name with snackBarState false, clear
            // the brands, then request a brand for that term.
            emptyState(modifier = Modifier.weight(1f), action = {
                navigator.invoke()
                model.putValue(newBrandName = brandState, snackBarState = false)
                model.resetBrands()
                model.getBrand(searchTerm = brandState)
            })
        } else {
            // A clicked brand is passed to getBrand together with the screen's args after going
            // back and clearing the brands.
            brandList(
                modifier = Modifier.weight(1f),
                list = brands ?: emptyList(),
                onBrandClick = {
                    navigator.invoke()
                    model.resetBrands()
                    model.getBrand(it, args)
                },
            )
        }
    }
}

@Composable
fun brandList(
    modifier: Modifier,
    list: List<Any>,
    onBrandClick: (Any) -> Unit,
) {
    brandColumn(modifier) {
        brandSection(brandList = list, onItemClick = { onBrandClick(it) })
    }
}

@Composable
fun searchBar(
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    labelText: d.t_2,
) {
    // Remembered so the same requester stays attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }
    Text(
        text = stringResource(R.string.Header_Brand_Text),
        modifier = Modifier.padding(horizontal = Dimens.contentPadding),
        style = MaterialTheme.typography.headlineMedium,
    )

    TextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = Modifier
            .padding(top = Dimens.spacing)
            .padding(horizontal = Dimens.contentPadding)
            .fillMaxWidth()
            .focusRequester(focusRequester),
        textStyle = MaterialTheme.typography.bodyLarge,
        placeholder = { searchPlaceholder() },
        leadingIcon = { searchLeadingIcon(labelText) },
        trailingIcon = { searchTrailingIcon(query, onQueryChange) },
        singleLine = true,
        shape = RoundedCornerShape(Dimens.spacing),
        colors = TextFieldDefaults.colors(
            focusedTextColor = MaterialTheme.colorScheme.onPrimary,
            unfocusedTextColor = MaterialTheme.colorScheme.onPrimary,
            focusedContainerColor = MaterialTheme.colorScheme.primary,
            cursorColor = MaterialTheme.colorScheme.onPrimary,
            focusedIndicatorColor = MaterialTheme.colorScheme.outlineVariant,
            unfocusedIndicatorColor = MaterialTheme.colorScheme.outlineVariant,
            focusedPlaceholderColor = MaterialTheme.colorScheme.outlineVariant,
            unfocusedPlaceholderColor = MaterialTheme.colorScheme.outlineVariant,
        ),
    )
    // Focus the search field once it enters the composition
    DisposableEffect(Unit) {
        focusRequester.requestFocus()
        // Nothing is released when the field leaves composition.
        onDispose { }
    }
}

@Composable
fun emptyState(modifier: Modifier, action: DispatchLambda) {
    // Uses the caller's modifier, so weight(1f) from the parent Column gives this block the height
    // left below the search bar.
    Column(modifier) {
        Text(text = stringResource(id = R.string.brand_search_header), style = MaterialTheme.typography.displayMedium)
        Text(
            text = stringResource(id = R.string.brand_search_subheader),
            modifier = Modifier.padding(top = Dimens.spacing),
            style = MaterialTheme.typography.bodyMedium,
        )
        MelrefenPrimaryButton(
            action = action,
            modifier = Modifier.padding(top = Dimens.contentPadding),
            text = stringResource(R.string.send_new_brand_cta),
        )
    }
}
