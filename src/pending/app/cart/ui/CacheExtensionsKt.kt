package app.cart.ui

import androidx.navigation.NavHostController as DeepLinkNavigator

fun DeepLinkNavigator.popPrimaryValue(key: String): Any? {
    // The value is read before removal, so it is returned once and later reads give null.
    val handle = entry()?.savedStateHandle()
    val value = if (handle != null) handle.get<Any?>(key) else null
    // With no entry or no handle, this returns null and removes nothing.
    entry()?.savedStateHandle()?.remove<Any?>(key)
    return value
}

/**
 * Unlike popPrimaryValue, this keeps the value when remove is false, so it can be peeked more than
 * once.
 */
fun DeepLinkNavigator.popSecondaryValue(key: String, remove: Boolean): Any? {
    val handle = entry2()?.savedStateHandle()
    val value = if (handle != null) handle.get<Any?>(key) else null
    if (remove) entry2()?.savedStateHandle()?.remove<Any?>(key)
    return value
}

fun DeepLinkNavigator.putPrimaryValue(key: String, value: Any?) {
    // With no current entry, the write is silently dropped.
    entry()?.savedStateHandle()?.set(key, value)
}

fun DeepLinkNavigator.putSecondaryValue(key: String, value: Any?) {
    entry2()?.savedStateHandle()?.set(key, value)
}
