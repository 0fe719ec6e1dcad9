/*
 * Defers a call on a Braze configuration: invoke() hands the stored config to one of three static
 * methods, picked by the selector fixed at construction.
 */
package app.braze.eldania;

import com.braze.Braze;
import com.braze.configuration.BrazeConfig;
import com.braze.configuration.RuntimeAppConfigurationProvider;

import ta.a_2;

public final class BrazeConfigCall implements a_2 {
    public final int selector;
    public final BrazeConfig config;

    public BrazeConfigCall(BrazeConfig config, int selector) {
        this.selector = selector;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
        case 0: return Braze.S1(config);
        case 1: return Braze.Companion.B(config);
        // Selector 2, and any value above 1 or below 0, reaches this branch.
        default: return RuntimeAppConfigurationProvider.a(config);
        }
    }
}
