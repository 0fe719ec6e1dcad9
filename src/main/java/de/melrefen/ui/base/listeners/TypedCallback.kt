/*
 * Generic success and failure callback; failures carry an untyped error object.
 */
package de.melrefen.ui.base.listeners

interface TypedCallback<T> {

    fun onSuccess(dataModule: T)

    fun onFail(error: Any?)
}
