package data.fashion

import I5.W7_2
import I5.k0_2
import K5.d6_2
import Sa.b_2
import app.fashion.model.FashionBrand
import app.fashion.model.FashionCategory
import app.fashion.model.FashionGender
import app.fashion.model.FashionImageUrlFormat
import kotlin.jvm.internal.y_2
import n3.o_2
import java.util.concurrent.Callable

class FashionQueryCallable(val dao: BookDao, val query: o_2, val queryType: Int) : Callable<Any?> {
    override fun call(): Any? {
        // queryType picks the row mapping: 0 brands, 1 genders, 2 categories, any other value
        // image URL formats.
        when (queryType) {
            0 -> {
                // Each branch owns its cursor and releases both the cursor and the query in
                // finally, even if mapping a row throws.
                val cursor = dao.database.l(query)
                return try {
                    val brandIdIndex = d6_2.a(cursor, "brandId")
                    val brandNameIndex = d6_2.a(cursor, "brandName")
                    // The row count presizes the list; an empty result returns an empty list,
                    // never null.
                    val list = ArrayList<FashionBrand>(cursor.count)
                    while (cursor.moveToNext()) {
                        val brandId = cursor.getInt(brandIdIndex)
                        // Text columns are nullable, so an SQL NULL becomes a Kotlin null instead
                        // of an exception.
                        val brandName = if (cursor.isNull(brandNameIndex)) null else cursor.getString(brandNameIndex)
                        list.add(FashionBrand(brandId, brandName))
                    }
                    list
                } finally {
                    cursor.close()
                    query.n()
                }
            }
            1 -> {
                val cursor = dao.database.l(query)
                return try {
                    val idIndex = d6_2.a(cursor, "id")
                    val slugIndex = d6_2.a(cursor, "slug")
                    val titleIndex = d6_2.a(cursor, "title")
                    val step1Index = d6_2.a(cursor, "step1")
                    val step2Index = d6_2.a(cursor, "step2")
                    val step2TipIndex = d6_2.a(cursor, "step2Tip")
                    val step3Index = d6_2.a(cursor, "step3")
                    val step4Index = d6_2.a(cursor, "step4")
                    val list = ArrayList<FashionGender>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(idIndex)
                        val slug = if (cursor.isNull(slugIndex)) null else cursor.getString(slugIndex)
                        val title = if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                        val step1 = if (cursor.isNull(step1Index)) null else cursor.getString(step1Index)
                        val step2 = if (cursor.isNull(step2Index)) null else cursor.getString(step2Index)
                        val step2Tip = if (cursor.isNull(step2TipIndex)) null else cursor.getString(step2TipIndex)
                        val step3 = if (cursor.isNull(step3Index)) null else cursor.getString(step3Index)
                        val step4 = if (cursor.isNull(step4Index)) null else cursor.getString(step4Index)
                        list.add(FashionGender(id, slug, title, step1, step2, step2Tip, step3, step4))
                    }
                    list
                } finally {
                    cursor.close()
                    query.n()
                }
            }
            2 -> {
                val cursor = dao.database.l(query)
                return try {
                    val idIndex = d6_2.a(cursor, "id")
                    val nameIndex = d6_2.a(cursor, "name")
                    val imageIdIndex = d6_2.a(cursor, "imageId")
                    val noticeIndex = d6_2.a(cursor, "notice")
                    val childrenIndex = d6_2.a(cursor, "children")
                    val titleIndex = d6_2.a(cursor, "title")
                    val step1Index = d6_2.a(cursor, "step1")
                    val step2Index = d6_2.a(cursor, "step2")
                    val step2TipIndex = d6_2.a(cursor, "step2Tip")
                    val step3Index = d6_2.a(cursor, "step3")
                    val step4Index = d6_2.a(cursor, "step4")
                    val list = ArrayList<FashionCategory>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(idIndex)
                        val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                        val imageId = if (cursor.isNull(imageIdIndex)) null else cursor.getString(imageIdIndex)
                        val notice = if (cursor.isNull(noticeIndex)) null else cursor.getString(noticeIndex)
                        val childrenJson = if (cursor.isNull(childrenIndex)) null else cursor.getString(childrenIndex)
                        // Children are stored as a JSON list of ids; unreadable or missing values become an empty list.
                        var children: List<Int>?
                        if (childrenJson != null) {
                            // The children column is decoded with the same Int-list serializer the
                            // insert adapter uses; malformed JSON yields an empty list rather than
                            // failing the whole query.
                            children = try {
                                val json = b_2.d
                                val module = json.b
                                val elementType = k0_2.b(y_2.b(Int::class.javaPrimitiveType))
                                @Suppress("UNCHECKED_CAST")
                                json.a(W7_2.c(module, y_2.c(elementType)), childrenJson) as List<Int>?
                            } catch (e: Exception) {
                                emptyList()
                            }
                            // A JSON null decodes to null, so it is normalised here;
                            // FashionCategory therefore never receives null children from this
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
                        list.add(FashionCategory(id, name, imageId, notice, children, title, step1, step2, step2Tip, step3, step4))
                    }
                    list
                } finally {
                    cursor.close()
                    query.n()
                }
            }
            else -> {
                val cursor = dao.database.l(query)
                return try {
                    val idIndex = d6_2.a(cursor, "id")
                    // Column indexes are resolved once by name before iterating, so column order
                    // in the query does not matter.
                    val imageUrlFormatIndex = d6_2.a(cursor, "imageUrlFormat")
                    val list = ArrayList<FashionImageUrlFormat>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(idIndex)
                        val imageUrlFormat = if (cursor.isNull(imageUrlFormatIndex)) null else cursor.getString(imageUrlFormatIndex)
                        list.add(FashionImageUrlFormat(id, imageUrlFormat))
                    }
                    list
                } finally {
                    cursor.close()
                    query.n()
                }
            }
        }
    }
}
