/*
 * A form field that counts as valid exactly when IbanValidator.validate accepts its whole text
 * without throwing.
 */
package at.android.melrefen.views;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.IbanValidator;

public class IbanRegistrationEditText extends FormEditText {
    public IbanRegistrationEditText(Context context) {
        super(context);
    }

    public IbanRegistrationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IbanRegistrationEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean applyFont() {
        boolean result = false;
        try {
            IbanValidator.validate(getText().toString());
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
