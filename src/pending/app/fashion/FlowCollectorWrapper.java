/*
 * Flow that wraps each downstream collector in a SessionStateCollector tied to the repository and
 * hands it to upstream.d. kind picks the wrapper's mode: 0 keeps 0, any other value becomes 1.
 */
package app.fashion;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import Ga.j_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/** Flow that collects its upstream through a SessionStateCollector. */
public final class FlowCollectorWrapper implements Flow {
    public final FashionRepository repository;
    public final int kind;
    public final j_2 upstream;

    public FlowCollectorWrapper(j_2 flow, FashionRepository repo, int kind) {
        this.kind = kind;
        this.upstream = flow;
        this.repository = repo;
    }

    @Override
    public final Object d(FlowCollector collector, Continuation cont) {
    // Whatever the kind, the result of upstream.d is returned as is if it is COROUTINE_SUSPENDED,
    // so the caller suspends too; any other value is replaced by Unit.
    switch (kind) {
      case 0:
        SessionStateCollector stateFeaturedCollector = new SessionStateCollector(collector, repository, 0);
        Object stateFeaturedResult = upstream.d(stateFeaturedCollector, cont);
        return stateFeaturedResult == CoroutineSingletons.COROUTINE_SUSPENDED ? stateFeaturedResult : Unit.INSTANCE;
      default:
        SessionStateCollector stateAllCollector = new SessionStateCollector(collector, repository, 1);
        Object stateAllResult = upstream.d(stateAllCollector, cont);
        return stateAllResult == CoroutineSingletons.COROUTINE_SUSPENDED ? stateAllResult : Unit.INSTANCE;
    }
    }
}
