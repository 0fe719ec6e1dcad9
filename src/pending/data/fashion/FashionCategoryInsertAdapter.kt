package data.fashion

import I5.W7_2
import I5.k0_2
import Sa.b_2
import app.fashion.model.FashionCategory
import de.melrefen.inbound.database.MelrefenDatabase_Impl
import kotlin.jvm.internal.y_2
import n3.f_2
import s3.i_2

class FashionCategoryInsertAdapter(val database: BookDao, impl: MelrefenDatabase_Impl) :
    f_2(impl) {
    public override fun d(): String {
        // INSERT OR REPLACE overwrites an existing row with the same id, so reinserting a category
        // updates the cache.
        return "INSERT OR REPLACE INTO `fashion_categories_cache` (`id`,`name`,`imageId`,`notice`,`children`,`title`,`step1`,`step2`,`step2Tip`,`step3`,`step4`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
    }

    override fun i(statement: i_2, entity: Any) {
        val fashionbrandscache = entity as FashionCategory
        // Bind indexes are 1-based and must follow the column order in the INSERT statement.
        statement.C(1, fashionbrandscache.id)
        if (fashionbrandscache.name == null) {
            // Null fields are bound as SQL NULL so the reader maps them back to null.
            statement.q(2)
        } else {
            statement.l(2, fashionbrandscache.name)
        }
        if (fashionbrandscache.imageId == null) {
            statement.q(3)
        } else {
            statement.l(3, fashionbrandscache.imageId)
        }
        if (fashionbrandscache.notice == null) {
            statement.q(4)
        } else {
            statement.l(4, fashionbrandscache.notice)
        }
        // Null children and serialization failures both store an empty string, not SQL NULL; on
        // reading, an empty string fails to parse and becomes an empty list.
        var jsonstring: String? = ""
        if (fashionbrandscache.children != null) {
            try {
                val json = b_2.d
                val module = json.b
                jsonstring = json.b(W7_2.c(module, y_2.c(k0_2.b(y_2.b(Int::class.javaPrimitiveType)))), fashionbrandscache.children)
            } catch (e: Exception) {
                // A list that cannot be serialized is stored as an empty string.
            }
        }
        statement.l(5, jsonstring)
        if (fashionbrandscache.title == null) {
            statement.q(6)
        } else {
            statement.l(6, fashionbrandscache.title)
        }
        if (fashionbrandscache.step1 == null) {
            statement.q(7)
        } else {
            statement.l(7, fashionbrandscache.step1)
        }
        if (fashionbrandscache.step2 == null) {
            statement.q(8)
        } else {
            statement.l(8, fashionbrandscache.step2)
        }
        if (fashionbrandscache.step2Tip == null) {
            statement.q(9)
        } else {
            statement.l(9, fashionbrandscache.step2Tip)
        }
        if (fashionbrandscache.step3 == null) {
            statement.q(10)
        } else {
            statement.l(10, fashionbrandscache.step3)
        }
        if (fashionbrandscache.step4 == null) {
            statement.q(11)
        } else {
            statement.l(11, fashionbrandscache.step4)
        }
    }
}
