/*
 * Emits an idle state, then serves fashion brands from the local cache when it is fresh, or else
 * from the API. A successful fetch is stamped in shared preferences and written back to the cache.
 * Failures are sorted into error kinds for the collector.
 */
package app.fashion

import app.cart.ui.parseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.models.FashionBrand
import app.models.FashionBrands
import app.fashion.model.FashionBrandEntity as CachedFashionBrand
import app.offer.state.FetchResult
import app.offer.state.Failure
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import kotlinx.coroutines.flow.FlowCollector
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

suspend fun FashionBrandsRepository.collectBrands(collector: FlowCollector<FetchResult<FashionBrands>>) {
        collector.emit(IdleState.INSTANCE as FetchResult<Nothing>)
        val brands = fashionBrandsDao.getAllCached()
        val lastTimeUpdated =
            sharedPrefs.getLongSetting("brandsLastTimeUpdated", 0L)
        // The cache is used only if it has rows and was stamped under 24 hours ago. An empty cache
        // always forces a fetch, and the default stamp of 0L makes the age huge.
        if (brands.isNotEmpty() && System.currentTimeMillis() - lastTimeUpdated < TimeUnit.HOURS.toMillis(
                24
            )
        ) {
            collector.emit(Success(FashionBrands(brands.map { FashionBrand(it.brandId, it.brandName) })))
            return
        }
        val result = try {
            val response = fashionApi.getBrands()
            val body = response.body()
            if(response.isSuccessful) {
                // A null body on success becomes an empty FashionBrands built through its
                // no-argument constructor.
                Success(body ?: FashionBrands::class.java.getDeclaredConstructor().newInstance())
            } else {
                FirebaseCrashlytics.getInstance().recordException(Exception("Network Error => ${response.code()} => ${body.toString()}"))
                Failure(parseResponse(response))
            }
        } catch (e: UnknownHostException) {
            // A missing host is mapped to EmptyResult and is not reported to Crashlytics.
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
            Failure(UnexpectedError(e))
        }
        // A failure leaves the old cache and stamp in place, so the next call tries the network
        // again.
        if (result is Success) {
            sharedPrefs.putLongSetting("brandsLastTimeUpdated", System.currentTimeMillis())
            fashionBrandsDao.cacheBrands(result.data.brands.map {  CachedFashionBrand(it.id, it.name)})
        }
        collector.emit(result)
    }
