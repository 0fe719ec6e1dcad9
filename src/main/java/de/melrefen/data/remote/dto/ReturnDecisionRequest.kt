/*
 * Builds a request body whose single decision field holds a Type, which Gson writes as "donation",
 * "return" or "trash". The public constructor folds user and automatic variants of
 * ReturnDecision.Decision into one Type, and the private constructor stores it.
 */
package de.melrefen.data.remote.dto

import com.google.gson.annotations.SerializedName
import de.melrefen.data.remote.dto.order.ReturnDecision

class ReturnDecisionRequest private constructor(returnDecision: Type) {

    val decision: Type

    /**
     * USER_RETURN and AUTO_RETURN both become RETURN. The when is exhaustive, so adding a Decision
     * constant needs a new branch here before the code compiles.
     */
    constructor(returnDecision: ReturnDecision.Decision) : this(
        when (returnDecision) {
            ReturnDecision.Decision.USER_DONATION,
            ReturnDecision.Decision.AUTO_DONATION -> {
                Type.DONATION
            }
            ReturnDecision.Decision.USER_RETURN,
            ReturnDecision.Decision.AUTO_RETURN -> {
                Type.RETURN
            }
            ReturnDecision.Decision.USER_TRASH -> {
                Type.TRASH
            }
        }
    )

    init {
        decision = returnDecision
    }

    enum class Type {
        /**
         * These names set the lowercase wire values.
         */
        @SerializedName("donation")
        DONATION,

        @SerializedName("return")
        RETURN,

        @SerializedName("trash")
        TRASH
    }
}
