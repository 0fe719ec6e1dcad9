package app.extras

/**
 * An implementation of [CreationExtras] which copies the contents of another
 * [CreationExtras].
 *
 * This doesn't make a deep copy of the contents of [initialExtras].
 * @param initialExtras the source of the initial extras to copy.
 */
class CopiedExtras(
    initialExtras: CreationExtras = EmptyExtras,
) : CreationExtras() {
    init {
        // Copies only the map entries. Values stay shared with the source, so mutating one changes
        // both.
        extras.putAll(initialExtras.extras)
    }
}
