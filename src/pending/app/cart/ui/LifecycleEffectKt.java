/*
 * Composable that runs a lifecycle-bound effect for a content callback. It keeps the latest
 * content and the current LocalLifecycleOwner in remembered state holders. It builds one
 * MultiplexLambda over both holders, reusing it across recompositions. That lambda goes to
 * disposableEffect, with the current owner value as the first argument.
 */
package app.cart.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.compose.runtime.ComposerCompanion;
import app.compose.runtime.ComposerUtils;
import app.compose.runtime.ObservableValue;
import app.compose.runtime.ValueRef;
import app.compose.ui.ContentUpdate;
import app.ui.MultiplexLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class LifecycleEffectKt {

    public static final void observeLifecycle(final Function2 content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1528257286);
        // Bit value 4 marks the content as changed and 2 as unchanged, merged into the caller's
        // flags. Example: the same content with changed 0 gives 2, so (2 & 11) == 2 and the body
        // is skipped when the composer allows it; a new content gives 4, which runs the body.
        int i3 = (composerImpl.changedInstance(content) ? 4 : 2) | changed;
        if ((i3 & 11) != 2 || !composerImpl.getSkipping()) {
            ValueRef currentState = ComposerUtils.rememberUpdated(content, composerImpl);
            ObservableValue lifecycleState = ComposerUtils.rememberUpdated(composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()), composerImpl);
            Object oState = lifecycleState.getValue();
            boolean changedInstance = composerImpl.changed(lifecycleState) | composerImpl.changed(currentState);
            Object rememberedValue = composerImpl.rememberedValue();
            // The lambda is rebuilt only when either holder object changed or nothing was
            // remembered yet; otherwise the stored one is reused.
            if (changedInstance || rememberedValue == ComposerCompanion.EMPTY) {
                rememberedValue = new MultiplexLambda(lifecycleState, 4, currentState);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            ComposerUtils.disposableEffect(oState, (Function1) rememberedValue, composerImpl);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The scope's restart block is a ContentUpdate built from the same content and the
            // caller's original flags, not the merged i3.
            endRestartGroup.block = new ContentUpdate(content, changed);
        }
    }
}
