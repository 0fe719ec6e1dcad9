package app.fashion;

import K5.m0_2;
import app.checkout.shipping.CoroutineCollector;
import app.models.MediaPaymentReturnDecisionPreference;
import app.offer.state.FetchResult;
import ga.A_2;
import ka.d_2;
import la.a_2;
import ma.j_2;
import ta.e_2;

/** Coroutine state machine for UserSessionManager. */
public final class StateRenderCoroutine extends j_2
        implements e_2 {

    public final UserSessionManager manager;
    public Object input;

    public StateRenderCoroutine(UserSessionManager m, d_2 continuation) {
        super(2, continuation);
        this.manager = m;
    }

    @Override
    public final d_2 create(Object item, d_2 cont) {
        // A fresh instance per result keeps concurrent invocations from sharing the input field.
        StateRenderCoroutine c = new StateRenderCoroutine(manager, cont);
        c.input = item;
        return c;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StateRenderCoroutine) create((FetchResult) p1, (d_2) p2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 ann = a_2.COROUTINE_SUSPENDED;
        // Throws if result carries a failure, before the input is read.
        m0_2.b(result);
                FetchResult fr = (FetchResult) input;
                // Unlike the other handlers this one does not check for Success; every result goes
                // through collect and its first component is published.
                var p = CoroutineCollector.collect(fr, null, null, null, 7);
                // The cast fails if that first component is not a
                // MediaPaymentReturnDecisionPreference.
                MediaPaymentReturnDecisionPreference raw = (MediaPaymentReturnDecisionPreference) p.a;
                manager.dialogState.publish(raw);
        return A_2.a;
    }
}
