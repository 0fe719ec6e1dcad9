/*
 * Exposes the fashion cache as suspend calls, each of which hands a Callable to
 * CoroutinesRoom.execute. Reads pass a SQL string and a query type to FashionQueryCallable: 0 for
 * brands, 1 for genders, 2 for categories and 3 for the image URL format. Writes compile their
 * statement directly. database is a public JVM field because BrandsCacheWriter compiles its
 * inserts through it.
 */
package data.fashion

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.fashion.model.FashionBrandEntity
import app.fashion.model.FashionCategoryEntity
import app.fashion.model.FashionGenderEntity
import app.fashion.model.FashionImageUrlFormatEntity
import java.util.concurrent.Callable

/**
 * The DAO over the fashion cache tables of the app database (brands, categories, genders and the
 * image URL format). Reads go through FashionQueryCallable, whose query type picks the row
 * mapping; every call runs on Room's query executor.
 */
class BookDao(@JvmField val database: RoomDatabase) {

    suspend fun getAllCached(): List<FashionBrandEntity> = select("SELECT * FROM `fashion_brands_cache`", 0)

    suspend fun getGenders(): List<FashionGenderEntity> = select("SELECT * FROM `fashion_genders_cache`", 1)

    suspend fun getCategories(): List<FashionCategoryEntity> = select("SELECT * FROM `fashion_categories_cache`", 2)

    suspend fun getImageUrlFormat(): List<FashionImageUrlFormatEntity> = select("SELECT * FROM `fashion_image_url_format`", 3)

    /**
     * A brand already cached under the same id is replaced.
     */
    suspend fun cacheBrands(brands: List<FashionBrandEntity>) {
        // Runs in a transaction, so the whole list commits together; one compiled statement is
        // rebound and executed once per brand.
        CoroutinesRoom.execute(database, true, Callable {
            val statement = database.compileStatement("INSERT OR REPLACE INTO `fashion_brands_cache` (`brandId`,`brandName`) VALUES (?,?)")
            for (brand in brands) {
                statement.bindLong(1, brand.brandId.toLong())
                statement.bindString(2, brand.brandName)
                statement.executeInsert()
            }
        })
    }

    suspend fun deleteAllItems() = delete("DELETE FROM `fashion_brands_cache`")

    suspend fun deleteAllCartItems() = delete("DELETE FROM `fashion_categories_cache`")

    suspend fun deleteAllHistory() = delete("DELETE FROM `fashion_genders_cache`")

    suspend fun deleteAllImageUrlFormats() = delete("DELETE FROM `fashion_image_url_format`")

    /**
     * Each delete empties its whole table inside a transaction, and the row count from
     * executeUpdateDelete is discarded.
     */
    private suspend fun delete(sql: String) {
        CoroutinesRoom.execute(database, true, Callable { database.compileStatement(sql).executeUpdateDelete() })
    }

    /**
     * Reads run outside a transaction and acquire their query with zero bind arguments. The cast
     * to List<T> is unchecked, so the caller's T must match the rows that the query type produces.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> select(sql: String, queryType: Int): List<T> =
        CoroutinesRoom.execute(database, false, FashionQueryCallable(this, RoomSQLiteQuery.acquire(sql, 0), queryType)) as List<T>
}
