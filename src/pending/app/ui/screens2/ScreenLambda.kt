/*
 * Bundles two-argument callbacks, chosen by caseIndex and sharing one items list. Case 0 finds the
 * earliest match of any item string in a character sequence. Case 2 emits a column node with one
 * row per order item. Case 1 passes the list to QrCodeScreen, and any other index passes it to
 * ActionSet. The constructor fixes the case: the first always picks 1, the third always picks 3
 * (and so ActionSet), and only the second takes the index as given.
 */
package app.ui.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.auth.password.QrCodeScreen
import app.cart.ui.ActionSet
import app.checkout.shipping.TitledItemFromModel
import app.orders.model.OrderItem
import kotlin.jvm.internal.Lambda

class ScreenLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction; selects the branch in invoke.
     */
    val caseIndex: Int
    val items: List<Any?>?

    constructor(ignoredIndex: Int, items: List<Any?>?) : super(2) {
        // The index argument is never read, so this constructor always yields case 1.
        caseIndex = 1
        this.items = items
    }

    /**
     * This is the only constructor that keeps the caller's index; marker is never read.
     */
    constructor(items: List<Any?>?, caseIndex: Int, marker: Byte) : super(2) {
        this.caseIndex = caseIndex
        this.items = items
    }

    constructor(items: List<Any?>?, owner: androidx.lifecycle.n_2?, ignoredFlags: Int) : super(2) {
        // Neither owner nor the flags are read; case 3 lands in the ActionSet branch.
        caseIndex = 3
        this.items = items
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Earliest match of any of the strings at or after startIndex, as (index, match length).
                val str = p1 as CharSequence
                var startIndex = (p2 as Number).toInt()
                @Suppress("UNCHECKED_CAST")
                val arrayList = this.items as Collection<String>
                var pair: Pair<Int, String>? = null
                // A single candidate goes straight to indexOf without the position scan.
                if (arrayList.size == 1) {
                    val str2 = arrayList.single()
                    val indexOf = str.indexOf(str2, startIndex)
                    if (indexOf >= 0) {
                        pair = Pair(indexOf, str2)
                    }
                } else {
                    // On the multi-candidate path, a negative start is clamped to 0 before
                    // scanning.
                    if (startIndex < 0) {
                        startIndex = 0
                    }
                    val length = str.length
                    // The scan runs up to and including length, so an empty candidate can match at
                    // the very end. At each position the first candidate in collection order wins,
                    // not the longest: for items ["a","ab"] on "xab" from 0, the result is (1, 1).
                    for (i in startIndex..length) {
                        val str3 = arrayList.firstOrNull { it.regionMatches(0, str, i, it.length, false) }
                        if (str3 != null) {
                            pair = Pair(i, str3)
                            break
                        }
                    }
                }
                // Returns (index, match length), or null when nothing matches, which includes an
                // empty collection.
                return if (pair != null) Pair(pair.first, pair.second.length) else null
            }
            1 -> {
                val composer = p1 as Composer
                QrCodeScreen(this.items, composer, updateChangedFlags(9))
                return Unit
            }
            2 -> {
                // Column holding one row per order item.
                val composer = p1 as Composer
                // When the changed flags show no change and the composer allows skipping, the
                // whole group is skipped.
                if (((p2 as Number).toInt() and 11) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(Modifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                // Creates the layout node on first insertion and reuses the existing one on
                // recomposition.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                // Writes the key hash only when inserting or when it differs from the remembered
                // value.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash)
                    composer.apply(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // This call must pair with endReplaceGroup below, and that must come before
                // endNode, which closes startReusableNode.
                composer.startReplaceGroup(628681102)
                @Suppress("UNCHECKED_CAST")
                val items = this.items as List<OrderItem>?
                if (items != null) {
                    for (next in items) {
                        TitledItemFromModel(null, false, null, next, next.itemStatus.value, composer, 4096, 7)
                    }
                }
                composer.endReplaceGroup()
                composer.endNode()
                return Unit
            }
            else -> {
                // Reached for case 3 and for any index other than 0, 1 and 2.
                val composer = p1 as Composer
                ActionSet(this.items, composer, updateChangedFlags(9))
                return Unit
            }
        }
    }
}
