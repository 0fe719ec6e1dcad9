/*
 * Abstract base whose three untyped fields hold different objects depending on the constructor
 * used. The no-argument and TaskQueue constructors store two atomics and a task queue. The string
 * constructor stores three strings. The database constructor stores the database, a flag and a
 * lazily compiled shared statement. Each method casts the fields to the types its constructor set,
 * so calling it on an instance built another way throws ClassCastException.
 */
package app.core

import androidx.sqlite.db.SupportSQLiteStatement
import cancellation.CancellationHandle
import checks.Checks
import de.melrefen.inbound.database.MelrefenDatabase
import de.melrefen.inbound.database.MelrefenDatabase_Impl
import errors.ProcessingException
import initializers.LazyInitializer
import inputs.TaskInput
import runnables.CallableTask
import taskqueue.TaskQueue
import tasks.PendingTask
import tasks.TaskSource
import java.io.Serializable
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

abstract class DatabaseStatementCache {
    /**
     * Holds an AtomicInteger, a String or a Lazy statement, depending on the constructor.
     */
    @JvmField
    val refCount: Serializable

    @JvmField
    val acquired: Serializable

    @JvmField
    val database: Any

    constructor() {
        refCount = AtomicInteger(0)
        acquired = AtomicBoolean(false)
        database = TaskQueue(4, 0.toByte())
    }

    constructor(database: TaskQueue) {
        refCount = AtomicInteger(0)
        acquired = AtomicBoolean(false)
        this.database = database
    }

    constructor(database: String, refCount: String, acquired: String) {
        this.database = database
        this.refCount = refCount
        this.acquired = acquired
    }

    constructor(database: MelrefenDatabase_Impl) {
        this.database = database
        acquired = AtomicBoolean(false)
        // The shared statement is compiled on first use
        refCount = lazy(LazyInitializer(13, this)) as Serializable
    }

    abstract fun getSql(): String

    @Throws(ProcessingException::class)
    abstract fun prepare()

    abstract fun close()

    @Throws(ProcessingException::class)
    abstract fun runInTransaction(block: TaskInput?): Any?

    open fun acquire(): SupportSQLiteStatement {
        (database as MelrefenDatabase_Impl).assertNotMainThread()
        // The false-to-true swap gives the shared statement to one holder at a time until release.
        // Callers that arrive while it is held get a newly compiled statement instead.
        return if ((acquired as AtomicBoolean).compareAndSet(false, true)) {
            (refCount as Lazy<*>).value as SupportSQLiteStatement
        } else {
            createStatement()
        }
    }

    open fun execute(executor: Executor, callable: Callable<*>, n: CancellationHandle): PendingTask {
        // Requires a positive count; checkState fails when it is zero.
        Checks.checkState((refCount as AtomicInteger).get() > 0)
        // A token that is already complete gets back a cancelled task, and no work is enqueued.
        if ((n.token as PendingTask).isComplete()) {
            val task = PendingTask()
            task.cancel()
            return task
        }
        val statement = CancellationHandle(9)
        val taskCompletionSource = TaskSource(statement.token as CancellationHandle)

        val work = CancellationHook(executor, n, statement, taskCompletionSource)
        val otherWork = CallableTask(this, n, statement, callable, taskCompletionSource)
        (database as TaskQueue).enqueue(otherWork, work)

        return taskCompletionSource.task
    }

    open fun createStatement(): SupportSQLiteStatement {
        val sql = getSql()
        val db: MelrefenDatabase = database as MelrefenDatabase_Impl
        db.assertNotMainThread()
        // Access is rejected when a suspending transaction id is present but the writable database
        // is not in a transaction.
        if (!db.openHelper.writableDatabase.inTransaction() && db.suspendingTransactionId.get() != null) {
            throw IllegalStateException("Cannot access database on a " + "different coroutine context inherited from a suspending transaction.")
        }
        return db.openHelper.writableDatabase.compileStatement(sql)
    }

    open fun release(statement: SupportSQLiteStatement) {
        // The comparison is by identity, so only the shared statement clears the flag. Reading the
        // Lazy value compiles the shared statement if it has not been compiled yet.
        if (statement === (refCount as Lazy<*>).value) {
            (acquired as AtomicBoolean).set(false)
        }
    }
}
