/*
 * Works as a three-argument slot that reads the composer from the second argument and a change
 * bitmask from the third. Both kinds skip drawing under the same mask test used by the other
 * scaffold slots.
 */
package app.navigation2

import I0.d2_2
import L0.l
import L0.p_2
import content.CartScreenContent
import giftcode.AmazonGiftCodeDetails

/**
 * Kind 0 draws the gift code details inside a detail scaffold; any other kind draws a button around [content].
 */
class DetailScaffoldSlot(
    val content: Any?,
    val flags: Int,
    val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val composer = p2 as l
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as p_2).x()) {
                    (composer as p_2).N()
                } else {
                    // Bits 1 to 3 of flags move to bits 4 to 6, so flags 0x6 gives 0x30. Here
                    // content must be an AmazonGiftCodeDetails, or the cast throws.
                    CartScreenContent(null, content as AmazonGiftCodeDetails, composer, flags shl 3 and 0x70)
                }
            }
            else -> {
                val composer = p2 as l
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as p_2).x()) {
                    (composer as p_2).N()
                } else {
                    val icon = ClickAction.icon
                    // Shift binds before and, so bits 7 to 9 of flags become bits 1 to 3, and
                    // 0x30000 is always set; flags 0x80 gives 0x30002. Here content must be a
                    // function, or the cast throws.
                    d2_2.e(content as () -> Any?, null, false, null, icon, composer, flags shr 6 and 0xe or 0x30000, 30)
                }
            }
        }
    }
}
