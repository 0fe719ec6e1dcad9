/*
 * Stores the data of a successful FetchResult into UserStateStore.userStateFlow. For a Success it
 * loops: read the current value, cast the Success data to MediaScannedItem, and call l with the
 * read value and that item, stopping once l returns true. Non-Success results leave the flow
 * alone.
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
public final class ValueCompareCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final UserStateStore store;
    public Object input;

    public ValueCompareCoroutine(UserStateStore s, Continuation continuation) {
        super(2, continuation);
        this.store = s;
    }

    @Override
    public final Continuation create(Object item, Continuation cont) {
        ValueCompareCoroutine c = new ValueCompareCoroutine(store, cont);
        c.input = item;
        return c;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ValueCompareCoroutine) create((FetchResult) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons ann = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
                FetchResult fr = (FetchResult) input;
                if (fr instanceof Success) {
            // The only exit is l returning true, and userStateFlow is reread on each pass, so each
            // retry passes the latest snapshot.
            while (true) {
                MutableStateFlow witness = store.userStateFlow;
                Object snapshot = witness.getValue();
                // Cast of the current value; throws ClassCastException if the flow holds something
                // other than a MediaScannedItem.
                MediaScannedItem prev = (MediaScannedItem) snapshot;
                MediaScannedItem next = null;
                Success sr = fr instanceof Success ? (Success) fr : null;
                if (sr != null) next = (MediaScannedItem) sr.data;
                if (witness.l(snapshot, next)) break;
            }
        }
        return Unit.INSTANCE;
    }
}
