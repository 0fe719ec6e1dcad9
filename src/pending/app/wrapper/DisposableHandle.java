/*
 * Undoes one registration when dispose() is called, with kind choosing the removal and target and
 * listener cast to the types that removal needs. Kinds 0 to 14 each have their own branch. Every
 * other kind falls to the default branch, which unregisters component callbacks from the
 * application context.
 */
package app.wrapper;

import B2.M_2;
import B2.V_2;

import L0.F_2;
import L0.W0_2;
import L0.Z_2;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.p_2;
import androidx.lifecycle.u_2;

import d.o_2;

import d3.l;

import e3.i_2;
import e3.k;

import f0.H_2;
import f0.L_2;
import f0.h0_2;
import f0.i0_2;
import f0.l0_2;
import f0.n0_2;

import java.util.List;
import java.util.WeakHashMap;

import k0.m_2;

import m0.k0_2;

import v0.z0_2;

import x1.O_2;
import x1.Q_2;

public final class DisposableHandle implements F_2 {
    // Selects which registration dispose() undoes.
    public final int kind;
    public final Object target;
    public final Object listener;

    /**
     * Nothing is checked here, so a kind whose target or listener types don't match throws
     * ClassCastException only when dispose() runs.
     */
    public DisposableHandle(Object target, int kind, Object listener) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override // L0.F_2
    public final void dispose() {
        o_2 activity = null;
        Object listener = this.listener;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((u_2) target).getLifecycle().c((d_2) listener);
                return;
            case 1:
                ((p_2) target).c((p3.a_2) listener);
                return;
            case 2:
                ((l) target).h.c((k) listener);
                return;
            case 3:
                // Each entry of the W0_2's list gets its own b() call, and an empty list does
                // nothing.
                for (l entry : (List<l>) ((W0_2) target).getValue()) {
                    ((i_2) listener).b().b(entry);
                }
                return;
            case 4:
                ((L_2) target).a.l((H_2) listener);
                return;
            case 5:
                ((n0_2) target).j.remove((n0_2) listener);
                return;
            case 6: {
                // Only a non-null h0_2 has its a removed; a null value makes this a no-op.
                h0_2 value = (h0_2) ((i0_2) listener).b.getValue();
                if (value != null) {
                    ((n0_2) target).i.remove(value.a);
                }
                return;
            }
            case 7:
                ((n0_2) target).i.remove((l0_2) listener);
                return;
            case 8: {
                // This is a reference count: each dispose lowers t, and only the call that reaches
                // 0 detaches the view. For example, t 2 becomes 1 and nothing else happens, then
                // the next call reaches 0 and clears the view.
                k0_2 holder = (k0_2) target;
                int count = holder.t - 1;
                holder.t = count;
                if (count == 0) {
                    WeakHashMap weakHashMap = V_2.a;
                    View view = (View) listener;
                    M_2.l(view, null);
                    V_2.n(view, null);
                    view.removeOnAttachStateChangeListener(holder.u);
                }
                return;
            }
            case 9:
                ((q0.i0_2) target).c.k(listener);
                return;
            case 10: {
                Z_2 state = (Z_2) target;
                m_2 interaction = (m_2) state.getValue();
                // With no interaction stored nothing happens. Otherwise a k0.l wrapping the
                // interaction goes to the source if there is one, and the state is reset to null
                // either way, so a second dispose is a no-op.
                if (interaction != null) {
                    k0.l endInteraction = new k0.l(interaction);
                    k0.k source = (k0.k) listener;
                    if (source != null) {
                        source.c(endInteraction);
                    }
                    state.setValue(null);
                }
                return;
            }
            case 11:
                ((z0_2) target).c.remove((ta.c_2) listener);
                return;
            case 12: {
                Context context = (Context) target;
                // A context that is not an o_2 leaves activity null, so nothing is removed.
                if (context instanceof o_2) {
                    activity = (o_2) context;
                }
                if (activity != null) {
                    activity.removeOnNewIntentListener((R.d_2) listener);
                }
                return;
            }
            case 13:
                ((u_2) target).getLifecycle().c((p3.a_2) listener);
                return;
            case 14:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((O_2) listener);
                return;
            // Kind 15 and any kind without its own case land here.
            default:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((Q_2) listener);
                return;
        }
    }
}
