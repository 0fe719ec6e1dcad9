/*
 * A coroutine body that takes a ContentCardEvent and returns its cards without suspending. invoke
 * builds a fresh instance through create, which stores the event in input, and then runs
 * invokeSuspend on that instance.
 */
package app.contentcards;

import kotlin.ResultKt;

import app.content.ContentCardEvent;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ValueExtractor extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; invokeSuspend casts it to ContentCardEvent, so a non-null value of any
     * other type fails with ClassCastException.
     */
    public Object input;

    public ValueExtractor(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ValueExtractor valueExtractor = new ValueExtractor(2, continuation);
        valueExtractor.input = object;
        return valueExtractor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ValueExtractor) create((ContentCardEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure result; otherwise the argument is not used.
        ResultKt.throwOnFailure(obj);
        return ((ContentCardEvent) this.input).getCards();
    }
}
