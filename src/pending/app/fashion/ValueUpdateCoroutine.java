package app.fashion;

import Ga.p0_2;
import K5.m0_2;
import app.models.MediaScannedItem;
import app.offer.state.FetchResult;
import app.offer.state.Success;
import ga.A_2;
import ka.d_2;
import la.a_2;
import ma.j_2;
import ta.e_2;

/** Coroutine state machine for UserStateStore. */
public final class ValueUpdateCoroutine extends j_2
        implements e_2 {

    public final UserStateStore store;
    public Object input;

    public ValueUpdateCoroutine(UserStateStore s, d_2 continuation) {
        super(2, continuation);
        this.store = s;
    }

    @Override
    public final d_2 create(Object item, d_2 cont) {
        // A fresh instance per result keeps concurrent invocations from sharing the input field.
        ValueUpdateCoroutine c = new ValueUpdateCoroutine(store, cont);
        c.input = item;
        return c;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ValueUpdateCoroutine) create((FetchResult) p1, (d_2) p2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 ann = a_2.COROUTINE_SUSPENDED;
        // Throws if result carries a failure, before the input is read.
        m0_2.b(result);
                FetchResult fr = (FetchResult) input;
                // Non-Success results leave the stored item unchanged.
                if (fr instanceof Success) {
            // Retries the compare-and-set until no concurrent writer has changed the value since
            // it was read.
            while (true) {
                p0_2 witness = store.userStateFlow;
                Object snapshot = witness.getValue();
                MediaScannedItem prev = (MediaScannedItem) snapshot;
                MediaScannedItem next = null;
                Success sr = fr instanceof Success ? (Success) fr : null;
                // A Success whose data is null stores null.
                if (sr != null) next = (MediaScannedItem) sr.data;
                if (witness.l(snapshot, next)) break;
            }
        }
        return A_2.a;
    }
}
