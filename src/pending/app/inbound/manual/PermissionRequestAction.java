/*
 * Coroutine body that requests permissions only when granted is false. create copies granted and
 * state into a new instance bound to the given continuation, and invoke runs that copy with Unit.
 * The body reads the launcher from state.e, maps each R4.f_2 in state.b to its a value, and hands
 * the launcher the resulting String array in a single call.
 */
package app.inbound.manual;

import kotlin.ResultKt;

import java.util.ArrayList;

public final class PermissionRequestAction extends ma.j_2 implements ta.e_2 {
    public final boolean granted;
    public final R4.c_2 state;

    public PermissionRequestAction(boolean granted, R4.c_2 permissionRequest, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.granted = granted;
        this.state = permissionRequest;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new PermissionRequestAction(this.granted, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PermissionRequestAction) create((Da.x_2) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any launch is attempted.
        ResultKt.throwOnFailure(obj);
        if (!granted) {
            R4.c_2 permissionRequest =
                    state;
            g.c_2 activityResultLauncher =
                    permissionRequest.e;
            ga.A_2 unit;
            if (activityResultLauncher != null) {
                Iterable iterable =
                        (Iterable) permissionRequest.b;
                // Example: if state.b holds two entries, the launcher receives an array of two
                // strings in the same order.
                ArrayList arrayList = new ArrayList(ha.n_2.k(iterable, 10));
                for (R4.f_2 permission : (Iterable<R4.f_2>) iterable) {
                    arrayList.add(permission.a);
                }
                activityResultLauncher.a(arrayList.toArray(new String[0]));
                unit = kotlin.Unit.INSTANCE;
            } else {
                unit = null;
            }
            // unit stays null only when state.e was null, so a missing launcher throws here
            // instead of skipping the request.
            if (unit == null) {
                throw new IllegalStateException("ActivityResultLauncher cannot be null");
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
