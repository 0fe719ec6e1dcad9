/*
 * Writes a FashionCategoryEntity into the fashion_categories_cache table through Room. INSERT OR
 * REPLACE overwrites a row that conflicts on a key instead of failing. Room's
 * EntityInsertionAdapter compiles the SQL from createQuery and calls bind for each entity, which
 * fills the eleven placeholders in that SQL's column order. Nullable text fields become SQL NULL.
 * The children id list is stored as JSON text, which FashionQueryCallable decodes when reading.
 */
package data.fashion

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.fashion.model.FashionCategoryEntity
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import kotlin.reflect.typeOf

class FashionCategoryInsertAdapter(val database: BookDao, impl: RoomDatabase) :
    EntityInsertionAdapter<FashionCategoryEntity>(impl) {
    /**
     * Placeholder positions 1 to 11 follow this column list exactly, so adding or reordering a
     * column means changing the indices in bind as well.
     */
    public override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `fashion_categories_cache` (`id`,`name`,`imageId`,`notice`,`children`,`title`,`step1`,`step2`,`step2Tip`,`step3`,`step4`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: FashionCategoryEntity) {
        val fashionbrandscache = entity
        statement.bindLong(1, fashionbrandscache.id.toLong())
        if (fashionbrandscache.name == null) {
            statement.bindNull(2)
        } else {
            statement.bindString(2, fashionbrandscache.name)
        }
        if (fashionbrandscache.imageId == null) {
            statement.bindNull(3)
        } else {
            statement.bindString(3, fashionbrandscache.imageId)
        }
        if (fashionbrandscache.notice == null) {
            statement.bindNull(4)
        } else {
            statement.bindString(4, fashionbrandscache.notice!!)
        }
        // children is always bound as text, never NULL. A null list or a failed encoding leaves
        // the empty string, which the reading side turns back into an empty list. For example,
        // listOf(3, 7) is stored as [3,7].
        var jsonstring: String = ""
        if (fashionbrandscache.children != null) {
            try {
                val json = Json.Default
                val module = json.serializersModule
                jsonstring = json.encodeToString(module.serializer(typeOf<List<Int>>()), fashionbrandscache.children)
            } catch (e: Exception) {
                // A list that cannot be serialized is stored as an empty string.
            }
        }
        statement.bindString(5, jsonstring)
        if (fashionbrandscache.title == null) {
            statement.bindNull(6)
        } else {
            statement.bindString(6, fashionbrandscache.title)
        }
        if (fashionbrandscache.step1 == null) {
            statement.bindNull(7)
        } else {
            statement.bindString(7, fashionbrandscache.step1)
        }
        if (fashionbrandscache.step2 == null) {
            statement.bindNull(8)
        } else {
            statement.bindString(8, fashionbrandscache.step2)
        }
        if (fashionbrandscache.step2Tip == null) {
            statement.bindNull(9)
        } else {
            statement.bindString(9, fashionbrandscache.step2Tip)
        }
        if (fashionbrandscache.step3 == null) {
            statement.bindNull(10)
        } else {
            statement.bindString(10, fashionbrandscache.step3)
        }
        if (fashionbrandscache.step4 == null) {
            statement.bindNull(11)
        } else {
            statement.bindString(11, fashionbrandscache.step4)
        }
    }
}
