/*
 * A FlowCollector tied to one PagerItems whose behavior is chosen by kind. Kind 0 clears
 * selectionState on every emission, and any other kind moves currentIndex to the index of
 * getReturnDecision(). The emitted value is never read in either branch, and both branches return
 * Unit without suspending.
 */
package app.lazy;

import Ga.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import o0.ReturnDecisionType;

public final class SelectionObserver implements FlowCollector {

    public final int kind;

    public final PagerItems owner;

    public SelectionObserver(PagerItems pagerItems, int i) {
        this.kind = i;
        this.owner = pagerItems;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Any emitted value clears the selection.
                this.owner.selectionState.setValue(null);
                return Unit.INSTANCE;
            default:
                // Moves the current index to the reported item when they differ.
                PagerItems pagerItems = this.owner;
                ReturnDecisionType item = pagerItems.getReturnDecision();
                // Nothing is changed when there is no return decision.
                if (item != null) {
                    int current = pagerItems.getCurrentIndex();
                    int index = item.index;
                    // For example, with current index 1 and decision index 4, currentIndex becomes
                    // 4; equal indices skip the write.
                    if (index != current) {
                        Integer value = index;
                        pagerItems.currentIndex.setValue(value);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
