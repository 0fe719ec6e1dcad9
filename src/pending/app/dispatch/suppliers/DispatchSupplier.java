/*
 * Bundles an f_2 instance as a Kotlin Function0 whose invoke forwards to one of four static f_2
 * methods.
 */
package app.dispatch.suppliers;

import com.braze.dispatch.f_2;

import kotlin.jvm.functions.Function0;

public final class DispatchSupplier implements Function0 {
    public final int selector;
    public final f_2 dispatcher;

    public DispatchSupplier(f_2 dispatcher, int selector) {
        this.selector = selector;
        this.dispatcher = dispatcher;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Selectors 0, 1 and 2 pick a, c and d; any other value, negatives included, falls through
        // to b.
        switch (this.selector) {
            case 0:
                return f_2.a(this.dispatcher);
            case 1:
                return f_2.c(this.dispatcher);
            case 2:
                return f_2.d(this.dispatcher);
            default:
                return f_2.b(this.dispatcher);
        }
    }
}
