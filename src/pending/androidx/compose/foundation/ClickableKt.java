/*
 * Offers Modifier extensions for backgrounds, clicks, focus, hover and scrolling, plus a key check
 * for activation. Each builder appends its element to the receiver with then, so the new behaviour
 * follows whatever the chain already held. clickable chooses one of three ways to attach the
 * indication: inside the click element, ahead of it, or resolved inside a composed factory.
 */
package androidx.compose.foundation;

import app.cart.ui.ModifierBridge;

import app.navigation.LayoutLambda;

import app.util3.CompatUtils;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorPalette;
import androidx.compose.ui.graphics.Shape;

import androidx.compose.ui.input.key.KeyActions;
import androidx.compose.ui.input.key.KeyEventExtensions_androidKt;

import androidx.compose.ui.semantics.Role;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;

import scroll.NestedScrollHandler;

public abstract class ClickableKt {
    /**
     * Paints with the brush instead of a color, passing color 0 and the palette's default shape.
     */
    public static Modifier backgroundBrush(Modifier $this$background, Brush brush) {
        CompatUtils shape = ColorPalette.defaultShape;
        return $this$background.then(new BackgroundElement(0L, brush, shape, 1));
    }

    /**
     * Paints a solid color in the caller's shape, with no brush.
     */
    public static final Modifier backgroundColor(Modifier $this$background, long color, Shape shape) {
        return $this$background.then(new BackgroundElement(color, null, shape, 2));
    }

    public static final Modifier clickable(Modifier $this$clickable, MutableInteractionSource interactionSource, Indication indication, boolean enabled, String onClickLabel, Role role, Function0 onClick) {
        Modifier modifier;
        // A node-based indication goes inside the click element, so one element covers both the
        // click and the indication.
        if (indication instanceof IndicationNodeFactory) {
            IndicationNodeFactory indicationNodeFactory = (IndicationNodeFactory) indication;
            modifier = new ClickableElement(interactionSource, indicationNodeFactory, enabled, onClickLabel, role, onClick);
        } else if (indication == null) {
            modifier = new ClickableElement(interactionSource, null, enabled, onClickLabel, role, onClick);
        } else {
            // Any other indication kind cannot go into the element directly. With a known
            // interaction source, it is attached first through IndicationKt.indication, and the
            // click element follows on the same source.
            Modifier.Companion companion = Modifier.Companion;
            // Without an interaction source one is created inside the composed factory.
            modifier = interactionSource != null
                    ? IndicationKt.indication(companion, interactionSource, indication).then(new ClickableElement(interactionSource, null, enabled, onClickLabel, role, onClick))
                    : ComposedModifierKt.composed(companion, new ClickableComposedFactory(indication, enabled, onClickLabel, role, onClick));
        }
        return $this$clickable.then(modifier);
    }

    /**
     * Default-argument entry: bit 0x10 of the mask drops the role to null, and the click label is
     * always null on this path. For example, mask 0x10 with a role given yields role null.
     */
    public static Modifier clickable$default(Modifier modifier, MutableInteractionSource interactionSource, Indication indication, boolean enabled, Role role, Function0 onClick, int mask) {
        return clickable(modifier, interactionSource, indication, enabled, null, (mask & 0x10) != 0 ? null : role, onClick);
    }

    /**
     * Bit 2 of the mask discards the label. The click handling is built lazily through composed
     * around a LayoutLambda that holds the label and the callback.
     */
    public static Modifier clickableWithLabel$default(Modifier modifier, String onClickLabel, Function0 onClick, int mask) {
        String label = (mask & 2) != 0 ? null : onClickLabel;
        return ComposedModifierKt.composed(modifier, new LayoutLambda(1, label, onClick, true));
    }

    public static Modifier combinedClickable(Modifier $this$combinedClickable, MutableInteractionSource interactionSource, Function0 onClick) {
        return $this$combinedClickable.then(new CombinedClickableElement(interactionSource, onClick));
    }

    /**
     * When disabled, appends Modifier.Companion, the empty modifier, so the chain is unchanged;
     * when enabled, adds a FocusableElement tied to the interaction source.
     */
    public static final Modifier focusable(Modifier $this$focusable, boolean enabled, MutableInteractionSource interactionSource) {
        Modifier modifier;
        if (enabled) {
            modifier = new FocusableElement(interactionSource);
        } else {
            modifier = Modifier.Companion;
        }
        return $this$focusable.then(modifier);
    }

    public static Modifier hoverable(Modifier $this$hoverable, MutableInteractionSource interactionSource) {
        return $this$hoverable.then(new HoverableElement(interactionSource));
    }

    /**
     * True for Enter, NumPadEnter, DirectionCenter or Spacebar. If any of the first three matches,
     * the negated group is false and the result is true; otherwise the result is the Spacebar
     * match. For example, Spacebar returns true and Tab returns false.
     */
    public static final boolean isActivationKey(KeyEvent event) {
        long composeKey = KeyEventExtensions_androidKt.getComposeKey(event);
        int stability = KeyActions.$stable;
        return !((KeyActions.matches(composeKey, KeyActions.Enter) ? true : KeyActions.matches(composeKey, KeyActions.NumPadEnter)) ? true : KeyActions.matches(composeKey, KeyActions.DirectionCenter))
                ? KeyActions.matches(composeKey, KeyActions.Spacebar) : true;
    }

    /**
     * Clips along the scroll axis before the container element is added. Vertical orientation uses
     * the vertical clip, and any other orientation uses the horizontal one.
     */
    public static final Modifier scrollable(Modifier $this$scrollable, ScrollableState state, Orientation orientation, boolean enabled, FlingBehavior flingBehavior, MutableInteractionSource interactionSource, boolean reverseDirection, OverscrollEffect overscrollEffect, NestedScrollHandler nestedScrollHandler) {
        float maxElevation = ScrollDefaults.maxElevation;
        Orientation vertical = Orientation.Vertical;
        Modifier.Companion companion = Modifier.Companion;
        return $this$scrollable.then(orientation == vertical ? ModifierBridge.clip(companion, ScrollDirection.Vertical) : ModifierBridge.clip(companion, ScrollDirection.Horizontal))
                .then(new ScrollingContainerElement(overscrollEffect, flingBehavior, orientation, state, interactionSource, nestedScrollHandler, enabled, reverseDirection));
    }
}
