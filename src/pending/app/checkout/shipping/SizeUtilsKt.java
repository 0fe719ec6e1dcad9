/*
 * Picks a flow binding's size along its main axis from the packed size.
 */
package app.checkout.shipping;

import androidx.compose.foundation.gestures.Orientation;
import app.layout.flow.FlowBinding;

public abstract class SizeUtilsKt {
    public static final int getMainAxis(final FlowBinding $this$mainAxis) {
        final int intValue;
        // Vertical takes the low 32 bits, else the high 32: packed (100 << 32) | 40 gives 40 when
        // vertical and 100 otherwise.
        if ($this$mainAxis.orientation == Orientation.Vertical) {
            intValue = (int) ($this$mainAxis.packedSize() & 0xffffffffL);
        }
        else {
            intValue = (int) ($this$mainAxis.packedSize() >> 32);
        }
        return intValue;
    }

}
