/*
 * Coroutine body that edits an OrderListViewModel's filter list for one Order. create puts the
 * Order argument into a new instance, and invoke runs its invokeSuspend straight away; it never
 * suspends. invokeSuspend copies the list held by filtersFlow and strips entries that
 * FilterMatchPredicate in mode 1 accepts. It then adds the argument to the end and writes the copy
 * back through compareAndSet.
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

public final class RemoveFilterAction extends SuspendLambda implements Function2 {

    public Object filter;
    public final OrderListViewModel model;

    public RemoveFilterAction(OrderListViewModel orderListViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = orderListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        final RemoveFilterAction coroutinescontinuation = new RemoveFilterAction(this.model, continuation);
        coroutinescontinuation.filter = obj;
        return coroutinescontinuation;
    }

    @Override
    public final Object invoke(Object filterItem, Object coroutinescontinuation) {
        return ((RemoveFilterAction) create((Order) filterItem, (Continuation) coroutinescontinuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinescoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        final Order filterItem = (Order) this.filter;
        final MutableFlow mutablestateflow = model.filtersFlow;
        Object prevFilters;
        ArrayList filtersList;
        // Retry loop: if filtersFlow changed between getValue and compareAndSet, the write is
        // rejected and the copy is rebuilt from the newer list. The old list stays untouched,
        // since all edits go into the copy.
        do {
            Object newFilters;
            prevFilters = newFilters = mutablestateflow.getValue();
            filtersList = ListUtils.toMutableList((Collection) (List) newFilters);

            ListExtensions.removeAll(new FilterMatchPredicate(filterItem, 1), filtersList);

            // The argument is appended again even after matches are removed, and a null argument
            // only removes. Example: [A, B] where mode 1 matches A, with argument D, becomes [B,
            // D].
            if (filterItem != null) {
                filtersList.add(filterItem);
            }
        } while (!mutablestateflow.compareAndSet(prevFilters, filtersList));
        return Unit.INSTANCE;
    }

}
