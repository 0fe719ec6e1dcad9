package app.fashion;

import K5.m0_2;
import app.offer.state.FetchResult;
import ga.A_2;
import ka.d_2;
import la.a_2;
import ma.j_2;
import ta.e_2;

/** Coroutine state machine for OrderRepository2. */
public final class EventHandleCoroutine extends j_2
        implements e_2 {

    public final OrderRepository2 repository;
    public Object input;

    public EventHandleCoroutine(OrderRepository2 r, d_2 continuation) {
        super(2, continuation);
        this.repository = r;
    }

    @Override
    public final d_2 create(Object item, d_2 cont) {
        // A fresh instance per result keeps concurrent invocations from sharing the input field.
        EventHandleCoroutine c = new EventHandleCoroutine(repository, cont);
        c.input = item;
        return c;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((EventHandleCoroutine) create((FetchResult) p1, (d_2) p2)).invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 ann = a_2.COROUTINE_SUSPENDED;
        // Throws if result carries a failure, before the input is handed on.
        m0_2.b(result);
                FetchResult fr = (FetchResult) input;
                // Every result, including failures, is passed to updateState; no filtering happens
                // here.
                OrderRepository2.updateState(repository, fr);
        return A_2.a;
    }
}
