/*
 * Clears the global PasswordFlags.pending flag once the ResultStatus held by state is no longer
 * loading. create copies the captured state into a fresh instance, and invoke runs that instance
 * at once with Unit. The body never suspends and returns Unit.
 */
package app.navigation2;

import app.auth.password.PasswordFlags;
import app.ui3.ResultStatus;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetFlagCollector extends SuspendLambda implements Function2 {
    public final L0.Z_2 state;

    public ResetFlagCollector(L0.Z_2 state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetFlagCollector(this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFlagCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        K5.m0_2.b(obj);
        // While isLoading is true nothing is changed, so the flag stays set until a later run
        // finds that loading has finished.
        if (!((ResultStatus) this.state.getValue()).isLoading) {
            PasswordFlags.pending = false;
        }
        return Unit.INSTANCE;
    }
}
