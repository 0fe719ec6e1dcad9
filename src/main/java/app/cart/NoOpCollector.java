/*
 * Serves as one shared FlowCollector for address fetch results. Its emit returns at once without
 * reading the value, so collecting with it only runs the upstream flow for its side effects.
 */
package app.cart;

import app.models.CustomerAddress;

import app.offer.state.FetchResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpCollector implements FlowCollector<FetchResult<? extends CustomerAddress>> {
    public static final NoOpCollector Instance = new NoOpCollector();

    // Every emitted result is ignored.
    @Override
    public final Object emit(FetchResult<? extends CustomerAddress> fetchResult, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
