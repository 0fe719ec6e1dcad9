/*
 * Holds the startup logic behind the splash screen. initialize records the optional navigation
 * action, sets scan as the selected section, tags Firebase and Adjust with the marketplace country
 * and sends the view four start animation file names. After the activity's A/B fetch ends,
 * abTestingCallback calls initLogin. initLogin loads the profile and then either stores it and
 * navigates as logged in, shows the update dialog, or clears user data and navigates as logged
 * out. onPause calls unSubscribeAll on both use cases.
 */
package de.melrefen.ui.component.splash

import android.os.Bundle

import com.adjust.sdk.Adjust
import com.google.gson.Gson

import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.UserData
import de.melrefen.data.local.LocalRepository
import de.melrefen.data.remote.ServiceError
import de.melrefen.data.type.LoginType
import de.melrefen.data.type.NavigationSelection
import de.melrefen.tracking.FirebaseManager
import de.melrefen.ui.base.Presenter
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.ui.base.listeners.TypedCallback
import de.melrefen.usecase.login.LoginUseCase
import de.melrefen.usecase.profile.ProfileUseCase

import javax.inject.Inject

class SplashPresenter @Inject
constructor(internal var loginUseCase: LoginUseCase,
            internal var profileUseCase: ProfileUseCase,
            internal var localRepository: LocalRepository) : Presenter<SplashContract.View>(), SplashContract.Presenter {
  // Read by the activity; when it is not empty it takes precedence over any link and opens the
  // profile.
  var navigationAction: String? = null
    private set

  // Both outcomes run initLogin, so a failed A/B fetch still lets startup continue.
  internal var abTestingCallback: BaseCallback = object : BaseCallback {
    override fun onSuccess(dataModule: Any?) {
      initLogin()
    }

    override fun onFail(error: Any?) {
      initLogin()
    }
  }

  override fun initialize(extras: Bundle?) {
    super.initialize(extras)
    navigationAction = extras?.getString("KEY_ACTION")
    UserData.getInstance().navigationSelection = NavigationSelection.SCAN
    // countryCode!! throws if the current marketplace has no country code.
    FirebaseManager.getInstance().setMarketPlaceProperty(MarketPlaceManager.getInstance().currentMarketPlace.countryCode!!)
    Adjust.addGlobalCallbackParameter("marketplace", MarketPlaceManager.getInstance().currentMarketPlace.countryCode)
    val animationFileNames = ArrayList<String>()
    // The uk marketplace uses its own variants of screens 2 and 4; screens 1 and 3 are shared.
    if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_uk") {
      animationFileNames.add("screen-1.json")
      animationFileNames.add("screen-2-uk.json")
      animationFileNames.add("screen-3.json")
      animationFileNames.add("screen-4-uk.json")
    } else {
      animationFileNames.add("screen-1.json")
      animationFileNames.add("screen-2.json")
      animationFileNames.add("screen-3.json")
      animationFileNames.add("screen-4.json")
    }
    view?.getAnimationList(animationFileNames)
  }

  /**
   * Loads the user's profile; on success the user is marked as logged in, otherwise the user
   * is logged out or asked to update the app.
   */
  override fun initLogin() {
    profileUseCase.getUserData(object : TypedCallback<de.melrefen.data.remote.dto.userdata.UserData> {
      override fun onSuccess(dataModule: de.melrefen.data.remote.dto.userdata.UserData) {
        UserData.getInstance().loginType = LoginType.LOGIN
        // The whole profile is saved as JSON under userData before navigation; consent counts as
        // needed only when isConsentNeeded is exactly true, so null counts as false.
        localRepository.updateUserDataPref("userData", Gson().toJson(dataModule))
        view?.navigateToNextScreen(dataModule.isConsentNeeded == true)
      }

      override fun onFail(error: Any?) {
        // Errors that are not a ServiceError have no code and take the last branch. The update
        // case only shows the dialog and does not navigate. Consent-needed clears all user data,
        // while any other failure clears user data but keeps the session; both then navigate as
        // logged out.
        val eO = error as? ServiceError
        val errorCode = eO?.code
        if (errorCode != null && errorCode == ServiceError.INFO.ERROR_CODE_UPDATE_REQUIRED) {
          view?.showUpdateDialog()
        }else if (errorCode != null && errorCode == ServiceError.INFO.ERROR_CODE_CONSENT_NEEDED) {
          loginUseCase.clearAllUserData()
          navigateWithLogOut()
        } else {
          loginUseCase.clearAllUserDataWithoutSession()
          navigateWithLogOut()
        }
      }
    })
  }

  /**
   * Marks the user as logged out and navigates to the next screen.
   */
  private fun navigateWithLogOut() {
    UserData.getInstance().loginType = LoginType.LOGOUT
    view?.navigateToNextScreen(false)
  }


  override fun onPause() {
    super.onPause()
    // Runs whenever the activity pauses, which can be while getUserData is still pending.
    loginUseCase.unSubscribeAll()
    profileUseCase.unSubscribeAll()
  }

  // Stores a screen name through the local repository; the activity calls it for sales links and
  // for account or newsletter links while logged out.
  fun setDeeplink(screenName: String) {
    localRepository.setDeeplink(screenName)
  }
}
