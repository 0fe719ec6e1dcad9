/*
 * Forwards each Boolean it receives into the view model's readyFlag. create stores the Boolean in
 * a new instance bound to the same model. invoke builds that instance and runs its body at once,
 * and the body passes null and the boxed value to readyFlag.n.
 */
package app.navigation2;

import de.melrefen.inbound.ui.main.ScaffoldViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScaffoldBooleanCollector extends SuspendLambda implements Function2 {
    /**
     * Set by create before the body runs; because each value gets its own instance, one value
     * never overwrites another.
     */
    public boolean enabled;
    public final ScaffoldViewModel model;

    public ScaffoldBooleanCollector(ScaffoldViewModel scaffoldViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = scaffoldViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScaffoldBooleanCollector scaffoldBooleanCollector = new ScaffoldBooleanCollector(this.model, continuation);
        scaffoldBooleanCollector.enabled = ((Boolean) obj).booleanValue();
        return scaffoldBooleanCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScaffoldBooleanCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        K5.m0_2.b(obj);
        this.model.readyFlag.n(null, Boolean.valueOf(this.enabled));
        return Unit.INSTANCE;
    }
}
