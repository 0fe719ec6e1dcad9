/*
 * Wraps one Offer under the property requestedEan; it is not marked serializable.
 */
package app.models

data class Results(val requestedEan: Offer) {
    companion object
}
