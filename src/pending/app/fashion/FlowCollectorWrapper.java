package app.fashion;

import Ga.g_2;
import Ga.h_2;
import Ga.j_2;
import ga.A_2;
import ka.d_2;
import la.a_2;

/** Flow that collects its upstream through a SessionStateCollector. */
public final class FlowCollectorWrapper implements g_2 {
    public final FashionRepository repository;
    /**
     * kind 0 gives the collector mode 0 and any other value gives mode 1.
     */
    public final int kind;
    public final j_2 upstream;

    public FlowCollectorWrapper(j_2 flow, FashionRepository repo, int kind) {
        this.kind = kind;
        this.upstream = flow;
        this.repository = repo;
    }

    @Override
    public final Object d(h_2 collector, d_2 cont) {
    switch (kind) {
      case 0:
        SessionStateCollector stateFeaturedCollector = new SessionStateCollector(collector, repository, 0);
        // Keeps the suspension marker when upstream suspends, so the caller waits; otherwise it
        // reports completion with the unit value.
        Object stateFeaturedResult = upstream.d(stateFeaturedCollector, cont);
        return stateFeaturedResult == a_2.COROUTINE_SUSPENDED ? stateFeaturedResult : A_2.a;
      default:
        SessionStateCollector stateAllCollector = new SessionStateCollector(collector, repository, 1);
        Object stateAllResult = upstream.d(stateAllCollector, cont);
        return stateAllResult == a_2.COROUTINE_SUSPENDED ? stateAllResult : A_2.a;
    }
    }
}
