/*
 * Passes values between navigation destinations through the SavedStateHandle of the current or
 * previous back-stack entry. The pop functions read and then remove the value, the secondary one
 * only when asked, and return null when the entry or key is missing. The put functions do nothing
 * when there is no such entry.
 */
package app.cart.ui

import androidx.navigation.NavHostController

fun NavHostController.popPrimaryValue(key: String): Any? {
    val handle = currentBackStackEntry?.savedStateHandle
    val value = if (handle != null) handle.get<Any?>(key) else null
    currentBackStackEntry?.savedStateHandle?.remove<Any?>(key)
    return value
}

fun NavHostController.popSecondaryValue(key: String, remove: Boolean): Any? {
    val handle = previousBackStackEntry?.savedStateHandle
    val value = if (handle != null) handle.get<Any?>(key) else null
    if (remove) previousBackStackEntry?.savedStateHandle?.remove<Any?>(key)
    return value
}

fun NavHostController.putPrimaryValue(key: String, value: Any?) {
    currentBackStackEntry?.savedStateHandle?.set(key, value)
}

fun NavHostController.putSecondaryValue(key: String, value: Any?) {
    previousBackStackEntry?.savedStateHandle?.set(key, value)
}
