/*
 * Returns, by mode, a LazyValue built from itemCount (mode 0) or itemCount itself.
 */
package app.lazy

class LazyValueSupplier(private val itemCount: Int, private val mode: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (mode) {
            0 -> LazyValue(itemCount)
            else -> itemCount
        }
    }
}
