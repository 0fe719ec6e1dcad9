/*
 * Four-argument callback whose kind picks unrelated jobs, casting owner and the arguments to suit.
 * Kinds 0 and 3 are pager page contents that check skipping first. Kind 1 resolves a typeface for
 * paragraph intrinsics. Kind 2 sets a ViewStructure's bounds. Any other kind builds an SQLite
 * cursor after binding the owner query's arguments.
 */
package orderdetails.ui

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import android.view.ViewStructure
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import app.checkout.shipping.TextFieldHost
import app.cart.ui.CartDialogs

internal class SlotLambda(private val kind: Int, private val owner: Any?) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        return when (kind) {
            0 -> {
                // For page content, p2 is the page index, p3 the composer and p4 the changed
                // flags; p1 is ignored.
                val index = (p2 as Number).toInt(); val composer = p3 as Composer
                var dirty = (p4 as Number).toInt()
                // Page index changes are folded into the changed flags before deciding to skip.
                if ((dirty and 0x70) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
                // Skips only when the masked flags equal 144 and the composer is skipping. For
                // example, p4 0x80 with an unchanged index becomes 0x90, which masks to 144 and
                // skips. A changed index gives 0xa0, which masks to 0x80 and redraws.
                if ((dirty and 0x2d1) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Owner is a list of strings indexed by page, so an index past its end throws.
                    // Content is full width and square through aspect ratio 1.
                    TextFieldHost.content((owner as List<String>)[index], null, Modifier.fillMaxWidth().aspectRatio(1f), null, composer, 432, 8)
                }
                Unit
            }
            1 -> {
                val intrinsics = owner as AndroidParagraphIntrinsics
                // The font family may be null; weight, style and synthesis are cast as non-null.
                val result = intrinsics.fontFamilyResolver.resolve(p1 as FontFamily?, p2 as FontWeight, p3 as FontStyle, p4 as FontSynthesis)
                // Immutable results are returned directly. Any other result is prepended to the
                // intrinsics' resolvedTypefaces chain before its typeface is returned.
                if (result !is TypefaceResult.Immutable) {
                    val newHead = TypefaceDirtyTrackerLinkedList(result, intrinsics.resolvedTypefaces)
                    intrinsics.resolvedTypefaces = newHead
                    newHead.typeface as Typeface
                } else {
                    result.value as Typeface
                }
            }
            2 -> {
                (owner as ViewStructure).setDimens((p1 as Number).toInt(), (p2 as Number).toInt(), 0, 0, (p3 as Number).toInt() - p1.toInt(), (p4 as Number).toInt() - p2.toInt())
                Unit
            }
            3 -> {
                val index = (p2 as Number).toInt(); val composer = p3 as Composer
                var dirty = (p4 as Number).toInt()
                // Same skip rule as kind 0, with the page index in p2.
                if ((dirty and 0x70) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
                if ((dirty and 0x2d1) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    when (index) {
                        0 -> {
                            // Each page index has its own replace group, so switching pages does
                            // not reuse another page's slots.
                            composer.startReplaceGroup(1907664727)
                            CartDialogs.staticPage(null, composer, 0)
                            composer.endReplaceGroup()
                        }
                        1 -> {
                            composer.startReplaceGroup(1907664836)
                            val visible = owner as MutableState<Boolean>
                            // Callback is rebuilt only when the state object changes or nothing
                            // has been remembered yet; otherwise the remembered lambda is reused.
                            val changed = composer.changed(visible)
                            var onCheckedChange = composer.rememberedValue()
                            if (changed || onCheckedChange == Composer.Empty) {
                                onCheckedChange = { checked: Boolean -> visible.value = checked }
                                composer.updateRememberedValue(onCheckedChange)
                            }
                            // The toggle shows visible.value, and each change writes the new
                            // checked value back into the same state.
                            CartDialogs.togglePage(0, composer, null, onCheckedChange as (Boolean) -> Unit, visible.value)
                            composer.endReplaceGroup()
                        }
                        else -> {
                            // Other indices open and close an empty group and draw nothing.
                            composer.startReplaceGroup(1907665093)
                            composer.endReplaceGroup()
                        }
                    }
                }
                Unit
            }
            else -> {
                // p1 is ignored. The query must be non-null, because the !! on the next line
                // throws otherwise.
                val driver = p2 as SQLiteCursorDriver?; val sql = p3 as String?; val query = p4 as SQLiteQuery?
                (owner as SupportSQLiteQuery).bindTo(FrameworkSQLiteProgram(query!!))
                // Cursor is built only after the owner query has bound its arguments into the
                // wrapped query.
                SQLiteCursor(driver, sql, query)
            }
        }
    }
}
