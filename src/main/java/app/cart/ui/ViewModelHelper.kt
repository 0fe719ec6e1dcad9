/*
 * Resolves a ViewModel of the given class from an owner's store during composition, choosing a
 * factory in a fixed order.
 */
package app.cart.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.compose.runtime.Composable

@Composable
fun <T : ViewModel> viewModel(
    modelClass: Class<T>,
    owner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): T {
    // An explicit factory wins. Next comes the owner's default factory, if it has one. The last
    // case builds the provider from the owner alone and does not receive the passed extras.
    val provider = if (factory != null) {
        ViewModelProvider.create(owner.viewModelStore, factory, extras)
    } else if (owner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider.create(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
    } else {
        ViewModelProvider.create(owner)
    }
    // get returns the instance already stored under this class's default key, so repeated calls
    // with the same owner share one ViewModel.
    return provider.get(modelClass.kotlin)
}
