/*
 * Keeps the page URL and title taken from the extras bundle and pushes them to the view, the title
 * first and then the URL.
 */
package de.melrefen.ui.component.staticPages

import android.os.Bundle

import de.melrefen.ui.base.Presenter

import javax.inject.Inject

class StaticPagesPresenter @Inject constructor() : Presenter<StaticPagesInteraction.View?>(), StaticPagesInteraction.Presenter {
    var url:String = ""
        get() = field
        set(value) {field = value}
    var title:String = ""
        get() = field
        set(value) {field = value}

    /**
     * Missing keys leave the empty-string defaults in place, and a value of a type other than
     * String makes the cast throw. With no view attached, nothing is pushed.
     */
    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        if (extras != null) {
            val o: Any? = extras.get("URL")
            if (o != null) url = o as String
        }
        if (extras != null) {
            val o: Any? = extras.get("static_page_title_key")
            if (o != null) title = o as String
        }
        view?.let {
            it.initTitle(title)
        }
        view?.let {
            it.initUI(url)
        }
    }
}
