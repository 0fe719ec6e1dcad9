/*
 * A status that always reports itself finished and carries an optional error, which is null when
 * there is none.
 */
package app.ui3

public data class ErrorStatus(
    override val error: Error?
) : FashionItemSerializer<Nothing> {
    override val isFinished: Boolean
        get() = true

    /**
     * A null error counts as 0, so the hash is 1.
     */
    override fun hashCode(): Int = (error?.hashCode() ?: 0) * 31 + 1

    override fun toString(): String = "ErrorStatus(error=$error, isFinished=true)"
}
