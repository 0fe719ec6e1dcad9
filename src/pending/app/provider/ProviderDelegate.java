/*
 * Provider that returns one dependency from AppDependencies, chosen by the index given at
 * construction: 0 gives marketplace, 1 settings, 2 prefs and any other value messaging. Each
 * branch casts the field and passes it to K5.N6_2.a before returning that same object.
 */
package app.provider;

import fa.Provider;

public final class ProviderDelegate implements Provider {
    public final int never;
    public final AppDependencies dependencies;

    public ProviderDelegate(AppDependencies appDependencies, int index) {
        this.never = index;
        this.dependencies = appDependencies;
    }

    @Override
    public final Object get() {
        switch (this.never) {
            case 0: {
                F6.g_2 marketplace = (F6.g_2) this.dependencies.marketplace;
                K5.N6_2.a(marketplace);
                return marketplace;
            }
            case 1: {
                m7.d_2 settings = (m7.d_2) this.dependencies.settings;
                K5.N6_2.a(settings);
                return settings;
            }
            case 2: {
                l7.b_2 prefs = (l7.b_2) this.dependencies.prefs;
                K5.N6_2.a(prefs);
                return prefs;
            }
            // Negative and out-of-range indices also land here and return messaging.
            default: {
                l7.b_2 messaging = (l7.b_2) this.dependencies.messaging;
                K5.N6_2.a(messaging);
                return messaging;
            }
        }
    }
}
