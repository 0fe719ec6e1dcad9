/*
 * Decides where the app goes after launch. On each resume that no new intent caused, it updates
 * the language, passes Adjust tracker links to the Adjust SDK, stores the launch link and starts
 * the Firebase A/B fetch. The fetch callback in SplashPresenter loads the profile and then calls
 * navigateToNextScreen. That method collects bonus codes from the link, then picks the
 * MainActivity target from the presenter's navigation action, the link's host and path, or the
 * tutorial flag. The presenter also hands this class animation file names to load and may ask it
 * to show an update dialog.
 */
package de.melrefen.ui.component.splash

import android.content.Intent
import android.net.Uri

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory

import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.UserData
import de.melrefen.data.remote.MelrefenPreferences
import de.melrefen.data.remote.dto.cart.BonusCode
import de.melrefen.data.type.LoginType
import de.melrefen.tracking.FirebaseABConfig
import de.melrefen.ui.base.BaseActivity
import de.melrefen.ui.component.camera.scannerMLActivity.ScannerMLActivity
import de.melrefen.ui.component.cart.CartFragment
import de.melrefen.ui.component.confirmEmail.ConfirmEmailActivity
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.ui.component.loginScreen.LoginFragment
import de.melrefen.ui.component.mainActivity.MainActivity
import de.melrefen.ui.component.manualInput.ManualInputFragment
import de.melrefen.ui.component.ordersHistory.orderDetails.OrderDetailsActivity
import de.melrefen.ui.component.ordersHistory.ordersList.OrderHistoryFragment
import de.melrefen.ui.component.profile.ProfileFragment
import de.melrefen.ui.component.settings.SettingsActivity
import de.melrefen.ui.component.tutorial.TutorialActivity
import de.melrefen.ui.component.updatePassword.UpdatePasswordActivity
import de.melrefen.utils.LanguageUtil
import de.melrefen.utils.ObjectUtil
import de.melrefen.utils.ResourcesUtil

import javax.inject.Inject

class SplashActivity : BaseActivity(), SplashContract.View {

  /**
   * Set by onNewIntent so that the following onResume skips resumeThings; this class never sets it
   * back to false.
   */
  private var callFromNewIntent = false

  @Inject lateinit var splashPresenter: SplashPresenter
  private lateinit var app: App
  /**
   * Launch link that navigateToNextScreen routes on; written by resumeThings and onNewIntent, and
   * null when the app was opened without data.
   */
  private var uri: Uri? = null
  override val layoutId: Int
    get() = R.layout.splash_layout

  /**
   * Injection fills splashPresenter, which initializePresenter and every later call rely on;
   * mainComponent!! throws if the application has no component yet.
   */
  override fun initializeDagger() {
    app = applicationContext as App
    app.mainComponent!!.inject(this)
  }

  override fun initializePresenter() {
    // The view is attached before the presenter is handed to the base class, so view calls made by
    // the presenter reach this activity.
    splashPresenter.view = this
    presenter = splashPresenter
  }

  /**
   * Reads one code from the v query parameter and a comma-separated list from mv; for
   * ?v=A1&mv=B2,C3 the result is A1, B2, C3 in that order. Without data or either parameter the
   * list is empty.
   */
  private fun extractBonusCodes(intent: Intent): ArrayList<BonusCode> {
    val bonusCodes = ArrayList<BonusCode>()
    intent.data?.getQueryParameter("v")?.let { bonusCodes.add(BonusCode(it)) }
    intent.data?.getQueryParameter("mv")?.split(",".toRegex())
        ?.forEach { bonusCodes.add(BonusCode(it)) }
    return bonusCodes
  }

  override fun navigateToNextScreen(consentNeeded: Boolean) {
    val bonusCodes = extractBonusCodes(intent)
    // Codes are added to the app-wide list, so hasBonusCodes is also true when codes from an
    // earlier link are still stored there.
    App.bonusCodes.addAll(bonusCodes)
    val hasBonusCodes = App.bonusCodes.isNotEmpty()
    // With a navigation action only the profile screen opens; the branches below are skipped.
    if (!ObjectUtil.isEmpty(splashPresenter.navigationAction)) {
      MainActivity.openMainActivityWithAnimation(this, ProfileFragment::class.java.name,
          splashPresenter.navigationAction, hasBonusCodes, consentNeeded)
      return
    }
    if (uri != null) {
      // Routing by host: a null or unknown host opens manual input, and each listed host passes
      // either its own name or a fragment or activity class name as the target, with an optional
      // extra value as the third argument.
      when (uri!!.host) {
        null -> {
          MainActivity.openMainActivityWithAnimation(this, ManualInputFragment::class.java.name,
              null, hasBonusCodes, consentNeeded)

        }
        "termsofpurchase", "help", "promo", "tutorial", "contact" -> MainActivity.openMainActivityWithAnimation(
            this, uri!!.host, null, hasBonusCodes, consentNeeded)
        "cart" -> MainActivity.openMainActivityWithAnimation(this,
            CartFragment::class.java.name, null, hasBonusCodes, consentNeeded)
        "scan" -> MainActivity.openMainActivityWithAnimation(this,
            ScannerMLActivity::class.java.name, null, hasBonusCodes, consentNeeded)
        "sales" -> {
          // The sales deeplink is stored in the local repository before the order history opens.
          splashPresenter.setDeeplink("sales")
          MainActivity.openMainActivityWithAnimation(this, OrderHistoryFragment::class.java.name,
              null, hasBonusCodes, consentNeeded)
        }
        "offer-page" -> {
          // The isbn parameter may be null and is passed on as it is.
          val isbn = intent.data?.getQueryParameter("isbn")
          MainActivity.openMainActivityWithAnimation(this, "offer-page",
              isbn, hasBonusCodes, consentNeeded)
        }
        "app-settings" -> {
          MainActivity.openMainActivityWithAnimation(this, SettingsActivity::class.java.name, null,
              hasBonusCodes, consentNeeded)
        }
        "account", "newsletter" -> {
          // Both hosts open the profile for a logged-in user, and newsletter adds a marker value;
          // for a logged-out user the host is saved as the deeplink and the login screen opens
          // with the same value.
          val value = if ("newsletter" == uri!!.host)
            "show_newsletter_section"
          else
            null
          if (UserData.getInstance().loginType == LoginType.LOGIN) {
            MainActivity.openMainActivityWithAnimation(this, ProfileFragment::class.java.name, value,
                hasBonusCodes, consentNeeded)
          } else {
            splashPresenter.setDeeplink(uri!!.host!!)
            MainActivity.openMainActivityWithAnimation(this, LoginFragment::class.java.name, value,
                hasBonusCodes, consentNeeded)
          }
        }
        "www.shop-at.example", "www.shop-de.example", "www.shop-fr.example" -> {
          // Links on the shop web hosts are routed by path segment in several languages: order
          // segments open order details for the last segment, reset segments open password update,
          // and email confirmation segments open email confirmation. With none of these, or with
          // no last segment, no screen opens, but finish still runs.
          if (uri!!.pathSegments.contains(
                  "verkaeufe") || uri!!.pathSegments.contains(
                  "ventes") || uri!!.pathSegments.contains(
                  "orders")) {
            val saleId = uri!!.lastPathSegment
            if (saleId != null) {
              MainActivity.openMainActivityWithAnimation(this, OrderDetailsActivity::class.java.name,
                  uri!!.lastPathSegment, hasBonusCodes, consentNeeded)
            }
          } else if (uri!!.pathSegments.contains(
                  "zuruecksetzen") || uri!!.pathSegments.contains(
                  "reset") || uri!!.pathSegments.contains(
                  "reinitialisation")) {
            // A missing token is passed on as an empty string rather than null.
            val token = if (uri!!.getQueryParameter(
                    "token") == null)
              ""
            else
              uri!!.getQueryParameter("token")
            MainActivity.openMainActivityWithAnimation(this, UpdatePasswordActivity::class.java.name,
                token, hasBonusCodes, consentNeeded)
          } else if (uri!!.pathSegments.contains(
                  "email-bestaetigen") || uri!!.pathSegments.contains(
                  "confirm-email") || uri!!.pathSegments.contains(
                  "confirmation-email")) {
            // Same token handling as the password reset branch.
            val token = if (uri!!.getQueryParameter(
                    "token") == null)
              ""
            else
              uri!!.getQueryParameter("token")
            MainActivity.openMainActivityWithAnimation(this, ConfirmEmailActivity::class.java.name,
                token, hasBonusCodes, consentNeeded)
          }

        }
        else -> MainActivity.openMainActivityWithAnimation(this, ManualInputFragment::class.java.name,
            null, hasBonusCodes, consentNeeded)
      }
      // Every link-driven path closes the splash screen here; the branch without a link does not
      // call finish itself.
      finish()
    } else {
      // Without a link, the tutorial is shown once: the flag is cleared before the tutorial opens,
      // so later launches go straight to manual input.
      val preferences = MelrefenPreferences()
      if (preferences.showTutorial) {
        preferences.showTutorial = false
        TutorialActivity.openTutorialActivityAndFinishTheCurrent(this, true)
      } else {
        MainActivity.openMainActivityWithAnimation(this, ManualInputFragment::class.java.name, null,
            hasBonusCodes, consentNeeded)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // After onNewIntent the flag stays true, so resumeThings, and with it the A/B fetch and login,
    // does not run again on later resumes of this instance.
    if (!callFromNewIntent) {
      resumeThings()
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // setIntent matters because navigateToNextScreen and extractBonusCodes read the activity's
    // intent, not the uri field.
    setIntent(intent)
    uri = intent.data
    callFromNewIntent = true
  }

  private fun resumeThings() {
    LanguageUtil.changeLanguage()
    val data = intent.data
    if (data != null) {
      val url = data.toString()
      // Only links whose text contains adjust_tracker go to the Adjust SDK; every link is still
      // kept in uri for routing.
      if (url.contains("adjust_tracker")) {
        Adjust.processDeeplink(AdjustDeeplink(data), this)
      }
    }
    uri = data
    // Starts the chain that ends in navigation: the A/B callback calls initLogin, whose profile
    // result leads to navigateToNextScreen or showUpdateDialog.
    initABTest()

  }

  override fun getAnimationList(fileNames: List<String>) {
    val compositions = ArrayList<LottieComposition>()
    for (fileName in fileNames) {
      // Loads each asset synchronously; files that fail to load leave value null and are dropped,
      // so the stored list can be shorter than fileNames while keeping their order.
      val result = LottieCompositionFactory.fromAssetSync(App.Companion.getContext(), fileName)
      result.value?.let { compositions.add(it) }
    }
    app.compositions = compositions.toList()
  }

  override fun showUpdateDialog() {
    val generalDialog = GeneralDialog.getOneButtonDialogInstance(ResourcesUtil.getString(R.string.alert_headline),
        ResourcesUtil.getString(R.string.error_out_dated_app_version), ResourcesUtil.getString(R.string.ok))
    generalDialog.setListener(object : GeneralDialog.GeneralDialogListener {
      override fun onPositiveButtonClick() {
        try {
          // Builds the app's store listing link from its package name; if the viewer cannot be
          // started, the exception is caught and only printed.
          val uri = Uri.parse(
              "https://play.google.com/store/apps/details?id=" + applicationContext.packageName)
          startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
          e.printStackTrace()
        }

      }

      override fun onDismiss() {

      }

      override fun onNegativeButtonClick() {

      }
    })
    // The dialog has one button, and its dismiss and negative handlers do nothing, so no
    // navigation follows from this path after it closes.
    generalDialog.show(fragmentManager, "error_dialog")
  }

  private fun initABTest() {
    // Remote config is initialised before the fetch; the presenter's callback runs initLogin
    // whether the fetch succeeds or fails.
    FirebaseABConfig.getInstance().initFirebaseRemoteConfig()
    FirebaseABConfig.getInstance()
        .fetchABTestValues(this, splashPresenter.abTestingCallback)
  }
}
