/*
 * Names two account states, LOGIN and LOGOUT; values() and ordinal follow this declaration order.
 */
package de.melrefen.data.type

enum class LoginType {
    LOGIN,
    LOGOUT
}
