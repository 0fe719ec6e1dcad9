/*
 * Contract for the survey screen, where the presenter side declares no methods.
 */
package de.melrefen.ui.component.zenloopSurvey

import de.melrefen.ui.base.listeners.BaseView

interface ZenloopSurveyContract {
    interface Presenter

    interface View : BaseView {

        fun initUI(data: String)

        fun initTitle(title: String)
    }
}
