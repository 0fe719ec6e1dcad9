/*
 * Shows one category as a flat, full-width card with its name, and calls onSelect without
 * arguments when tapped.
 */
package app.checkout.shipping

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import fashion.categories.ui.Category
import app.ui3.DispatchLambda
import app.theme.ShapeDefaults
import app.theme.Dimens

@Composable
fun CategoryTabs(
    category: Category,
    onSelect: DispatchLambda
) {
    // Padding comes before clickable, so the outer margin is not part of the touch area and the
    // card surface sits inside it. IntrinsicSize.Min gives the card a definite height, so the
    // text's fillMaxHeight resolves against the text's own height.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)           // Höhe passt sich dem Text an
            .padding(Dimens.small)                     // Innenabstand nach außen
            .clickable(onClick = { onSelect.invoke() }),
        shape = ShapeDefaults.card,
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        // Only the category name is shown; no other Category field is read here.
        Text(
            text = category.name,
            style = MaterialTheme.typography.titleSmall,
            modifier = Modifier
                .fillMaxHeight()                 // Text passt sich Zeilenhöhe an

        )

    }
}
