/*
 * When invoked with a Success, writes its data, cast to MediaScannedItem, into
 * UserStateStore.userStateFlow through a retry loop on l; any other FetchResult is ignored. invoke
 * gives each item its own instance through create and runs the body straight away, and that body
 * never suspends.
 */
package app.fashion;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.ResultKt;
import app.models.MediaScannedItem;
import app.offer.state.FetchResult;
import app.offer.state.Success;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Coroutine state machine for UserStateStore. */
public final class ValueSetCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final UserStateStore store;
    public Object input;

    public ValueSetCoroutine(UserStateStore s, Continuation continuation) {
        super(2, continuation);
        this.store = s;
    }

    @Override
    public final Continuation create(Object item, Continuation cont) {
        ValueSetCoroutine c = new ValueSetCoroutine(store, cont);
        c.input = item;
        return c;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ValueSetCoroutine) create((FetchResult) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons ann = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
                FetchResult fr = (FetchResult) input;
                if (fr instanceof Success) {
            // Repeats until l returns true, taking a fresh snapshot each time; the current value
            // is not cast, so any type held in the flow is accepted.
            while (true) {
                MutableStateFlow witness = store.userStateFlow;
                Object snapshot = witness.getValue();
                // Null data goes in as null; data of another type throws ClassCastException.
                MediaScannedItem next = (MediaScannedItem) ((Success) fr).data;
                if (witness.l(snapshot, next)) break;
            }
        }
        return Unit.INSTANCE;
    }
}
