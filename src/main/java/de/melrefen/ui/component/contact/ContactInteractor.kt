/*
 * Declares the contact screen's view callbacks that its presenter invokes. The presenter side has
 * no methods.
 */
package de.melrefen.ui.component.contact

import de.melrefen.ui.base.listeners.BaseView

interface ContactInteractor {

     interface Presenter
     interface View : BaseView {
         fun initUKView()
         fun initEUView()
         fun init()
     }
}
