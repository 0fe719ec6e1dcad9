/*
 * Holds one app-wide CountingIdlingResource named GLOBAL. Espresso treats the app as idle only
 * while every increment has a matching decrement.
 */
package de.melrefen.utils

import androidx.test.espresso.IdlingResource
import androidx.test.espresso.idling.CountingIdlingResource

object EspressoIdlingResource {

    private val RESOURCE = "GLOBAL"

    internal var mIdlingRes = CountingIdlingResource(RESOURCE)

    val idlingResource: IdlingResource
        get() = mIdlingRes

    fun increment() {
        mIdlingRes.increment()
    }

    fun decrement() {
        mIdlingRes.decrement()
    }
}
