/*
 * Builds handlers that move a quantity down or up by one and then always call onChanged, even when
 * the bound stops the step. The count is fixed when the handler is built, so calling the same
 * handler twice reports the same new value.
 */
package orderdetails.ui

// The quantity stays between 1 and 9
fun DecreaseQuantityAction(count: Int, onCountChange: (Int) -> Unit, onChanged: () -> Unit): () -> Unit = {
    if (count > 1) {
        onCountChange(count - 1)
    }
    onChanged()
}

fun IncreaseQuantityAction(count: Int, onCountChange: (Int) -> Unit, onChanged: () -> Unit): () -> Unit = {
    if (count < 9) {
        onCountChange(count + 1)
    }
    onChanged()
}
