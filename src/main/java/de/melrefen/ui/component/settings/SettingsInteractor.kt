/*
 * The presenter starts the screen by calling View.init after reading the extras.
 */
package de.melrefen.ui.component.settings

import de.melrefen.ui.base.listeners.BaseView

interface SettingsInteractor {
    interface View : BaseView {
        fun init()
    }

    interface Presenter
}
