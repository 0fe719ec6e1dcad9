/*
 * Builds one lazy-layout item by measuring the child at an index and attaching the provider's key
 * and the given layout settings.
 */
package app.checkout.shipping;

import app.compose.ui.HorizontalAlignment;
import app.compose.ui.Placement;
import app.compose.ui.unit.LayoutDirection;
import androidx.compose.foundation.gestures.Orientation;
import app.checkout.shipping.LazyItem;
import app.layout.flow.LazyItemProvider;
import app.layout.lazy.LazyMeasurer;
import java.util.List;

public abstract class LazyItemKt {
    /**
     * Measures the item at index and pairs it with its provider key; lane and spacing are passed
     * through unchanged.
     */
    public static final LazyItem createLazyItem(final LazyMeasurer $this$createLazyItem, final int index, final long constraints, final LazyItemProvider provider, final long spacing, final Orientation orientation, final Placement placement, final HorizontalAlignment horizontalAlignment, final LayoutDirection layoutDirection, final boolean applySnapping, final int lane) {
        // The key lookup and the measurement use the same index, so the provider and the measurer
        // must agree on item order.
        Object key = provider.getKey(index);
        // measureItem returns a list, so one index can contribute several placeables, and they
        // stay together in the returned item.
        List placeables = $this$createLazyItem.measureItem(index, constraints);
        return new LazyItem(index, lane, placeables, spacing, key, orientation, placement, horizontalAlignment, layoutDirection, applySnapping);
    }
}
