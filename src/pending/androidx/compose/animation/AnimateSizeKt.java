/*
 * Supplies a modifier that clips content to its bounds and then appends a size-animation element
 * using the given finite spec, plus a packed sentinel for an unspecified size.
 */
package androidx.compose.animation;

import app.cart.ui.ModifierBridge;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.Modifier;

public abstract class AnimateSizeKt {
    public static final long UnspecifiedSize;

    static {
        // Width and height are both packed as Int.MIN_VALUE.
        long l = Integer.MIN_VALUE;
        // Width sits in the low 32 bits and height in the high 32; the mask stops the
        // sign-extended low half from filling the high bits.
        UnspecifiedSize = l & 0xffffffffL | l << 32;
    }

    public static Modifier animateSize(Modifier modifier, FiniteAnimationSpec finiteAnimationSpec) {
        return ModifierBridge.clipToBounds(modifier).then(new SizeAnimationModifierElement(finiteAnimationSpec));
    }
}
