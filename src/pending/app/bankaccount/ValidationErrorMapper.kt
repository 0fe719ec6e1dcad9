/*
 * Three shared instances pick, by caseIndex, which resource id goes to createItemOrNull together
 * with whether the text is non-blank.
 */
package app.bankaccount

import app.checkout.shipping.createItemOrNull

// Maps a field's text to its "field is empty" validation result.
class ValidationErrorMapper(val caseIndex: Int) : (String) -> Any? {

    override fun invoke(value: String): Any? {
        // Any index other than 0 or 1 takes the last id, so BIC_FIELD_ERROR, built with 2, uses
        // it.
        return when (caseIndex) {
            0 -> createItemOrNull(2131886225, value.isNotBlank())
            1 -> createItemOrNull(2131886226, value.isNotBlank())
            else -> createItemOrNull(2131886581, value.isNotBlank())
        }
    }

    companion object {
        @JvmField
        val BANK_FIELD_ERROR: ValidationErrorMapper = ValidationErrorMapper(0)
        @JvmField
        val IBAN_FIELD_ERROR: ValidationErrorMapper = ValidationErrorMapper(1)
        @JvmField
        val BIC_FIELD_ERROR: ValidationErrorMapper = ValidationErrorMapper(2)
    }
}
