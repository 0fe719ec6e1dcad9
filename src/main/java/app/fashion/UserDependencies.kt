/*
 * Bundles dispatchers with an ItemFetcher and a WishlistApi, exposed as userApi and
 * staticContentApi.
 */
package app.fashion

import app.presentation.AppCoroutineDispatchers
import api.ItemFetcher
import api.WishlistApi

class UserDependencies(
    val appCoroutineDispatchers: AppCoroutineDispatchers,
    val userApi: ItemFetcher,
    val staticContentApi: WishlistApi
)
