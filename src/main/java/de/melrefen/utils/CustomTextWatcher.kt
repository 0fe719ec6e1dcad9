/*
 * Passes each text change in an input field to an ObserveText callback as a String; the other
 * TextWatcher hooks do nothing.
 */
package de.melrefen.utils

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

class CustomTextWatcher(var layout: TextInputLayout, private val observeText: ObserveText) :
    TextWatcher {

    override fun onTextChanged(editable: CharSequence?, start: Int, before: Int, count: Int) {
        // Passes null when the platform hands over a null sequence.
        observeText.observeIsTextIsValid(editable?.toString())
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {

    }


    interface ObserveText {
        fun observeIsTextIsValid(editable: String?)
    }
}
