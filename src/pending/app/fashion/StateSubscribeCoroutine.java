package app.fashion;

import K5.m0_2;
import app.models.CustomerABTest;
import app.offer.state.FetchResult;
import app.offer.state.Success;
import ga.A_2;
import ka.d_2;
import la.a_2;
import ma.j_2;
import ta.e_2;

/** Coroutine state machine for UserSessionManager. */
public final class StateSubscribeCoroutine extends j_2
        implements e_2 {

    public final UserSessionManager manager;
    public Object input;

    public StateSubscribeCoroutine(UserSessionManager m, d_2 continuation) {
        super(2, continuation);
        this.manager = m;
    }

    @Override
    public final d_2 create(Object item, d_2 cont) {
        // A fresh instance per result keeps concurrent invocations from sharing the input field.
        StateSubscribeCoroutine c = new StateSubscribeCoroutine(manager, cont);
        c.input = item;
        return c;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StateSubscribeCoroutine) create((FetchResult) p1, (d_2) p2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 ann = a_2.COROUTINE_SUSPENDED;
        // Throws if result carries a failure, before the input is read.
        m0_2.b(result);
                FetchResult fr = (FetchResult) input;
                // Only a Success replaces the cached user; failures keep the previous value.
                if (fr instanceof Success) {
            CustomerABTest raw = (CustomerABTest) ((Success) fr).data;
            // A plain field write with no compare-and-set, so the last result to arrive wins.
            manager.cachedUser = raw;
        }
        return A_2.a;
    }
}
