/*
 * Coroutine body that replaces a filter entry in an OrderListViewModel's filter list. create
 * stores the Order argument in a fresh copy, and invoke runs that copy's invokeSuspend at once
 * without suspending. The update reads the current list from filtersFlow and copies it. It drops
 * entries matched by FilterMatchPredicate in mode 0, appends the argument and publishes the copy
 * with compareAndSet.
 */
package app.order;

import app.collections.ListExtensions;
import app.collections.ListUtils;
import app.flow.MutableFlow;

import de.melrefen.inbound.ui.profile.orderlist.OrderListViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AddFilterAction extends SuspendLambda implements Function2 {

    public Object filter;
    public final OrderListViewModel model;

    public AddFilterAction(OrderListViewModel orderListViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = orderListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        final AddFilterAction coroutinescontinuation = new AddFilterAction(this.model, continuation);
        coroutinescontinuation.filter = obj;
        return coroutinescontinuation;
    }

    @Override
    public final Object invoke(Object filterItem, Object coroutinescontinuation) {
        return ((AddFilterAction) create((Order) filterItem, (Continuation) coroutinescontinuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinescoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final Order filterItem = (Order) this.filter;
        final MutableFlow mutablestateflow = model.filtersFlow;
        Object prevFilters;
        ArrayList filtersList;
        // Optimistic loop: when another writer replaced the value after getValue, compareAndSet
        // fails and the copy, removal and append are redone from the fresh value. The snapshot is
        // never modified, because every change goes into the copy.
        do {
            Object newFilters;
            prevFilters = newFilters = mutablestateflow.getValue();
            filtersList = ListUtils.toMutableList((Collection) (List) newFilters);

            ListExtensions.removeAll(new FilterMatchPredicate(filterItem, 0), filtersList);

            // A null argument only removes what the predicate matches. Example: [A, B] where the
            // predicate matches B, with argument C, becomes [A, C].
            if (filterItem != null) {
                filtersList.add(filterItem);
            }
        } while (!mutablestateflow.compareAndSet(prevFilters, filtersList));
        return Unit.INSTANCE;
    }

}
