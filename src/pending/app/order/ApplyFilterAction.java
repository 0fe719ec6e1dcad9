/*
 * Coroutine body that applies one OrderFilter to an OrderListViewModel. The filter and model are
 * fixed at construction, and invoke runs a fresh copy's invokeSuspend directly. That call finishes
 * without suspending and returns Unit. The filter's enum name is wrapped in a one-element list and
 * passed to applyFilters.
 */
package app.order;

import app.checkout.shipping.ListFactory;

import de.melrefen.inbound.ui.profile.orderlist.OrderListViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ApplyFilterAction extends SuspendLambda implements Function2 {

    public final OrderFilter filter;
    public final OrderListViewModel model;

    public ApplyFilterAction(OrderFilter orderFilter, OrderListViewModel orderListViewModel, Continuation continuation) {
        super(2, continuation);
        this.filter = orderFilter;
        this.model = orderListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The CoroutineScope argument is not kept; each copy shares the same filter and model
        // references.
        return new ApplyFilterAction(this.filter, this.model, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyFilterAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        OrderFilter filterState = this.filter;
        // A null filter leaves the model untouched. Example: STATUS_OPEN makes applyFilters
        // receive a list holding the single string "STATUS_OPEN".
        if (filterState != null) {
            final List list = ListFactory.listOf(filterState.name());
            model.applyFilters(list);
        }
        return Unit.INSTANCE;
    }

}
