/*
 * Serves the fashion category tree from the local Room cache when it is complete and under 24
 * hours old, and otherwise fetches it from the network and rewrites the cache. The single suspend
 * method emits `IdleState` first, rebuilds model nodes from the DAO's gender, category and
 * image-format rows, and checks freshness against a timestamp in shared preferences. On a cache
 * miss, the network outcome is mapped to `Success` or `Failure` and emitted last. Only a `Success`
 * refreshes the timestamp and the three cached tables.
 */
package app.fashion

import androidx.room.CoroutinesRoom
import app.fashion.model.FashionCategoryEntity
import app.fashion.model.FashionGenderEntity
import app.fashion.model.FashionImageUrlFormatEntity
import app.cart.ui.parseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.models.AudienceSlug
import app.models.FashionCategories
import app.models.FashionCategoryNode
import app.models.FashionGenderNode
import app.models.Infobox
import app.offer.state.FetchResult
import app.offer.state.Failure
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import data.fashion.BrandsCacheWriter
import kotlinx.coroutines.flow.FlowCollector
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

class FashionCacheLoader(private val repository: CatalogRepository) {

    /**
     * Emits exactly two values, `IdleState` then a result, unless a DAO read or cache write
     * throws.
     */
    suspend fun load(collector: FlowCollector<FetchResult<*>>) {
        collector.emit(IdleState.INSTANCE)

        // Mapping a gender row throws if its stored slug matches no `AudienceSlug` `apiValue`.
        val dao = repository.fashionDao

        // Convert cached gender rows -> FashionGenderNode
        val genders = dao.getGenders().map { gender: FashionGenderEntity ->
            FashionGenderNode(
                id = gender.id,
                slug = AudienceSlug.values().first { it.apiValue == gender.slug },
                infobox = Infobox(
                    title = gender.title,
                    step1 = gender.step1,
                    step2 = gender.step2,
                    step2Tip = gender.step2Tip,
                    step3 = gender.step3,
                    step4 = gender.step4
                )
            )
        }

        // Convert cached category rows -> FashionCategoryNode
        val categoryNodes = dao.getCategories().map { category: FashionCategoryEntity ->
            FashionCategoryNode(
                id = category.id,
                name = category.name,
                imageId = category.imageId,
                notice = category.notice,
                children = category.children,
                infobox = Infobox(
                    title = category.title,
                    step1 = category.step1,
                    step2 = category.step2,
                    step2Tip = category.step2Tip,
                    step3 = category.step3,
                    step4 = category.step4
                )
            )
        }

        // A missing format row yields an empty string, which by itself makes the cache count as
        // absent.
        val imageUrlFormat = dao.getImageUrlFormat().firstOrNull()?.imageUrlFormat ?: ""

        val categories = FashionCategories(
            genders = genders,
            categories = categoryNodes,
            imageUrlFormat = imageUrlFormat
        )

        // The 0 default means a never-written timestamp makes the age equal to the current epoch
        // time, so it is always stale.
        val lastUpdatedTimestamp = repository.sharedPrefs.getLongSetting("categoriesLastTimeUpdated", 0L)

        // All three parts must be non-empty and the data younger than 24 hours. For example, data
        // written 23 hours ago is served, while data written 25 hours ago is refetched.
        val hasCache = categoryNodes.isNotEmpty() &&
                genders.isNotEmpty() &&
                imageUrlFormat.isNotEmpty() &&
                System.currentTimeMillis() - lastUpdatedTimestamp < TimeUnit.HOURS.toMillis(24)

        if (hasCache) {
            collector.emit(Success(categories))
            // Returning here skips the network call and every cache write.
            return
        }

        val fetchResult: FetchResult<*> = try {
            val response = repository.fashionApi.getCategories()
            val body = response.body()
            if (response.isSuccessful) {
                // A successful response with a null body falls back to a reflectively built empty
                // `FashionCategories`. If no no-arg constructor exists, the thrown exception is
                // caught below as `Unexpected`.
                Success(body ?: FashionCategories::class.java.getDeclaredConstructor().newInstance())
            } else {
                val message = "Network Error => ${response.message()} => ${body?.toString()}"
                FirebaseCrashlytics.getInstance().recordException(Exception(message))
                // Non-2xx responses are logged to Crashlytics, and the error is parsed from the
                // response for the `Failure`.
                Failure(parseResponse(response))
            }
        } catch (error: UnknownHostException) {
            // This catch must stay above the generic `Exception` catch because
            // `UnknownHostException` is a subclass of it. Unresolved hosts become `EmptyResult`
            // and are not logged.
            Failure(EmptyResult.instance)
        } catch (error: Exception) {
            val message = "Unexpected Error => ${error.localizedMessage}"
            FirebaseCrashlytics.getInstance().recordException(Exception(message))
            Failure(UnexpectedError(error))
        }

        // The timestamp is written before the rows, so it is refreshed even if a later write
        // throws.
        if (fetchResult is Success<*>) {
            repository.sharedPrefs.putLongSetting(
                "categoriesLastTimeUpdated",
                System.currentTimeMillis()
            )

            // The cast holds because every `Success` built above wraps a `FashionCategories`.
            val data = fetchResult.data as FashionCategories

            // Persist categories
            val categoryRows = data.categories.map { node ->
                FashionCategoryEntity(
                    id = node.id,
                    name = node.name,
                    imageId = node.imageId,
                    notice = node.notice,
                    children = node.children,
                    title = node.infobox.title,
                    step1 = node.infobox.step1,
                    step2 = node.infobox.step2,
                    step2Tip = node.infobox.step2Tip,
                    step3 = node.infobox.step3,
                    step4 = node.infobox.step4
                )
            }
            // Each `execute` call with `true` runs its writer in its own transaction, so the three
            // tables are committed separately. Exceptions here are outside the try and propagate
            // out of `load`.
            CoroutinesRoom.execute(dao.database, true,
                BrandsCacheWriter(dao, categoryRows, 1)
            )

            // Persist genders
            val genderRows = data.genders.map { node ->
                FashionGenderEntity(
                    id = node.id,
                    slug = node.slug.apiValue,
                    title = node.infobox.title,
                    step1 = node.infobox.step1,
                    step2 = node.infobox.step2,
                    step2Tip = node.infobox.step2Tip,
                    step3 = node.infobox.step3,
                    step4 = node.infobox.step4
                )
            }
            CoroutinesRoom.execute(dao.database, true,
                BrandsCacheWriter(dao, genderRows, 0)
            )

            // Persist image URL format
            val formatRow = FashionImageUrlFormatEntity(
                id = 0,
                imageUrlFormat = data.imageUrlFormat
            )
            // The format is stored as a single row with id 0, matching the `firstOrNull` read
            // above.
            CoroutinesRoom.execute(dao.database, true,
                BrandsCacheWriter(dao, formatRow, 7)
            )
        }

        // Emits either the `Success` just cached or the `Failure`.
        collector.emit(fetchResult)
    }

}
