/*
 * Renders a password checklist: a small upward-pointing triangle above a box filled with the theme
 * outline color, listing every PasswordRule with a check or cross. A rule counts as met when its
 * pattern is found in the password. isValidPassword applies the same containsMatchIn test to all
 * rules, so the on-screen marks and the validity result agree for any password.
 */
package app.auth.password

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.theme.Dimens
import registration.PasswordRule

/**
 * Displays the list of password requirements, each marked as met or not met
 * for the given [password].
 */
@Composable
fun PasswordRequirements(
    password: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(top = Dimens.sectionSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Drawn first, with no spacing before the box, so the triangle's base sits directly on top
        // of the box it points into.
        PasswordHintSection()
        Column(
            modifier =
                Modifier
                    .background(MaterialTheme.colorScheme.outline)
                    .padding(Dimens.contentPadding),
        ) {
            Text(
                text = stringResource(R.string.password_requirements_title),
                modifier = Modifier.padding(bottom = Dimens.sectionSpacing),
                style = MaterialTheme.typography.titleSmall,
            )
            // A rule passes when its pattern matches any substring, not necessarily the whole
            // password, and rules are listed in their declaration order.
            PasswordRule.entries.forEach { rule ->
                RequirementItem(
                    met = rule.pattern.containsMatchIn(password),
                    text = stringResource(rule.labelRes),
                )
            }
        }
    }
}

/**
 * Small shape drawn in the requirements box color, joining the box
 * to the content above it.
 */
@Composable
fun PasswordHintSection() {
    val outlineColor = MaterialTheme.colorScheme.outline
    Canvas(modifier = Modifier.size(width = 32.dp, height = 16.dp)) {
        val path =
            Path().apply {
                // Apex at top centre and base along the bottom edge: in the 32 by 16 dp canvas the
                // tip is at x 16 dp and the base spans the full 32 dp width.
                moveTo(size.width / 2f, 0f)
                lineTo(size.width, size.height)
                lineTo(0f, size.height)
                close()
            }
        drawPath(path = path, color = outlineColor)
    }
}

@Composable
fun RequirementItem(
    met: Boolean,
    text: String,
) {
    // Icon and label share this colour, so a rule's state shows on both, and met labels are also
    // bold.
    val iconColor = if (met) colorResource(R.color.text_success) else colorResource(R.color.ic_fail)

    Row(verticalAlignment = Alignment.CenterVertically) {
        // No content description is set, so only the label text is read aloud, not the check or
        // cross.
        Icon(
            imageVector = if (met) Icons.Filled.Check else Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier.padding(end = Dimens.iconSpacing).size(20.dp),
            tint = iconColor,
        )
        Text(
            text = text,
            color = iconColor,
            fontSize = 14.sp,
            fontWeight = if (met) FontWeight.Bold else FontWeight.Normal,
        )
    }
}

/**
 * Returns true if [password] meets all password requirements.
 */
fun isValidPassword(password: String): Boolean = PasswordRule.entries.all { rule -> rule.pattern.containsMatchIn(password) }
