/*
 * Hands each CheckoutEvent it receives to the view model's pendingState through its m method.
 * create stores the event in a fresh instance tied to the same model, and invoke runs that
 * instance at once with Unit. The body returns Unit without suspending.
 */
package app.navigation2;

import app.checkout.CheckoutEvent;

import de.melrefen.inbound.ui.main.ScaffoldViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScaffoldFlowCollector extends SuspendLambda implements Function2 {
    public Object value;
    public final ScaffoldViewModel model;

    public ScaffoldFlowCollector(ScaffoldViewModel scaffoldViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = scaffoldViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScaffoldFlowCollector scaffoldFlowCollector = new ScaffoldFlowCollector(this.model, continuation);
        scaffoldFlowCollector.value = obj;
        return scaffoldFlowCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast makes an argument that is not a CheckoutEvent fail with ClassCastException
        // before any instance is built.
        return ((ScaffoldFlowCollector) create((CheckoutEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        K5.m0_2.b(obj);
        this.model.pendingState.m((CheckoutEvent) this.value);
        return Unit.INSTANCE;
    }
}
