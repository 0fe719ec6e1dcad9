/*
 * Lazy list item content that calls Inbox_Item_Composable with the item scope and null.
 */
package app.contentcards2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import inboxitems.Inbox_Item_Composable

val LazyItemComposable: @Composable LazyItemScope.() -> Unit = {
    Inbox_Item_Composable(this, null)
}
