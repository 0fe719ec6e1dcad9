/*
 * Lists five destinations, SCAN, HISTORY, PROFILE, LOGIN and CART; values() and ordinal follow
 * this order.
 */
package de.melrefen.data.type

enum class NavigationSelection {
    SCAN,
    HISTORY,
    PROFILE,
    LOGIN,
    CART
}
