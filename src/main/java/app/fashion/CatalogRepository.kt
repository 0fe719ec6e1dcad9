/*
 * Holds the APIs, DAO, preferences and dispatchers that the fashion request classes use, plus a
 * map of uploaded offers. It exposes one flow, which runs a cache loader on the IO dispatcher.
 */
package app.fashion

import api.BrandsApiService
import api.BrandsRemoteDataSource
import data.fashion.BookDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import app.fashion.offer.FashionOfferWithImage
import app.offer.state.FetchResult
import app.presentation.AppCoroutineDispatchers

class CatalogRepository constructor(
    val appCoroutineDispatchers: AppCoroutineDispatchers,
    val sharedPrefs: SettingsPreferences,
    val mediaApi: BrandsRemoteDataSource,
    val fashionApi: BrandsApiService,
    val fashionDao: BookDao
) {

    /**
     * UploadBitmapSuspend fills this map, keyed by the offer id as a string, with each uploaded
     * offer and its bitmap.
     */
    val pendingResults = mutableMapOf<String, FashionOfferWithImage>()

    fun observeFashion(): Flow<FetchResult<*>> = flow { FashionCacheLoader(repository = this@CatalogRepository).load(this) }
        .flowOn(appCoroutineDispatchers.io)

}
