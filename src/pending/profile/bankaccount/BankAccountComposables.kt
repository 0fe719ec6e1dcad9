/*
 * Wraps composable content into lambdas with the receiver types that animated visibility, card,
 * lazy list item and scaffold slots expect. Most wrappers call the content unchanged; the column
 * wrapper adds start and bottom padding, and the two PaddingValues wrappers put content in a Box
 * padded by the slot's padding.
 */
package profile.bankaccount

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp

internal fun animatedColumnContent(
    content: @Composable () -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Column(modifier = Modifier.padding(start = 32.dp, bottom = 16.dp)) {
        content()
    }
}

internal fun animatedContent(
    content: @Composable () -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    content()
}

internal fun cardContent(
    content: @Composable () -> Unit
): @Composable ColumnScope.() -> Unit = {
    content()
}

/**
 * The index is captured when the wrapper is built and handed to content each time it composes.
 */
internal fun lazyItemContent(
    index: Int,
    content: @Composable LazyItemScope.(Int) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    content(index)
}

/**
 * Consuming the insets covered by innerPadding keeps nested content from padding for them again;
 * the modifier chain is passed through m0.d_2.f before reaching the Box.
 */
@OptIn(ExperimentalLayoutApi::class)
internal fun scaffoldContent(
    content: @Composable BoxScope.() -> Unit
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    Box(
        modifier = m0.d_2.f(
            Modifier
                .composed { consumeWindowInsets(innerPadding) }
                .padding(innerPadding)
        )
    ) {
        content()
    }
}

/**
 * Unlike scaffoldContent, this applies the padding without consuming window insets.
 */
internal fun paddedContent(
    content: @Composable BoxScope.() -> Unit
): @Composable (PaddingValues) -> Unit = {
    Box(modifier = Modifier.padding(it)) {
        content()
    }
}
