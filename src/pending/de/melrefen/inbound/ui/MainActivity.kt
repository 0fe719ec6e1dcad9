/*
 * Hosts the main screen and wires its dependencies. init registers a context listener and
 * configures a TrackingViewModel delegate with factory, store and extras producers. The component
 * manager is created on demand with double-checked locking, and ViewModel factories combine
 * entry-point keys with the default factory. onCreate first runs the splash delegate calls, then
 * onCreateWithComponents, which calls super.onCreate and links a retained PageRepository. It then
 * launches consent startup and passes the night-mode state to the tracking view model. onDestroy
 * clears the holder's extras, and onNewIntent forwards deep links to Adjust.
 */
package de.melrefen.inbound.ui

import async.FashionBankAccountSerializer
import async.ServiceFactory
import app.consent.ActivityViewModelLookup
import app.consent.ConsentStartup
import main.ContextAvailableListener
import core.EntryPoints
import locale.LocaleContextWrapper
import app.session.MultiHandler
import startup.ViewModelDependencies
import managers.ComponentManager
import managers.ContextHolderViewModel
import app.splash.SplashScreenController
import activity.ComponentActivity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Z_2
import androidx.recyclerview.widget.A_2
import androidx.recyclerview.widget.K0_2
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import components.GeneratedComponentHolder
import de.melrefen.inbound.ui.tracking.TrackingViewModel
import state.PageRepository
import image.ViewModelDelegate
import java.util.Objects
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryBuilder
import viewmodel.ViewModelFactoryHolder
import net.norrorel.sdk.CmpManager

class MainActivity : ComponentActivity(), GeneratedComponentHolder {
    var pageRepository: PageRepository? = null
    /**
     * Volatile makes a manager assigned by one thread visible to the unlocked null check in
     * componentManager on other threads.
     */
    @Volatile
    var componentManager: ComponentManager? = null
    lateinit var cmpManager: CmpManager
    val componentManagerLock = Any()
    var injected = false
    val trackingViewModel: ViewModelDelegate

    init {
        addOnContextAvailableListener(ContextAvailableListener(this, 0))
        // The three producers differ only in their selector, 0 for the factory, 1 for the store
        // and 2 for extras. The delegate's value is first read in onCreate.
        val factoryProducer = ActivityViewModelLookup(this, 0)
        val viewModelClass = TrackingViewModel::class
        val storeProducer = ActivityViewModelLookup(this, 1)
        val extrasProducer = ActivityViewModelLookup(this, 2)
        val delegate = ViewModelDelegate()
        delegate.viewModelClass = viewModelClass
        delegate.storeProducer = storeProducer
        delegate.factoryProducer = factoryProducer
        delegate.extrasProducer = extrasProducer
        trackingViewModel = delegate
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Every base context is wrapped in LocaleContextWrapper before it reaches the superclass.
     */
    override fun attachBaseContext(newBase: Context) = super.attachBaseContext(LocaleContextWrapper(newBase))

    // Lazily creates the component manager with double-checked locking
    fun componentManager(): ComponentManager {
        // The outer check skips locking once the manager exists, and the inner check stops two
        // threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    fun onCreateWithComponents(bundle: Bundle?) {
        // super.onCreate runs here rather than in onCreate, so the splash delegate calls always
        // come before it.
        super.onCreate(bundle)
        // The retained PageRepository is linked only when the application implements
        // GeneratedComponentHolder; otherwise pageRepository stays null.
        if (application is GeneratedComponentHolder) {
            val retainedManager = componentManager().host as ComponentManager
            val owner = retainedManager.activity
            val activity = retainedManager.host as ComponentActivity
            val holder = (MultiHandler(owner, ViewModelFactoryBuilder(1, activity))
                .get(ContextHolderViewModel::class) as ContextHolderViewModel).stateHolder
            pageRepository = holder
            // Extras are set only when missing, so a holder that survives recreation keeps its
            // existing extras. onDestroy sets them back to null.
            if (holder.extras == null) {
                holder.extras = defaultViewModelCreationExtras
            }
        }
    }

    override fun getDefaultViewModelProviderFactory(): Z_2 {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val dependencies = EntryPoints.get(ViewModelFactoryHolder::class.java, this) as ViewModelDependencies
        val viewModelKeys = dependencies.viewModelKeys()
        val componentFactory = K0_2(dependencies.appComponent, 15, dependencies.activityComponent)
        // requireNonNull throws NullPointerException if the superclass returns no default factory.
        return ViewModelFactory(viewModelKeys, Objects.requireNonNull(defaultFactory), componentFactory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // From API 31 the SplashScreenController is used, otherwise a plain A_2. Both get the same
        // two calls before onCreateWithComponents.
        val delegate: A_2 = if (Build.VERSION.SDK_INT >= 31) SplashScreenController(this) else A_2(this)
        delegate.w()
        delegate.F()

        onCreateWithComponents(savedInstanceState)

        // Consent startup is launched rather than awaited, so onCreate goes on to the night-mode
        // update without waiting for it.
        ServiceFactory.launch(FashionBankAccountSerializer) {
            ConsentStartup(this@MainActivity).start()
        }

        (trackingViewModel.value as TrackingViewModel).setNightMode((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the extras are cleared; the holder reference itself is kept.
        val holder = pageRepository
        if (holder != null) {
            holder.extras = null
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents without a data URI are ignored, and any other URI is wrapped in AdjustDeeplink
        // with the application context.
        intent.data?.let { Adjust.processDeeplink(AdjustDeeplink(it), applicationContext) }
    }
}
