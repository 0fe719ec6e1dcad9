package app.auth.password

import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/**
 * Bit 1 of synthesis enables weight synthesis and bit 2 enables style synthesis; a requestedStyle
 * of 1 means italic.
 */
fun applyStyle(synthesis: Int, typeface: Any, font: Font, requestedWeight: FontWeight, requestedStyle: Int): Any {
    // Early return if this is not a Typeface instance
    if (typeface !is Typeface) {
        return typeface
    }

    // Weight synthesis is enabled and the font is lighter than the requested bold weight
    val needsWeightAdjustment = if ((synthesis and 1) != 0 && font.weight != requestedWeight) {
        val isWeightAdjustmentNeeded =
            requestedWeight >= FontWeight.W500 && font.weight.weight < FontWeight.W500.weight
        isWeightAdjustmentNeeded
    } else {
        false
    }

    // Style synthesis is enabled and the requested style differs from the font's style
    val needsItalicAdjustment = if ((synthesis and 2) != 0) {
        requestedStyle != font.style.value
    } else {
        false
    }

    // If no adjustments are needed, return the original typeface
    if (!needsItalicAdjustment && !needsWeightAdjustment) {
        return typeface
    }

    // Apply weight and/or italic adjustments
    if (Build.VERSION.SDK_INT >= 28) {
        val weight = if (needsWeightAdjustment) requestedWeight.weight else font.weight.weight
        val isItalic = if (needsItalicAdjustment) requestedStyle == 1 else font.style.value == 1
        return Typeface.create(typeface, weight, isItalic)
    } else {
        // Before SDK 28 only the bold/italic style flags are available
        var weightAdjustment = if (needsWeightAdjustment) 1 else 0
        // The values 1 and 2 are Typeface.BOLD and Typeface.ITALIC; OR-ing them gives BOLD_ITALIC
        // (3). Only adding italic is possible here.
        var styleAdjustment = if (needsItalicAdjustment && requestedStyle == 1) 2 else 0
        return Typeface.create(typeface, weightAdjustment or styleAdjustment)
    }
}
