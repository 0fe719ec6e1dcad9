/*
 * An Action that carries the Customer being logged out. Equality and hashing depend only on that
 * customer, so two instances built from equal customers compare equal.
 */
package app.fashion

import app.models.Customer

class LoggingOutState(customer: Customer) : Action() {
    val customer: Customer = customer

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoggingOutState) return false

        if (this.customer != other.customer) return false

        return true
    }

    override fun hashCode(): Int {
        return customer.hashCode()
    }

    override fun toString(): String {
        return "LoggingOut(customer=$customer)"
    }
}
