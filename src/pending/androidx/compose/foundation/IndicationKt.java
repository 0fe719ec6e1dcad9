/*
 * Provides a composition local that supplies the default indication, and a modifier that attaches
 * an indication to an interaction source.
 */
package androidx.compose.foundation;

import orderdetails.ui.ComposeLambda;

import androidx.compose.foundation.interaction.InteractionSource;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public abstract class IndicationKt {
    public static final StaticProvidableCompositionLocal DefaultIndication;

    static {
        DefaultIndicationInstance defaultFactory = DefaultIndicationInstance.INSTANCE;
        DefaultIndication = new StaticProvidableCompositionLocal(defaultFactory);
    }

    /**
     * A null indication returns the receiver as is, and a node-based factory becomes an element
     * directly. Any other kind is wrapped in composed, so it is resolved when the modifier is
     * materialized in a composition.
     */
    public static final Modifier indication(Modifier $this$indication, InteractionSource interactionSource, Indication indication) {
        if (indication == null) {
            return $this$indication;
        }
        if (indication instanceof IndicationNodeFactory) {
            return $this$indication.then(new IndicationModifierElement(interactionSource, (IndicationNodeFactory) indication));
        }
        return ComposedModifierKt.composed($this$indication, new ComposeLambda(indication, 5, interactionSource));
    }
}
