/*
 * FormEditText whose isValid checks the current text with UkBankValidator.isValidSortCode.
 */
package at.android.melrefen.views;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.UkBankValidator;

public class UkSortCodeEditText extends FormEditText {
    public UkSortCodeEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public UkSortCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UkSortCodeEditText(Context context) {
        super(context);
    }

    @Override
    public boolean isValid() {
        try {
            // Any exception from the validator is printed and counted as invalid, so isValid
            // returns false rather than throwing.
            return UkBankValidator.isValidSortCode(getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
