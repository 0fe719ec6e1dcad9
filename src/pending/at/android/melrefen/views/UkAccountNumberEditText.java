/*
 * FormEditText whose isValid checks the current text with UkBankValidator.isValidAccountNumber.
 */
package at.android.melrefen.views;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.UkBankValidator;

public class UkAccountNumberEditText extends FormEditText {
    public UkAccountNumberEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public UkAccountNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UkAccountNumberEditText(Context context) {
        super(context);
    }

    @Override
    public boolean isValid() {
        try {
            // Any exception from the validator is printed and counted as invalid, so isValid
            // returns false rather than throwing.
            return UkBankValidator.isValidAccountNumber(getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
