/*
 * Wires the app's screens to their presenters. Each public inject call takes an activity, fragment
 * or dialog, builds a new presenter for it, and stores that presenter through the screen's members
 * injector. Presenters are built from use cases. Each use case gets a new DataRepository, and each
 * DataRepository gets a new RemoteRepository plus the component's one LocalRepository. Only Gson,
 * ServiceGenerator and LocalRepository sit behind DoubleCheck providers, so each is created once
 * per component on first use and then shared; every other object is new on every call. The
 * constructor runs initialize before anything else, because every getter reads the providers that
 * initialize sets.
 */
package de.melrefen.di;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.melrefen.data.DataRepository;
import de.melrefen.data.local.LocalRepository;
import de.melrefen.data.remote.RemoteRepository;
import de.melrefen.data.remote.ServiceGenerator;
import de.melrefen.data.remote.ServiceGenerator_Factory;
import de.melrefen.ui.component.camera.camerax.CameraXActivityPresenter;
import de.melrefen.ui.component.camera.camerax.CameraXScannerActivity;
import de.melrefen.ui.component.camera.camerax.CameraXScannerActivity_MembersInjector;
import de.melrefen.ui.component.camera.scannerMLActivity.ScannerMLActivity;
import de.melrefen.ui.component.camera.scannerMLActivity.ScannerMLActivityPresenter;
import de.melrefen.ui.component.camera.scannerMLActivity.ScannerMLActivity_MembersInjector;
import de.melrefen.ui.component.cart.CartFragment;
import de.melrefen.ui.component.cart.CartFragment_MembersInjector;
import de.melrefen.ui.component.cart.CartPresenter;
import de.melrefen.ui.component.checkout.CheckoutActivity;
import de.melrefen.ui.component.checkout.CheckoutActivity_MembersInjector;
import de.melrefen.ui.component.checkout.CheckoutPresenter;
import de.melrefen.ui.component.checkout.completeSale.CompleteSaleActivity;
import de.melrefen.ui.component.checkout.completeSale.CompleteSaleActivity_MembersInjector;
import de.melrefen.ui.component.checkout.completeSale.CompleteSalePresenter;
import de.melrefen.ui.component.checkout.loginActivity.ContainerActivity;
import de.melrefen.ui.component.checkout.loginActivity.ContainerActivity_MembersInjector;
import de.melrefen.ui.component.checkout.loginActivity.ContainerPresenter;
import de.melrefen.ui.component.checkout.logisticProviders.LogisticProvidersFragment;
import de.melrefen.ui.component.checkout.logisticProviders.LogisticProvidersFragment_MembersInjector;
import de.melrefen.ui.component.checkout.logisticProviders.LogisticProvidersPresenter;
import de.melrefen.ui.component.checkout.logisticProviders.packagesDilaog.PackageDialog;
import de.melrefen.ui.component.checkout.logisticProviders.packagesDilaog.PackageDialog_MembersInjector;
import de.melrefen.ui.component.checkout.logisticProviders.packagesDilaog.PackagePresenter;
import de.melrefen.ui.component.checkout.summary.SummaryFragment;
import de.melrefen.ui.component.checkout.summary.SummaryFragment_MembersInjector;
import de.melrefen.ui.component.checkout.summary.SummaryPresenter;
import de.melrefen.ui.component.checkout.summary.SummaryPresenter_Factory;
import de.melrefen.ui.component.checkout.summary.SummaryPresenter_MembersInjector;
import de.melrefen.ui.component.checkout.summary.bonusCode.BonusCodeActivity;
import de.melrefen.ui.component.checkout.summary.bonusCode.BonusCodeActivity_MembersInjector;
import de.melrefen.ui.component.checkout.summary.bonusCode.BonusCodePresenter;
import de.melrefen.ui.component.checkout.summary.bonusCode.BonusCodePresenter_Factory;
import de.melrefen.ui.component.checkout.summary.bonusCode.BonusCodePresenter_MembersInjector;
import de.melrefen.ui.component.checkout.updateBankData.BankDataCheckoutFragment;
import de.melrefen.ui.component.checkout.updateBankData.BankDataCheckoutFragment_MembersInjector;
import de.melrefen.ui.component.confirmEmail.ConfirmEmailActivity;
import de.melrefen.ui.component.confirmEmail.ConfirmEmailActivity_MembersInjector;
import de.melrefen.ui.component.confirmEmail.ConfirmEmailPresenter;
import de.melrefen.ui.component.contact.ContactActivity;
import de.melrefen.ui.component.contact.ContactActivity_MembersInjector;
import de.melrefen.ui.component.contact.ContactPresenter;
import de.melrefen.ui.component.dialogs.BonusCodeDialog.BonusCode.BonusCodeDialog;
import de.melrefen.ui.component.dialogs.BonusCodeDialog.BonusCode.BonusCodeDialogPresenter;
import de.melrefen.ui.component.dialogs.BonusCodeDialog.BonusCode.BonusCodeDialog_MembersInjector;
import de.melrefen.ui.component.dialogs.deleteAllDialog.DeleteAllDialog;
import de.melrefen.ui.component.dialogs.deleteAllDialog.DeleteAllDialogPresenter;
import de.melrefen.ui.component.dialogs.deleteAllDialog.DeleteAllDialog_MembersInjector;
import de.melrefen.ui.component.dialogs.productInfoDialog.ProductInfoDialog;
import de.melrefen.ui.component.dialogs.productInfoDialog.ProductInfoDialogPresenter;
import de.melrefen.ui.component.dialogs.productInfoDialog.ProductInfoDialog_MembersInjector;
import de.melrefen.ui.component.dialogs.staticPages.StaticPageDialog;
import de.melrefen.ui.component.dialogs.staticPages.StaticPageDialogPresenter;
import de.melrefen.ui.component.dialogs.staticPages.StaticPageDialog_MembersInjector;
import de.melrefen.ui.component.forgetPassword.ForgetPasswordDialog;
import de.melrefen.ui.component.forgetPassword.ForgetPasswordDialogPresenter;
import de.melrefen.ui.component.forgetPassword.ForgetPasswordDialog_MembersInjector;
import de.melrefen.ui.component.loginScreen.LoginFragment;
import de.melrefen.ui.component.loginScreen.LoginFragment_MembersInjector;
import de.melrefen.ui.component.loginScreen.LoginPresenter;
import de.melrefen.ui.component.loginScreen.LoginPresenter_Factory;
import de.melrefen.ui.component.loginScreen.LoginPresenter_MembersInjector;
import de.melrefen.ui.component.mainActivity.MainActivity;
import de.melrefen.ui.component.mainActivity.MainActivity_MembersInjector;
import de.melrefen.ui.component.mainActivity.MainPresenter;
import de.melrefen.ui.component.manualInput.ManualInputFragment;
import de.melrefen.ui.component.manualInput.ManualInputFragment_MembersInjector;
import de.melrefen.ui.component.manualInput.ManualInputPresenter;
import de.melrefen.ui.component.optout.accenage.AccengageOptOutActivity;
import de.melrefen.ui.component.optout.accenage.AccengageOptOutActivity_MembersInjector;
import de.melrefen.ui.component.optout.accenage.AccengageOptOutPresenter;
import de.melrefen.ui.component.optout.adjust.AdjustOptOutActivity;
import de.melrefen.ui.component.optout.adjust.AdjustOptOutActivity_MembersInjector;
import de.melrefen.ui.component.optout.adjust.AdjustOptOutPresenter;
import de.melrefen.ui.component.optout.crashlytics.CrashlyticsOptOutActivity;
import de.melrefen.ui.component.optout.crashlytics.CrashlyticsOptOutActivity_MembersInjector;
import de.melrefen.ui.component.optout.crashlytics.CrashlyticsOptOutPresenter;
import de.melrefen.ui.component.optout.firebase.FirebaseOptOutActivity;
import de.melrefen.ui.component.optout.firebase.FirebaseOptOutActivity_MembersInjector;
import de.melrefen.ui.component.optout.firebase.FirebaseOptOutPresenter;
import de.melrefen.ui.component.ordersHistory.orderDetails.OrderDetailsActivity;
import de.melrefen.ui.component.ordersHistory.orderDetails.OrderDetailsActivity_MembersInjector;
import de.melrefen.ui.component.ordersHistory.orderDetails.OrderDetailsPresenter;
import de.melrefen.ui.component.ordersHistory.orderDetails.OrderDetailsPresenter_Factory;
import de.melrefen.ui.component.ordersHistory.orderDetails.OrderDetailsPresenter_MembersInjector;
import de.melrefen.ui.component.ordersHistory.ordersList.OrderHistoryFragment;
import de.melrefen.ui.component.ordersHistory.ordersList.OrderHistoryFragment_MembersInjector;
import de.melrefen.ui.component.ordersHistory.ordersList.OrderHistoryPresenter;
import de.melrefen.ui.component.ordersHistory.ordersList.OrderHistoryPresenter_Factory;
import de.melrefen.ui.component.ordersHistory.ordersList.OrderHistoryPresenter_MembersInjector;
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.UpdateLogisticProviderActivity;
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.UpdateLogisticProviderActivity_MembersInjector;
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.UpdateLogisticProviderPresenter;
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.UpdateLogisticProviderPresenter_Factory;
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.UpdateLogisticProviderPresenter_MembersInjector;
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders.UpdateLogisticProvidersFragment;
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders.UpdateLogisticProvidersFragment_MembersInjector;
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders.UpdateLogisticProvidersPresenter;
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders.updatePackagesDilaog.UpdatePackageDialog;
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders.updatePackagesDilaog.UpdatePackageDialog_MembersInjector;
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders.updatePackagesDilaog.UpdatePackagePresenter;
import de.melrefen.ui.component.productActivity.ProductActivity;
import de.melrefen.ui.component.productActivity.ProductActivity_MembersInjector;
import de.melrefen.ui.component.productActivity.ProductPresenter;
import de.melrefen.ui.component.productActivity.ProductPresenter_Factory;
import de.melrefen.ui.component.productActivity.ProductPresenter_MembersInjector;
import de.melrefen.ui.component.profile.ProfileFragment;
import de.melrefen.ui.component.profile.ProfileFragment_MembersInjector;
import de.melrefen.ui.component.profile.ProfilePresenter;
import de.melrefen.ui.component.profile.address.EditAddressActivity;
import de.melrefen.ui.component.profile.address.EditAddressActivity_MembersInjector;
import de.melrefen.ui.component.profile.address.EditAddressPresenter;
import de.melrefen.ui.component.profile.editBank.BankDataActivity;
import de.melrefen.ui.component.profile.editBank.BankDataActivity_MembersInjector;
import de.melrefen.ui.component.profile.editBank.BankDataPresenter;
import de.melrefen.ui.component.profile.editBank.iban.IbanScannerActivity;
import de.melrefen.ui.component.profile.editBank.iban.IbanScannerActivity_MembersInjector;
import de.melrefen.ui.component.profile.editBank.iban.IbanScannerPresenter;
import de.melrefen.ui.component.profile.editMail.EditMailActivity;
import de.melrefen.ui.component.profile.editMail.EditMailActivity_MembersInjector;
import de.melrefen.ui.component.profile.editMail.EditMailPresenter;
import de.melrefen.ui.component.profile.name.NameActivity;
import de.melrefen.ui.component.profile.name.NameActivity_MembersInjector;
import de.melrefen.ui.component.profile.name.NamePresenter;
import de.melrefen.ui.component.profile.password.PasswordActivity;
import de.melrefen.ui.component.profile.password.PasswordActivity_MembersInjector;
import de.melrefen.ui.component.profile.password.PasswordPresenter;
import de.melrefen.ui.component.registration.RegistrationActivity;
import de.melrefen.ui.component.registration.RegistrationActivity_MembersInjector;
import de.melrefen.ui.component.registration.RegistrationPresenter;
import de.melrefen.ui.component.registration.addressFragment.RegistrationAddressFragment;
import de.melrefen.ui.component.registration.addressFragment.RegistrationAddressFragment_MembersInjector;
import de.melrefen.ui.component.registration.addressFragment.RegistrationAddressPresenter;
import de.melrefen.ui.component.registration.mailFragment.RegistrationMailFragment;
import de.melrefen.ui.component.registration.mailFragment.RegistrationMailFragment_MembersInjector;
import de.melrefen.ui.component.registration.mailFragment.RegistrationMailPresenter;
import de.melrefen.ui.component.registration.nameFragment.RegistrationNameFragment;
import de.melrefen.ui.component.registration.nameFragment.RegistrationNameFragment_MembersInjector;
import de.melrefen.ui.component.registration.nameFragment.RegistrationNamePresenter;
import de.melrefen.ui.component.registration.registrationSuccess.RegistrationSuccessActivity;
import de.melrefen.ui.component.registration.registrationSuccess.RegistrationSuccessActivity_MembersInjector;
import de.melrefen.ui.component.registration.registrationSuccess.RegistrationSuccessPresenter;
import de.melrefen.ui.component.settings.SettingsActivity;
import de.melrefen.ui.component.settings.SettingsActivity_MembersInjector;
import de.melrefen.ui.component.settings.SettingsPresenter;
import de.melrefen.ui.component.splash.SplashActivity;
import de.melrefen.ui.component.splash.SplashActivity_MembersInjector;
import de.melrefen.ui.component.splash.SplashPresenter;
import de.melrefen.ui.component.staticPages.StaticPagesActivity;
import de.melrefen.ui.component.staticPages.StaticPagesActivity_MembersInjector;
import de.melrefen.ui.component.staticPages.StaticPagesPresenter;
import de.melrefen.ui.component.tutorial.TutorialActivity;
import de.melrefen.ui.component.tutorial.TutorialActivity_MembersInjector;
import de.melrefen.ui.component.tutorial.TutorialPresenter;
import de.melrefen.ui.component.updatePassword.UpdatePasswordActivity;
import de.melrefen.ui.component.updatePassword.UpdatePasswordActivity_MembersInjector;
import de.melrefen.ui.component.updatePassword.UpdatePasswordPresenter;
import de.melrefen.ui.component.zenloopSurvey.ZenloopSurveyActivity;
import de.melrefen.ui.component.zenloopSurvey.ZenloopSurveyActivity_MembersInjector;
import de.melrefen.ui.component.zenloopSurvey.ZenloopSurveyPresenter;
import de.melrefen.usecase.Registration.RegistrationUseCase;
import de.melrefen.usecase.cart.CartUseCase;
import de.melrefen.usecase.checkout.CheckoutUsecase;
import de.melrefen.usecase.login.LoginUseCase;
import de.melrefen.usecase.optOut.OptOutUseCase;
import de.melrefen.usecase.order.OrderUseCase;
import de.melrefen.usecase.product.ProductUseCase;
import de.melrefen.usecase.profile.ProfileUseCase;
import de.melrefen.usecase.termsandconditions.TermsAndConditionsUsecase;

import javax.inject.Provider;

/**
 * Implements MainComponent as one object graph. Screens injected through two different instances
 * of this class share no Gson, ServiceGenerator or LocalRepository, since each instance has its
 * own DoubleCheck providers.
 */
public final class DaggerMainComponent implements MainComponent {
  /**
   * Kept after initialize because every use case getter passes it to the composite subscription
   * factory method at call time. That value comes through a direct call, not through a cached
   * provider.
   */
  private final MainModule mainModule;

  /**
   * Set once in initialize. DoubleCheck calls the module's Gson method on the first get() and
   * returns that same object on every later get().
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Cached like the Gson provider and built on top of it. Every RemoteRepository made by this
   * component therefore wraps one ServiceGenerator, and that ServiceGenerator was given the one
   * cached Gson.
   */
  private Provider<ServiceGenerator> serviceGeneratorProvider;

  /**
   * Cached per component. Every DataRepository and the SplashPresenter receive this same
   * LocalRepository, so anything stored in it is visible to all screens injected by this
   * component.
   */
  private Provider<LocalRepository> provideLocalRepositoryProvider;

  /**
   * Private, so instances come only from Builder.build, which never passes a null module. All
   * three providers stay null until initialize returns; no getter may run before that.
   */
  private DaggerMainComponent(MainModule mainModuleParam) {
    this.mainModule = mainModuleParam;
    initialize(mainModuleParam);
  }

  /**
   * Entry point when a particular MainModule should back the graph. If build is called without
   * setting a module, the builder falls back to a default one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build() with no module set. The builder therefore creates a MainModule
   * with its no-argument constructor.
   */
  public static MainComponent create() {
    return new Builder().build();
  }

  /**
   * Runs exactly once, from the constructor, and only wraps factories: no module method is called
   * here. The Gson, ServiceGenerator and LocalRepository objects are made lazily, on the first
   * get() of each provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final MainModule mainModuleParam) {
    // Wrapping the factory in DoubleCheck is what makes Gson a single instance per component. A
    // bare factory would call the module method on every get().
    this.provideGsonProvider = DoubleCheck.provider(MainModule_ProvideGsonFactory.create(mainModuleParam));
    // Must stay after the Gson line. The factory captures provideGsonProvider as it stands at this
    // moment, and before the line above that field is still null.
    this.serviceGeneratorProvider = DoubleCheck.provider(ServiceGenerator_Factory.create(provideGsonProvider));
    // Does not depend on the two lines above, so its position only has to be inside initialize. It
    // just needs to run before any getter that reads the LocalRepository.
    this.provideLocalRepositoryProvider = DoubleCheck.provider(MainModule_ProvideLocalRepositoryFactory.create(mainModuleParam));
  }

  /**
   * Not cached: every call makes a new RemoteRepository. All of them share the single
   * ServiceGenerator returned by the cached provider.
   */
  private RemoteRepository getRemoteRepository() {
    return new RemoteRepository(serviceGeneratorProvider.get());
  }

  /**
   * Each call yields a new DataRepository with a new RemoteRepository inside it. Separate
   * DataRepository objects still reach the same LocalRepository and ServiceGenerator, so local
   * state is shared while the repository objects themselves are not.
   */
  private DataRepository getDataRepository() {
    return new DataRepository(getRemoteRepository(), provideLocalRepositoryProvider.get());
  }

  /**
   * A new LoginUseCase per call. It holds a new DataRepository and whatever the module's composite
   * subscription method returns on this particular call.
   */
  private LoginUseCase getLoginUseCase() {
    return new LoginUseCase(getDataRepository(), MainModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(mainModule));
  }

  /**
   * The composite subscription factory method is called twice here, once for each constructor
   * argument. Each ProfileUseCase therefore costs one new DataRepository and two calls into the
   * module.
   */
  private ProfileUseCase getProfileUseCase() {
    return new ProfileUseCase(getDataRepository(), MainModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(mainModule), MainModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(mainModule));
  }

  /**
   * The LocalRepository passed directly here is the same cached object that sits inside the
   * DataRepository of both use cases. The splash presenter and its use cases therefore work on one
   * local store.
   */
  private SplashPresenter getSplashPresenter() {
    return new SplashPresenter(getLoginUseCase(), getProfileUseCase(), provideLocalRepositoryProvider.get());
  }

  /**
   * Same shape as the other single-subscription use cases: one new DataRepository and one
   * composite subscription call per ProductUseCase.
   */
  private ProductUseCase getProductUseCase() {
    return new ProductUseCase(getDataRepository(), MainModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(mainModule));
  }

  /**
   * Each ManualInputPresenter gets its own ProductUseCase. It shares nothing with the product use
   * cases of other presenters except the three cached objects behind the repositories.
   */
  private ManualInputPresenter getManualInputPresenter() {
    return new ManualInputPresenter(getProductUseCase());
  }

  /**
   * CartUseCase objects are never shared between presenters. The cart, product info, summary,
   * bonus code, product and both scanner presenters each receive a separate instance. Cart state
   * kept inside a use case is per presenter; state kept in the LocalRepository is common to all of
   * them.
   */
  private CartUseCase getCartUseCase() {
    return new CartUseCase(getDataRepository(), MainModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(mainModule));
  }

  /**
   * Built from its own CartUseCase, created again on every injection of the product info dialog.
   */
  private ProductInfoDialogPresenter getProductInfoDialogPresenter() {
    return new ProductInfoDialogPresenter(getCartUseCase());
  }

  /**
   * Example: one CartFragment injection runs this once. That builds a CartUseCase and a
   * ProfileUseCase, hence two DataRepository and two RemoteRepository objects, and three composite
   * subscription calls (one for cart, two for profile). Gson, ServiceGenerator and LocalRepository
   * are reused.
   */
  private CartPresenter getCartPresenter() {
    return new CartPresenter(getCartUseCase(), getProfileUseCase());
  }

  /**
   * Like ProfileUseCase, it takes two separately obtained composite subscriptions, so each build
   * makes two calls into the module.
   */
  private RegistrationUseCase getRegistrationUseCase() {
    return new RegistrationUseCase(getDataRepository(), MainModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(mainModule), MainModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(mainModule));
  }

  /**
   * Registration address presenters get a new RegistrationUseCase each time; nothing besides the
   * cached objects is shared with other registration screens.
   */
  private RegistrationAddressPresenter getRegistrationAddressPresenter() {
    return new RegistrationAddressPresenter(getRegistrationUseCase());
  }

  /**
   * Also takes a DataRepository of its own, besides the ones inside the registration and login use
   * cases. One RegistrationMailPresenter thus holds three distinct DataRepository objects over the
   * same LocalRepository.
   */
  private RegistrationMailPresenter getRegistrationMailPresenter() {
    return new RegistrationMailPresenter(getRegistrationUseCase(), getLoginUseCase(), getDataRepository());
  }

  /**
   * Used by the registration name, main, checkout and summary presenters. Each of them gets its
   * own instance, with one DataRepository and one composite subscription call.
   */
  private TermsAndConditionsUsecase getTermsAndConditionsUsecase() {
    return new TermsAndConditionsUsecase(getDataRepository(), MainModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(mainModule));
  }

  private RegistrationNamePresenter getRegistrationNamePresenter() {
    return new RegistrationNamePresenter(getTermsAndConditionsUsecase());
  }

  /**
   * LoginPresenter is built in two steps. First, the factory passes a LoginUseCase and a
   * DataRepository to the constructor. Then injectLoginPresenter sets the presenter's injected
   * members with a second, newly built LoginUseCase and DataRepository. Which pair its methods use
   * is decided inside LoginPresenter, not here.
   */
  private LoginPresenter getLoginPresenter() {
    return injectLoginPresenter(LoginPresenter_Factory.newInstance(getLoginUseCase(), getDataRepository()));
  }

  /**
   * Combines a profile and a login use case, so each build makes two DataRepository objects and
   * three composite subscription calls.
   */
  private ProfilePresenter getProfilePresenter() {
    return new ProfilePresenter(getProfileUseCase(), getLoginUseCase());
  }

  /**
   * Combines the terms use case with a login use case. Each MainActivity injection builds two
   * DataRepository objects and makes two composite subscription calls for it.
   */
  private MainPresenter getMainPresenter() {
    return new MainPresenter(getTermsAndConditionsUsecase(), getLoginUseCase());
  }

  /**
   * Presenter for the profile bank data screen. The checkout screen's presenter with the same
   * simple name is built by getBankDataPresenter2.
   */
  private BankDataPresenter getBankDataPresenter() {
    return new BankDataPresenter(getProfileUseCase());
  }

  private EditMailPresenter getEditMailPresenter() {
    return new EditMailPresenter(getProfileUseCase());
  }

  /**
   * Mixes a profile use case and a registration use case, so it triggers four composite
   * subscription calls in total, two from each.
   */
  private EditAddressPresenter getEditAddressPresenter() {
    return new EditAddressPresenter(getProfileUseCase(), getRegistrationUseCase());
  }

  private PasswordPresenter getPasswordPresenter() {
    return new PasswordPresenter(getProfileUseCase());
  }

  /**
   * The forgotten password dialog only needs login use case access; its presenter is rebuilt on
   * every injection.
   */
  private ForgetPasswordDialogPresenter getForgetPasswordDialogPresenter() {
    return new ForgetPasswordDialogPresenter(getLoginUseCase());
  }

  /**
   * One new DataRepository and one composite subscription call per CheckoutUsecase. The logistic
   * providers and update logistic providers presenters each get their own.
   */
  private CheckoutUsecase getCheckoutUsecase() {
    return new CheckoutUsecase(getDataRepository(), MainModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(mainModule));
  }

  /**
   * Pairs checkout and profile use cases: two DataRepository objects and three composite
   * subscription calls per build.
   */
  private LogisticProvidersPresenter getLogisticProvidersPresenter() {
    return new LogisticProvidersPresenter(getCheckoutUsecase(), getProfileUseCase());
  }

  /**
   * Pairs profile and terms use cases: two DataRepository objects and three composite subscription
   * calls per build.
   */
  private CheckoutPresenter getCheckoutPresenter() {
    return new CheckoutPresenter(getProfileUseCase(), getTermsAndConditionsUsecase());
  }

  /**
   * Fully qualified because the imported BankDataPresenter from the profile package already has
   * that simple name. The trailing 2 only keeps this method name apart from getBankDataPresenter.
   */
  private de.melrefen.ui.component.checkout.updateBankData.BankDataPresenter getBankDataPresenter2() {
    return new de.melrefen.ui.component.checkout.updateBankData.BankDataPresenter(getProfileUseCase());
  }

  /**
   * Name presenters depend only on a ProfileUseCase, so each build costs one DataRepository and
   * two composite subscription calls.
   */
  private NamePresenter getNamePresenter() {
    return new NamePresenter(getProfileUseCase());
  }

  /**
   * The constructor arguments build a ProfileUseCase, a CartUseCase, a DataRepository and a
   * TermsAndConditionsUsecase, and injectSummaryPresenter then builds all four again for the
   * members. Example: one SummaryFragment injection creates eight DataRepository objects. It also
   * makes eight composite subscription calls: two per ProfileUseCase and one per cart or terms use
   * case, doubled.
   */
  private SummaryPresenter getSummaryPresenter() {
    return injectSummaryPresenter(SummaryPresenter_Factory.newInstance(getProfileUseCase(), getCartUseCase(), getDataRepository(), getTermsAndConditionsUsecase()));
  }

  /**
   * The constructor and the member injection each take a new CartUseCase, so every
   * BonusCodePresenter build creates two of them.
   */
  private BonusCodePresenter getBonusCodePresenter() {
    return injectBonusCodePresenter(BonusCodePresenter_Factory.newInstance(getCartUseCase()));
  }

  /**
   * One new DataRepository and one composite subscription call per OrderUseCase. It is used by the
   * order history, order details and update logistic providers presenters.
   */
  private OrderUseCase getOrderUseCase() {
    return new OrderUseCase(getDataRepository(), MainModule_ProvideCompositeSubscriptionFactory.provideCompositeSubscription(mainModule));
  }

  /**
   * Two-step build: the constructor gets one OrderUseCase and injectOrderHistoryPresenter sets
   * another, separately built one.
   */
  private OrderHistoryPresenter getOrderHistoryPresenter() {
    return injectOrderHistoryPresenter(OrderHistoryPresenter_Factory.newInstance(getOrderUseCase()));
  }

  /**
   * Two-step build like the bonus code presenter: two CartUseCase objects per ProductPresenter.
   */
  private ProductPresenter getProductPresenter() {
    return injectProductPresenter(ProductPresenter_Factory.newInstance(getCartUseCase()));
  }

  /**
   * Two-step build: the constructor gets one OrderUseCase and injectOrderDetailsPresenter sets a
   * second one.
   */
  private OrderDetailsPresenter getOrderDetailsPresenter() {
    return injectOrderDetailsPresenter(OrderDetailsPresenter_Factory.newInstance(getOrderUseCase()));
  }

  /**
   * OptOutUseCase is created with no arguments and taken from no provider. The four opt-out
   * presenters therefore share nothing through this component and need no repository.
   */
  private AccengageOptOutPresenter getAccengageOptOutPresenter() {
    return new AccengageOptOutPresenter(new OptOutUseCase());
  }

  private AdjustOptOutPresenter getAdjustOptOutPresenter() {
    return new AdjustOptOutPresenter(new OptOutUseCase());
  }

  private FirebaseOptOutPresenter getFirebaseOptOutPresenter() {
    return new FirebaseOptOutPresenter(new OptOutUseCase());
  }

  private CrashlyticsOptOutPresenter getCrashlyticsOptOutPresenter() {
    return new CrashlyticsOptOutPresenter(new OptOutUseCase());
  }

  /**
   * Settings presenters use a single ProfileUseCase: one DataRepository and two composite
   * subscription calls per build.
   */
  private SettingsPresenter getSettingsPresenter() {
    return new SettingsPresenter(getProfileUseCase());
  }

  /**
   * The ML scanner and CameraX scanner presenters are wired the same way, each from one product
   * use case and one cart use case of its own.
   */
  private ScannerMLActivityPresenter getScannerMLActivityPresenter() {
    return new ScannerMLActivityPresenter(getProductUseCase(), getCartUseCase());
  }

  private CameraXActivityPresenter getCameraXActivityPresenter() {
    return new CameraXActivityPresenter(getProductUseCase(), getCartUseCase());
  }

  /**
   * Two-step build: the constructor gets one ProfileUseCase and
   * injectUpdateLogisticProviderPresenter sets another.
   */
  private UpdateLogisticProviderPresenter getUpdateLogisticProviderPresenter() {
    return injectUpdateLogisticProviderPresenter(UpdateLogisticProviderPresenter_Factory.newInstance(getProfileUseCase()));
  }

  /**
   * Needs checkout, profile and order use cases. Each build makes three DataRepository objects and
   * four composite subscription calls (one, two and one).
   */
  private UpdateLogisticProvidersPresenter getUpdateLogisticProvidersPresenter() {
    return new UpdateLogisticProvidersPresenter(getCheckoutUsecase(), getProfileUseCase(), getOrderUseCase());
  }

  /**
   * Takes a DataRepository directly with no use case in between, so it makes no composite
   * subscription call.
   */
  private ZenloopSurveyPresenter getZenloopSurveyPresenter() {
    return new ZenloopSurveyPresenter(getDataRepository());
  }

  /**
   * Update password presenters depend on one ProfileUseCase.
   */
  private UpdatePasswordPresenter getUpdatePasswordPresenter() {
    return new UpdatePasswordPresenter(getProfileUseCase());
  }

  /**
   * Confirm email presenters depend on one ProfileUseCase.
   */
  private ConfirmEmailPresenter getConfirmEmailPresenter() {
    return new ConfirmEmailPresenter(getProfileUseCase());
  }

  /**
   * Each public inject method hands its screen to the matching private helper and ignores the
   * instance it returns. Calling inject again on the same screen stores a newly built presenter in
   * place of the earlier one.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  @Override
  public void inject(ManualInputFragment manualInputFragment) {
    injectManualInputFragment(manualInputFragment);
  }

  @Override
  public void inject(TutorialActivity tutorialActivity) {
    injectTutorialActivity(tutorialActivity);
  }

  @Override
  public void inject(ProductInfoDialog productInfoDialog) {
    injectProductInfoDialog(productInfoDialog);
  }

  @Override
  public void inject(DeleteAllDialog deleteAllDialog) {
    injectDeleteAllDialog(deleteAllDialog);
  }

  @Override
  public void inject(CartFragment cartFragment) {
    injectCartFragment(cartFragment);
  }

  @Override
  public void inject(RegistrationActivity registrationActivity) {
    injectRegistrationActivity(registrationActivity);
  }

  @Override
  public void inject(RegistrationAddressFragment registrationAddressFragment) {
    injectRegistrationAddressFragment(registrationAddressFragment);
  }

  @Override
  public void inject(RegistrationMailFragment registrationMailFragment) {
    injectRegistrationMailFragment(registrationMailFragment);
  }

  @Override
  public void inject(RegistrationNameFragment registrationNameFragment) {
    injectRegistrationNameFragment(registrationNameFragment);
  }

  @Override
  public void inject(RegistrationSuccessActivity registrationSuccessActivity) {
    injectRegistrationSuccessActivity(registrationSuccessActivity);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    injectLoginFragment(loginFragment);
  }

  @Override
  public void inject(ProfileFragment profileFragment) {
    injectProfileFragment(profileFragment);
  }

  /**
   * MainActivity injection builds a MainPresenter with its own terms and login use cases; it
   * shares no use case with fragments injected separately.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(BankDataActivity bankDataActivity) {
    injectBankDataActivity(bankDataActivity);
  }

  @Override
  public void inject(IbanScannerActivity ibanScannerActivity) {
    injectIbanScannerActivity(ibanScannerActivity);
  }

  @Override
  public void inject(EditMailActivity editMailActivity) {
    injectEditMailActivity(editMailActivity);
  }

  @Override
  public void inject(EditAddressActivity editAddressActivity) {
    injectEditAddressActivity(editAddressActivity);
  }

  @Override
  public void inject(PasswordActivity passwordActivity) {
    injectPasswordActivity(passwordActivity);
  }

  @Override
  public void inject(ForgetPasswordDialog forgetPasswordDialog) {
    injectForgetPasswordDialog(forgetPasswordDialog);
  }

  @Override
  public void inject(LogisticProvidersFragment logisticProvidersFragment) {
    injectLogisticProvidersFragment(logisticProvidersFragment);
  }

  @Override
  public void inject(CheckoutActivity checkoutActivity) {
    injectCheckoutActivity(checkoutActivity);
  }

  @Override
  public void inject(PackageDialog packageDialog) {
    injectPackageDialog(packageDialog);
  }

  @Override
  public void inject(BankDataCheckoutFragment bankDataCheckoutFragment) {
    injectBankDataCheckoutFragment(bankDataCheckoutFragment);
  }

  @Override
  public void inject(NameActivity nameActivity) {
    injectNameActivity(nameActivity);
  }

  @Override
  public void inject(ContainerActivity containerActivity) {
    injectContainerActivity(containerActivity);
  }

  /**
   * Triggers the largest object build in this component; the counts are worked out at
   * getSummaryPresenter.
   */
  @Override
  public void inject(SummaryFragment summaryFragment) {
    injectSummaryFragment(summaryFragment);
  }

  @Override
  public void inject(BonusCodeActivity bonusCodeActivity) {
    injectBonusCodeActivity(bonusCodeActivity);
  }

  /**
   * This screen receives two values rather than one presenter; see injectCompleteSaleActivity.
   */
  @Override
  public void inject(CompleteSaleActivity completeSaleActivity) {
    injectCompleteSaleActivity(completeSaleActivity);
  }

  @Override
  public void inject(OrderHistoryFragment orderHistoryFragment) {
    injectOrderHistoryFragment(orderHistoryFragment);
  }

  @Override
  public void inject(ProductActivity productActivity) {
    injectProductActivity(productActivity);
  }

  @Override
  public void inject(OrderDetailsActivity orderDetailsActivity) {
    injectOrderDetailsActivity(orderDetailsActivity);
  }

  @Override
  public void inject(StaticPageDialog staticPageDialog) {
    injectStaticPageDialog(staticPageDialog);
  }

  @Override
  public void inject(AccengageOptOutActivity accengageOptOutActivity) {
    injectAccengageOptOutActivity(accengageOptOutActivity);
  }

  @Override
  public void inject(AdjustOptOutActivity adjustOptOutActivity) {
    injectAdjustOptOutActivity(adjustOptOutActivity);
  }

  @Override
  public void inject(FirebaseOptOutActivity firebaseOptOutActivity) {
    injectFirebaseOptOutActivity(firebaseOptOutActivity);
  }

  @Override
  public void inject(CrashlyticsOptOutActivity crashlyticsOptOutActivity) {
    injectCrashlyticsOptOutActivity(crashlyticsOptOutActivity);
  }

  @Override
  public void inject(ContactActivity contactActivity) {
    injectContactActivity(contactActivity);
  }

  @Override
  public void inject(BonusCodeDialog bonusCodeDialog) {
    injectBonusCodeDialog(bonusCodeDialog);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    injectSettingsActivity(settingsActivity);
  }

  @Override
  public void inject(StaticPagesActivity staticPagesActivity) {
    injectStaticPagesActivity(staticPagesActivity);
  }

  @Override
  public void inject(ScannerMLActivity scannerMLActivity) {
    injectScannerMLActivity(scannerMLActivity);
  }

  /**
   * Uses the CameraX presenter getter, which builds separate product and cart use cases for this
   * screen.
   */
  @Override
  public void inject(CameraXScannerActivity cameraXScannerActivity) {
    injectCameraXScannerActivity(cameraXScannerActivity);
  }

  @Override
  public void inject(UpdateLogisticProviderActivity updateLogisticProviderActivity) {
    injectUpdateLogisticProviderActivity(updateLogisticProviderActivity);
  }

  @Override
  public void inject(UpdatePackageDialog updatePackageDialog) {
    injectUpdatePackageDialog(updatePackageDialog);
  }

  @Override
  public void inject(UpdateLogisticProvidersFragment updateLogisticProvidersFragment) {
    injectUpdateLogisticProvidersFragment(updateLogisticProvidersFragment);
  }

  @Override
  public void inject(ZenloopSurveyActivity zenloopSurveyActivity) {
    injectZenloopSurveyActivity(zenloopSurveyActivity);
  }

  @Override
  public void inject(UpdatePasswordActivity updatePasswordActivity) {
    injectUpdatePasswordActivity(updatePasswordActivity);
  }

  @Override
  public void inject(ConfirmEmailActivity confirmEmailActivity) {
    injectConfirmEmailActivity(confirmEmailActivity);
  }

  /**
   * Each helper below builds its value first, through a getter or a no-argument constructor, and
   * only then writes it into the screen. If building throws, the screen's field is never written.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectSplashPresenter(instance, getSplashPresenter());
    return instance;
  }

  private ManualInputFragment injectManualInputFragment(ManualInputFragment instance) {
    ManualInputFragment_MembersInjector.injectManualInputPresenter(instance, getManualInputPresenter());
    return instance;
  }

  /**
   * TutorialPresenter takes no dependencies, so it is created inline instead of through a getter.
   * The same holds for every other helper that calls new directly.
   */
  private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
    TutorialActivity_MembersInjector.injectTutorialPresenter(instance, new TutorialPresenter());
    return instance;
  }

  private ProductInfoDialog injectProductInfoDialog(ProductInfoDialog instance) {
    ProductInfoDialog_MembersInjector.injectProductInfoDialogPresenter(instance, getProductInfoDialogPresenter());
    return instance;
  }

  private DeleteAllDialog injectDeleteAllDialog(DeleteAllDialog instance) {
    DeleteAllDialog_MembersInjector.injectDeleteAllDialogPresenter(instance, new DeleteAllDialogPresenter());
    return instance;
  }

  private CartFragment injectCartFragment(CartFragment instance) {
    CartFragment_MembersInjector.injectCartPresenter(instance, getCartPresenter());
    return instance;
  }

  private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
    RegistrationActivity_MembersInjector.injectRegistrationPresenter(instance, new RegistrationPresenter());
    return instance;
  }

  private RegistrationAddressFragment injectRegistrationAddressFragment(RegistrationAddressFragment instance) {
    RegistrationAddressFragment_MembersInjector.injectAddressPresenter(instance, getRegistrationAddressPresenter());
    return instance;
  }

  private RegistrationMailFragment injectRegistrationMailFragment(RegistrationMailFragment instance) {
    RegistrationMailFragment_MembersInjector.injectRegistrationMailPresenter(instance, getRegistrationMailPresenter());
    return instance;
  }

  private RegistrationNameFragment injectRegistrationNameFragment(RegistrationNameFragment instance) {
    RegistrationNameFragment_MembersInjector.injectRegistrationNamePresenter(instance, getRegistrationNamePresenter());
    return instance;
  }

  private RegistrationSuccessActivity injectRegistrationSuccessActivity(RegistrationSuccessActivity instance) {
    RegistrationSuccessActivity_MembersInjector.injectRegistrationSuccessPresenter(instance, new RegistrationSuccessPresenter());
    return instance;
  }

  /**
   * Writes the members after the constructor has already received its own arguments, using new
   * objects from fresh getter calls. The two calls touch separate members, so swapping them
   * changes nothing here.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectLoginUseCase(instance, getLoginUseCase());
    LoginPresenter_MembersInjector.injectDataRepository(instance, getDataRepository());
    return instance;
  }

  /**
   * Example: one LoginFragment injection builds two LoginUseCase objects and four DataRepository
   * objects. Half come through the constructor and half through injectLoginPresenter.
   */
  private LoginFragment injectLoginFragment(LoginFragment instance) {
    LoginFragment_MembersInjector.injectLoginPresenter(instance, getLoginPresenter());
    return instance;
  }

  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectProfilePresenter(instance, getProfilePresenter());
    return instance;
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectMainPresenter(instance, getMainPresenter());
    return instance;
  }

  /**
   * Uses getBankDataPresenter, the profile package presenter, not the checkout one.
   */
  private BankDataActivity injectBankDataActivity(BankDataActivity instance) {
    BankDataActivity_MembersInjector.injectBankDataPresenter(instance, getBankDataPresenter());
    return instance;
  }

  private IbanScannerActivity injectIbanScannerActivity(IbanScannerActivity instance) {
    IbanScannerActivity_MembersInjector.injectIbanScannerPresenter(instance, new IbanScannerPresenter());
    return instance;
  }

  private EditMailActivity injectEditMailActivity(EditMailActivity instance) {
    EditMailActivity_MembersInjector.injectEditMailPresenter(instance, getEditMailPresenter());
    return instance;
  }

  private EditAddressActivity injectEditAddressActivity(EditAddressActivity instance) {
    EditAddressActivity_MembersInjector.injectAddressPresenter(instance, getEditAddressPresenter());
    return instance;
  }

  private PasswordActivity injectPasswordActivity(PasswordActivity instance) {
    PasswordActivity_MembersInjector.injectPasswordPresenter(instance, getPasswordPresenter());
    return instance;
  }

  private ForgetPasswordDialog injectForgetPasswordDialog(ForgetPasswordDialog instance) {
    ForgetPasswordDialog_MembersInjector.injectForgetPasswordDialogPresenter(instance, getForgetPasswordDialogPresenter());
    return instance;
  }

  private LogisticProvidersFragment injectLogisticProvidersFragment(LogisticProvidersFragment instance) {
    LogisticProvidersFragment_MembersInjector.injectProvidersPresenter(instance, getLogisticProvidersPresenter());
    return instance;
  }

  private CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
    CheckoutActivity_MembersInjector.injectCheckoutPresenter(instance, getCheckoutPresenter());
    return instance;
  }

  private PackageDialog injectPackageDialog(PackageDialog instance) {
    PackageDialog_MembersInjector.injectPackagePresenter(instance, new PackagePresenter());
    return instance;
  }

  /**
   * Uses getBankDataPresenter2, the checkout package presenter with the same simple name as the
   * profile one.
   */
  private BankDataCheckoutFragment injectBankDataCheckoutFragment(BankDataCheckoutFragment instance) {
    BankDataCheckoutFragment_MembersInjector.injectBankDataPresenter(instance, getBankDataPresenter2());
    return instance;
  }

  private NameActivity injectNameActivity(NameActivity instance) {
    NameActivity_MembersInjector.injectNamePresenter(instance, getNamePresenter());
    return instance;
  }

  private ContainerActivity injectContainerActivity(ContainerActivity instance) {
    ContainerActivity_MembersInjector.injectContainerPresenter(instance, new ContainerPresenter());
    return instance;
  }

  /**
   * Sets four members, each from a new getter call. None of them depends on another, so reordering
   * these calls changes nothing observable here.
   */
  private SummaryPresenter injectSummaryPresenter(SummaryPresenter instance) {
    SummaryPresenter_MembersInjector.injectProfileUseCase(instance, getProfileUseCase());
    SummaryPresenter_MembersInjector.injectTermsAndConditionsUsecase(instance, getTermsAndConditionsUsecase());
    SummaryPresenter_MembersInjector.injectCartUseCase(instance, getCartUseCase());
    SummaryPresenter_MembersInjector.injectDataRepository(instance, getDataRepository());
    return instance;
  }

  private SummaryFragment injectSummaryFragment(SummaryFragment instance) {
    SummaryFragment_MembersInjector.injectSummaryPresenter(instance, getSummaryPresenter());
    return instance;
  }

  private BonusCodePresenter injectBonusCodePresenter(BonusCodePresenter instance) {
    BonusCodePresenter_MembersInjector.injectCartUseCase(instance, getCartUseCase());
    return instance;
  }

  private BonusCodeActivity injectBonusCodeActivity(BonusCodeActivity instance) {
    BonusCodeActivity_MembersInjector.injectBonusCodePresenter(instance, getBonusCodePresenter());
    return instance;
  }

  /**
   * Unlike the single-presenter screens, this one receives two values: a presenter built with no
   * dependencies, and a DataRepository of its own that the presenter never sees.
   */
  private CompleteSaleActivity injectCompleteSaleActivity(CompleteSaleActivity instance) {
    CompleteSaleActivity_MembersInjector.injectCompleteSalePresenter(instance, new CompleteSalePresenter());
    CompleteSaleActivity_MembersInjector.injectDataRepository(instance, getDataRepository());
    return instance;
  }

  /**
   * Second step of the build begun in getOrderHistoryPresenter; the OrderUseCase set here is a
   * different instance from the constructor's.
   */
  private OrderHistoryPresenter injectOrderHistoryPresenter(OrderHistoryPresenter instance) {
    OrderHistoryPresenter_MembersInjector.injectOrderUseCase(instance, getOrderUseCase());
    return instance;
  }

  private OrderHistoryFragment injectOrderHistoryFragment(OrderHistoryFragment instance) {
    OrderHistoryFragment_MembersInjector.injectOrderHistoryPresenter(instance, getOrderHistoryPresenter());
    return instance;
  }

  /**
   * Second step of the build begun in getProductPresenter; it adds a second CartUseCase.
   */
  private ProductPresenter injectProductPresenter(ProductPresenter instance) {
    ProductPresenter_MembersInjector.injectCartUseCase(instance, getCartUseCase());
    return instance;
  }

  private ProductActivity injectProductActivity(ProductActivity instance) {
    ProductActivity_MembersInjector.injectProductPresenter(instance, getProductPresenter());
    return instance;
  }

  /**
   * Second step of the build begun in getOrderDetailsPresenter; it adds a second OrderUseCase.
   */
  private OrderDetailsPresenter injectOrderDetailsPresenter(OrderDetailsPresenter instance) {
    OrderDetailsPresenter_MembersInjector.injectOrderUseCase(instance, getOrderUseCase());
    return instance;
  }

  private OrderDetailsActivity injectOrderDetailsActivity(OrderDetailsActivity instance) {
    OrderDetailsActivity_MembersInjector.injectOrderDetailsPresenter(instance, getOrderDetailsPresenter());
    return instance;
  }

  private StaticPageDialog injectStaticPageDialog(StaticPageDialog instance) {
    StaticPageDialog_MembersInjector.injectStaticPageDialogPresenter(instance, new StaticPageDialogPresenter());
    return instance;
  }

  /**
   * Each opt-out screen gets a presenter holding an OptOutUseCase created on the spot.
   */
  private AccengageOptOutActivity injectAccengageOptOutActivity(AccengageOptOutActivity instance) {
    AccengageOptOutActivity_MembersInjector.injectAccengageOptOutPresenter(instance, getAccengageOptOutPresenter());
    return instance;
  }

  private AdjustOptOutActivity injectAdjustOptOutActivity(AdjustOptOutActivity instance) {
    AdjustOptOutActivity_MembersInjector.injectAdjustOptOutPresenter(instance, getAdjustOptOutPresenter());
    return instance;
  }

  private FirebaseOptOutActivity injectFirebaseOptOutActivity(FirebaseOptOutActivity instance) {
    FirebaseOptOutActivity_MembersInjector.injectFirebaseOptOutPresenter(instance, getFirebaseOptOutPresenter());
    return instance;
  }

  /**
   * Same pattern as the other opt-out screens: a new presenter with a new OptOutUseCase on every
   * injection.
   */
  private CrashlyticsOptOutActivity injectCrashlyticsOptOutActivity(
      CrashlyticsOptOutActivity instance) {
    CrashlyticsOptOutActivity_MembersInjector.injectCrashlyticsOptOutPresenter(instance, getCrashlyticsOptOutPresenter());
    return instance;
  }

  private ContactActivity injectContactActivity(ContactActivity instance) {
    ContactActivity_MembersInjector.injectContactPresenter(instance, new ContactPresenter());
    return instance;
  }

  private BonusCodeDialog injectBonusCodeDialog(BonusCodeDialog instance) {
    BonusCodeDialog_MembersInjector.injectBonusCodeDialogPresenter(instance, new BonusCodeDialogPresenter());
    return instance;
  }

  private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
    SettingsActivity_MembersInjector.injectSettingsPresenter(instance, getSettingsPresenter());
    return instance;
  }

  private StaticPagesActivity injectStaticPagesActivity(StaticPagesActivity instance) {
    StaticPagesActivity_MembersInjector.injectStaticPagesPresenter(instance, new StaticPagesPresenter());
    return instance;
  }

  /**
   * Gets a new ScannerMLActivityPresenter, with product and cart use cases of its own, on every
   * injection.
   */
  private ScannerMLActivity injectScannerMLActivity(ScannerMLActivity instance) {
    ScannerMLActivity_MembersInjector.injectScannerMLActivityPresenter(instance, getScannerMLActivityPresenter());
    return instance;
  }

  private CameraXScannerActivity injectCameraXScannerActivity(CameraXScannerActivity instance) {
    CameraXScannerActivity_MembersInjector.injectScannerPresenter(instance, getCameraXActivityPresenter());
    return instance;
  }

  /**
   * Second step of the two-step build begun in getUpdateLogisticProviderPresenter. The
   * ProfileUseCase set here is a different instance from the one given to the constructor.
   */
  private UpdateLogisticProviderPresenter injectUpdateLogisticProviderPresenter(
      UpdateLogisticProviderPresenter instance) {
    UpdateLogisticProviderPresenter_MembersInjector.injectProfileUseCase(instance, getProfileUseCase());
    return instance;
  }

  private UpdateLogisticProviderActivity injectUpdateLogisticProviderActivity(
      UpdateLogisticProviderActivity instance) {
    UpdateLogisticProviderActivity_MembersInjector.injectUpdateLogisticProviderPresenter(instance, getUpdateLogisticProviderPresenter());
    return instance;
  }

  private UpdatePackageDialog injectUpdatePackageDialog(UpdatePackageDialog instance) {
    UpdatePackageDialog_MembersInjector.injectUpdatePackagePresenter(instance, new UpdatePackagePresenter());
    return instance;
  }

  /**
   * Gets the presenter built from checkout, profile and order use cases; the counts are at
   * getUpdateLogisticProvidersPresenter.
   */
  private UpdateLogisticProvidersFragment injectUpdateLogisticProvidersFragment(
      UpdateLogisticProvidersFragment instance) {
    UpdateLogisticProvidersFragment_MembersInjector.injectProvidersPresenter(instance, getUpdateLogisticProvidersPresenter());
    return instance;
  }

  /**
   * The survey screen's presenter talks to a DataRepository directly, built fresh on each
   * injection.
   */
  private ZenloopSurveyActivity injectZenloopSurveyActivity(ZenloopSurveyActivity instance) {
    ZenloopSurveyActivity_MembersInjector.injectZenloopSurveyPresenter(instance, getZenloopSurveyPresenter());
    return instance;
  }

  private UpdatePasswordActivity injectUpdatePasswordActivity(UpdatePasswordActivity instance) {
    UpdatePasswordActivity_MembersInjector.injectUpdatePasswordPresenter(instance, getUpdatePasswordPresenter());
    return instance;
  }

  private ConfirmEmailActivity injectConfirmEmailActivity(ConfirmEmailActivity instance) {
    ConfirmEmailActivity_MembersInjector.injectConfirmEmailPresenter(instance, getConfirmEmailPresenter());
    return instance;
  }

  /**
   * Collects an optional module and then builds components. One builder can call build any number
   * of times; each call makes a separate component over the same module.
   */
  public static final class Builder {
    private MainModule mainModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for null, so a component can never
     * hold a null module. A later call replaces the module set earlier.
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    /**
     * Falls back to a new MainModule only when none was set, and stores that fallback in the
     * builder. A second build on the same builder reuses that module but still gets its own
     * DoubleCheck providers, so its Gson, ServiceGenerator and LocalRepository come from separate
     * calls into the module.
     */
    public MainComponent build() {
      if (mainModule == null) {
        this.mainModule = new MainModule();
      }
      return new DaggerMainComponent(mainModule);
    }
  }
}
