/*
 * FlowRow and FlowColumn each open a composer group, compute change bits for their parameters, and
 * then either skip to the group end or resolve defaults between beginDefaults and endDefaults.
 * When they run, they call FlowLayoutCore.layoutFlow with a fixed orientation and with flags
 * remapped into its parameter order. FlowRow uses a horizontal main axis with Alignment.Top, and
 * FlowColumn uses a vertical main axis with Alignment.Start and passes maxLines through. Both
 * install a restart lambda on the scope that endGroup returns, so a recomposition replays the call
 * with the values chosen in this pass.
 */
package app.checkout.shipping;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose.runtime.ScopeUpdateScope;
import app.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import app.compose.ui.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import app.compose.ui.ModifierCompanion;
import app.compose.ui.VerticalAlignment;
import app.layout.Insets;
import androidx.compose.foundation.gestures.Orientation;
import app.layout.flow.ArrangeStrategy;
import app.layout.flow.CrossArrangement;
import app.layout.flow.FlowColumnLambda;
import app.layout.flow.FlowRowLambda;
import app.layout.flow.FlowScope;
import app.layout.spacing.MeasurePolicy;
import app.layout.spacing.SpacingPolicy;
import app.navigation.callbacks.ContentCallback;
import app.navigation.callbacks.ContentCallbackDefaults;

public abstract class FlowLayoutKt {
    /**
     * Row flow layout; unset parameters get defaults and everything is forwarded to layoutFlow
     * with a horizontal main axis.
     */
    public static final void FlowRow(final FlowScope $this$FlowRow, final ModifierCompanion modifier, final Insets insets, final ArrangeStrategy arrangeStrategy, float spacing, final HorizontalAlignment horizontalAlignment, final SpacingPolicy spacingPolicy, boolean wrap, final CrossArrangement crossArrangement, final MeasurePolicy measurePolicy, final ContentCallback contentCallback, final ComposableLambda composableLambda, final Composer composer, final int flags) {
        // The cast assumes the runtime passes a ComposerImpl; any other Composer implementation
        // fails here with a ClassCastException.
        final ComposerImpl presenter = (ComposerImpl) composer;
        // Both the skip path and the execute path reach the endGroup call below, which closes this
        // group.
        presenter.beginGroup(-1372972868);
        // The constant marks every other parameter as static, so only the receiver's change state
        // can end a skip.
        final int flags2 = flags | (presenter.changed($this$FlowRow) ? 4 : 2) | 0x365B6DB0;
        // Declared without values so each branch assigns them; the restart lambda then reads
        // whatever the taken branch chose.
        Insets insets2;
        SpacingPolicy spacingPolicy2;
        ContentCallback contentCallback2;
        ArrangeStrategy arrangeStrategy2;
        CrossArrangement crossArrangement2;
        HorizontalAlignment horizontalAlignment2;
        MeasurePolicy measurePolicy2;
        ModifierCompanion modifier2;
        // Each parameter uses 3 flag bits; the body runs unless every "same" pattern matches
        // (306783378) or the force bit 1 is set.
        if (presenter.shouldExecute(flags2 & 1, (0x12492493 & flags2) != 306783378)) {
            // Defaults are resolved inside their own group, which endDefaults closes before the
            // layout call.
            presenter.beginDefaults();
            int flags3;
            // With bit 1 set and valid defaults, the caller's values are kept and computing
            // defaults is skipped.
            if ((flags & 1) != 0 && !presenter.defaultsInvalid()) {
                // Only the defaults group is skipped here, so the values stored on an earlier
                // composition are kept.
                presenter.skipToGroupEnd();
                insets2 = insets;
                arrangeStrategy2 = arrangeStrategy;
                horizontalAlignment2 = horizontalAlignment;
                spacingPolicy2 = spacingPolicy;
                crossArrangement2 = crossArrangement;
                measurePolicy2 = measurePolicy;
                contentCallback2 = contentCallback;
                // Clearing these bits removes the change state of the parameters that were just
                // replaced by defaults.
                flags3 = flags2 & 0xfe3fffff;
                modifier2 = modifier;
            } else {
                // Defaults are zero insets, start alignment, zero spacing and wrapping enabled.
                modifier2 = ModifierCompanion.INSTANCE;
                float zero = 0;
                insets2 = new Insets(zero, zero, zero, zero);
                arrangeStrategy2 = ArrangeStrategy.INSTANCE;
                horizontalAlignment2 = Alignment.Start;
                // flags2 & 0xe keeps only the receiver's three change bits, so defaultSpacing can
                // tell whether the scope changed.
                spacingPolicy2 = FlowDefaults.defaultSpacing($this$FlowRow, presenter, flags2 & 0xe | 0x30000, 30);
                crossArrangement2 = FlowDefaults.defaultArrangement($this$FlowRow, Orientation.Horizontal, presenter, flags2 & 0xe | 0x1b0);
                measurePolicy2 = MeasurePolicy.INSTANCE;
                // The callback is remembered in a composition slot, so this call must keep its
                // position relative to other slot reads on every composition.
                contentCallback2 = ContentCallbackDefaults.rememberContentCallback(presenter);
                // Reassigning the parameters makes the restart lambda capture 0 and true rather
                // than the caller's values.
                spacing = 0;
                wrap = true;
                flags3 = 0xfe3fffff & flags2;
            }
            presenter.endDefaults();
            // The shift moves the receiver's change bits from FlowRow's first slot to layoutFlow's
            // second; for example, a changed receiver (4) becomes 32. maxLines is always 0 for
            // rows.
            FlowLayoutCore.layoutFlow(modifier2, $this$FlowRow, insets2, Orientation.Horizontal, spacingPolicy2, wrap, contentCallback2, 0, spacing, arrangeStrategy2, crossArrangement2, Alignment.Top, horizontalAlignment2, measurePolicy2, composableLambda, presenter,
                    flags3 << 3 & 0x70 | 0x36186d86, 1797510);
        } else {
            // Nothing changed, so the caller's arguments are kept, and spacing and wrap stay as
            // passed.
            presenter.skipToGroupEnd();
            modifier2 = modifier;
            insets2 = insets;
            arrangeStrategy2 = arrangeStrategy;
            horizontalAlignment2 = horizontalAlignment;
            spacingPolicy2 = spacingPolicy;
            crossArrangement2 = crossArrangement;
            measurePolicy2 = measurePolicy;
            contentCallback2 = contentCallback;
        }
        // A non-null scope is where the restart block has to be installed for later recomposition.
        final ScopeUpdateScope nextOccurrence = presenter.endGroup();
        // The lambda gets the original flags, not flags2, so a restart recomputes the change bits
        // itself.
        if (nextOccurrence != null) {
            // The restart block captures the resolved values, so a restart reuses the same
            // defaults.
            nextOccurrence.block = new FlowRowLambda($this$FlowRow, modifier2, insets2, arrangeStrategy2, spacing, horizontalAlignment2, spacingPolicy2, wrap, crossArrangement2, measurePolicy2, contentCallback2, composableLambda, flags);
        }
    }

    /**
     * Column flow layout; unlike FlowRow it takes maxLines, and modifier, insets and spacingPolicy
     * are used as given rather than defaulted.
     */
    public static final void FlowColumn(final FlowScope $this$FlowColumn, final Modifier modifier, final Insets insets, final ArrangeStrategy arrangeStrategy, final int maxLines, float spacing, final VerticalAlignment verticalAlignment, final SpacingPolicy spacingPolicy, boolean wrap, final CrossArrangement crossArrangement, final MeasurePolicy measurePolicy, final ContentCallback contentCallback, final ComposableLambda composableLambda, final Composer composer, final int flags) {
        final ComposerImpl presenter = (ComposerImpl) composer;
        presenter.beginGroup(632853564);
        // Change bits are computed for the receiver, modifier, insets and spacingPolicy; the other
        // parameters are treated as static.
        final int flags2 = flags | (presenter.changed($this$FlowColumn) ? 4 : 2) | (presenter.changed(modifier) ? 32 : 16)
                | (presenter.changed(insets) ? 256 : 128) | 0x1b0c00
                | (presenter.changed(spacingPolicy) ? 8388608 : 4194304) | 0x36000000;
        // Only these five are resolved; modifier, insets, spacingPolicy and maxLines reach
        // layoutFlow exactly as passed.
        CrossArrangement crossArrangement2;
        ContentCallback contentCallback2;
        ArrangeStrategy arrangeStrategy2;
        VerticalAlignment verticalAlignment2;
        MeasurePolicy measurePolicy2;
        if (presenter.shouldExecute(flags2 & 1, (0x12492493 & flags2) != 306783378)) {
            presenter.beginDefaults();
            // The reuse rule is the same as in FlowRow, but flags2 is never masked here, so all of
            // its change bits reach the layoutFlow flag mapping.
            if ((flags & 1) != 0 && !presenter.defaultsInvalid()) {
                presenter.skipToGroupEnd();
                arrangeStrategy2 = arrangeStrategy;
                verticalAlignment2 = verticalAlignment;
                crossArrangement2 = crossArrangement;
                measurePolicy2 = measurePolicy;
                contentCallback2 = contentCallback;
            } else {
                // These defaults never touch modifier, insets, spacingPolicy or maxLines.
                arrangeStrategy2 = ArrangeStrategy.INSTANCE;
                // Defaults are top vertical alignment, zero spacing and wrapping enabled.
                verticalAlignment2 = Alignment.Top;
                // The receiver's bits are forwarded as in FlowRow, but the cross arrangement is
                // derived for a vertical main axis.
                crossArrangement2 = FlowDefaults.defaultArrangement($this$FlowColumn, Orientation.Vertical, presenter, flags2 & 0xe | 0x1b0);
                measurePolicy2 = MeasurePolicy.INSTANCE;
                contentCallback2 = ContentCallbackDefaults.rememberContentCallback(presenter);
                // As in FlowRow, the reassigned values flow into the restart lambda below.
                wrap = true;
                spacing = 0;
            }
            presenter.endDefaults();
            // The shifts reorder change bits into layoutFlow's order: modifier bits move down by 3
            // to its first slot (32 becomes 4), receiver bits move up by 3 to its second, and
            // insets bits stay in its third.
            FlowLayoutCore.layoutFlow(modifier, $this$FlowColumn, insets, Orientation.Vertical, spacingPolicy, wrap, contentCallback2, maxLines, spacing, arrangeStrategy2, crossArrangement2, verticalAlignment2, Alignment.Start, measurePolicy2, composableLambda, presenter,
                    flags2 >> 6 & 0x70000 | (flags2 >> 3 & 0xe | 0x6000 | flags2 << 3 & 0x70 | flags2 & 0x380 | 0xc00) | 0x36180000,
                    1797510);
        } else {
            // On the skip path every parameter, including spacing and wrap, keeps the caller's
            // value.
            presenter.skipToGroupEnd();
            arrangeStrategy2 = arrangeStrategy;
            verticalAlignment2 = verticalAlignment;
            crossArrangement2 = crossArrangement;
            measurePolicy2 = measurePolicy;
            contentCallback2 = contentCallback;
        }
        final ScopeUpdateScope nextOccurrence = presenter.endGroup();
        if (nextOccurrence != null) {
            // modifier, insets and spacingPolicy are captured as passed, because FlowColumn never
            // resolves them.
            nextOccurrence.block = new FlowColumnLambda($this$FlowColumn, modifier, insets, arrangeStrategy2, maxLines, spacing, verticalAlignment2, spacingPolicy, wrap, crossArrangement2, measurePolicy2, contentCallback2, composableLambda, flags);
        }
    }

}
