/*
 * Carries its rows untyped and casts them by kind inside call. A caller must therefore pair kind 0
 * with a gender list, kind 1 with a category list, and any other kind with a single image URL
 * format entity rather than a list.
 */
package data.fashion

import app.fashion.model.FashionCategoryEntity
import app.fashion.model.FashionGenderEntity
import app.fashion.model.FashionImageUrlFormatEntity
import java.util.concurrent.Callable

/**
 * The write FashionCacheLoader runs in one Room transaction after a successful category fetch:
 * [kind] 0 writes the gender rows, 1 the category rows, any other kind the image URL format row.
 * A row already cached under the same id is replaced.
 */
class BrandsCacheWriter(private val dao: BookDao, private val rows: Any, private val kind: Int) : Callable<Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun call() {
        when (kind) {
            0 -> {
                // Slot 1 holds the numeric id, and the seven text columns follow in statement
                // order at i + 2. So slug (i = 0) goes to slot 2 and step4 (i = 6) goes to slot 8.
                val statement = dao.database.compileStatement("INSERT OR REPLACE INTO `fashion_genders_cache` (`id`,`slug`,`title`,`step1`,`step2`,`step2Tip`,`step3`,`step4`) VALUES (?,?,?,?,?,?,?,?)")
                for (gender in rows as List<FashionGenderEntity>) {
                    statement.bindLong(1, gender.id.toLong())
                    listOf(gender.slug, gender.title, gender.step1, gender.step2, gender.step2Tip, gender.step3, gender.step4)
                        .forEachIndexed { i, value -> statement.bindString(i + 2, value) }
                    statement.executeInsert()
                }
            }
            // Category rows are inserted through FashionCategoryInsertAdapter rather than a
            // statement built here.
            1 -> FashionCategoryInsertAdapter(dao, dao.database).insert(rows as List<FashionCategoryEntity>)
            else -> {
                // If a list is passed with this kind, the cast fails here with ClassCastException.
                val format = rows as FashionImageUrlFormatEntity
                val statement = dao.database.compileStatement("INSERT OR REPLACE INTO `fashion_image_url_format` (`id`,`imageUrlFormat`) VALUES (?,?)")
                statement.bindLong(1, format.id.toLong())
                statement.bindString(2, format.imageUrlFormat)
                statement.executeInsert()
            }
        }
    }
}
