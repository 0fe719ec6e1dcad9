/*
 * Combines two Boolean values with logical AND, as a Kotlin suspend function of three arguments
 * whose last is the continuation. Each invoke call builds a fresh instance that carries the two
 * inputs and runs its body at once. The body never suspends, so the Boolean result is returned
 * directly.
 */
package app.navigation2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class BooleanAndFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean left;
    public boolean right;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        boolean zBooleanValue2 = ((Boolean) obj2).booleanValue();
        // Each call works on its own new instance, so the left and right values of one call are
        // never mixed with those of another; arity 3 matches the three invoke arguments.
        BooleanAndFunction booleanAndFunction = new BooleanAndFunction(3, (Continuation) obj3);
        booleanAndFunction.left = zBooleanValue;
        booleanAndFunction.right = zBooleanValue2;
        return booleanAndFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed Result; invoke always passes Unit, so this
        // never throws on that path.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(this.left && this.right);
    }

    public BooleanAndFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
