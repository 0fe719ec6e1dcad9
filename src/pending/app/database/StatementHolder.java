/*
 * Mutable box for one SqliteStatementCallback, null until assigned.
 */
package app.database;

public final class StatementHolder {
    public SqliteStatementCallback statement;
}
