/*
 * Coroutine body that looks up an Order in a fixed list by id. The list is captured at
 * construction, and create copies it into a new instance that also holds the Order argument.
 * invoke runs that instance's invokeSuspend at once, which never suspends. The result is the first
 * list element whose getId equals the argument's, or the argument itself when none does.
 */
package app.order;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FindFilterAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object filter;
    public final List filters;

    public FindFilterAction(List list, Continuation continuation) {
        super(2, continuation);
        this.filters = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        final FindFilterAction coroutinescontinuation = new FindFilterAction(this.filters, continuation);
        coroutinescontinuation.filter = obj;
        return coroutinescontinuation;
    }

    @Override
    public final Object invoke(Object filterItem, Object coroutinescontinuation) {
        return ((FindFilterAction) create((Order) filterItem, (Continuation) coroutinescontinuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinescoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the resume value is a failure result rather than Unit.
        ResultKt.throwOnFailure(obj);
        Object foundFilter = null;
        final Order filterItem = (Order) this.filter;
        final Iterator filterIterator = ((Iterable) filters).iterator();
        // The scan stops at the first id match, so a later element with the same id is never
        // returned; an empty list leaves foundFilter null, and a null argument throws
        // NullPointerException as soon as an element is compared.
        do {
            if (!filterIterator.hasNext()) {
                break;
            }
            Object itemFilter = filterIterator.next();
            if (((Order) itemFilter).getId() == filterItem.getId()) {
                foundFilter = itemFilter;
                break;
            }
        } while (true);
        Order matchedFilter = (Order) foundFilter;
        // Example: list ids [3, 5] with argument id 5 returns the list's element, while argument
        // id 7 returns the argument unchanged.
        if (matchedFilter == null) {
            return filterItem;
        }
        return matchedFilter;
    }

}
