/*
 * Corner size that adds a fixed delta to another size and never goes below zero. Nested instances
 * collapse into a single wrapper when constructed.
 */
package app.shape2;

import android.graphics.RectF;

import java.util.Arrays;

public final class CombinedCornerSize implements CornerSize {
    public final CornerSize wrapped;
    public final float delta;

    /**
     * For example, new CombinedCornerSize(3, new CombinedCornerSize(2, a)) stores wrapped a with
     * delta 5, so later calls never walk a chain.
     */
    public CombinedCornerSize(float f, CornerSize cornerSize) {
        // Flatten nested adjustments into a single delta on the innermost size.
        while (cornerSize instanceof CombinedCornerSize) {
            CombinedCornerSize combined = (CombinedCornerSize) cornerSize;
            cornerSize = combined.wrapped;
            f += combined.delta;
        }
        this.wrapped = cornerSize;
        this.delta = f;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // Clamped at zero: a wrapped size of 4 with a delta of -6 gives 0, not -2.
        return Math.max(0.0f, this.wrapped.getCornerSize(rectF) + this.delta);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CombinedCornerSize)) {
            return false;
        }
        CombinedCornerSize combinedCornerSize = (CombinedCornerSize) obj;
        // Because nesting is flattened, two chains with equal innermost sizes and the same total
        // delta compare equal.
        return this.wrapped.equals(combinedCornerSize.wrapped) && this.delta == combinedCornerSize.delta;
    }

    @Override
    public final int hashCode() {
        Object[] values = new Object[2];
        Float f = this.delta;
        values[0] = this.wrapped;
        values[1] = f;
        return Arrays.hashCode(values);
    }
}
