/*
 * Reads a card's extras: the action button title, and whether a non-empty banner id exists.
 */
package app.cart.ui

import com.braze.models.cards.Card

fun Card.getActionButtonTitle(): String? = (extras.get("action_button_title") as String?)

fun com.braze.models.cards.Card.hasBannerId(): Boolean {
    val bannerId = extras["banner_id"] as CharSequence?
    return !bannerId.isNullOrEmpty()
}
