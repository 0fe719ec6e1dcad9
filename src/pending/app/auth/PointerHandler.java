/*
 * Pointer-input handler that starts tap detection on the given scope with a ToggleGestureHandler
 * built from the stored GestureSource. Mode 0 selects handler variant 0, and every other mode
 * selects variant 1. The value detectTaps returns is compared with the suspension marker, so a
 * suspended detection suspends this call as well; otherwise invoke finishes with Unit.
 */
package app.auth;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import app.gestures.TapGestures;
import app.ui.input.GestureSource;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerHandler implements PointerInputEventHandler {
    public final int mode;
    public final GestureSource content;

    public PointerHandler(GestureSource gestureSource, int mode) {
        this.mode = mode;
        this.content = gestureSource;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                Object attributeOrSentinel = TapGestures.detectTaps(pointerInputScope, null, new ToggleGestureHandler(this.content, 0), continuation, 7);
                if (attributeOrSentinel == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return attributeOrSentinel;
                }
                return Unit.INSTANCE;
            }
            default: {
                // Example: mode 1 and mode 5 both land here and build the handler with 1.
                Object attributeOrSentinelTwo = TapGestures.detectTaps(pointerInputScope, null, new ToggleGestureHandler(this.content, 1), continuation, 7);
                if (attributeOrSentinelTwo == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return attributeOrSentinelTwo;
                }
                return Unit.INSTANCE;
            }
        }
    }

}
