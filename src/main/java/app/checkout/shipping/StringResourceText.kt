/*
 * Turns a styled string resource into Compose annotated text and shows it as clickable text.
 * annotatedStringResource reads the resource together with its markup spans. It maps bold and
 * italic, foreground color, underline and URL spans to Compose span styles, and it tags each URL
 * range with a "url" annotation. StyledStringResource resolves the base text color and renders the
 * result with ClickableText. On a tap it looks up the "url" annotation at the tapped offset and
 * passes that URL to onLinkClick.
 */
package app.checkout.shipping

import android.graphics.Typeface
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.annotation.StringRes
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun StyledStringResource(
    @StringRes id: Int,
    modifier: Modifier,
    color: Color = Color.Unspecified,
    linkColor: Color = MaterialTheme.colorScheme.primary,
    style: TextStyle,
    onLinkClick: ((String) -> Unit)? = null
) {

    // Color precedence is the explicit color, then the style's color, then the ambient content
    // color. For example, with both left Unspecified, the text takes LocalContentColor.
    val textColor = color.takeOrElse { style.color.takeOrElse { LocalContentColor.current } }
    val mergedStyle = style.merge(TextStyle(color = textColor))

    val text = annotatedStringResource(id, linkColor)

    // The handler is remembered per onLinkClick and text, so it is rebuilt only when either
    // changes. Querying start = end = offset finds an annotation covering that character. A tap
    // outside any link, or a null onLinkClick, does nothing.
    val onClick: (Int) -> Unit = remember(onLinkClick, text) {
        { offset ->
            text.getStringAnnotations(tag = "url", start = offset, end = offset)
                .firstOrNull()
                ?.let { annotation -> onLinkClick?.invoke(annotation.item) }
        }
    }

    ClickableText(
        text = text,
        modifier = modifier,
        style = mergedStyle,
        onClick = onClick
    )
}

@Composable
fun annotatedStringResource(@StringRes resId: Int, linkColor: Color = MaterialTheme.colorScheme.primary): AnnotatedString {

    return buildAnnotatedString {

        // getText keeps the resource's markup spans, which a plain string would lose, and valueOf
        // exposes them through the Spanned API.
        val spanned = SpannedString.valueOf(LocalContext.current.resources.getText(resId))
        // The plain text goes in first so that span offsets from the resource index the builder's
        // text directly.
        append(spanned.toString())

        // Querying with Any collects every span type; types not handled below map to null and are
        // skipped.
        spanned.getSpans(0, spanned.length, Any::class.java).forEach { span ->
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            val spanStyle = when (span) {
                is StyleSpan -> when (span.style) {
                    Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
                    Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
                    Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
                    else -> null
                }

                is ForegroundColorSpan -> SpanStyle(color = Color(span.foregroundColor))

                is UnderlineSpan -> SpanStyle(textDecoration = TextDecoration.Underline)

                is URLSpan -> {
                    val url = span.url
                    // Tagged so that click handling can look the link up by offset.
                    addStringAnnotation(tag = "url", annotation = url, start = start, end = end)
                    // Links get only linkColor here; an underline appears only if the resource
                    // also marks that range with an UnderlineSpan.
                    SpanStyle(color = linkColor)
                }

                else -> null
            }

            if (spanStyle != null) {
                addStyle(spanStyle, start = start, end = end)
            }
        }
    }
}
