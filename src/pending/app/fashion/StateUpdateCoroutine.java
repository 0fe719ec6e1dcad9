package app.fashion;

import Ga.p0_2;
import K5.m0_2;
import app.models.MediaScannedItem;
import ga.A_2;
import ka.d_2;
import la.a_2;
import ma.j_2;
import ta.e_2;

/** Coroutine state machine for UserStateStore. */
public final class StateUpdateCoroutine extends j_2
        implements e_2 {

    public final UserStateStore store;
    public Object action;

    public StateUpdateCoroutine(UserStateStore s, d_2 continuation) {
        // Arity 2 matches the (action, continuation) pair taken by invoke.
        super(2, continuation);
        this.store = s;
    }

    @Override
    public final d_2 create(Object item, d_2 cont) {
        // A fresh instance per action keeps concurrent invocations from sharing the action field.
        StateUpdateCoroutine c = new StateUpdateCoroutine(store, cont);
        c.action = item;
        return c;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StateUpdateCoroutine) create((Action) p1, (d_2) p2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 ann = a_2.COROUTINE_SUSPENDED;
        // Throws if result carries a failure from the previous step, so a failure is never treated
        // as an action.
        m0_2.b(result);
                Action act = (Action) action;
                // Only ErrorResult clears the state; every other action is ignored.
                if (act instanceof ErrorResult) {
            // Compare-and-set retry loop: if another writer changed the flow between read and
            // write, it reads again and retries, so the update is never lost.
            while (true) {
                p0_2 witness = store.userStateFlow;
                Object snapshot = witness.getValue();
                MediaScannedItem prev = (MediaScannedItem) snapshot;
                // An error always resets the stored item to null, whatever it held before.
                MediaScannedItem next = null;
                if (witness.l(snapshot, next)) break;
            }
        }
        return A_2.a;
    }
}
