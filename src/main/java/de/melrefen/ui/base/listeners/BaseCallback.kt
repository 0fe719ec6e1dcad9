/*
 * Narrows TypedCallback to untyped results, so success data arrives as Any?.
 */
package de.melrefen.ui.base.listeners

interface BaseCallback : TypedCallback<Any?> {

    override fun onSuccess(dataModule: Any?)
}
