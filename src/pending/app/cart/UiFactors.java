/*
 * Holds the sizing values of a layout: container height and vertical padding in Dp, the image
 * aspect ratio and alignment, the description text size as a packed TextUnit long, and a line
 * limit. equals, hashCode and toString each go through the fields in declaration order, using the
 * Dp and TextUnit helpers for the unit-typed values.
 */
package app.cart;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ComposeUpdater;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.unit.DpUtil;
import androidx.compose.ui.unit.TextUnitType;
import androidx.compose.ui.unit.TextUnitUtil;

import util.IndexHelper;

public final class UiFactors {
    public final float containerHeight;
    public final float containerVerticalPadding;
    public final float imageAspectRatio;
    public final Alignment imageAlignment;
    public final long descriptionTextSize;
    public final int textMaxLine;

    /**
     * Stores every value as given, with no range checks.
     */
    public UiFactors(float containerHeight, float containerVerticalPadding, float imageAspectRation, Alignment alignment, long textSize, int maxLine) {
        this.containerHeight = containerHeight;
        this.containerVerticalPadding = containerVerticalPadding;
        this.imageAspectRatio = imageAspectRation;
        this.imageAlignment = alignment;
        this.descriptionTextSize = textSize;
        this.textMaxLine = maxLine;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiFactors)) {
            return false;
        }
        UiFactors uiFactors = (UiFactors) obj;
        // Compares Dp values through DpUtil and the text size through TextUnitUtil. The aspect
        // ratio uses Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
        return DpUtil.equals(this.containerHeight, uiFactors.containerHeight) && DpUtil.equals(this.containerVerticalPadding, uiFactors.containerVerticalPadding) && Float.compare(this.imageAspectRatio, uiFactors.imageAspectRatio) == 0 && this.imageAlignment.equals(uiFactors.imageAlignment) && TextUnitUtil.equals(this.descriptionTextSize, uiFactors.descriptionTextSize) && this.textMaxLine == uiFactors.textMaxLine;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, scaling by 31 between steps. The last field,
        // textMaxLine, is added without a further multiply.
        int heightHash = Float.hashCode(this.containerHeight) * 31;
        int paddingHash = ComposeUpdater.hashFloat(this.containerVerticalPadding, heightHash, 31);
        int ratioHash = ComposeUpdater.hashFloat(this.imageAspectRatio, paddingHash, 31);
        int alignmentHash = (this.imageAlignment.hashCode() + ratioHash) * 31;
        TextUnitType[] textUnitTypes = TextUnitUtil.TYPES;
        int textSizeHash = ComposeUpdater.hashLong(alignmentHash, 31, this.descriptionTextSize);
        return Integer.hashCode(this.textMaxLine) + textSizeHash;
    }

    @Override
    public final String toString() {
        // Unit-typed values are formatted by their helpers instead of printing the raw float or
        // packed long.
        String heightText = DpUtil.toString(this.containerHeight);
        String paddingText = DpUtil.toString(this.containerVerticalPadding);
        String textSizeText = TextUnitUtil.toString(this.descriptionTextSize);
        StringBuilder sb2 = new StringBuilder("UiFactors(containerHeight=");
        sb2.append(heightText);
        sb2.append(", containerVerticalPadding=");
        sb2.append(paddingText);
        sb2.append(", imageAspectRation=");
        sb2.append(this.imageAspectRatio);
        sb2.append(", imageAlignment=");
        sb2.append(this.imageAlignment);
        sb2.append(", descriptionTextSize=");
        sb2.append(textSizeText);
        sb2.append(", textMaxLine=");
        return IndexHelper.appendAndClose(sb2, this.textMaxLine, ")");
    }
}
