/*
 * Flow that routes collection of source through a ResultCollector built from the downstream
 * collector and the manager. A kind of 0 creates the collector in mode 0; every other kind uses
 * mode 1.
 */
package app.fashion;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import Ha.o_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Flow that collects its source through a ResultCollector. */
public final class FlowMapCollector implements Flow {
    public final UserSessionManager manager;
    public final int kind;
    public final o_2 source;

    public FlowMapCollector(o_2 flow, UserSessionManager m, int kind) {
        this.kind = kind;
        this.source = flow;
        this.manager = m;
    }

    @Override
    public final Object d(FlowCollector collector, Continuation cont) {
    switch (kind) {
      case 0:
        ResultCollector byIdCollector = new ResultCollector(collector, manager, 0);
        // The suspension marker is passed back unchanged so the caller suspends; a completed
        // collection yields Unit regardless of what source.d returned.
        Object byIdResult = source.d(byIdCollector, cont);
        return byIdResult == CoroutineSingletons.COROUTINE_SUSPENDED ? byIdResult : Unit.INSTANCE;
      default:
        ResultCollector updateCollector = new ResultCollector(collector, manager, 1);
        Object updateResult = source.d(updateCollector, cont);
        return updateResult == CoroutineSingletons.COROUTINE_SUSPENDED ? updateResult : Unit.INSTANCE;
    }
    }
}
