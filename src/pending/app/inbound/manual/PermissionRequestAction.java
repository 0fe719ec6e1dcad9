package app.inbound.manual;

import K5.m0_2;

import java.util.ArrayList;

public final class PermissionRequestAction extends ma.j_2 implements ta.e_2 {
    public final boolean granted;
    public final R4.c_2 state;

    public PermissionRequestAction(boolean granted, R4.c_2 permissionRequest, ka.d_2 continuation) {
        super(2, continuation);
        this.granted = granted;
        this.state = permissionRequest;
    }

    @Override
    public final ka.d_2 create(Object obj, ka.d_2 continuation) {
        return new PermissionRequestAction(this.granted, this.state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PermissionRequestAction) create((Da.x_2) obj, (ka.d_2) obj2)).invokeSuspend(ga.A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.b(obj);
        if (!granted) {
            R4.c_2 permissionRequest =
                    state;
            g.c_2 activityResultLauncher =
                    permissionRequest.e;
            ga.A_2 unit;
            if (activityResultLauncher != null) {
                Iterable iterable =
                        (Iterable) permissionRequest.b;
                ArrayList arrayList = new ArrayList(ha.n_2.k(iterable, 10));
                for (R4.f_2 permission : (Iterable<R4.f_2>) iterable) {
                    arrayList.add(permission.a);
                }
                activityResultLauncher.a(arrayList.toArray(new String[0]));
                unit = ga.A_2.a;
            } else {
                unit = null;
            }
            if (unit == null) {
                throw new IllegalStateException("ActivityResultLauncher cannot be null");
            }
        }
        return ga.A_2.a;
    }
}
