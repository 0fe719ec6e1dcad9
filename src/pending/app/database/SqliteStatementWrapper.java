/*
 * Adapts an Android SQLiteStatement to SqliteStatementAdapter, keeping its own reference beside
 * the base class so inserts and update-or-delete calls can run directly on it.
 */
package app.database;

import android.database.sqlite.SQLiteStatement;

import app.sqlite.SqliteStatementAdapter;

public final class SqliteStatementWrapper extends SqliteStatementBase implements SqliteStatementAdapter {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    /**
     * executeInsert yields the new row ID, or -1 if the insert failed.
     */
    public final long insertAndGetId() {
        return this.statement.executeInsert();
    }

    public final int updateOrDeleteCount() {
        return this.statement.executeUpdateDelete();
    }
}
