/*
 * When initialized, the presenter asks its view to attach the login fragment and then logs a
 * checkout login tracking event through FirebaseManager.
 */
package de.melrefen.ui.component.checkout.loginActivity

import android.os.Bundle
import de.melrefen.tracking.FirebaseManager
import de.melrefen.ui.base.Presenter
import javax.inject.Inject

class ContainerPresenter @Inject
constructor() : Presenter<ContainerContract.View>(), ContainerContract.Presenter {

    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        view?.attachLoginFragment()
        FirebaseManager.instance.logCheckoutLoginStep1B()
    }
}
