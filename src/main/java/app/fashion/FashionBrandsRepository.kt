/*
 * Bundles dispatchers, a brands API service, a DAO and settings preferences as constructor
 * properties, with no class body.
 */
package app.fashion

import api.BrandsApiService
import app.presentation.AppCoroutineDispatchers
import data.fashion.BookDao

class FashionBrandsRepository(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    val fashionApi: BrandsApiService,
    val fashionBrandsDao: BookDao,
    val sharedPrefs: SettingsPreferences,
)
