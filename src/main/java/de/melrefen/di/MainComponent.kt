/*
 * Defines the Dagger component that fills the @Inject members of the app's activities, fragments
 * and dialogs from the bindings in MainModule. A screen gets the component and calls the inject
 * overload for its own type. Only after that may it use those members, because an unassigned
 * lateinit field throws on access. With the @Singleton scope, objects that MainModule binds as
 * @Singleton are created once per component instance and shared by every screen that instance
 * injects.
 */
package de.melrefen.di

import dagger.Component
import de.melrefen.ui.component.camera.camerax.CameraXScannerActivity
import de.melrefen.ui.component.camera.scannerMLActivity.ScannerMLActivity
import de.melrefen.ui.component.cart.CartFragment
import de.melrefen.ui.component.checkout.CheckoutActivity
import de.melrefen.ui.component.checkout.completeSale.CompleteSaleActivity
import de.melrefen.ui.component.checkout.loginActivity.ContainerActivity
import de.melrefen.ui.component.checkout.logisticProviders.LogisticProvidersFragment
import de.melrefen.ui.component.checkout.logisticProviders.packagesDilaog.PackageDialog
import de.melrefen.ui.component.checkout.summary.SummaryFragment
import de.melrefen.ui.component.checkout.summary.bonusCode.BonusCodeActivity
import de.melrefen.ui.component.checkout.updateBankData.BankDataCheckoutFragment
import de.melrefen.ui.component.confirmEmail.ConfirmEmailActivity
import de.melrefen.ui.component.contact.ContactActivity
import de.melrefen.ui.component.dialogs.BonusCodeDialog.BonusCode.BonusCodeDialog
import de.melrefen.ui.component.dialogs.deleteAllDialog.DeleteAllDialog
import de.melrefen.ui.component.dialogs.productInfoDialog.ProductInfoDialog
import de.melrefen.ui.component.dialogs.staticPages.StaticPageDialog
import de.melrefen.ui.component.forgetPassword.ForgetPasswordDialog
import de.melrefen.ui.component.loginScreen.LoginFragment
import de.melrefen.ui.component.mainActivity.MainActivity
import de.melrefen.ui.component.manualInput.ManualInputFragment
import de.melrefen.ui.component.optout.accenage.AccengageOptOutActivity
import de.melrefen.ui.component.optout.adjust.AdjustOptOutActivity
import de.melrefen.ui.component.optout.crashlytics.CrashlyticsOptOutActivity
import de.melrefen.ui.component.optout.firebase.FirebaseOptOutActivity
import de.melrefen.ui.component.ordersHistory.orderDetails.OrderDetailsActivity
import de.melrefen.ui.component.ordersHistory.ordersList.OrderHistoryFragment
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.UpdateLogisticProviderActivity
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders.UpdateLogisticProvidersFragment
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.selectProviders.updatePackagesDilaog.UpdatePackageDialog
import de.melrefen.ui.component.productActivity.ProductActivity
import de.melrefen.ui.component.profile.ProfileFragment
import de.melrefen.ui.component.profile.address.EditAddressActivity
import de.melrefen.ui.component.profile.editBank.BankDataActivity
import de.melrefen.ui.component.profile.editBank.iban.IbanScannerActivity
import de.melrefen.ui.component.profile.editMail.EditMailActivity
import de.melrefen.ui.component.profile.name.NameActivity
import de.melrefen.ui.component.profile.password.PasswordActivity
import de.melrefen.ui.component.registration.RegistrationActivity
import de.melrefen.ui.component.registration.addressFragment.RegistrationAddressFragment
import de.melrefen.ui.component.registration.mailFragment.RegistrationMailFragment
import de.melrefen.ui.component.registration.nameFragment.RegistrationNameFragment
import de.melrefen.ui.component.registration.registrationSuccess.RegistrationSuccessActivity
import de.melrefen.ui.component.settings.SettingsActivity
import de.melrefen.ui.component.splash.SplashActivity
import de.melrefen.ui.component.staticPages.StaticPagesActivity
import de.melrefen.ui.component.tutorial.TutorialActivity
import de.melrefen.ui.component.updatePassword.UpdatePasswordActivity
import de.melrefen.ui.component.zenloopSurvey.ZenloopSurveyActivity
import javax.inject.Singleton

@Singleton
@Component(modules = [MainModule::class])
interface MainComponent {
	fun inject(cameraXScannerActivity: CameraXScannerActivity)
	fun inject(scannerMLActivity: ScannerMLActivity)
	/**
	 * Fragments and dialogs are injected the same way as activities. Dagger knows nothing of the
	 * Android lifecycle, so the call must happen before the injected fields are first read.
	 */
	fun inject(fragment: CartFragment)
	fun inject(activity: CheckoutActivity)
	fun inject(completeSaleActivity: CompleteSaleActivity)
	/**
	 * Parameter names mean nothing to Dagger; only the parameter type decides which class's
	 * members are filled.
	 */
	fun inject(nameActivity: ContainerActivity)
	fun inject(providersFragment: LogisticProvidersFragment)
	fun inject(dialog: PackageDialog)
	fun inject(summaryFragment: SummaryFragment)
	fun inject(bonusCodeActivity: BonusCodeActivity)
	fun inject(fragment: BankDataCheckoutFragment)
	fun inject(confirmEmailActivity: ConfirmEmailActivity)
	fun inject(contactActivity: ContactActivity)
	fun inject(bonusCodeDialog: BonusCodeDialog)
	fun inject(dialog: DeleteAllDialog)
	fun inject(dialog: ProductInfoDialog)
	fun inject(staticPageDialog: StaticPageDialog)
	fun inject(dialogFragment: ForgetPasswordDialog)
	fun inject(fragment: LoginFragment)
	fun inject(activity: MainActivity)
	fun inject(fragment: ManualInputFragment)
	fun inject(accengageOptOutActivity: AccengageOptOutActivity)
	fun inject(adjustOptOutActivity: AdjustOptOutActivity)
	fun inject(firebaseOptOutActivity: CrashlyticsOptOutActivity)
	fun inject(firebaseOptOutActivity: FirebaseOptOutActivity)
	fun inject(orderDetailsActivity: OrderDetailsActivity)
	fun inject(orderHistoryFragment: OrderHistoryFragment)
	fun inject(updateLogisticProviderActivity: UpdateLogisticProviderActivity)
	fun inject(updateLogisticProvidersFragment: UpdateLogisticProvidersFragment)
	fun inject(updatePackageDialog: UpdatePackageDialog)
	fun inject(productActivity: ProductActivity)
	fun inject(fragment: ProfileFragment)
	fun inject(activity: EditAddressActivity)
	fun inject(activity: BankDataActivity)
	fun inject(activity: IbanScannerActivity)
	fun inject(activity: EditMailActivity)
	fun inject(nameActivity: NameActivity)
	fun inject(activity: PasswordActivity)
	fun inject(registrationActivity: RegistrationActivity)
	fun inject(fragment: RegistrationAddressFragment)
	fun inject(fragment: RegistrationMailFragment)
	fun inject(fragment: RegistrationNameFragment)
	fun inject(activity: RegistrationSuccessActivity)
	/**
	 * The parameter name has no effect here; SettingsActivity is the type whose members Dagger
	 * injects.
	 */
	fun inject(bonusCodeDialog: SettingsActivity)
	fun inject(activity: SplashActivity)
	fun inject(staticPagesActivity: StaticPagesActivity)
	fun inject(activity: TutorialActivity)
	fun inject(updatePasswordActivity: UpdatePasswordActivity)
	/**
	 * Adding a screen means declaring an overload like this one and calling it before the screen
	 * first touches its injected members.
	 */
	fun inject(zenloopSurveyActivity: ZenloopSurveyActivity)
}
