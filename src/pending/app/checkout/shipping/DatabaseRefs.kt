package app.checkout.shipping

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.DBRefHolder

// Reuses the cached wrapper while it still wraps the same database, otherwise replaces it
fun getOrCreateRef(refHolder: DBRefHolder, database: SQLiteDatabase): FrameworkSQLiteDatabase {
    // The holder caches one wrapper; comparing by delegate keeps a single wrapper per open
    // database.
    val currentRef = refHolder.db
    return if (currentRef != null && currentRef.isDelegate(database)) {
        currentRef
    } else {
        // A reopened or different database replaces the cached wrapper, so the holder never
        // returns one bound to an old handle.
        FrameworkSQLiteDatabase(database).also { refHolder.db = it }
    }
}
