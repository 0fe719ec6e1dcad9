package preferences.delegate

import android.content.Context

/**
 * Default migrations producer: returns an empty list of migrations.
 */
object EmptyMigrationsProvider : (Context) -> List<Nothing> {
    /**
     * Returns an empty list, so the store starts with no migrations.
     */
    override fun invoke(context: Context): List<Nothing> = emptyList()
}
