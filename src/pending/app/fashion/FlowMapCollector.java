package app.fashion;

import Ga.g_2;
import Ga.h_2;
import Ha.o_2;
import ga.A_2;
import ka.d_2;
import la.a_2;

/** Flow that collects its source through a ResultCollector. */
public final class FlowMapCollector implements g_2 {
    public final UserSessionManager manager;
    /**
     * kind 0 gives the ResultCollector mode 0 and any other value gives mode 1.
     */
    public final int kind;
    public final o_2 source;

    public FlowMapCollector(o_2 flow, UserSessionManager m, int kind) {
        this.kind = kind;
        this.source = flow;
        this.manager = m;
    }

    @Override
    public final Object d(h_2 collector, d_2 cont) {
    switch (kind) {
      case 0:
        ResultCollector byIdCollector = new ResultCollector(collector, manager, 0);
        // Keeps the suspension marker when the source suspends; otherwise it reports completion
        // with the unit value.
        Object byIdResult = source.d(byIdCollector, cont);
        return byIdResult == a_2.COROUTINE_SUSPENDED ? byIdResult : A_2.a;
      default:
        ResultCollector updateCollector = new ResultCollector(collector, manager, 1);
        Object updateResult = source.d(updateCollector, cont);
        return updateResult == a_2.COROUTINE_SUSPENDED ? updateResult : A_2.a;
    }
    }
}
