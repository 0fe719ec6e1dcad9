/*
 * Lists order states, each paired with the lowercase string the server uses for it.
 */
package de.melrefen.data.remote.dto

enum class ServerOrderStatus(serverStatus: String) {
    PENDING("pending"),
    PROCESSING("processing"),
    OPEN_RETURN_DECISION("open_return_decision"),
    OPEN_PAYMENT_DECISION("open_payment_decision"),
    NEEDS_USER_INTERACTION("needs_user_interaction"),
    COMPLETED("completed"),
    CANCELLED("canceled");

    /**
     * Only code in the same module can reassign this value, because the setter is internal.
     */
    var serverStatus: String = serverStatus
        internal set
}
