/*
 * Renders one of five screens for a navigation destination, chosen by the integer kind fixed at
 * construction, with IDs read from the back stack entry's argument bundle. Each branch reads
 * string arguments, parses them to Int and throws IllegalStateException when a required one is
 * absent. Kinds 2 and the default branch first try "categoryId"/"brandId" and then
 * "category"/"brand". Every screen receives the same navController and screenTrackingViewModel.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import de.melrefen.inbound.ui.fashion.size.SmartSizeViewModel
import de.melrefen.inbound.ui.screenTracking.ScreenTrackingViewModel

class ComposableRouteBuilder(
    private val kind: Int,
    private val navController: NavController,
    private val screenTrackingViewModel: ScreenTrackingViewModel
) : Function2<AnimatedContentScope, NavBackStackEntry, Unit> {
    
    /**
     * Any kind other than 0 to 3, including negative values, falls through to the offer screen.
     */
    override fun invoke(scope: AnimatedContentScope, args: NavBackStackEntry) = when (kind) {
        0 -> Unit.also {
            AppScreens.FashionMainScreen(navController, screenTrackingViewModel)
        }
        1 -> {
            val entryArguments = args.arguments
            // A present but non-numeric value such as "abc" makes toInt throw
            // NumberFormatException rather than IllegalStateException; "42" yields 42.
            val categoryId = entryArguments?.getString("categoryId") ?: throw IllegalStateException("Missing category ID")
            // hiltViewModel resolves SmartSizeViewModel against the current ViewModel store owner,
            // which is normally this back stack entry.
            AppScreens.SmartSizeScreen(
                categoryId.toInt(), 
                navController, 
                screenTrackingViewModel, 
                hiltViewModel<SmartSizeViewModel>()
            )
        }
        2 -> {
            val entryArguments = args.arguments
            // Falls back to the deep link argument names when the route arguments are missing.
            val categoryId = entryArguments?.getString("categoryId")?.toInt() ?: args.arguments?.getString("category")?.toInt() ?: throw IllegalStateException("Missing category ID")
            // The brand lookup uses the same fallback: if "brandId" holds "7", brandId is 7 and
            // "brand" is never read.
            val brandId = args.arguments?.getString("brandId")?.toInt() ?: args.arguments?.getString("brand")?.toInt() ?: throw IllegalStateException("Missing brand ID")
            AppScreens.FashionSuggestPhotoScreen(
                categoryId = categoryId, 
                brandId = brandId, 
                navController, 
                screenTrackingViewModel
            )
        }
        3 -> {
            val entryArguments = args.arguments
            val categoryId = entryArguments?.getString("categoryId")?.toInt() ?: throw IllegalStateException("Missing category ID")
            AppScreens.BrandSearchScreen(navController, categoryId, screenTrackingViewModel)
        }
        else -> {
            val entryArguments = args.arguments
            // This repeats the two-key fallback of kind 2, while fashionImageOfferId and
            // fashionSize stay nullable strings that are passed on unchanged.
            val categoryId = entryArguments?.getString("categoryId")?.toInt() ?: args.arguments?.getString("category")?.toInt() ?: throw IllegalStateException("Missing category ID")
            val brandId = args.arguments?.getString("brandId")?.toInt() ?: args.arguments?.getString("brand")?.toInt() ?: throw IllegalStateException("Missing brand ID")
            AppScreens.FashionOfferScreen(
                navController, 
                categoryId, 
                brandId, 
                fashionImageOfferId = args.arguments?.getString("fashionImageOfferId"), 
                fashionSize = args.arguments?.getString("fashionSize"), 
                screenTrackingViewModel
            )
        }
    }
}
