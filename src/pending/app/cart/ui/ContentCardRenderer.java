/*
 * Composes one content card inside a restart group: it reads styling and a Context from
 * composition locals, remembers a boolean state, then emits nothing for a control card or lays out
 * a box whose content lambda receives the card, action, state and a decoder factory.
 */
package app.cart.ui;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.inbound.manual.DispatchingLambda;
import app.ui.screens.DispatchLambda2;
import app.wrapper.CardContent;
import app.wrapper.ContentCardRestarter;

import com.braze.jetpackcompose.contentcards.styling.ContentCardStyling;
import com.braze.models.cards.Card;

import compose.lifecycle.LifecycleLocals;
import compose.runtime.CompositionHandle;
import compose.runtime.CompositionRecorder;
import compose.runtime.LocalProvider;
import compose.runtime.ObservableState;
import compose.runtime.RestartScope;
import compose.runtime.RuntimeEffects;
import compose.runtime.Sentinels;
import contentcards.StylingLocals;
import imaging.DecoderFactory;
import imaging.LegacyDecoderFactory;
import imaging.PlatformDecoderFactory;
import lambdas.ComposableLambdas;
import layout.BoxLayout;
import ui.BaseModifier;

public abstract class ContentCardRenderer {

    public static void renderContentCard(Card card, DispatchingLambda cardAction, CompositionHandle composer, int changed) {
        CompositionRecorder recorder = (CompositionRecorder)composer;
        recorder.startRestartGroup(154248425);
        ContentCardStyling styling = (ContentCardStyling)recorder.consume(StylingLocals.localStyling);
        // Clears bits 7 to 9 (mask 0x380) of the change flags before they go to the card content;
        // the restarter still gets the unmasked value.
        int contentFlags = changed & ~0x380;
        Context context = (Context)recorder.consume(AndroidCompositionLocals_androidKt.b);
        // Chosen by SDK level on every call, not remembered: API 28 and above gets the platform
        // factory.
        DecoderFactory decoderFactory = Build.VERSION.SDK_INT >= 28 ? new PlatformDecoderFactory() : new LegacyDecoderFactory();
        Object remembered = recorder.rememberedValue();
        // Created only on first composition, when the slot still holds the EMPTY sentinel,
        // starting as the negation of isIndicatorHighlighted; later passes reuse the stored state.
        if(remembered == Sentinels.EMPTY) {
            remembered = RuntimeEffects.mutableStateOf(!card.isIndicatorHighlighted());
            recorder.updateRememberedValue(remembered);
        }

        ObservableState impressionPending = (ObservableState)remembered;
        if(card.isControl()) {
            RestartScope scope = recorder.endRestartGroup();
            // The scope may be null, so the restart block is set only when one exists; this path
            // passes 0, the rendered path passes 1.
            if (scope != null) {
                scope.updateBlock = new ContentCardRestarter(card, cardAction, styling, changed, 0);
            }
        } else {
            recorder.startReplaceGroup(-823781341);
            // The lifecycle effect is registered only while the remembered state reads true, keyed
            // on the consumed lifecycle owner.
            if ((Boolean)impressionPending.getValue()) {
                LocalProvider lifecycleLocal = LifecycleLocals.localOwner;
                androidx.lifecycle.u_2 owner = (androidx.lifecycle.u_2)recorder.consume(lifecycleLocal);
                RuntimeEffects.disposableEffect(recorder.consume(lifecycleLocal), new DispatchLambda2(owner, card, impressionPending, 6), recorder);
            }

            recorder.end(false);
            BoxLayout.box(androidx.compose.foundation.layout.d_2.o(BaseModifier.INSTANCE, 3).then(androidx.compose.foundation.layout.d_2.a),
                    null, false,
                    ComposableLambdas.composableLambda(recorder, 269000383, new CardContent(styling, contentFlags, card, context, cardAction, impressionPending, decoderFactory)), recorder, 3078,
                    6);
            RestartScope scope = recorder.endRestartGroup();
            if (scope != null) {
                scope.updateBlock = new ContentCardRestarter(card, cardAction, styling, changed, 1);
            }
        }
    }
}
