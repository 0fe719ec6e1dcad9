/*
 * Holds a dispatcher set and a catalog API so they can be passed together.
 */
package app.fashion

import app.presentation.AppCoroutineDispatchers
import api.CatalogApi

class CountriesDependencies(
    val appCoroutineDispatchers: AppCoroutineDispatchers,
    val countriesApi: CatalogApi
)
