package app.fashion

import app.api.BrandsApiService
import app.presentation.AppCoroutineDispatchers
import data.fashion.BookDao

/**
 * Bundles the API, DAO, preferences and dispatchers; this class declares no members.
 */
class FashionBrandsRepository(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val fashionApi: BrandsApiService,
    private val fashionBrandsDao: BookDao,
    private val sharedPrefs: SettingsPreferences,
)
