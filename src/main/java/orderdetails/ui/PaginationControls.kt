/*
 * Provides icon composables for paging: a fun interface with a parameterless composable invoke,
 * and three companion instances for the back, forward and busy states. Each instance tints its
 * icon with the theme's onPrimary color.
 */
package orderdetails.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ChevronLeft
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import de.melrefen.inbound.R

fun interface PaginationControls {
    @Composable
    operator fun invoke()

    companion object {
        val previousChevron = PaginationControls {
            Icon(
                imageVector = Icons.Rounded.ChevronLeft,
                contentDescription = "Previous",
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }

        val nextChevron = PaginationControls {
            Icon(
                imageVector = Icons.Rounded.ChevronRight,
                contentDescription = "Next",
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }

        // Draws from a drawable resource rather than a vector icon, and its null content
        // description lets accessibility services skip it.
        val loadingIndicator = PaginationControls {
            Icon(
                painter = painterResource(id = R.drawable.fill_loader),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }
    }
}
