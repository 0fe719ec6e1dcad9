/*
 * Contract between the splash screen and its presenter: the view navigates, loads start animations
 * and shows the update prompt, while the presenter starts login.
 */
package de.melrefen.ui.component.splash

import de.melrefen.ui.base.listeners.BaseView

interface SplashContract {
  interface View : BaseView {
    fun navigateToNextScreen(consentNeeded: Boolean)
    fun getAnimationList(fileNames: List<String>)
    fun showUpdateDialog()

  }

  interface Presenter {
    fun initLogin()
  }
}
