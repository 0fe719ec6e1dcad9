/*
 * Builds one of fifty objects on demand, chosen by an integer fixed at construction. Most are
 * screen view models, and a few are helpers such as cart use cases and order repository pairs.
 * Each call to get takes dependencies from the CartData component or from the AppDependencyFactory
 * scope and its appComponent, and passes them positionally into a constructor, so every call
 * returns a new top-level instance. Some branches also build small helper objects inline, such as
 * mappers, auth holders and messaging wrappers, instead of taking shared ones. Nothing is stored
 * between calls; the only state is the three fields set at construction.
 */
package app.startup

import app.checkout.shipping.AppInitializer
import app.checkout.shipping.ApplicationProvider

import app.checkout.OrderRepositoryPair
import app.checkout.CartService
import app.checkout.AuthHolder
import app.checkout.MarketplaceMessaging
import app.checkout.OrderFlowProvider
import app.checkout.OrderRepositoryHolder

import app.cart.CartStateMapper

import cart.CartSummaryMapper
import scan.ScanMapper
import app.session.MultiHandler
import config.ConfigProvider
import app.orders.model.OrderType
import checkout.CartProductUseCase
import checkout.CartCountUseCase
import provider.Provider
import wrapper.ProviderWrapper
import app.provider.AppDependencies
import app.pipeline.AppHelper

import com.google.android.gms.internal.measurement.C1_2
import com.google.firebase.messaging.v_2

import de.melrefen.inbound.ui.auth.AuthViewModel
import de.melrefen.inbound.ui.auth.passwordreset.PasswordForgottenViewModel
import de.melrefen.inbound.ui.auth.registration.RegistrationViewModel
import de.melrefen.inbound.ui.auth.registration.verify.VerifyViewModel
import de.melrefen.inbound.ui.auth.setpassword.SetNewPasswordViewModel
import de.melrefen.inbound.ui.braze.contentcards.inbox.messages.InboxViewmodel
import de.melrefen.inbound.ui.campaignpromo.CampaignPromoViewModel
import de.melrefen.inbound.ui.cart.CartScreenViewModel
import de.melrefen.inbound.ui.checkout.CheckoutSummaryFashionViewModel
import de.melrefen.inbound.ui.checkout.CheckoutSummaryMediaViewModel
import de.melrefen.inbound.ui.checkout.combined.CheckoutCombinedViewModel
import de.melrefen.inbound.ui.checkout.promotion.PromotionFashionViewModel
import de.melrefen.inbound.ui.checkout.reminder.ReminderViewModel
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel
import de.melrefen.inbound.ui.checkout.voucherenter.VoucherEnterViewModel
import de.melrefen.inbound.ui.cmspage.CmsPageViewModel
import de.melrefen.inbound.ui.fashion.brands.BrandSearchViewModel
import de.melrefen.inbound.ui.fashion.categories.FashionCategoryViewModel
import de.melrefen.inbound.ui.fashion.categoryinfo.FashionCategoryInfoViewModel
import de.melrefen.inbound.ui.fashion.main.FashionViewModel
import de.melrefen.inbound.ui.fashion.offer.FashionOfferViewModel
import de.melrefen.inbound.ui.fashion.size.SmartSizeViewModel
import de.melrefen.inbound.ui.fashion.suggestphoto.FashionSuggestPhotoViewModel
import de.melrefen.inbound.ui.feedback.FeedbackViewModel
import de.melrefen.inbound.ui.main.MenuDropDownViewModel
import de.melrefen.inbound.ui.main.ScaffoldViewModel
import de.melrefen.inbound.ui.media.history.ScannedHistoryViewModel
import de.melrefen.inbound.ui.media.manual.ManualInputViewModel
import de.melrefen.inbound.ui.media.offer.MediaOfferViewModel
import de.melrefen.inbound.ui.media.root.MediaViewModel
import de.melrefen.inbound.ui.media.scan.ScanViewModel
import de.melrefen.inbound.ui.profile.ProfileViewModel
import de.melrefen.inbound.ui.profile.addressedit.AddressEditViewModel
import de.melrefen.inbound.ui.profile.newsletter.NewsletterViewModel
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import de.melrefen.inbound.ui.profile.orderlist.OrderListViewModel
import de.melrefen.inbound.ui.profile.preferences.UserPaymentDecisionPreferencesViewModel
import de.melrefen.inbound.ui.profile.preferences.UserReturnDecisionPreferencesViewModel
import de.melrefen.inbound.ui.profile.resetemail.ResetEmailViewModel
import de.melrefen.inbound.ui.profile.resetpassword.ResetPasswordViewModel
import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel
import de.melrefen.inbound.ui.screenTracking.ScreenTrackingViewModel
import de.melrefen.inbound.ui.settings.SettingsViewModel
import de.melrefen.inbound.ui.tracking.TrackingViewModel
import de.melrefen.inbound.ui.tutorial.TutorialViewModel
import de.melrefen.inbound.ui.voucher.VoucherSelectionViewModel

class ViewModelFactory<T>(
    @JvmField val component: CartData,
    @JvmField val scope: AppDependencyFactory,
    @JvmField val caseId: Int
) : Provider<T> {

    /**
     * The when result is cast to the erased T only once, at the end, so nothing is checked here; a
     * wrong T for the caseId shows up as a ClassCastException where the caller uses the value. A
     * caseId outside 0..49 reaches the else branch and throws AssertionError carrying that id. For
     * example, caseId 50 fails on the first get, not when the factory is constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // caseId selects which object this provider builds
        return when (caseId) {
            // Case 0 follows the owner-first shape, with the lifecycle owner as the first
            // constructor argument; cases 1, 24, 39, 47 and 48 build their view models the same
            // way.
            0 -> {
                // lifecycleOwner is read from scope on each call rather than cached in this class.
                val owner = scope.lifecycleOwner
                AddressEditViewModel(
                    owner,
                    component.errorMessageProvider.get(),
                    component.countriesDependencies.get(),
                    component.userSessionManager.get(),
                    component.marketplaceSettings.get()
                )
            }

            1 -> {
                val owner = scope.lifecycleOwner
                // AuthViewModel receives a v_2(1) created in place rather than one taken from
                // component; the same construction recurs in cases 4, 13, 14, 22 and 35.
                AuthViewModel(
                    owner,
                    component.userSessionManager.get(),
                    component.analyticsTracker.get(),
                    component.errorMessageHandler.get(),
                    v_2(1),
                    component.brazeUserIdentifier.get(),
                    component.errorMessageProvider.get()
                )
            }

            2 -> {
                val owner = scope.lifecycleOwner
                // Arguments are positional, so their order must match the BrandSearchViewModel
                // constructor parameter by parameter.
                BrandSearchViewModel(
                    owner,
                    component.catalogRepository.get(),
                    component.marketplaceSettings.get(),
                    component.fashionBrandsRepository.get(),
                    component.catalogRepository.get(),
                    component.analyticsTracker.get(),
                )
            }

            // Case 3 touches no scope value; both arguments come from component providers.
            3 -> CampaignPromoViewModel(
                component.marketplaceSettings.get(),
                component.analyticsTracker.get()
            )

            4 -> {
                val owner = scope.lifecycleOwner
                // createCartRequest is called on the AppDependencyFactory type with the whole
                // scope as its argument; case 32 feeds ReminderViewModel through the same call.
                val messaging = AppDependencyFactory.createCartRequest(scope)
                // appComponent is read once and reused for the inline helpers below, while the
                // other arguments still come from component, so both sources are mixed in one
                // constructor call.
                val appComponent=scope.appComponent
                // Two AuthHolder instances wrap the same session manager and differ only in the
                // trailing flag, 1 here and 0 in authHolder2. The constructor takes them in that
                // order, so swapping them changes which holder fills which parameter. Case 20
                // builds the same pair in the same order.
                val authHolder =
                    AuthHolder(appComponent.userSessionManager.get(), 1)
                val authHolder2 =
                    AuthHolder(appComponent.userSessionManager.get(), 0)
                // MarketplaceMessaging is built here with trailing 0, as in case 14; case 13
                // passes 2. Kotlin evaluates arguments left to right, so each get call below runs
                // in the listed order.
                CartScreenViewModel(
                    owner,
                    messaging,
                    authHolder,
                    authHolder2,
                    C1_2(
                        appComponent.fashionSearchRepository.get(),
                        appComponent.fashionRepository.get(),
                    ),
                    component.marketplaceRepository.get(),
                    component.analyticsTracker.get(),
                    component.errorMessageHandler.get(),
                    MarketplaceMessaging(appComponent.marketplaceSettings.get(), v_2(1), 0),
                    component.marketplaceSettings.get(),
                    component.userSessionManager.get(),
                    component.fashionRepository.get(),
                    component.fashionSearchRepository.get(),
                    component.settingsPreferences.get()
                )
            }

            // userId1 holds whatever userSessionManager.get() returns; its name does not change
            // the value handed to CheckoutCombinedViewModel.
            5 -> {
                val userId1 = component.userSessionManager.get()
                val marketplaceRepository = component.marketplaceRepository.get()
                CheckoutCombinedViewModel(userId1, marketplaceRepository)
            }

            // Case 6 fetches each dependency into a local first, in constructor order. cartService
            // holds the fashionSearchRepository value, and orderRepository2 is passed before
            // orderRepository.
            6 -> {
                val userId = component.userSessionManager.get()
                val cartService = component.fashionSearchRepository.get()
                val logisticsProvidersModule = component.logisticsProvidersModule.get()
                val logisticsProvidersHolder = component.logisticsProvidersHolder.get()
                val orderRepository2 = component.orderRepository2.get()
                val orderRepository = component.orderRepository.get()
                val analyticsTracker = component.analyticsTracker.get()
                val errorMessageHandler = component.errorMessageHandler.get()
                CheckoutShippingViewModel(
                    userId,
                    cartService,
                    logisticsProvidersModule,
                    logisticsProvidersHolder,
                    orderRepository2,
                    orderRepository,
                    analyticsTracker,
                    errorMessageHandler,
                )
            }

            // Cases 7 and 9 are built the same way. They differ only in the OrderType passed first
            // and in which scope provider fills the second slot: lazyProvider8 here and
            // lazyProvider10 in case 9. Keeping the two branches in step keeps both summaries
            // wired alike.
            7 -> {
                val appComponent = scope.appComponent
                // CartSummaryMapper, OrderFlowProvider, CartService and the new CartStateMapper
                // inside it are constructed on every call. ConfigProvider(13) and the
                // OrderFlowProvider trailing 0 are fixed arguments. OrderFlowProvider appears with
                // trailing 1 in cases 17 and 24.
                CheckoutSummaryFashionViewModel(
                    OrderType.Fashion,
                    scope.lazyProvider8.get(),
                    CartSummaryMapper(
                        appComponent.userSessionManager.get(),
                        appComponent.userDependencies.get(),
                        ConfigProvider(13)
                    ),
                    OrderFlowProvider(
                        appComponent.orderRepository2.get(),
                        appComponent.orderRepository.get(),
                        0
                    ),
                    AppDependencyFactory.createCartSession(scope),
                    CartService(
                        appComponent.fashionSearchRepository.get(),
                        appComponent.fashionRepository.get(),
                        CartStateMapper(),
                        1
                    ),
                    component.analyticsTracker.get(),
                    component.errorMessageHandler.get(),
                    component.settingsPreferences.get(),
                    component.sharedPrefsHolder.get(),
                    component.userSessionManager.get(),
                    component.catalogRepository.get(),
                    component.marketplaceRepository.get(),
                )
            }

            // Case 8 builds a use case rather than a view model, with its own new CartStateMapper;
            // the provider serves non-screen objects as well.
            8 -> CartProductUseCase(
                component.fashionRepository.get(),
                component.catalogRepository.get(),
                CartStateMapper(),
            )

            9 -> {
                val appComponent = scope.appComponent
                // Mirror of case 7 for OrderType.Media, with lazyProvider10 in the second slot;
                // the remaining arguments match in kind and order.
                CheckoutSummaryMediaViewModel(
                    OrderType.Media,
                    scope.lazyProvider10.get(),
                    CartSummaryMapper(
                        appComponent.userSessionManager.get(),
                        appComponent.userDependencies.get(),
                        ConfigProvider(13)
                    ),
                    OrderFlowProvider(
                        appComponent.orderRepository2.get(),
                        appComponent.orderRepository.get(),
                        0
                    ),
                    AppDependencyFactory.createCartSession(scope),
                    CartService(
                        appComponent.fashionSearchRepository.get(),
                        appComponent.fashionRepository.get(),
                        CartStateMapper(),
                        1
                    ),
                    component.analyticsTracker.get(),
                    component.errorMessageHandler.get(),
                    component.settingsPreferences.get(),
                    component.sharedPrefsHolder.get(),
                    component.userSessionManager.get(),
                    component.catalogRepository.get(),
                    component.marketplaceRepository.get(),
                )
            }

            // Case 10 reads fashionSearchRepository, whereas case 8 reads fashionRepository and
            // catalogRepository; each branch creates a separate CartStateMapper.
            10 -> CartCountUseCase(
                component.fashionSearchRepository.get(),
                CartStateMapper(),
            )

            // lifecycleOwner is passed inline rather than through a local variable, with the same
            // effect as the owner locals in other branches.
            11 -> CmsPageViewModel(
                scope.lifecycleOwner,
                component.marketplaceRepository.get(),
                component.errorMessageHandler.get(),
                component.analyticsTracker.get()
            )

            12 -> {
                val owner = scope.lifecycleOwner
                // Smallest owner-based branch: besides the owner it needs only the catalog
                // repository.
                FashionCategoryInfoViewModel(
                    owner,
                    component.catalogRepository.get(),
                )
            }

            13 -> {
                val owner = scope.lifecycleOwner
                // Case 13 builds the only MarketplaceMessaging with trailing 2; cases 4 and 14
                // pass 0.
                FashionCategoryViewModel(
                    owner,
                    component.settingsPreferences.get(),
                    component.catalogRepository.get(),
                    component.analyticsTracker.get(),
                    component.errorMessageHandler.get(),
                    MarketplaceMessaging(scope.appComponent.marketplaceSettings.get(), v_2(1), 2)
                )
            }

            14 -> {
                // CartSummaryMapper is built here from the session manager, marketplace settings
                // and fashion repository. Cases 7, 9, 18 and 35 use other argument lists, so the
                // type must offer a matching constructor for each shape used in this file.
                FashionOfferViewModel(
                    component.stringResolver.get(),
                    CartSummaryMapper(
                        scope.appComponent.userSessionManager.get(),
                        scope.appComponent.marketplaceSettings.get(),
                        scope.appComponent.fashionRepository.get()
                    ),
                    component.errorMessageHandler.get(),
                    component.analyticsTracker.get(),
                    component.fashionRepository.get(),
                    component.catalogRepository.get(),
                    MarketplaceMessaging(scope.appComponent.marketplaceSettings.get(), v_2(1), 0),
                    component.marketplaceSettings.get(),
                    component.marketplaceRepository.get(),
                )
            }

            15 -> {
                // Case 15 uses only component providers and touches no scope value.
                FashionSuggestPhotoViewModel(
                    component.settingsPreferences.get(),
                    component.catalogRepository.get(),
                    component.errorMessageHandler.get(),
                )
            }

            16 -> FashionViewModel(
                component.marketplaceRepository.get(),
                component.errorMessageHandler.get()
            )

            // Case 17 runs its steps in a fixed order. The application is resolved from
            // component.applicationHolder.context, AppInitializer.initialize runs on it, and only
            // then is the view model constructed. FeedbackViewModel therefore always receives an
            // application that has already been through initialize, and every call repeats that
            // initialize.
            17 -> {
                val owner = scope.lifecycleOwner
                val application = ApplicationProvider.from(component.applicationHolder.context)
                AppInitializer.initialize(application)
                // OrderFlowProvider here takes trailing 1, as in case 24, unlike the 0 in cases 7
                // and 9.
                FeedbackViewModel(
                    owner,
                    application,
                    component.marketplaceSettings.get(),
                    component.userSessionManager.get(),
                    component.preferenceFlags.get(),
                    OrderFlowProvider(
                        scope.appComponent.orderRepository2.get(),
                        scope.appComponent.orderRepository.get(),
                        1
                    )
                )
            }

            18 -> {
                // Case 18 calls methods on appComponent and component directly rather than get on
                // providers, and it uses the single-argument form of CartSummaryMapper.
                InboxViewmodel(
                    CartSummaryMapper(scope.appComponent.contentCardsCache()),
                    component.brazeSyncManager(),
                    component.contentCardsCache()
                )
            }

            // The tracker is fetched into a local before the settings, so analyticsTracker.get()
            // runs first even though it is the second argument.
            19 -> {
                val analyticsTracker = component.analyticsTracker.get()
                ManualInputViewModel(
                    component.marketplaceSettings.get(),
                    analyticsTracker,
                )
            }

            20 -> {
                // Case 20 builds two AuthHolder instances over the same session manager, flag 1
                // then 0 as in case 4. Its AppHelper takes the session manager and marketplace
                // settings, while case 31 builds AppHelper from the session manager and the
                // analytics tracker.
                MediaOfferViewModel(
                    component.stringResolver.get(),
                    component.fashionSearchRepository.get(),
                    component.catalogRepository.get(),
                    component.errorMessageHandler.get(),
                    component.analyticsTracker.get(),
                    component.userSessionManager.get(),
                    AuthHolder(scope.appComponent.userSessionManager.get(), 1),
                    AuthHolder(scope.appComponent.userSessionManager.get(), 0),
                    AppHelper(
                        scope.appComponent.userSessionManager.get(),
                        scope.appComponent.marketplaceSettings.get()
                    ),
                    component.settingsPreferences.get(),
                )
            }

            // Case 21 is one of two branches that read userStateStore; case 37 is the other.
            21 -> MediaViewModel(
                component.userStateStore.get(),
                component.analyticsTracker.get()
            )

            22 -> {
                // v_2(1) is created directly here rather than taken from component, as in cases 1,
                // 4, 13, 14 and 35.
                MenuDropDownViewModel(
                    v_2(1),
                    component.analyticsTracker.get()
                )
            }

            // Cases 23, 28, 33 and 34 share a shape: session manager, then error handler. Cases
            // 28, 33 and 34 add the error message provider last.
            23 -> NewsletterViewModel(
                component.userSessionManager.get(),
                component.errorMessageHandler.get()
            )

            24 -> {
                val owner = scope.lifecycleOwner
                // Case 24 passes two scope providers wrapped by ProviderWrapper.of instead of
                // calling get on them here. Cases 25 and 26 wrap component's order repository
                // providers with the same call.
                OrderDetailsViewModel(
                    owner,
                    component.marketplaceRepository.get(),
                    component.marketplaceSettings.get(),
                    component.analyticsTracker.get(),
                    component.orderRepository2.get(),
                    ProviderWrapper.of(scope.provider25),
                    ProviderWrapper.of(scope.provider26),
                    component.errorMessageHandler.get(),
                    OrderFlowProvider(
                        scope.appComponent.orderRepository2.get(),
                        scope.appComponent.orderRepository.get(),
                        1
                    ),
                    component.errorMessageProvider.get(),
                )
            }

            // Cases 25 and 26 receive the same two wrapped providers, orderRepository2 first, and
            // differ only in the type they construct.
            25 -> OrderRepositoryPair(
                ProviderWrapper.of(component.orderRepository2),
                ProviderWrapper.of(component.orderRepository)
            )

            26 -> OrderRepositoryHolder(
                ProviderWrapper.of(component.orderRepository2),
                ProviderWrapper.of(component.orderRepository)
            )

            // orderRepository comes before orderRepository2 here, the same order as case 44 and
            // the reverse of case 6; each list must follow its own constructor.
            27 -> OrderListViewModel(
                component.orderRepository.get(),
                component.orderRepository2.get(),
                component.userSessionManager.get(),
                component.marketplaceRepository.get()
            )

            28 -> PasswordForgottenViewModel(
                component.userSessionManager.get(),
                component.errorMessageHandler.get(),
                component.errorMessageProvider.get(),
            )

            // Case 29 draws all five arguments from component and none from scope.
            29 -> ProfileViewModel(
                component.userSessionManager.get(),
                component.analyticsTracker.get(),
                component.errorMessageHandler.get(),
                component.marketplaceRepository.get(),
                component.marketplaceSettings.get()
            )

            30 -> PromotionFashionViewModel(
                component.analyticsTracker.get(),
            )

            31 -> {
                // Case 31 passes lifecycleOwner straight from scope and builds its AppHelper
                // inline from the appComponent session manager and analytics tracker.
                RegistrationViewModel(
                    scope.lifecycleOwner,
                    component.userDependencies.get(),
                    component.countriesDependencies.get(),
                    component.marketplaceSettings.get(),
                    AppHelper(
                        scope.appComponent.userSessionManager.get(),
                        scope.appComponent.analyticsTracker.get()
                    ),
                    component.marketplaceRepository.get(),
                    component.brazeUserIdentifier.get(),
                    component.errorMessageProvider.get()
                )
            }

            // Case 32 calls the same static createCartRequest helper as case 4, passing the
            // current scope.
            32 -> ReminderViewModel(
                scope.lifecycleOwner,
                AppDependencyFactory.createCartRequest(scope),
                component.analyticsTracker.get(),
                component.errorMessageHandler.get(),
                component.sharedPrefsHolder.get(),
                component.userSessionManager.get()
            )

            // Same argument list as cases 28 and 34: session manager, error handler, error message
            // provider.
            33 -> ResetEmailViewModel(
                component.userSessionManager.get(),
                component.errorMessageHandler.get(),
                component.errorMessageProvider.get(),
            )

            34 -> ResetPasswordViewModel(
                component.userSessionManager.get(),
                component.errorMessageHandler.get(),
                component.errorMessageProvider.get(),
            )

            // Case 35 assembles the most inline helpers: a CartSummaryMapper over the search,
            // fashion and marketplace repositories, AppDependencies, a MultiHandler with the fixed
            // 12 and a fresh v_2(1), and a ScanMapper. Each of them is new on every call.
            35 -> {
                val appComponent = scope.appComponent
                ScaffoldViewModel(
                    CartSummaryMapper(
                        appComponent.fashionSearchRepository.get(),
                        appComponent.fashionRepository.get(),
                        appComponent.marketplaceRepository.get()
                    ),
                    AppDependencies(
                        appComponent.marketplaceRepository.get(),
                        appComponent.preferenceFlags.get(),
                        appComponent.settingsPreferences.get(),
                        v_2(1),
                    ),
                    MultiHandler(
                        12,
                        v_2(1),
                    ),
                    ScanMapper(appComponent.fashionSearchRepository.get()),
                    component.adjustTracker.get(),
                    component.marketplaceSettings.get(),
                    component.errorMessageHandler.get(),
                    component.marketplaceRepository.get(),
                    component.settingsPreferences.get(),
                    component.userSessionManager.get()
                )
            }

            36 -> {
                // Here MultiHandler is built from the session manager alone, a different
                // constructor form from case 35. The AuthHolder uses flag 0, like the second
                // holder in cases 4 and 20.
                ScanViewModel(
                    component.analyticsTracker.get(),
                    component.preferenceFlags.get(),
                    component.fashionSearchRepository.get(),
                    component.errorMessageHandler.get(),
                    component.catalogRepository.get(),
                    component.settingsPreferences.get(),
                    MultiHandler(scope.appComponent.userSessionManager.get()),
                    AuthHolder(scope.appComponent.userSessionManager.get(), 0),
                    component.marketplaceSettings.get(),
                )
            }

            37 -> {
                // Case 37 pairs userStateStore with the search repository and the string resolver,
                // and it has no lifecycle owner.
                ScannedHistoryViewModel(
                    component.userStateStore.get(),
                    component.fashionSearchRepository.get(),
                    component.errorMessageHandler.get(),
                    component.analyticsTracker.get(),
                    component.stringResolver.get(),
                )
            }

            // Case 38 has the single dependency analyticsTracker, like case 30.
            38 -> ScreenTrackingViewModel(
                component.analyticsTracker.get()
            )

            39 -> {
                val owner = scope.lifecycleOwner
                SetNewPasswordViewModel(
                    owner,
                    component.userSessionManager.get(),
                    component.errorMessageHandler.get(),
                    component.errorMessageProvider.get(),
                )
            }

            // Case 40 reads contextHolder, which no other branch uses.
            40 -> SettingsViewModel(
                component.preferenceFlags.get(),
                component.contextHolder.get(),
                component.brazeUserIdentifier.get()
            )

            // Case 41 passes lifecycleOwner straight from scope, along with only the tracker.
            41 -> SmartSizeViewModel(
                scope.lifecycleOwner,
                component.analyticsTracker.get()
            )

            42 -> {
                // Case 42 is one of two branches that use adjustTracker; case 35 is the other.
                TrackingViewModel(
                    component.settingsPreferences.get(),
                    component.adjustTracker.get(),
                    component.analyticsTracker.get()
                )
            }

            43 -> TutorialViewModel(
                component.marketplaceSettings.get(),
                component.preferenceFlags.get(),
                component.marketplaceRepository.get(),
                component.settingsPreferences.get(),
                component.analyticsTracker.get()
            )

            // orderRepository is passed before orderRepository2, matching case 27.
            44 -> UpdateBankAccountViewModel(
                scope.lifecycleOwner,
                component.orderRepository.get(),
                component.orderRepository2.get(),
                component.userSessionManager.get(),
                component.analyticsTracker.get(),
                component.errorMessageHandler.get(),
                component.marketplaceRepository.get(),
                component.errorMessageProvider.get(),
            )

            // Cases 45, 46 and 49 each need only the session manager.
            45 -> UserPaymentDecisionPreferencesViewModel(
                component.userSessionManager.get()
            )

            46 -> UserReturnDecisionPreferencesViewModel(
                component.userSessionManager.get()
            )

            47 -> {
                val owner = scope.lifecycleOwner
                VerifyViewModel(
                    owner,
                    component.userSessionManager.get()
                )
            }

            48 -> {
                val owner = scope.lifecycleOwner
                // createCartSession is the same static helper that cases 7 and 9 call with scope.
                VoucherEnterViewModel(
                    owner,
                    component.errorMessageProvider.get(),
                    AppDependencyFactory.createCartSession(scope),
                    component.catalogRepository.get(),
                )
            }

            // Case 49 is the last valid id; any id below 0 or above 49 falls to the else branch.
            49 -> VoucherSelectionViewModel(
                component.userSessionManager.get()
            )

            else -> throw AssertionError(caseId)
        } as T
    }
}
