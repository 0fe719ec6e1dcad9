/*
 * Reacts to actions for UserStateStore: when the Action passed to invoke is an ErrorResult, it
 * repeatedly reads userStateFlow and calls l with the read value and null until l returns true.
 * Any other action leaves the flow untouched. Every call to invoke works on a fresh instance
 * created by create.
 */
package app.fashion;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import app.models.MediaScannedItem;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Coroutine state machine for UserStateStore. */
public final class StateUpdateCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final UserStateStore store;
    public Object action;

    public StateUpdateCoroutine(UserStateStore s, Continuation continuation) {
        super(2, continuation);
        this.store = s;
    }

    @Override
    public final Continuation create(Object item, Continuation cont) {
        StateUpdateCoroutine c = new StateUpdateCoroutine(store, cont);
        c.action = item;
        return c;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StateUpdateCoroutine) create((Action) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons ann = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
                Action act = (Action) action;
                if (act instanceof ErrorResult) {
            // Each pass rereads the flow's value, so a retry after l returns false uses the newest
            // snapshot rather than the earlier one.
            while (true) {
                MutableStateFlow witness = store.userStateFlow;
                Object snapshot = witness.getValue();
                MediaScannedItem prev = (MediaScannedItem) snapshot;
                // The value handed to l is null on every pass, whatever the previous state held.
                MediaScannedItem next = null;
                if (witness.l(snapshot, next)) break;
            }
        }
        return Unit.INSTANCE;
    }
}
