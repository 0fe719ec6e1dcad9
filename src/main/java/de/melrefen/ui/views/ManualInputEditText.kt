/*
 * Text field that takes input from KeyboardView keys and edits its own text at the current
 * selection. A key press replaces the selected range with the character, and the delete key
 * removes either the selected range or the character before the caret. Each edit rebuilds the
 * whole text with setText and then places the cursor by hand.
 */
package de.melrefen.ui.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText

import de.melrefen.utils.FontLoader

class ManualInputEditText : EditText, KeyboardView.OnKeyClickedListener {
    override fun onKeyClicked(character: Char) {
        // Key presses are ignored once the text already holds MAX_LENGTH characters.
        if (text.length + 1 <= MAX_LENGTH) {
            val str = text.toString()
            var beforeString = ""
            var afterString = ""

            if (selectionStart != -1)
                beforeString = str.substring(0, selectionStart)
            if (selectionEnd != -1)
                afterString = str.substring(selectionEnd, length())
            // For "12345" with the caret at 3, this gives "123" + character + "45", and the cursor
            // moves to 4, just after the new character.
            setText(beforeString + character + afterString)
            setSelection(beforeString.length + 1)
        }

    }

    override fun onDeleteKeyClicked() {
        val str = text.toString()
        var beforeString = ""
        var afterString = ""

        if (selectionStart != -1)
            beforeString = str.substring(0, selectionStart)
        if (selectionEnd != -1)
            afterString = str.substring(selectionEnd, length())

        // With no selection there is nothing to delete from.
        if (selectionStart == -1 && selectionEnd == -1)
            return

        // A range is removed and the cursor stays at its start.
        if (selectionStart != selectionEnd && selectionStart != -1) {
            val cursorPos = selectionStart.toInt()
            setText(beforeString + afterString)
            setSelection(cursorPos)
        } else {
            val cursorPos = selectionEnd.toInt()
            // With the caret at 2 in "1234", this keeps "1" + "34" to give "134" with the cursor
            // at 1; at position 0 the text stays unchanged.
            setText(str.substring(0, if (cursorPos - 1 > 0) cursorPos - 1 else 0) + afterString)
            setSelection(if (cursorPos - 1 >= 0) cursorPos - 1 else 0)
        }

    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    companion object {
        private const val MAX_LENGTH = 13
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init();
    }

    private fun init() {
        if (!isInEditMode)
            typeface = FontLoader.getTypeface(context, 3)
        // setRawInputType sets the input type without changing how the text is shown, and a
        // selectable text lets the user place the caret that the key handlers read.
        setRawInputType(InputType.TYPE_CLASS_TEXT)
        setTextIsSelectable(true)

    }
}
