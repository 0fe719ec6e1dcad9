/*
 * Packs many no-argument click callbacks into one Function0 class: invoke passes a value fixed by
 * switchId to onLink and then returns Unit. Most ids send a string key such as
 * "terms-and-conditions" or "privacy-policy-android", and several ids share the same key. Ids 6,
 * 13 and 18 pass a non-string value, so onLink must accept Any?. Any id not listed, including
 * negative ones, sends "imprint".
 */
package app.inbound.manual

import w1.e0_2

/**
 * One class holding several no-argument callbacks; [switchId] selects what is passed to [onLink].
 */
class HelpLinkAction(val onLink: (Any?) -> Any?, val switchId: Int) : Function0<Any?> {
    override operator fun invoke(): Any? {
        when (switchId) {
            0 -> {
                onLink("help-minimum-sale-value")
                return Unit
            }
            1 -> {
                onLink("help-no-sale")
                return Unit
            }
            2 -> {
                onLink("help-minimum-sale-value")
                return Unit
            }
            3 -> {
                onLink("privacy-policy-android")
                return Unit
            }
            4 -> {
                onLink("help-payout-voucher")
                return Unit
            }
            5 -> {
                onLink("privacy-policy-android")
                return Unit
            }
            6 -> {
                // Passes the Boolean false instead of a string key.
                onLink(false)
                return Unit
            }
            7 -> {
                onLink("help-partial-payout-media")
                return Unit
            }
            8 -> {
                onLink("privacy-policy-android")
                return Unit
            }
            9 -> {
                onLink("terms-and-conditions")
                return Unit
            }
            10 -> {
                onLink("privacy-policy-android")
                return Unit
            }
            11 -> {
                onLink("terms-and-conditions")
                return Unit
            }
            12 -> {
                onLink("privacy-policy-android")
                return Unit
            }
            13 -> {
                // Passes a new M1.y_2 built from 7, 0L and null instead of a key.
                onLink(M1.y_2(7, 0L, null))
                return Unit
            }
            14 -> {
                onLink("terms-and-conditions")
                return Unit
            }
            15 -> {
                onLink("privacy-policy-android")
                return Unit
            }
            16 -> {
                onLink("help-fashion-sale-terms")
                return Unit
            }
            17 -> {
                onLink("help-fashion-sale-terms")
                return Unit
            }
            18 -> {
                // onLink receives the shared e0_2.H object first. Its t is recomputed from o.n(q,
                // s, r) afterwards, so the result reflects any changes onLink made to those
                // fields.
                val scope = e0_2.H
                onLink(scope)
                scope.t = scope.o.n(scope.q, scope.s, scope.r)
                return Unit
            }
            19 -> {
                onLink("help-media-sale-terms")
                return Unit
            }
            20 -> {
                onLink("help-fashion-sale-terms")
                return Unit
            }
            21 -> {
                onLink("contact")
                return Unit
            }
            22 -> {
                onLink("privacy-policy-android")
                return Unit
            }
            23 -> {
                onLink("terms-and-conditions")
                return Unit
            }
            else -> {
                // Fallback for every id not matched above.
                onLink("imprint")
                return Unit
            }
        }
    }
}
