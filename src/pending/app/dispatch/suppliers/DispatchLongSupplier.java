/*
 * Bundles a long argument and an f_2 instance as a Kotlin Function0, so the call runs only when
 * invoke is called.
 */
package app.dispatch.suppliers;

import com.braze.dispatch.f_2;

import kotlin.jvm.functions.Function0;

public final class DispatchLongSupplier implements Function0 {
    public final int selector;
    public final long argument;
    public final f_2 dispatcher;

    public DispatchLongSupplier(long argument, f_2 dispatcher, int selector) {
        this.selector = selector;
        this.argument = argument;
        this.dispatcher = dispatcher;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Selector 0 calls f_2.a with the argument and dispatcher; any other value calls f_2.b.
        switch (this.selector) {
            case 0:
                return f_2.a(this.argument, this.dispatcher);
            default:
                return f_2.b(this.argument, this.dispatcher);
        }
    }
}
