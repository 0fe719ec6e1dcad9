/*
 * Picks the contact screen layout by marketplace country. "uk" in any case gives the UK variant;
 * every other code gives the EU variant. Then init fills the labels.
 */
package de.melrefen.ui.component.contact

import android.os.Bundle
import de.melrefen.data.MarketPlaceManager
import de.melrefen.ui.base.Presenter
import javax.inject.Inject

class ContactPresenter @Inject internal constructor()
    : Presenter<ContactInteractor.View>(), ContactInteractor.Presenter {

     override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        if ("uk".equals(MarketPlaceManager.getInstance().currentMarketPlace.countryCode, ignoreCase = true)) view?.initUKView()
        else view?.initEUView()
        view?.init()
    }
}
