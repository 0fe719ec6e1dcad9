/*
 * List row that wraps one scanned product taken from the history payload.
 */
package scan.history

import app.models.MediaScannedItemProduct

data class SingleItem(
    val product: MediaScannedItemProduct,
) : ItemState
