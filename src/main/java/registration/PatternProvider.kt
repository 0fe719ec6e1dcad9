/*
 * Maps an integer kind to an email or postcode regular expression; each named companion instance
 * fixes one kind, and invoking it compiles a new Regex every time.
 */
package registration

class PatternProvider(
    private val kind: Int,
) : () -> Regex {
    override fun invoke(): Regex {
        return when (kind) {
            0 -> Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
            1 -> Regex("^\\d{4}$")
            2 -> Regex("^\\d{4}$")
            3 -> Regex("^\\d{5}$")
            4 -> Regex("^[a-zA-Z]*\\d{3,}[a-zA-Z]*$")
            else -> Regex("\\d{2}[ ]?\\d{3}\$")
        }
    }

    companion object {
        val emailPattern: PatternProvider = PatternProvider(0)
        val austrianPostcodePattern: PatternProvider = PatternProvider(1)
        val belgianPostcodePattern: PatternProvider = PatternProvider(2)
        val germanPostcodePattern: PatternProvider = PatternProvider(3)
        /**
         * Kind 5 falls to the else branch: two digits, an optional space, three digits, so "75001"
         * and "75 001" both match.
         */
        val frenchPostcodePattern: PatternProvider = PatternProvider(5)
        val genericPostcodePattern: PatternProvider = PatternProvider(4)
    }
}
