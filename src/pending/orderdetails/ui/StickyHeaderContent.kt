/*
 * Adds a sticky section header to a lazy list. The header tracks its own position in the list and
 * passes a pinned flag to SectionHeader, so its look can change once it sticks at the top.
 */
package orderdetails.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import orderdetails.components.SectionHeader

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.StickyHeaderContent(titleRes: Int) {
    stickyHeader {
        // The pinned flag is remembered per header item. Each position update writes to it, which
        // recomposes the header with the new flag.
        val isPinned = remember { mutableStateOf(false) }
        SectionHeader(
            titleRes,
            false,
            Modifier.onGloballyPositioned { coordinates ->
                // The header counts as pinned once it reaches the top of the list
                isPinned.value = coordinates.positionInParent().y <= 0f
            },
            isPinned.value
        )
    }
}
