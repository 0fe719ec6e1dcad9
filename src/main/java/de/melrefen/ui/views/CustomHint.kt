/*
 * Attaches a focus listener that switches a TextInputLayout's hint on or off from the field's
 * focus and content. The decision is taken only when focus changes, so typing or clearing the text
 * while the field stays focused does not change the hint.
 */
package de.melrefen.ui.views

import android.view.View

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import de.melrefen.utils.ObjectUtil

class CustomHint {


        /*
        ** keeps the hint enabled while the field is focused or filled,
        * disables it when the field is empty and loses focus
         */
        fun returnHintUpAndDown(
            textInputLayout: TextInputLayout,
            inputEditText: TextInputEditText
        ) {
            // Setting this property replaces any focus listener already on the edit text, so
            // another listener set later also removes this behaviour.
            inputEditText.onFocusChangeListener = object : View.OnFocusChangeListener {
                override fun onFocusChange(view: View, hasFocus: Boolean) {
                    // Both branches enable the hint, so gaining focus turns it on whatever the
                    // content is.
                    if (hasFocus) {
                        if (ObjectUtil.isEmpty(inputEditText.text!!.toString())) {
                            textInputLayout.isHintEnabled = true
                        } else {
                            textInputLayout.isHintEnabled = true
                        }
                    } else {
                        // An empty field that loses focus hides the hint; for example, the user
                        // clears the text and taps elsewhere. The text is assumed to be non-null
                        // here.
                        if (ObjectUtil.isEmpty(inputEditText.text!!.toString())) {
                            textInputLayout.isHintEnabled = false
                        } else {
                            textInputLayout.isHintEnabled = true
                        }
                    }
                }


            }

        }
}
