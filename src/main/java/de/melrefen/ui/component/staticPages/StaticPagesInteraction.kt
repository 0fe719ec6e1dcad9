/*
 * Contract between the static page activity and its presenter.
 */
package de.melrefen.ui.component.staticPages

import de.melrefen.ui.base.listeners.BaseView

interface StaticPagesInteraction {
    interface View : BaseView {
        fun initUI(url: String)
        fun initTitle(title: String)
    }

    interface Presenter
}
