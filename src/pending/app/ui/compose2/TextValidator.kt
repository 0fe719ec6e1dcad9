/*
 * Validates text fields: every kind requires StringUtils2.isBlank to be false, and kinds 3 and 5
 * also need more than one character, with the outcome resolved against the default item state.
 */
package app.ui.compose2

import app.checkout.shipping.resolveItem
import app.ui.screens2.StringUtils2
import app.ui3.ItemState

/**
 * Predefined text field validators.
 */
class TextValidator private constructor(private val kind: Int) : (String) -> Any {

    override fun invoke(value: String): Any = when (kind) {
        // A non-blank single-character value passes kind 0 but fails kinds 3 and 5.
        3, 5 -> resolveItem(!StringUtils2.isBlank(value) && value.length > 1, ItemState.DEFAULT)
        else -> resolveItem(!StringUtils2.isBlank(value), ItemState.DEFAULT)
    }

    companion object {
        val NOT_BLANK = TextValidator(0)
        val NOT_BLANK_SHORT = TextValidator(1)
        val NOT_BLANK_LONG = TextValidator(2)
        val NOT_BLANK_MIN_LENGTH = TextValidator(3)
        val NOT_BLANK_EXTRA = TextValidator(4)
        val NOT_BLANK_DEFAULT = TextValidator(5)
    }
}
