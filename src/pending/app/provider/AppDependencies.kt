/*
 * Groups four untyped references whose meaning depends on the constructor used: repositories plus
 * messaging, freshly created default objects, or a data source, a mapper and two binders. Callers
 * must cast each property back to the type their constructor stored.
 */
package app.provider

import android.util.SparseArray
import binding.Binder
import c0.e_2
import c0.q_2
import com.google.firebase.messaging.v_2
import mapping.DataMapper
import repository.FashionItemSerializer
import app.fashion.MarketplaceRepository
import app.fashion.PreferenceFlags
import source.DataSource

/**
 * Holds four references; what they are depends on the constructor used.
 */
class AppDependencies {
    val marketplace: Any?
    val settings: Any?
    val prefs: Any?
    val messaging: Any?

    constructor(
        marketplaceRepository: MarketplaceRepository,
        settingsRepository: PreferenceFlags,
        sharedPrefs: FashionItemSerializer,
        messaging: v_2?,
    ) {
        marketplace = marketplaceRepository
        settings = settingsRepository
        prefs = sharedPrefs
        this.messaging = messaging
    }

    /**
     * Creates two separate e_2(0) instances for marketplace and messaging, an empty SparseArray
     * for settings and q_2(null) for prefs.
     */
    constructor() {
        marketplace = e_2(0)
        settings = SparseArray<Any>()
        prefs = q_2(null)
        messaging = e_2(0)
    }

    /**
     * Every argument may be null, so with this constructor any property can be null.
     */
    constructor(
        dataSource: DataSource?,
        mapper: DataMapper?,
        firstBinder: Binder?,
        secondBinder: Binder?,
    ) {
        marketplace = dataSource
        settings = mapper
        prefs = firstBinder
        messaging = secondBinder
    }
}
