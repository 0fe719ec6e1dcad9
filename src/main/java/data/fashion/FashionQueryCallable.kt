/*
 * Runs one prepared Room query and turns each cursor row into an entity, returning a list whose
 * element type depends on queryType. 0 gives FashionBrandEntity, 1 FashionGenderEntity, 2
 * FashionCategoryEntity, and any other value FashionImageUrlFormatEntity. Every branch resolves
 * column indices by name before reading rows, so a missing column throws before anything is built.
 * Each branch closes the cursor and releases the query in a finally block, even when mapping
 * throws. The category branch reads back the JSON children text written by
 * FashionCategoryInsertAdapter.
 */
package data.fashion

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.fashion.model.FashionBrandEntity
import app.fashion.model.FashionCategoryEntity
import app.fashion.model.FashionGenderEntity
import app.fashion.model.FashionImageUrlFormatEntity
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf
import java.util.concurrent.Callable

/**
 * The result is typed Any?, so the caller must cast it to the list type that matches the queryType
 * it passed.
 */
class FashionQueryCallable(val dao: BookDao, val query: RoomSQLiteQuery, val queryType: Int) : Callable<Any?> {
    override fun call(): Any? {
        when (queryType) {
            0 -> {
                // dao.database runs the query; the cursor it returns is owned here and closed in
                // the finally below.
                val cursor = dao.database.query(query)
                return try {
                    val brandIdIndex = getColumnIndexOrThrow(cursor, "brandId")
                    val brandNameIndex = getColumnIndexOrThrow(cursor, "brandName")
                    // cursor.count presizes the list so adding each row does not grow it.
                    val list = ArrayList<FashionBrandEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val brandId = cursor.getInt(brandIdIndex)
                        // brandName is read as nullable but asserted non-null on the next line, so
                        // a NULL brandName throws NullPointerException; the finally still closes
                        // the cursor and no list is returned.
                        val brandName = if (cursor.isNull(brandNameIndex)) null else cursor.getString(brandNameIndex)
                        list.add(FashionBrandEntity(brandId, brandName!!))
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            1 -> {
                val cursor = dao.database.query(query)
                return try {
                    // Lookups use the names in the query's result set, so the SELECT must yield
                    // columns with exactly these names.
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val slugIndex = getColumnIndexOrThrow(cursor, "slug")
                    val titleIndex = getColumnIndexOrThrow(cursor, "title")
                    val step1Index = getColumnIndexOrThrow(cursor, "step1")
                    val step2Index = getColumnIndexOrThrow(cursor, "step2")
                    val step2TipIndex = getColumnIndexOrThrow(cursor, "step2Tip")
                    val step3Index = getColumnIndexOrThrow(cursor, "step3")
                    val step4Index = getColumnIndexOrThrow(cursor, "step4")
                    // Every text column in this branch is asserted non-null when the entity is
                    // built, so a single NULL in slug, title or any step column makes the whole
                    // call throw.
                    val list = ArrayList<FashionGenderEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(idIndex)
                        val slug = if (cursor.isNull(slugIndex)) null else cursor.getString(slugIndex)
                        val title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                        val step1 = if (cursor.isNull(step1Index)) null else cursor.getString(step1Index)
                        val step2 = if (cursor.isNull(step2Index)) null else cursor.getString(step2Index)
                        val step2Tip = if (cursor.isNull(step2TipIndex)) null else cursor.getString(step2TipIndex)
                        val step3 = if (cursor.isNull(step3Index)) null else cursor.getString(step3Index)
                        val step4 = if (cursor.isNull(step4Index)) null else cursor.getString(step4Index)
                        list.add(FashionGenderEntity(id, slug!!, title!!, step1!!, step2!!, step2Tip!!, step3!!, step4!!))
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            2 -> {
                val cursor = dao.database.query(query)
                return try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val nameIndex = getColumnIndexOrThrow(cursor, "name")
                    val imageIdIndex = getColumnIndexOrThrow(cursor, "imageId")
                    val noticeIndex = getColumnIndexOrThrow(cursor, "notice")
                    val childrenIndex = getColumnIndexOrThrow(cursor, "children")
                    val titleIndex = getColumnIndexOrThrow(cursor, "title")
                    val step1Index = getColumnIndexOrThrow(cursor, "step1")
                    val step2Index = getColumnIndexOrThrow(cursor, "step2")
                    val step2TipIndex = getColumnIndexOrThrow(cursor, "step2Tip")
                    val step3Index = getColumnIndexOrThrow(cursor, "step3")
                    val step4Index = getColumnIndexOrThrow(cursor, "step4")
                    // Same pattern as the gender branch, with children decoded from JSON and
                    // notice left nullable.
                    val list = ArrayList<FashionCategoryEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(idIndex)
                        val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                        val imageId = if (cursor.isNull(imageIdIndex)) null else cursor.getString(imageIdIndex)
                        val notice = if (cursor.isNull(noticeIndex)) null else cursor.getString(noticeIndex)
                        val childrenJson = if (cursor.isNull(childrenIndex)) null else cursor.getString(childrenIndex)
                        // Children are stored as a JSON list of ids; unreadable or missing values become an empty list.
                        var children: List<Int>?
                        if (childrenJson != null) {
                            // Decoding failures are absorbed per row. Stored text [3,7] yields
                            // listOf(3, 7). The empty string that FashionCategoryInsertAdapter
                            // writes for a null or unencodable list fails to parse and yields an
                            // empty list.
                            children = try {
                                val json = Json.Default
                                val module = json.serializersModule
                                @Suppress("UNCHECKED_CAST")
                                json.decodeFromString(module.serializer(typeOf<List<Int>>()), childrenJson) as List<Int>?
                            } catch (e: Exception) {
                                emptyList()
                            }
                            // A JSON null decodes to null, so it is normalised here;
                            // FashionCategoryEntity therefore never receives null children from this
                            // query.
                            if (children == null) {
                                children = emptyList()
                            }
                        } else {
                            children = emptyList()
                        }
                        val title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                        val step1 = if (cursor.isNull(step1Index)) null else cursor.getString(step1Index)
                        val step2 = if (cursor.isNull(step2Index)) null else cursor.getString(step2Index)
                        val step2Tip = if (cursor.isNull(step2TipIndex)) null else cursor.getString(step2TipIndex)
                        val step3 = if (cursor.isNull(step3Index)) null else cursor.getString(step3Index)
                        val step4 = if (cursor.isNull(step4Index)) null else cursor.getString(step4Index)
                        // notice is the only text field passed without an assertion, so it may
                        // stay null; name, imageId, title and the step fields must be non-null or
                        // the call throws.
                        list.add(FashionCategoryEntity(id, name!!, imageId!!, notice, children, title!!, step1!!, step2!!, step2Tip!!, step3!!, step4!!))
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            else -> {
                // Any queryType outside 0 to 2, for example 3 or -1, lands here and is read as
                // image URL format rows.
                val cursor = dao.database.query(query)
                return try {
                    val idIndex = getColumnIndexOrThrow(cursor, "id")
                    val imageUrlFormatIndex = getColumnIndexOrThrow(cursor, "imageUrlFormat")
                    val list = ArrayList<FashionImageUrlFormatEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(idIndex)
                        val imageUrlFormat = if (cursor.isNull(imageUrlFormatIndex)) null else cursor.getString(imageUrlFormatIndex)
                        list.add(FashionImageUrlFormatEntity(id, imageUrlFormat!!))
                    }
                    list
                } finally {
                    // Release follows cursor closing in every branch, so the RoomSQLiteQuery must
                    // not be run again after call returns, and a second call on the same instance
                    // would use a released query.
                    cursor.close()
                    query.release()
                }
            }
        }
    }
}
