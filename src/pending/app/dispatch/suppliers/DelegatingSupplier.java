/*
 * Maps an integer fixed at construction to one no-argument static call, so a single Function0
 * class can act as thirty different suppliers. Selectors 0 to 28 each name their own call, and
 * every other value shares one fallback. The instance holds no other state, and invoke returns the
 * chosen call's result unchanged.
 */
package app.dispatch.suppliers;

import com.braze.dispatch.f_2;
import com.braze.dispatch.g_2;
import com.braze.dispatch.h_2;
import com.braze.jetpackcompose.contentcards.ContentCardsListKt;
import com.braze.jetpackcompose.contentcards.cards.ContentCardKt;
import com.braze.location.BrazeActionReceiver;
import com.braze.location.BrazeInternalLocationApi;
import com.braze.location.GooglePlayLocationUtils;

import kotlin.jvm.functions.Function0;

/**
 * One Function0 type stands in for many no-argument suppliers. The selector fixed at construction
 * decides which static call runs.
 */
public final class DelegatingSupplier implements Function0 {
    /**
     * Public and final, so callers can read it but never change it after construction. No range
     * check is made, so any int is accepted.
     */
    public final int selector;

    /**
     * Stores the value without validation, so 99 or -1 is kept as is and only resolves, at invoke,
     * to the default call.
     */
    public DelegatingSupplier(int selector) {
        this.selector = selector;
    }

    /**
     * The result comes back typed as Object. Any exception the chosen call throws reaches the
     * caller, since nothing is caught here.
     */
    @Override // functions.Function0
    public final Object invoke() {
        // Each invoke makes the selected call again and caches nothing. Renumbering a case changes
        // the behaviour of every existing instance built with that number.
        switch (this.selector) {
            // Cases 0 to 3 go to f_2 and cases 5 to 8 go to h_2, in an order that does not follow
            // the method letters.
            case 0:
                return f_2.d();
            case 1:
                return f_2.e();
            case 2:
                return f_2.g();
            case 3:
                return f_2.h();
            case 4:
                return g_2.a();
            case 5:
                return h_2.c();
            case 6:
                return h_2.b();
            case 7:
                return h_2.d();
            case 8:
                return h_2.a();
            case 9:
                return ContentCardsListKt.w();
            case 10:
                return ContentCardsListKt.b();
            case 11:
                return ContentCardsListKt.l();
            case 12:
                return ContentCardsListKt.h();
            case 13:
                return ContentCardsListKt.g();
            case 14:
                return ContentCardsListKt.j();
            case 15:
                return ContentCardsListKt.m();
            case 16:
                return ContentCardKt.e();
            case 17:
                return BrazeActionReceiver.a();
            case 18:
                return BrazeActionReceiver.b();
            case 19:
                return BrazeActionReceiver.ActionReceiver.c();
            case 20:
                return BrazeActionReceiver.ActionReceiver.Companion.b();
            case 21:
                return BrazeInternalLocationApi.j();
            case 22:
                return BrazeInternalLocationApi.e();
            case 23:
                return BrazeInternalLocationApi.h();
            case 24:
                return BrazeInternalLocationApi.d();
            case 25:
                return GooglePlayLocationUtils.K();
            case 26:
                return GooglePlayLocationUtils.s();
            case 27:
                return GooglePlayLocationUtils.i();
            case 28:
                // Case 28 and the default call different methods of the same class, so 28 is not
                // the fallback.
                return GooglePlayLocationUtils.M();
            // Any selector outside 0–28, including negative ones, ends up here.
            default:
                return GooglePlayLocationUtils.E();
        }
    }
}
