/*
 * Builds the app's dependency objects on demand, one kind per SwitchingProvider instance. get()
 * switches on the index fixed at construction and constructs that object. Each collaborator it
 * needs comes from another provider field on component, whose untyped get() result is cast to the
 * expected type. Network interfaces are created from the ApiClient that component.apiClient
 * yields. The longest branch assembles MelrefenDatabase by reflection and checks its auto
 * migration specs and type converters before returning it.
 */
package app.startup

import analytics.AdjustTracker
import analytics.AnalyticsTracker
import analytics.braze.BrazeUserIdentifier
import android.app.ActivityManager
import android.webkit.CookieManager
import api.AuthApi
import api.BrandsApiService
import api.BrandsRemoteDataSource
import api.CatalogApi
import api.ItemFetcher
import api.PriceApi
import api.UserApi
import api.WishlistApi
import app.fashion.CatalogRepository
import app.fashion.CountriesDependencies
import app.fashion.ErrorMessageHandler
import app.fashion.FashionBrandsRepository
import app.fashion.FashionRepository
import app.fashion.FashionSearchRepository
import app.fashion.LogisticsProvidersHolder
import app.fashion.LogisticsProvidersModule
import app.fashion.MarketplaceRepository
import app.fashion.OrderRepository
import app.fashion.OrderRepository2
import app.fashion.PreferenceFlags
import app.fashion.SettingsPreferences
import app.fashion.SharedPrefsHolder
import app.fashion.UserDependencies
import app.fashion.UserSessionManager
import app.fashion.UserStateStore
import app.marketplace.MarketplaceSettings
import app.marketplace.WebViewInterceptor
import app.presentation.AppCoroutineDispatchers
import app.presentation.ContextHolder
import app.presentation.ErrorMessageProvider
import app.presentation.StringResolver
import com.google.firebase.analytics.FirebaseAnalytics
import data.fashion.BookDao
import de.melrefen.inbound.database.MelrefenDatabase
import network.ApiClient
import java.util.BitSet

/**
 * Holds the shared component whose provider fields supply collaborators, and the index that picks
 * the object get() builds; only 0 to 37 are handled. Each call to get() constructs a new object or
 * interface instance, and this class keeps no cache of its own.
 */
class SwitchingProvider(val component: CartData, val index: Int) : fa.a_2<Any> {
    /**
     * Needed for casts whose generic type cannot be checked at runtime, such as config.f as
     * ArrayList<Any> and entry.value as List<Class<*>>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any {
        // Collaborators are fetched inside each branch, so a dependency's provider runs only when
        // this branch does. A provider that returns a different type fails the cast with
        // ClassCastException.
        return when (index) {
            0 -> {
                val application = K5.R5_2.a(component.contextSource.a)
                K5.N6_2.b(application)
                BrazeUserIdentifier(application)
            }
            1 -> {
                val application = K5.R5_2.a(component.contextSource.a)
                K5.N6_2.b(application)
                MarketplaceSettings(application)
            }
            2 -> ErrorMessageProvider()
            3 -> {
                CountriesDependencies(
                    component.appCoroutineDispatchers.get() as AppCoroutineDispatchers,
                    component.catalogApi.get() as CatalogApi
                )
            }
            4 -> {
                AppCoroutineDispatchers(
                    Ia.n_2.a,
                    Da.K_2.b,
                    Da.K_2.a
                )
            }
            5 -> {
                // create(...) gives an implementation of the CatalogApi interface backed by the
                // client. Cases 9, 11, 21, 22, 27, 30 and 33 repeat this pattern for the other
                // service interfaces.
                val catalogApi = (component.apiClient.get() as ApiClient).create(CatalogApi::class.java)
                K5.N6_2.b(catalogApi)
                catalogApi
            }
            6 -> {
                // configProvider is read directly as a field, not through get(), unlike the other
                // collaborators used here.
                val configProvider = this.component.configProvider
                val marketplaceSettings = component.marketplaceSettings.get() as MarketplaceSettings
                var cookieManager: CookieManager? = null
                try {
                    cookieManager = CookieManager.getInstance()
                } catch (e: Exception) {
                    // The failure is reported and not rethrown, so the client is still built;
                    // cookieManager stays null and is passed on as null to x0.o_2.
                    O6.c_2.a().c(Exception("Device doesn't have WebView."))
                }
                val interceptor = WebViewInterceptor(configProvider, marketplaceSettings)
                // The WebViewInterceptor goes into builder.c before the ApiClient is created from
                // the builder, so requests made by that client pass through it.
                val builder = gb.v_2()
                builder.c.add(interceptor)
                builder.j = x0.o_2(cookieManager)
                ApiClient(builder)
            }
            7 -> {
                UserSessionManager(
                    component.cartSection.get() as Da.x_2,
                    component.appCoroutineDispatchers.get() as AppCoroutineDispatchers,
                    component.itemFetcher.get() as ItemFetcher,
                    component.marketplaceRepository.get() as MarketplaceRepository,
                    component.bookDao.get() as BookDao,
                    component.fashionItemSerializer.get() as SettingsPreferences,
                    component.brazeUserIdentifier.get() as BrazeUserIdentifier
                )
            }
            8 -> {
                Da.A_2.b(K5.k5_2.c(Da.A_2.d(), Da.K_2.a))
            }
            9 -> {
                val itemFetcher = (component.apiClient.get() as ApiClient).create(ItemFetcher::class.java)
                K5.N6_2.b(itemFetcher)
                itemFetcher
            }
            10 -> {
                MarketplaceRepository(
                    component.cartSection.get() as Da.x_2,
                    component.appCoroutineDispatchers.get() as AppCoroutineDispatchers,
                    component.marketplaceSettings.get() as MarketplaceSettings,
                    component.userApi.get() as UserApi,
                    component.errorMessageHandler.get() as ErrorMessageHandler,
                    com.google.firebase.messaging.v_2(1)
                )
            }
            11 -> {
                val userApi = (component.apiClient.get() as ApiClient).create(UserApi::class.java)
                K5.N6_2.b(userApi)
                userApi
            }
            12 -> {
                ErrorMessageHandler(
                    component.stringResolver.get() as StringResolver,
                    component.errorMessageProvider.get() as ErrorMessageProvider
                )
            }
            13 -> {
                // Unlike cases 0, 1 and 16, this branch uses contextSource.a directly instead of
                // passing it through K5.R5_2.a first.
                val context = component.contextSource.a
                K5.N6_2.b(context)
                StringResolver(context)
            }
            14 -> {
                // The DAO is read from whatever component.melrefenDatabase yields, so requesting a
                // BookDao also triggers that database's provider.
                val melrefenDatabase = component.melrefenDatabase.get() as MelrefenDatabase
                val bookDao = melrefenDatabase.bookDao()
                K5.N6_2.b(bookDao)
                bookDao
            }
            15 -> {
                val context = K5.R5_2.a(component.contextSource.a)
                K5.N6_2.b(context)
                if (Ba.f_2.y("melrefen_database")) {
                    throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                }
                // These lists and the set are created empty and get no entries before use. As a
                // result, the configuration supplies no callbacks, no type converters and no auto
                // migration specs.
                val callbacks = ArrayList<Any>()
                val typeConverters = ArrayList<Any>()
                val autoMigrationSpecs = ArrayList<Any>()
                val migrationContainer = d0.b_2(1)
                val configSet = LinkedHashSet<Any>()
                H5.v_2(19)
                val activityManager = context.getSystemService("activity") as? ActivityManager
                // Mode 3 turns on write-ahead logging below; low-RAM devices get mode 2
                val journalMode = if (activityManager != null && !activityManager.isLowRamDevice) 3 else 2
                // The fields set on config are read back further down: a holds the journal mode, e
                // the type converters, f the auto migration specs and g the callbacks.
                val config = kb.l()
                config.b = context
                config.c = migrationContainer
                config.g = callbacks
                config.a = journalMode
                config.d = configSet
                config.e = typeConverters
                config.f = autoMigrationSpecs

                // Instantiate the generated <Name>_Impl class of the database
                val fullPackage = MelrefenDatabase::class.java.`package`!!.name
                // Example: a top-level class with canonical name a.b.Db in package a.b is cut to
                // Db, giving Db_Impl, which is loaded as a.b.Db_Impl. A nested class a.b.Outer.Db
                // becomes Outer_Db_Impl.
                var canonicalName = MelrefenDatabase::class.java.canonicalName!!
                if (fullPackage.length != 0) {
                    canonicalName = canonicalName.substring(fullPackage.length + 1)
                }
                val implName = canonicalName.replace('.', '_') + "_Impl"
                // The class is loaded with initialization on, through the database class's own
                // loader. Only the three listed failures are rewrapped as RuntimeException. Other
                // failures, such as NoSuchMethodException from getDeclaredConstructor, propagate
                // unchanged.
                val instance = try {
                    Class.forName(
                        if (fullPackage.length == 0) implName else "$fullPackage.$implName",
                        true,
                        MelrefenDatabase::class.java.classLoader
                    ).getDeclaredConstructor().newInstance()
                } catch (e: ClassNotFoundException) {
                    throw RuntimeException(
                        "Cannot find implementation for " + MelrefenDatabase::class.java.canonicalName +
                            ". " + implName + " does not exist"
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException("Cannot access the constructor " + MelrefenDatabase::class.java.canonicalName)
                } catch (e: InstantiationException) {
                    throw RuntimeException("Failed to create an instance of " + MelrefenDatabase::class.java.canonicalName)
                }
                val database = instance as MelrefenDatabase
                database.d = database.d(config)

                // Each required auto migration spec has to match a provided one, and each provided one has to be used
                val usedSpecs = BitSet()
                val specMap = database.g
                val providedSpecs = config.f as ArrayList<Any>
                // For each required spec class from h(), the provided list is searched from the
                // end, so the last assignable entry wins. With the empty list built above, any
                // required spec throws at once.
                for (required in database.h()) {
                    val specClass = required as Class<*>
                    var foundIndex = -1
                    // Example: if provided entries 0 and 1 both match one required class, index 1
                    // is taken and marked. Index 0 stays unmarked, and the check that follows then
                    // throws for it.
                    for (specIndex in providedSpecs.indices.reversed()) {
                        if (specClass.isAssignableFrom(providedSpecs[specIndex].javaClass)) {
                            usedSpecs.set(specIndex)
                            foundIndex = specIndex
                            break
                        }
                    }
                    if (foundIndex < 0) {
                        throw IllegalArgumentException(
                            "A required auto migration spec (" + specClass.canonicalName +
                                ") is missing in the database configuration."
                        )
                    }
                    specMap.put(specClass, providedSpecs[foundIndex])
                }
                // This pass rejects any provided spec that no required spec consumed. The BitSet
                // marks from the loop above are what make the check possible.
                for (specIndex in providedSpecs.indices.reversed()) {
                    if (!usedSpecs.get(specIndex)) {
                        throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
                    }
                }
                // Construction goes on only when f(specMap) yields no elements. If it yields any,
                // the exception built from that iterator is thrown.
                val autoMigrations = database.f(specMap).iterator()
                if (autoMigrations.hasNext()) {
                    throw A7.a_2.g(autoMigrations)
                }
                MelrefenDatabase.n(n3.p_2::class.java, database.g())
                MelrefenDatabase.n(n3.a_2::class.java, database.g())
                // config.a carries the mode chosen from isLowRamDevice, so write-ahead logging on
                // database.g() follows that choice.
                database.g().setWriteAheadLoggingEnabled(config.a == 3)
                database.f = config.g as ArrayList<Any>
                database.b = q.a_2.c
                database.c = n3.r_2()

                // Same matching for the required and the provided type converters
                val usedConverters = BitSet()
                val providedConverters = config.e as ArrayList<Any>
                // Each entry maps a class to the converter classes it needs. Every needed
                // converter must match a provided instance, again searched from the end of the
                // list. A converter class that several entries need is simply stored again in
                // database.k.
                for (entry in database.i().entries) {
                    val key = entry.key as Class<*>
                    for (converterClass in entry.value as List<Class<*>>) {
                        var foundIndex = -1
                        for (converterIndex in providedConverters.indices.reversed()) {
                            if (converterClass.isAssignableFrom(providedConverters[converterIndex].javaClass)) {
                                usedConverters.set(converterIndex)
                                foundIndex = converterIndex
                                break
                            }
                        }
                        if (foundIndex < 0) {
                            throw IllegalArgumentException(
                                "A required type converter (" + converterClass + ") for " + key.canonicalName +
                                    " is missing in the database configuration."
                            )
                        }
                        database.k.put(converterClass, providedConverters[foundIndex])
                    }
                }
                // A provided converter that no entry required is rejected. The message names the
                // offending instance.
                for (converterIndex in providedConverters.indices.reversed()) {
                    if (!usedConverters.get(converterIndex)) {
                        throw IllegalArgumentException(
                            "Unexpected type converter " + providedConverters[converterIndex] +
                                ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder."
                        )
                    }
                }
                // Returned only after both the spec checks and the converter checks have passed.
                database
            }
            16 -> {
                val application = K5.R5_2.a(component.contextSource.a)
                K5.N6_2.b(application)
                SettingsPreferences(application)
            }
            17 -> {
                // SettingsPreferences from fashionItemSerializer is passed twice: once wrapped
                // with FirebaseAnalytics in the A_2 object, and once directly.
                AnalyticsTracker(
                    component.cartSection.get() as Da.x_2,
                    component.appCoroutineDispatchers.get() as AppCoroutineDispatchers,
                    component.userSessionManager.get() as UserSessionManager,
                    androidx.recyclerview.widget.A_2(
                        component.firebaseAnalytics.get() as FirebaseAnalytics,
                        component.fashionItemSerializer.get() as SettingsPreferences
                    ),
                    component.adjustTracker.get() as AdjustTracker,
                    component.fashionItemSerializer.get() as SettingsPreferences
                )
            }
            18 -> {
                val application = K5.R5_2.a(component.contextSource.a)
                K5.N6_2.b(application)
                // The application context is used rather than the object returned by K5.R5_2.a
                // itself. FirebaseAnalytics.getInstance returns the shared instance for that
                // context.
                FirebaseAnalytics.getInstance(application.applicationContext)
            }
            19 -> {
                val marketplaceSettings = component.marketplaceSettings.get() as MarketplaceSettings
                val settingsPreferences = component.fashionItemSerializer.get() as SettingsPreferences
                val context = component.contextSource.a
                K5.N6_2.b(context)
                // The Context comes straight from contextSource.a. The two settings objects are
                // resolved before it, through their providers.
                AdjustTracker(
                    marketplaceSettings,
                    settingsPreferences,
                    context
                )
            }
            20 -> {
                CatalogRepository(
                    component.appCoroutineDispatchers.get() as AppCoroutineDispatchers,
                    component.fashionItemSerializer.get() as SettingsPreferences,
                    component.brandsRemoteDataSource.get() as BrandsRemoteDataSource,
                    component.brandsApiService.get() as BrandsApiService,
                    component.bookDao.get() as BookDao
                )
            }
            21 -> {
                val brandsRemoteDataSource = (component.apiClient.get() as ApiClient).create(BrandsRemoteDataSource::class.java)
                K5.N6_2.b(brandsRemoteDataSource)
                brandsRemoteDataSource
            }
            22 -> {
                val brandsApiService = (component.apiClient.get() as ApiClient).create(BrandsApiService::class.java)
                K5.N6_2.b(brandsApiService)
                brandsApiService
            }
            23 -> {
                FashionBrandsRepository(
                    component.appCoroutineDispatchers.get() as AppCoroutineDispatchers,
                    component.brandsApiService.get() as BrandsApiService,
                    component.bookDao.get() as BookDao,
                    component.fashionItemSerializer.get() as SettingsPreferences
                )
            }
            24 -> {
                FashionSearchRepository(
                    component.cartSection.get() as Da.x_2,
                    component.appCoroutineDispatchers.get() as AppCoroutineDispatchers,
                    component.userSessionManager.get() as UserSessionManager,
                    component.brandsRemoteDataSource.get() as BrandsRemoteDataSource
                )
            }
            25 -> {
                FashionRepository(
                    component.cartSection.get() as Da.x_2,
                    component.appCoroutineDispatchers.get() as AppCoroutineDispatchers,
                    component.userSessionManager.get() as UserSessionManager,
                    component.brandsApiService.get() as BrandsApiService,
                    component.marketplaceRepository.get() as MarketplaceRepository
                )
            }
            26 -> {
                LogisticsProvidersModule(
                    component.appCoroutineDispatchers.get() as AppCoroutineDispatchers,
                    component.priceApi.get() as PriceApi
                )
            }
            27 -> {
                val priceApi = (component.apiClient.get() as ApiClient).create(PriceApi::class.java)
                K5.N6_2.b(priceApi)
                priceApi
            }
            28 -> {
                LogisticsProvidersHolder(
                    component.appCoroutineDispatchers.get() as AppCoroutineDispatchers,
                    component.priceApi.get() as PriceApi
                )
            }
            29 -> {
                OrderRepository2(
                    component.appCoroutineDispatchers.get() as AppCoroutineDispatchers,
                    component.brandsRemoteDataSource.get() as BrandsRemoteDataSource,
                    component.brandsApiService.get() as BrandsApiService,
                    component.authApi.get() as AuthApi
                )
            }
            30 -> {
                val authApi = (component.apiClient.get() as ApiClient).create(AuthApi::class.java)
                K5.N6_2.b(authApi)
                authApi
            }
            31 -> {
                OrderRepository(
                    component.appCoroutineDispatchers.get() as AppCoroutineDispatchers,
                    component.brandsApiService.get() as BrandsApiService
                )
            }
            32 -> {
                UserDependencies(
                    component.appCoroutineDispatchers.get() as AppCoroutineDispatchers,
                    component.itemFetcher.get() as ItemFetcher,
                    component.wishlistApi.get() as WishlistApi
                )
            }
            33 -> {
                val wishlistApi = (component.apiClient.get() as ApiClient).create(WishlistApi::class.java)
                K5.N6_2.b(wishlistApi)
                wishlistApi
            }
            // SharedPrefsHolder wraps only the SettingsPreferences taken from
            // fashionItemSerializer.
            34 -> SharedPrefsHolder(component.fashionItemSerializer.get() as SettingsPreferences)
            35 -> {
                // Requesting PreferenceFlags also triggers the ContextHolder and
                // MarketplaceRepository providers. MarketplaceRepository in turn pulls in its own
                // six collaborators.
                PreferenceFlags(
                    component.fashionItemSerializer.get() as SettingsPreferences,
                    component.contextHolder.get() as ContextHolder,
                    component.marketplaceRepository.get() as MarketplaceRepository
                )
            }
            36 -> {
                val context = component.contextSource.a
                K5.N6_2.b(context)
                ContextHolder(context)
            }
            37 -> {
                // Requesting UserStateStore also triggers the UserSessionManager provider, which
                // pulls in its own seven collaborators.
                UserStateStore(
                    component.cartSection.get() as Da.x_2,
                    component.itemFetcher.get() as ItemFetcher,
                    component.appCoroutineDispatchers.get() as AppCoroutineDispatchers,
                    component.userSessionManager.get() as UserSessionManager
                )
            }
            else -> throw AssertionError(index)
        }
    }
}
