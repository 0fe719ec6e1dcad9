/*
 * A password field that adds two checks on top of the inherited pattern validation. One tests
 * whether the text holds at least one character from a fixed set of symbols; the other tests
 * whether its length lies between 8 and 64.
 */
package at.android.melrefen.views;

import android.content.Context;
import android.util.AttributeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordRegistrationEditText extends PatternRegistrationEditText {
    public PasswordRegistrationEditText(Context context) {
        super(context);
    }

    public PasswordRegistrationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordRegistrationEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean containsSpecialCharacter() {
        // The lookahead only tests that one of the listed symbols appears somewhere. The trailing
        // .+ makes an empty text fail. The pattern is compiled again on every call.
        String passwordPattern = "^(?=.*[\\.\\+\\*\\(\\)\\[\\]\\-\\$\\|_@#$%!\\\\\";§&/=\\?~':,;€°\\^<>;{}`´]).+";
        Pattern p = Pattern.compile(passwordPattern);
        Matcher matcher = p.matcher(getText().toString());
        return matcher.matches();
    }

    public boolean hasValidLength() {
        // Both bounds are inclusive, so 8 and 64 characters pass while 7 and 65 fail.
        return getText().length() >= 8 && getText().length() <= 64;
    }
}
