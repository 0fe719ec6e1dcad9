/*
 * Abstract base for a database wrapper whose subclasses supply the open helper, invalidation
 * tracker and DAO through abstract factory methods. Queries and transaction calls all go through
 * getOpenHelper().writableDatabase, so internalOpenHelper must be assigned before any of them
 * runs. Invalidation refreshes are handed to the query executor, and the tracker's pendingRefresh
 * flag keeps a second one from being queued while one is pending. query and endTransaction reject
 * calls on the main thread.
 */
package de.melrefen.inbound.database

import android.database.Cursor
import android.os.Looper
import data.fashion.BookDao
import config.DatabaseConfig
import persistence.DelegatingOpenHelper
import persistence.InvalidationTracker
import persistence.TypeConverterRegistry
import sql.OpenHelper
import sql.SqlQuery
import connection.DatabaseHandle
import executor.QueryExecutor
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantReadWriteLock

abstract class MelrefenDatabase {
    lateinit var internalOpenHelper: OpenHelper
    var autoMigrationSpecs: ArrayList<Any>? = null
    /**
     * Volatile, so isOpen on any thread sees the handle most recently assigned.
     */
    @Volatile
    var database: DatabaseHandle? = null
    /**
     * Built once during construction by the subclass's createInvalidationTracker.
     */
    val invalidationTracker: InvalidationTracker = createInvalidationTracker()

    val threadLocalTransactions = LinkedHashMap<Any, Any>()
    val readWriteLock = ReentrantReadWriteLock()
    var autoMigrationConfig: TypeConverterRegistry? = null
    lateinit var internalQueryExecutor: QueryExecutor
    val suspendingTransaction: ThreadLocal<Boolean> = ThreadLocal<Boolean>()
    @JvmField
    val typeConverters: MutableMap<Any, Any> = Collections.synchronizedMap(LinkedHashMap())
    val typeConverterInstances = LinkedHashMap<Any, Any>()

    companion object {
        @JvmStatic
        fun unwrapOpenHelper(clazz: Class<*>, openHelper: OpenHelper?): Any? {
            return when {
                clazz.isInstance(openHelper) -> openHelper
                openHelper is DelegatingOpenHelper -> unwrapOpenHelper(clazz, openHelper.delegate)
                else -> null
            }
        }
    }

    fun refreshInvalidationTracker() {
        getOpenHelper().writableDatabase.prepareForRefresh()
        // No refresh is queued while a suspending transaction is active.
        if (!getOpenHelper().writableDatabase.isSuspendingTransaction) {
            val tracker = invalidationTracker
            // Only schedule a refresh when none is pending yet
            if (tracker.pendingRefresh.compareAndSet(false, true)) {
                // Runs on the executor that belongs to the tracker's own database reference, not
                // on the calling thread.
                tracker.database.internalQueryExecutor.execute(tracker.refreshRunnable)
            }
        }
    }

    open fun getRequiredAutoMigrationSpecs(): Set<Any> = emptySet()
    abstract fun createAutoMigrations(): BookDao

    open fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<Any> = emptyList()

    abstract fun createOpenHelper(config: DatabaseConfig): OpenHelper

    fun assertNotMainThread() {
        // Throws IllegalStateException on the main thread.
        check(Looper.getMainLooper().thread != Thread.currentThread()) {
            "Cannot access database on the main thread since it may potentially lock the UI for a long period of time."
        }
    }

    fun getOpenHelper(): OpenHelper = internalOpenHelper

    fun isOpen(): Boolean {
        val db = database
        // False before a handle is assigned as well as after the connection closes.
        return db != null && db.sqlite.isOpen
    }

    abstract fun createInvalidationTracker(): InvalidationTracker

    fun endTransaction() {
        assertNotMainThread()
        assertNotMainThread()
        val db = getOpenHelper().writableDatabase
        // Triggers are synced before the transaction state changes.
        invalidationTracker.syncTriggers(db)
        // Without an open transaction only the trigger sync happens, so a call with no transaction
        // open does nothing else.
        if (db.inTransaction) {
            db.endTransaction()
        }
    }

    fun query(query: SqlQuery): Cursor {
        assertNotMainThread()
        // Allowed when the database is in a suspending transaction or this thread carries no
        // suspending-transaction marker.
        check(getOpenHelper().writableDatabase.isSuspendingTransaction || suspendingTransaction.get() == null) {
            "Cannot access database on a different coroutine context inherited from a suspending transaction."
        }
        return getOpenHelper().writableDatabase.query(query)
    }

    /**
     * Only flags the writable database. The transaction is ended by endTransaction.
     */
    fun commitTransaction() {
        getOpenHelper().writableDatabase.setTransactionSuccessful()
    }

    open fun getTypeConverters(): Map<Any, Any> {
        return emptyMap()
    }

}
