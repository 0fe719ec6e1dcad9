/*
 * Stores an ImageVector with an integer configFlags; data-class equality compares both.
 */
package graphics.cache

import androidx.compose.ui.graphics.vector.ImageVector

internal data class ImageVectorEntry(
    val imageVector: ImageVector,
    val configFlags: Int
)
